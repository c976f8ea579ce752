/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit: the chat UI kit of a cloud chat service, not served by any registry), on the in-process chat of V2TIMManager. */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

public abstract class IMEventListener {
    /** Another login of the same account pushed this one out. */
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onRefreshConversation(List<V2TIMConversation> conversations) {
    }
}
