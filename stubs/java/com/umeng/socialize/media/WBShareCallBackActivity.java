/*
 * Stand-in for Umeng share's Weibo result activity (com.umeng.socialize: a share service, not rebuilt
 * here). The share service starts it with the share's result under EXTRA_RESULT, and it hands that
 * result to the matching callback.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    /** The share's result: RESULT_SUCCESS, RESULT_CANCEL or RESULT_FAIL. */
    public static final String EXTRA_RESULT = "com.umeng.socialize.share_result";
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_FAIL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        switch (getIntent().getIntExtra(EXTRA_RESULT, RESULT_FAIL)) {
            case RESULT_SUCCESS:
                onWbShareSuccess();
                break;
            case RESULT_CANCEL:
                onWbShareCancel();
                break;
            default:
                onWbShareFail();
        }
    }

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
