/*
 * Hosts a one-to-one IM chat using TUIKit's ChatLayout for the peer whose id and name come in as
 * intent extras. initView first styles the layout and routes file-message taps to openFiles. It
 * then registers an IM event listener that closes the screen when the account is forced offline,
 * and finally starts the conversation. onDestroy unregisters that same listener. The screen has no
 * presenter.
 */
package com.veldavio.qixing.teacher.module.message.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageFileHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.BasePresenter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;

import java.io.File;
import java.util.List;

public class ChatActivity extends IBaseActivity {

    /**
     * Extra keys shared by start, which writes them, and startConversation, which reads them back.
     */
    private static final String EXTRA_CHAT_ID = "extra_chat_id";
    private static final String EXTRA_CHAT_NAME = "extra_chat_name";
    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    public static void start(Context context,String chatId,String chatName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_CHAT_ID, chatId);
        intent.putExtra(EXTRA_CHAT_NAME, chatName);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created, so this screen must not rely on the base class's presenter
        // field.
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // initDefault must run before the title bar and message layout are customised, because the
        // getters below act on the layout it sets up.
        mChatLayout.initDefault();
        mChatLayout.getTitleBar().setLeftIcon(R.mipmap.login_icon_back);
        mChatLayout.getTitleBar().setBackgroundColor(Color.WHITE);
        mChatLayout.getTitleBar().getRightIcon().setVisibility(View.GONE);
        mChatLayout.getMessageLayout().setAvatarRadius(50);
        mChatLayout.getMessageLayout().setAvatarSize(new int[]{38, 38});
        mChatLayout.getMessageLayout().setLeftNameVisibility(View.VISIBLE);
        mChatLayout.getMessageLayout().setRightNameVisibility(View.VISIBLE);
        // File-message taps hand the local path to openFiles, which launches an external viewer.
        mChatLayout.getMessageLayout().setOpenList(new MessageFileHolder.OpenListenter() {
            @Override
            public void openFile(String filePath) {
                openFiles(filePath);
            }
        });
        // Kept in a field so onDestroy can remove the exact instance that was added.
        mListener = new IMEventListener() {
            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }

            @Override
            public void onForceOffline() {
                // A forced logout shows a notice and closes the chat before the base handling
                // runs.
                showToast("您的账户在其他手机登录");
                finish();
                super.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }
        };
        TUIKit.addIMEventListener(mListener);
        // Runs last so the chat info is applied to a fully configured layout.
        startConversation();
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void processLogic() {

    }
    /**
     * 类型分为single和group
     */
    public void startConversation() {
        // The type is always one-to-one here, whatever the method's comment says; missing extras
        // pass through as null id and name.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(getIntent().getStringExtra(EXTRA_CHAT_ID));
        chatInfo.setChatName(getIntent().getStringExtra(EXTRA_CHAT_NAME));
        mChatLayout.setChatInfo(chatInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal TUIKit would keep a reference to the finished activity through the
        // listener.
        TUIKit.removeIMEventListener(mListener);
    }

    private IMEventListener mListener;
    private void openFiles(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //获取文件file的MIME类型
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // MimeTypeMap returns null for an unknown extension, and the intent is then sent without a
        // type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Uri uri = null;
        //设置intent的data和Type属性。
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //判断版本大于等于7.0
            // 生成文件的Content Uri
            String authority = TUIKit.getAppContext().getPackageName() + ".fileProvider";
            // The authority must match a FileProvider declared in the manifest; getUriForFile
            // throws IllegalArgumentException for paths outside its configured roots.
            uri = FileProvider.getUriForFile(TUIKit.getAppContext(), authority, file);
            // 附加标识为读权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before API 24, a plain file URI is passed on, with no permission grant.
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        // ActivityNotFoundException is thrown when no installed app handles the URI and type.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开此文件的应用");
        }
    }
}
