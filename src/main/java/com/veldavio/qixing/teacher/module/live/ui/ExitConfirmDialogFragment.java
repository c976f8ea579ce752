/*
 * Builds a confirm dialog from a message and up to two callbacks. The message, and whether a
 * cancel button exists, are fixed when onCreateDialog runs, while each listener is read again on
 * every click.
 */
package com.veldavio.qixing.teacher.module.live.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * 退出直播的确认框：有否定监听时显示“取消”，确定与取消各自回调
 */
public class ExitConfirmDialogFragment extends DialogFragment {

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }

    private String message;
    private PositiveClickListener positiveClickListener;
    private NegativeClickListener negativeClickListener;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        positiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        negativeClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    // A null positive listener just lets the button close the dialog.
                    if (positiveClickListener != null) {
                        positiveClickListener.onClick();
                    }
                });
        // If the negative listener is null at creation, no cancel button is added, even if a
        // listener is set later.
        if (negativeClickListener != null) {
            builder.setNegativeButton("取消", (dialog, which) -> negativeClickListener.onClick());
        }
        return builder.create();
    }
}
