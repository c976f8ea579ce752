/*
 * Stand-in for DanmakuFlameMaster's view (master.flame.danmaku, not served by any registry): it
 * shows the texts added to it, newest last, while shown and not paused.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DanmakuView extends LinearLayout {
    private static final int MAX_LINES = 5;
    private boolean prepared;
    private boolean paused;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void prepare() {
        prepared = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Takes a text and a colour, not a BaseDanmaku as in DanmakuFlameMaster, and stacks at most
     * five lines rather than scrolling them.
     */
    public void addDanmaku(String text, int textColor) {
        if (!prepared || paused) return;
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(textColor == 0 ? Color.WHITE : textColor);
        addView(line);
        if (getChildCount() > MAX_LINES) removeViewAt(0);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void release() {
        prepared = false;
        removeAllViews();
    }
}
