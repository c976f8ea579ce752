/*
 * Shows the user's profile header and a menu of entries from the R.layout.fragment_mine layout.
 * Each time the fragment resumes, it asks its MineFPresenter for user info. updateUserInfo, the
 * MineFContract.View callback, then fills the avatar, nickname, ID, introduction, badge, balance
 * and follow counts from a UserInfoBean. The view fields are filled by MineFragment_ViewBinding,
 * and taps on ten of those views arrive at onViewClicked, which opens the matching screen.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.course.view.activity.PersonalActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.WebActivity;
import com.veldavio.qixing.teacher.module.mine.account.view.MimeAccountActivity;
import com.veldavio.qixing.teacher.module.mine.balance.view.MyBalanceActivity;
import com.veldavio.qixing.teacher.module.mine.feedback.view.FeedbackActivity;
import com.veldavio.qixing.teacher.module.mine.help.view.HelpCenterActivity;
import com.veldavio.qixing.teacher.module.mine.invite.view.InviteActivity;
import com.veldavio.qixing.teacher.module.mine.mine.contract.MineFContract;
import com.veldavio.qixing.teacher.module.mine.mine.presenter.MineFPresenter;
import com.veldavio.qixing.teacher.module.mine.organization.view.MyOrganizationActivity;
import com.veldavio.qixing.teacher.module.mine.set.view.SetActivity;
import com.veldavio.qixing.teacher.util.GlideUtils;

/**
 * @Description : 我的
 */
public class MineFragment extends IBaseFragment<MineFPresenter> implements MineFContract.View{

    private static final String TAG = "MineFragment";
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;
    @BindView(R.id.tv_number_of_attention)
    TextView tvNumberOfAttention;
    @BindView(R.id.tv_number_of_fans)
    TextView tvNumberOfFans;
    @BindView(R.id.cl_attention_and_fans)
    ConstraintLayout clAttentionAndFans;
    @BindView(R.id.cl_mime_account)
    ConstraintLayout clMimeAccount;
    @BindView(R.id.cl_organization_certification)
    ConstraintLayout clOrganizationCertification;
    @BindView(R.id.cl_invitation_user)
    ConstraintLayout clInvitationUser;
    @BindView(R.id.cl_setting)
    ConstraintLayout clSetting;
    @BindView(R.id.rl_person_data_to)
    RelativeLayout rlPersonDataTo;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_number_of_my_balance)
    TextView tvNumberOfMyBalance;
    @BindView(R.id.cl_my_balance)
    ConstraintLayout clMyBalance;
    @BindView(R.id.cl_organization_assigned)
    ConstraintLayout clOrganizationAssigned;
    @BindView(R.id.cl_feedback)
    ConstraintLayout clFeedback;
    @BindView(R.id.cl_help_center)
    ConstraintLayout clHelpCenter;
    @BindView(R.id.iv_vip)
    ImageView ivVip;

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads those
     * arguments.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public MineFPresenter createPresenter() {
        return new MineFPresenter();
    }

    /**
     * User info is requested on every resume, not only on first creation, so returning from any
     * screen opened by onViewClicked reloads the header with current values.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.userInfo();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void fetchData() {
    }

    /**
     * Receives taps from the ten views listed in the annotation and dispatches on the view id; an
     * id without a case does nothing. Most entries start their screen with getContext(), while the
     * invite, account, organization certification and settings entries pass getActivity() instead.
     */
    @OnClick({R.id.cl_attention_and_fans, R.id.cl_feedback, R.id.cl_help_center, R.id.cl_invitation_user,
            R.id.cl_mime_account, R.id.cl_my_balance, R.id.cl_organization_assigned, R.id.cl_organization_certification,
            R.id.cl_setting, R.id.rl_person_data_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关注与粉丝
            case R.id.cl_attention_and_fans:
                AttentionAndFansActivity.start(getContext());
                break;
            //反馈
            case R.id.cl_feedback:
                FeedbackActivity.start(getContext());
                break;
            //帮助中心
            case R.id.cl_help_center:
                HelpCenterActivity.start(getContext());
                break;
            //邀请用户
            case R.id.cl_invitation_user:
                InviteActivity.newInstance(getActivity());
                break;
            //米米账户
            case R.id.cl_mime_account:
                // The account screen also receives this fragment as its second argument.
                MimeAccountActivity.newInstance(getActivity(),this);
                break;
            //我的余额
            case R.id.cl_my_balance:
                // The balance is passed as the text already shown in tvNumberOfMyBalance, for
                // example "123.45", not as the raw amount. Until updateUserInfo has run, it is
                // whatever text the layout gave that view.
                MyBalanceActivity.start(getContext(),tvNumberOfMyBalance.getText().toString());
                break;
            //机构入驻
            case R.id.cl_organization_assigned:
                // Opens a fixed web page in WebActivity, with a fixed title, rather than a native
                // screen.
                WebActivity.start(getContext(), "https://h5.teacher-app.example/institutionsIn","机构入驻");
                break;
            //机构认证
            case R.id.cl_organization_certification:
                MyOrganizationActivity.newInstance(getActivity());
                break;
            //设置
            case R.id.cl_setting:
                SetActivity.start(getActivity());
                break;
            case R.id.rl_person_data_to:
                // 个人详情
                PersonalActivity.start(getContext(),"MINE_TYPE",-1);
                break;
        }
    }

    /**
     * Expects a non-null bean, because its fields are read without a check. An empty avatar or
     * nickname leaves the previous image or text in place. An empty introduction instead resets
     * the line to the R.string.autograph text, so an old introduction cannot remain.
     */
    @Override
    public void updateUserInfo(UserInfoBean bean) {
        if (!TextUtils.isEmpty(bean.avatar)) {
            GlideUtils.setCircleImageView(getContext(), bean.avatar, rivHead);
        }
        if(!TextUtils.isEmpty(bean.nickname)){
            tvUserNickName.setText(bean.nickname);
        }
        // The ID gets an "ID:" prefix; for example, a userId of 1024 is shown as "ID:1024".
        tvUserId.setText("ID:"+bean.userId);
        if(!TextUtils.isEmpty(bean.introduction)){
            tvAutograph.setText(bean.introduction);
        } else{
            tvAutograph.setText(R.string.autograph);
        }
        // GONE rather than INVISIBLE, so the badge takes no layout space when isPick is false.
        if(bean.isPick){
            ivVip.setVisibility(View.VISIBLE);
        } else{
            ivVip.setVisibility(View.GONE);
        }
        // The cast to double comes before the division, so the last two digits are not lost to
        // integer division: 12345 becomes "123.45" and 5 becomes "0.05". No Locale is passed, so
        // the decimal separator follows the device's default locale.
        tvNumberOfMyBalance.setText(String.format("%.2f",(double)bean.balance/100));
        tvNumberOfAttention.setText(String.valueOf(bean.followNum));
        tvNumberOfFans.setText(String.valueOf(bean.fanNum));
    }
}
