/* Stand-in for Tencent IM (com.tencent.imsdk: a cloud chat service on native code, not rebuilt here): in-process chat. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
