/*
 * Stand-in for Android-PickerView's picker base (com.bigkoo.pickerview, not served by any
 * registry): a bar with cancel and confirm (or the caller's own layout) over a row of wheels,
 * shown in a bottom dialog or inside the decor view that the caller gives.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    public static class Options {
        public int layoutRes;
        public CustomListener customListener;
        public int submitColor = Color.BLUE;
        public int cancelColor = Color.GRAY;
        public int titleBgColor = Color.WHITE;
        public int textColorCenter = Color.BLACK;
        public float contentTextSize = 18;
        public ViewGroup decorView;
        public boolean outSideCancelable = true;
    }

    protected final Context context;
    protected final Options options;
    protected final LinearLayout wheels;
    private final LinearLayout root;
    private Dialog dialog;
    private View clickView;

    protected BasePickerView(Context context, Options options) {
        this.context = context;
        this.options = options;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(options.titleBgColor);
            bar.addView(button("取消", options.cancelColor, v -> dismiss()));
            View space = new View(context);
            bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(button("确定", options.submitColor, v -> {
                clickView = v;
                returnData();
                dismiss();
            }));
            root.addView(bar);
        }
        wheels = new LinearLayout(context);
        root.addView(wheels);
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(40, 30, 40, 30);
        view.setOnClickListener(listener);
        return view;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextSize(options.contentTextSize);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected View getClickView() {
        return clickView;
    }

    /** Reports the wheels' current positions to the select listener. */
    public abstract void returnData();

    /**
     * Without a decor view this stub shows the picker in a bottom Dialog, whereas
     * Android-PickerView lays it over the activity's decor view unless it is made a dialog; the
     * library also slides it in and out, which neither path does here.
     */
    public void show() {
        // A given decor view gets no outside-touch handling here, so outSideCancelable only acts
        // through the Dialog.
        if (options.decorView != null) {
            if (root.getParent() == null) options.decorView.addView(root);
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
