/*
 * Acts as the app's push message handler, reached when a notification is tapped or a message
 * arrives. A click is resolved from the string map of extras into an Intent aimed at one of four
 * screens, and that Intent is started through ActivityUtils. A received message is only logged.
 */
package com.veldavio.qixing.teacher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavio.pushservice.entity.PushMessage;
import com.veldavio.pushservice.handler.AbstractMessageHandler;
import com.veldavio.qixing.teacher.module.find.view.activity.MovingActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.teacher.module.mine.WebActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;

import java.util.Map;

public class PushMessageHandler extends AbstractMessageHandler {

    private static final String TAG = "PushMessageHandler";

    /**
     * 根据推送附加字段中的type打开对应页面，URL类型在WebActivity中打开data中的链接
     */
    @Override
    public void onNotificationClicked(Context context, PushMessage message) {
        //获取自定义消息
        Map<String, String> extras = message.getExtras();
        // A message without extras opens nothing and logs nothing.
        if (extras != null) {
            String type = extras.get("type");
            String data = extras.get("data");
            String id = extras.get("id");
            // A missing or empty type is logged together with data, and no screen is opened.
            if (!TextUtils.isEmpty(type)) {
                Intent intent = new Intent();
                switch (type) {
                    case "URL":
                        intent.putExtra("WEB_URL", data);
                        intent.putExtra("WEB_TITLE", "");
                        intent.setClass(context, WebActivity.class);
                        break;
                    case "ACTIVITY":
                        // Integer.parseInt turns "12" into 12, but it throws NumberFormatException
                        // when id is absent or not numeric, and then no screen is started.
                        intent.putExtra("extra_activity_id",Integer.parseInt(id));
                        intent.setClass(context,MovableDetailsActivity.class);
                        break;
                    case "POST":
                        intent.putExtra("extra_post_id",Integer.parseInt(id));
                        intent.setClass(context, MovingActivity.class);
                        break;
                    case "TOPIC":
                        intent.putExtra("extra_topic_id",Integer.parseInt(id));
                        intent.setClass(context, TopicSquareDetailsActivity.class);
                        break;
                }
                // Only the Intent is passed here; its target class and extras were set by the
                // matching case above.
                ActivityUtils.startActivity(intent);
            }else {
                Log.e(TAG, "type = " + type + "data = " + data);
            }
        }
    }

    @Override
    public void onReceiveMessage(Context context, PushMessage message) {
        Log.e(TAG, message.toString());
    }
}
