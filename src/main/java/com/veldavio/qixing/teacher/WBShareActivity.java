/*
 * Receives the outcome of a share through the Umeng callback activity. After the base class has
 * handled success, cancel or failure, it shows the user a matching toast.
 */
package com.veldavio.qixing.teacher;

import com.veldavio.qixing.teacher.util.ToastUtil;
import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
  /**
   * 分享成功的回调
   */
  @Override
  public void onWbShareSuccess() {
    super.onWbShareSuccess();
    ToastUtil.showToast("分享成功");
  }

  /**
   * 分享取消的回调
   */

  @Override
  public void onWbShareCancel() {

    super.onWbShareCancel();
    ToastUtil.showToast("分享取消");
  }

  /**
   * 分享失败的回调
   */
  @Override
  public void onWbShareFail() {
    super.onWbShareFail();
    ToastUtil.showToast("分享失败");
  }
}
