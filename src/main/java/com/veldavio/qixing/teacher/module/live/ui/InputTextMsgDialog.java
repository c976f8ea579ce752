/*
 * Builds a bottom-anchored dialog in code: a danmu checkbox, a text field and a send button in one
 * row. A send tap hands the trimmed text and the checkbox state to the listener.
 */
package com.veldavio.qixing.teacher.module.live.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * 直播间发言框：输入文字，可选作为弹幕发出
 */
public class InputTextMsgDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean danmuOpen);
    }

    private final EditText etInput;
    private final CheckBox cbDanmu;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(@NonNull Context context, int theme) {
        super(context, theme);
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setGravity(Gravity.CENTER_VERTICAL);
        cbDanmu = new CheckBox(context);
        cbDanmu.setText("弹幕");
        etInput = new EditText(context);
        etInput.setHint("和大家说点什么");
        Button btnSend = new Button(context);
        btnSend.setText("发送");
        btnSend.setOnClickListener(v -> {
            // Trimmed, so input of only spaces counts as empty and sends nothing.
            String msg = etInput.getText().toString().trim();
            // With no listener set, or with empty text, the tap does nothing and the dialog stays
            // open.
            if (mOnTextSendListener != null && !msg.isEmpty()) {
                mOnTextSendListener.onTextSend(msg, cbDanmu.isChecked());
                // Clearing before dismiss means the next show starts with an empty field, while
                // the checkbox keeps its state.
                etInput.setText("");
                dismiss();
            }
        });
        root.addView(cbDanmu);
        // Width 0 with weight 1 lets the field take all the space left by the checkbox and the
        // button.
        root.addView(etInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(btnSend);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }
}
