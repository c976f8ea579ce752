/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit: the chat UI kit of a cloud chat service, not served by any registry), on the in-process chat of V2TIMManager. */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
