/* Stand-in for Umeng share's Weibo result activity (com.umeng.socialize: a share service, not rebuilt here). */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
    public void onWbShareSuccess() {
        finish();
    }

    public void onWbShareCancel() {
        finish();
    }

    public void onWbShareFail() {
        finish();
    }
}
