/*
 * Stand-in for TUIKit's conversation loader (com.tencent.qcloud.tim.uikit, not served by any
 * registry): the logged-in user's conversations from the in-process chat.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final ConversationProvider provider = new ConversationProvider();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * This stub reads every conversation at once and answers before returning, while TUIKit loads
     * them through the chat SDK's paged asynchronous call and answers the callback later.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            callBack.onError("ConversationManagerKit", V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<ConversationInfo> list = new ArrayList<>();
        for (V2TIMConversation conversation : V2TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            info.setConversationId(conversation.getConversationID());
            info.setGroup(conversation.getType() == V2TIMConversation.V2TIM_GROUP);
            info.setId(info.isGroup() ? conversation.getGroupID() : conversation.getUserID());
            info.setTitle(conversation.getShowName());
            info.setUnRead(conversation.getUnreadCount());
            V2TIMMessage last = conversation.getLastMessage();
            if (last != null) {
                info.setLastMessageText(last.getText());
                info.setLastMessageTime(last.getTimestamp());
            }
            list.add(info);
        }
        provider.setDataSource(list);
        callBack.onSuccess(provider);
    }

    public void deleteConversation(ConversationInfo info, IUIKitCallBack callBack) {
        V2TIMManager.getInstance().deleteConversation(info.getConversationId(), new com.tencent.imsdk.v2.V2TIMCallback() {
            @Override
            public void onSuccess() {
                provider.getDataSource().remove(info);
                callBack.onSuccess(provider);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError("ConversationManagerKit", code, desc);
            }
        });
    }
}
