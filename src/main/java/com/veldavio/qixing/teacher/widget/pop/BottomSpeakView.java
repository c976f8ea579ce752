/*
 * A bottom popup for typing a message, with an emoji panel hidden below the text field. On first
 * creation, onCreate binds the views, raises the soft keyboard, applies the hint and places a
 * FaceFragment into the rl_groups container. Emoji taps insert or delete text at the cursor. The
 * expression icon hides the keyboard and shows the panel, and tapping the text field hides the
 * panel again. A message is sent from the panel's send button or the keyboard's send or Enter
 * action, and only when a send listener is set. A soft-input listener is registered on create and
 * on show, guarded by a flag, and removed on dismiss.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.veldavio.qixing.teacher.R;

public class BottomSpeakView extends BottomPopupView {
    @BindView(R.id.et_speak)
    EditText mEtSpeak;
    @BindView(R.id.iv_expression)
    ImageView mIvExpression;
    @BindView(R.id.rl_groups)
    FrameLayout mRlGroups;
    /**
     * The hosting activity's platform FragmentManager, fetched once and then reused.
     */
    private FragmentManager mFragmentManager;
    private FragmentTransaction mTransaction;
    private FaceFragment mFaceFragment;//表情
    private OnClickListener mListener;
    private String mHint;
    private onSendListener mSendListener;
    //软键盘高度
    private int mKeyboardHeight;
    /**
     * Set while the soft-input listener is registered. It stops the second registration that would
     * otherwise follow, because both onCreate and onShow call registerKeyboardListener.
     */
    private boolean mKeyboardListening;

    /**
     * hint must not be null, because onCreate calls isEmpty on it. An empty hint keeps the
     * layout's own hint.
     */
    public BottomSpeakView(Context context, String hint) {
        super(context);
        this.mHint = hint;
    }

    @Override
    protected void onCreate() {
        // getContext() is cast to Activity throughout this class, so the popup must be built with
        // an Activity context.
        ButterKnife.bind(this);
        //防止弹窗弹出的时候不显示键盘
        if (!KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
            KeyboardUtils.showSoftInput();
        }
        mRlGroups.setVisibility(View.GONE);
        if (!mHint.isEmpty()) {
            mEtSpeak.setHint(mHint);
        }
        if (mFragmentManager == null) {
            mFragmentManager = ((Activity) getContext()).getFragmentManager();
        }
        // A new transaction is started on every onCreate, but it is committed only inside the
        // first-creation branch below.
        mTransaction = mFragmentManager.beginTransaction();
        // The fragment and all of the listeners below are set up once per instance. A later
        // onCreate reuses them.
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment.Instance(true);
            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onCustomFaceClick(int faceIndex, Emoji emoji) {
                }

                @Override
                public void onEmojiDelete() {
                    // Deletes the text just before the cursor. For example, with text "ab[x]" and
                    // the cursor at 5, the scan finds '[' at position 2 and tests "[x]". If
                    // FaceManager recognises it, all three characters are removed; otherwise only
                    // the ']' is removed.
                    int index = mEtSpeak.getSelectionStart();
                    Editable editable = mEtSpeak.getText();
                    boolean isFace = false;
                    // If there is no character before the cursor, there is nothing to delete.
                    if (index <= 0) {
                        return;
                    }
                    if (editable.charAt(index - 1) == ']') {
                        for (int i = index; i > 0; i--) {
                            if (editable.charAt(i - 1) == '[') {
                                String st = editable.subSequence(i - 1, index).toString();
                                if (FaceManager.isFaceChar(st)) {
                                    isFace = true;
                                    editable.delete(i - 1, index);
                                }
                                // The scan stops at the nearest '[' whether or not that span
                                // matched, so it never searches past an opening bracket.
                                break;
                            }
                        }
                    }
                    if (!isFace) {
                        editable.delete(index - 1, index);
                    }
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    // Inserts the emoji's filter text at the cursor, then hands the full text to
                    // FaceManager.handlerEmojiText for display.
                    int index = mEtSpeak.getSelectionStart();
                    Editable editable = mEtSpeak.getText();
                    editable.insert(index, emoji.getFilter());
                    FaceManager.handlerEmojiText(mEtSpeak, editable.toString(), true);
                }
            });
            // commitAllowingStateLoss lets the commit go ahead even after the activity has saved
            // its state.
            mTransaction.replace(R.id.rl_groups, mFaceFragment).commitAllowingStateLoss();
            mFaceFragment.setOnSendListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击发送
                    if(mSendListener!=null){
                        // The popup is dismissed before the text is handed on. With no send
                        // listener, a tap does nothing and the popup stays open.
                        dismiss();
                        mSendListener.send(mEtSpeak.getText().toString());
                    }
                }
            });
            mIvExpression.setOnClickListener(view -> {
                // setListener must be called before this icon is tapped, because mListener is used
                // here without a check.
                mListener.onClick(view);
                //判断键盘如果显示就关闭，然后显示表情盘
                if (KeyboardUtils.isSoftInputVisible((Activity) getContext())) {
                    KeyboardUtils.hideSoftInput((Activity) getContext());
                }
                mRlGroups.setVisibility(View.VISIBLE);

            });
            //监听键盘并发送
            mEtSpeak.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Accepts either the IME send action or a hardware Enter key-down. Returning
                    // true consumes the event even when no send listener is set.
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && KeyEvent.ACTION_DOWN == event.getAction())) {
                        if(mSendListener!=null){
                            dismiss();
                            mSendListener.send(v.getText().toString());
                        }
                        return true;
                    }
                    return false;

                }
            });
            mEtSpeak.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the text field hides the emoji panel so the keyboard can take its
                    // place.
                    mRlGroups.setVisibility(View.GONE);

                }
            });
            registerKeyboardListener();
        }
    }

    private void registerKeyboardListener() {
        if (mKeyboardListening) {
            return;
        }
        mKeyboardListening = true;
        KeyboardUtils.registerSoftInputChangedListener((Activity) getContext(), height -> {
            // Keeps only the first positive height reported. Later reports, including 0 when the
            // keyboard closes, leave the stored value unchanged.
            if (height > 0 && mKeyboardHeight == 0) {
                mKeyboardHeight = height;
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        registerKeyboardListener();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (mKeyboardListening) {
            // Clearing the flag lets a later onShow register the listener again. The listener is
            // removed by window, not by the listener instance.
            mKeyboardListening = false;
            KeyboardUtils.unregisterSoftInputChangedListener(((Activity) getContext()).getWindow());
        }
    }

    public void setListener(OnClickListener mListener) {
        this.mListener = mListener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_speak_view;
    }

    public interface onSendListener {
        void send(String content);
    }

    public void setSendListener(onSendListener sendListener) {
        mSendListener = sendListener;
    }
}
