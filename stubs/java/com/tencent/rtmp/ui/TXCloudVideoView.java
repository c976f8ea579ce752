/*
 * Stand-in for the LiteAV video view (com.tencent.rtmp.ui: it renders camera and stream video on
 * native code, not rebuilt here): a plain dark view that names the stream it stands for.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final TextView label;
    private String userId;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows that the stream of userId plays here, or that nothing does. */
    public void showStream(String userId, boolean playing) {
        this.userId = playing ? userId : null;
        label.setText(playing && userId != null ? userId : "");
        setBackgroundColor(playing ? Color.rgb(40, 60, 90) : Color.DKGRAY);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
