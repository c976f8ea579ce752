/*
 * A confirm dialog with an optional title, a content message and cancel and confirm buttons.
 * Instances come only from Builder, whose build() creates the dialog and then pushes the stored
 * texts and listener into its views. Each button first calls the matching OnChoiceListener method,
 * if one is set, and then closes the dialog.
 */
package com.veldavio.qixing.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.veldavio.qixing.teacher.R;

/**
 * 选择dialog
 */
public class ChoiceDialog extends Dialog {

    /**
     * Stays null unless Builder.setListener was given one, which is why both click handlers check
     * for null.
     */
    private OnChoiceListener mListener;
    private RelativeLayout rlTitle;
    private TextView tvTitle, tvContent;
    private TextView tvCancel, tvDefine;

    /**
     * Private, so all setup goes through Builder. The views are looked up once here and kept in
     * fields for the setters below.
     */
    private ChoiceDialog(Context context) {
        super(context, R.style.my_dialog);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choice_layout, null);
        rlTitle = inflate.findViewById(R.id.layout_title);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvDefine = inflate.findViewById(R.id.tv_define);

        setContentView(inflate);
        // The listener runs before the dialog closes, so it still sees the dialog showing.
        tvCancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancelClick();
            }
            // Skips dismiss when the listener has already closed the dialog.
            if (isShowing()) {
                dismiss();
            }
        });

        tvDefine.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDefineClick();
            }
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * A null or empty title hides the whole title row. It does not leave an empty title showing.
     */
    private void setTitleContent(String titleText, @NonNull String contentText) {
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.setText(titleText);
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        tvContent.setText(contentText);
    }

    /**
     * Null or empty text keeps the label from the layout, so the button is never left blank.
     */
    private void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
    }

    private void setDefineText(String defineText) {
        if (!TextUtils.isEmpty(defineText)) {
            tvDefine.setText(defineText);
        }
    }

    private void setOnChoiceListener(OnChoiceListener choiceListener){
        this.mListener = choiceListener;
    }

    /**
     * Holds every value until build(). A Builder that only sets content gives a dialog with no
     * title and the layout's default button labels.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mContent;
        private String mCancel;
        private String mDefine;

        private OnChoiceListener mListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setContent(@NonNull String content) {
            this.mContent = content;
            return this;
        }

        public Builder setCancel(String cancelText) {
            this.mCancel = cancelText;
            return this;
        }

        public Builder setDefine(String defineText) {
            this.mDefine = defineText;
            return this;
        }

        public Builder setListener(OnChoiceListener listener){
            this.mListener = listener;
            return this;
        }

        /**
         * The views are created before the texts are applied, because the setters write straight
         * into the dialog's views.
         */
        public ChoiceDialog build() {
            ChoiceDialog dialog = new ChoiceDialog(mContext);
            dialog.setTitleContent(mTitle, mContent);
            dialog.setCancelText(mCancel);
            dialog.setDefineText(mDefine);
            dialog.setOnChoiceListener(mListener);
            return dialog;
        }
    }

    /**
     * onCancelClick has an empty default, so a caller that only cares about confirming can
     * implement just onDefineClick.
     */
    public interface OnChoiceListener {
        void onDefineClick();
        default void onCancelClick(){}
    }
}
