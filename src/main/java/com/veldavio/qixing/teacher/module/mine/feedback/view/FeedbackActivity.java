/*
 * Feedback form where the user types a problem or suggestion and a phone number or email. The
 * submit button is disabled and dimmed while the suggestion box is empty. A click checks both
 * fields and the contact format before passing them to FeedbackPresenter. The presenter calls
 * closeActivity once the server accepts the submission.
 */
package com.veldavio.qixing.teacher.module.mine.feedback.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.mine.feedback.contract.FeedbackContract;
import com.veldavio.qixing.teacher.module.mine.feedback.presenter.FeedbackPresenter;
import com.veldavio.qixing.teacher.util.EmailFormatUtil;
import com.veldavio.qixing.teacher.util.MobileFormatUtil;

/**
 * 意见反馈页面
 */
public class FeedbackActivity extends IBaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @BindView(R.id.et_problem_or_suggestion)
    EditText etProblemOrSuggestion;//反馈意见输入框
    @BindView(R.id.et_tel_or_email)
    EditText etTelOrEmail;//反馈方式输入框
    @BindView(R.id.btn_submit_feedback)
    Button btnSubmitFeedback;

    /**
     * 启动当前Activity
     * @param context Context
     */
    public static void start(Context context){
        // No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in should be an Activity.
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void initView() {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the status
        // bar.
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only the suggestion box controls the button's state; the contact box never enables or
        // disables it.
        etProblemOrSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty means zero characters, so a box holding only spaces still enables the
                // button.
                if (editable.toString().length() == 0) {
                    btnSubmitFeedback.setEnabled(false);
                    // An alpha of 150 out of 255 shows the background at about 59 percent opacity
                    // as the disabled look.
                    btnSubmitFeedback.getBackground().setAlpha(150);
                }else {
                    btnSubmitFeedback.setEnabled(true);
                    btnSubmitFeedback.getBackground().setAlpha(255);
                }
            }
        });
        // Sets the starting state, because afterTextChanged fires only on later edits; without
        // this, an empty box at startup would keep whatever state the layout gives the button.
        btnSubmitFeedback.setEnabled(false);
        btnSubmitFeedback.getBackground().setAlpha(150);
    }

    /**
     * View点击监听函数
     */
    @OnClick(R.id.btn_submit_feedback)
    public void onViewClicked() {
        //提交意见反馈
        String content = etProblemOrSuggestion.getText().toString();
        String contact = etTelOrEmail.getText().toString();
        // The checks run in order and stop at the first failure. For example, content "slow app"
        // with contact "abc" passes both empty checks but fails the email and mobile tests, so
        // only the format toast appears and nothing is sent.
        if (TextUtils.isEmpty(content)){
            showToast("请输入您的意见和建议");
            return;
        }
        if (TextUtils.isEmpty(contact)){
            showToast("请输入您的联系方式");
            return;
        }
        if (EmailFormatUtil.isEmail(contact) || MobileFormatUtil.isMobileNum(contact)) {
            presenter.sendSuggest(content, contact);
        }else {
            showToast("您的联系方式格式错误");
        }
    }

    /**
     * 关闭当前界面
     */
    @Override
    public void closeActivity() {
        // The presenter calls this after a successful submit; finish ends this screen.
        finish();
    }

    @Override
    protected void processLogic() {

    }
}
