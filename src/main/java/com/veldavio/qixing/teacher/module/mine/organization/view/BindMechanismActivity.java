/*
 * Lets the user enter an organization's ID and name and submit them for binding. Both text fields
 * feed one shared check, and it turns the confirm button on only when each field holds text. A
 * click passes both trimmed values to the presenter's bindAgency call. When the presenter calls
 * finishActivity, this form closes, and any running MyOrganizationActivity is replaced by a newly
 * started instance.
 */
package com.veldavio.qixing.teacher.module.mine.organization.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.mine.organization.contract.BindMechanismContract;
import com.veldavio.qixing.teacher.module.mine.organization.presenter.BindMechanismPresenter;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

public class BindMechanismActivity extends IBaseActivity<BindMechanismPresenter> implements BindMechanismContract.View {
    @BindView(R.id.activity_withdrawal_title)
    TitleToolBar activityWithdrawalTitle;
    @BindView(R.id.et_mechanism_id)
    EditText etMechanismId;
    @BindView(R.id.et_mechanism_name)
    EditText etMechanismName;
    @BindView(R.id.btn_determine)
    Button btnDetermine;

    /**
     * Uses a plain intent with no extras, so the form receives no prefilled values from the
     * caller.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BindMechanismActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BindMechanismPresenter createPresenter() {
        return new BindMechanismPresenter();
    }

    @Override
    public void initView() {
        immersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_bind_mechanism;
    }

    @Override
    public void initListener() {
        // Both watchers rerun the same check after every edit, so after a change to either field
        // the button reflects the contents of both fields.
        etMechanismId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnDetermineEnable();
            }
        });
        etMechanismName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtnDetermineEnable();
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @OnClick(R.id.btn_determine)
    public void onViewClicked() {
        // Values are trimmed only here, so a field holding only spaces still enables the button
        // and reaches bindAgency as an empty string.
        presenter.bindAgency(etMechanismId.getText().toString().trim(),etMechanismName.getText().toString().trim());
    }

    @Override
    public void finishActivity() {
        // Closes this form first, then finishes any MyOrganizationActivity still in the stack,
        // then starts a new one. The user therefore lands on a freshly created organization screen
        // instead of returning to the earlier instance.
        finish();
        ActivityUtils.finishActivity(MyOrganizationActivity.class);
        MyOrganizationActivity.newInstance(this);
    }

    /**
     * Checks the untrimmed text of both fields. For example, an ID of "12" with an empty name
     * disables the button, and filling in the name enables it.
     */
    private void setBtnDetermineEnable(){
        String mechanismId=etMechanismId.getText().toString();
        String mechanismName=etMechanismName.getText().toString();
        if(TextUtils.isEmpty(mechanismId) || TextUtils.isEmpty(mechanismName)){
            btnDetermine.setEnabled(false);
        }else{
            btnDetermine.setEnabled(true);
        }
    }

}
