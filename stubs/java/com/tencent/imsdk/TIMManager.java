/* Stand-in for Tencent IM's older message API (com.tencent.imsdk: a cloud chat service, not rebuilt here), on the in-process chat of V2TIMManager. */
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }
}
