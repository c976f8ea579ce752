/* Stand-in for Tencent IM's older message API (com.tencent.imsdk: a cloud chat service, not rebuilt here), on the in-process chat of V2TIMManager. */
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
