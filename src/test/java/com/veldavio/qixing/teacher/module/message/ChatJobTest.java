/*
 * Sends a private letter from the chat screen to the first user the teacher follows, then checks
 * that it reached the IM conversation and shows on the message tab. The flow runs login, the mine
 * tab, the follows list, the chat screen, and then back out to main, whose reference is kept from
 * the login so the message tab is checked on that same screen.
 */
package com.veldavio.qixing.teacher.module.message;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.veldavio.qixing.teacher.AppDriver;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.message.view.activity.ChatActivity;
import com.veldavio.qixing.teacher.module.mine.mine.view.AttentionAndFansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A private letter to a followed student, then the message tab lists that conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    @After
    public void leaveTheApp() {
        AppDriver.stop();
    }

    @Test
    public void aPrivateLetterIsSentAndListedInMessages() throws Exception {
        // Login returns the main screen, and the same instance is checked again at the end.
        MainActivity main = AppDriver.logIn("13800000001", "abc12345");
        AppDriver.click(main, R.id.tv_me);
        AppDriver.click(main, R.id.cl_attention_and_fans);
        AttentionAndFansActivity follows = AppDriver.runUntilShown(AttentionAndFansActivity.class);
        // The lambda returns the list only once it has rows, so runUntil keeps waiting until then
        // and hands back the filled list.
        RecyclerView list = AppDriver.runUntil(() -> {
            RecyclerView rv = follows.findViewById(R.id.rv_attention_list);
            return rv.getChildCount() > 0 ? rv : null;
        });
        AppDriver.tap(list.getChildAt(0).findViewById(R.id.tv_private_letters));

        ChatActivity chat = AppDriver.runUntilShown(ChatActivity.class);
        ChatLayout chatLayout = chat.findViewById(R.id.chat_layout);
        AppDriver.type(chatLayout.getInputText(), "明天的直播课改到八点");
        // The send button is found by its label, not by an id.
        AppDriver.clickText(chat, "发送");
        AppDriver.runUntil(() -> AppDriver.texts(chat).contains("明天的直播课改到八点"));

        // The followed user's conversation is looked up by the id 5001 in the IM SDK.
        V2TIMConversation letter = V2TIMManager.getInstance().getConversation(V2TIMConversation.V2TIM_C2C, "5001");
        assertEquals("明天的直播课改到八点", letter.getLastMessage().getText());

        // Closing the chat and then the follows list brings main back to the front so its message
        // tab can be opened.
        chat.finish();
        AppDriver.runUntilShown(AttentionAndFansActivity.class).finish();
        AppDriver.click(AppDriver.runUntilShown(MainActivity.class), R.id.tv_message);
        AppDriver.runUntil(() -> AppDriver.texts(main).contains("明天的直播课改到八点"));
    }
}
