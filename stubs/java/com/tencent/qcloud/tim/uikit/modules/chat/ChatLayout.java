/*
 * Stand-in for TUIKit's chat screen (com.tencent.qcloud.tim.uikit, not served by any registry): a
 * title bar, the conversation's messages and an input with a send button. Sending goes through
 * the in-process chat; new messages show as they arrive, and the open conversation counts as read.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import java.util.List;

/**
 * In this stub the input is a plain EditText with a send button, unlike TUIKit's chat screen,
 * whose input panel also offers faces, voice and more.
 */
public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final EditText input;
    private final Button send;
    private ChatInfo chatInfo;

    private final V2TIMConversationListener refresh = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            post(ChatLayout.this::loadMessages);
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        input = new EditText(context);
        send = new Button(context);
        send.setText("发送");
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        addView(titleBar);
        addView(messageLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputBar);
    }

    public void initDefault() {
        send.setOnClickListener(v -> sendText(input.getText().toString()));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public EditText getInputText() {
        return input;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName());
        loadMessages();
    }

    private V2TIMConversation conversation() {
        return chatInfo == null ? null : V2TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    private void loadMessages() {
        V2TIMConversation conversation = conversation();
        if (conversation == null) return;
        messageLayout.setMessages(conversation.getMessages(), userID -> {
            if (TextUtils.equals(userID, V2TIMManager.getInstance().getLoginUser())) return "我";
            return chatInfo.getType() == V2TIMConversation.V2TIM_C2C && !TextUtils.isEmpty(chatInfo.getChatName())
                    ? chatInfo.getChatName() : userID;
        });
        if (conversation.getUnreadCount() > 0) V2TIMManager.getInstance().markRead(conversation);
    }

    private void sendText(String text) {
        if (chatInfo == null || TextUtils.isEmpty(text.trim())) return;
        V2TIMValueCallback<V2TIMMessage> sent = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                input.setText("");
                loadMessages();
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
            }
        };
        if (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.getInstance().sendGroupTextMessage(text, chatInfo.getId(), 0, sent);
        } else {
            V2TIMManager.getInstance().sendC2CTextMessage(text, chatInfo.getId(), sent);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getInstance().addConversationListener(refresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getInstance().removeConversationListener(refresh);
        super.onDetachedFromWindow();
    }
}
