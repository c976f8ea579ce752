/*
 * Shows a two-page pager with the attention list on page 0 and the fans list on page 1. Each page
 * has a header row with a text label and an indicator image. initView builds the fragments in that
 * order, titles the toolbar with the cached nickname, and fills both labels. initListener keeps
 * the indicators in step when the user swipes, and header clicks switch pages. The page index is
 * the only link between header, indicator and fragment, so reordering fragmentList requires
 * changing both handlers.
 */
package com.veldavio.qixing.teacher.module.mine.mine.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.adapter.BaseVpAdapter;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.mine.contract.AttentionAndFansContract;
import com.veldavio.qixing.teacher.module.mine.mine.presenter.AttentionAndFansPresenter;
import com.veldavio.qixing.teacher.module.mine.mine.view.fragment.AttentionListFragment;
import com.veldavio.qixing.teacher.module.mine.mine.view.fragment.FansListFragment;
import com.veldavio.qixing.teacher.widget.TitleToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注和粉丝
 */
public class AttentionAndFansActivity extends IBaseActivity<AttentionAndFansPresenter> implements AttentionAndFansContract.View {
    @BindView(R.id.activity_mine_attention_and_fans_title)
    TitleToolBar activityMineAttentionAndFansTitle;
    @BindView(R.id.vp_attention_and_fans)
    ViewPager vpAttentionAndFans;
    @BindView(R.id.tv_attention_title)
    TextView tvAttentionTitle;
    @BindView(R.id.iv_attention_title)
    ImageView ivAttentionTitle;
    @BindView(R.id.tv_fans_title)
    TextView tvFansTitle;
    @BindView(R.id.iv_fans_title)
    ImageView ivFansTitle;
    @BindView(R.id.rl_attention_title)
    RelativeLayout rlAttentionTitle;
    @BindView(R.id.rl_fans_title)
    RelativeLayout rlFansTitle;


    /**
     * 打开关注和粉丝界面
     */
    public static void start(Context context) {
        // No extras are passed; the screen takes its title from the Hawk cache instead.
        Intent intent = new Intent(context, AttentionAndFansActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_attention_and_fans;
    }

    @Override
    public AttentionAndFansPresenter createPresenter() {
        return new AttentionAndFansPresenter();
    }

    @Override
    public void initView() {
        // Status bar is white with dark icons, with content fitted below it.
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();

        List<IBaseFragment> fragmentList = new ArrayList<>();
        // Reads the profile cached under "userInfo" by the presenters; if it is absent or the
        // nickname is empty, the toolbar keeps whatever title it already had.
        UserInfoBean userInfo = Hawk.get("userInfo");
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.nickname)) {
                activityMineAttentionAndFansTitle.setTitle(userInfo.nickname);
            }
        }
        // This order fixes the page indexes, attention at 0 and fans at 1, which onPageSelected
        // and onViewClicked both assume.
        fragmentList.add(AttentionListFragment.newInstance());
        fragmentList.add(FansListFragment.newInstance());
        BaseVpAdapter vpAdapter = new BaseVpAdapter(getSupportFragmentManager(), fragmentList);
        vpAttentionAndFans.setAdapter(vpAdapter);
        // Must run after the list is filled, because each label comes from its fragment's
        // getTitleChar().
        setSubtitle(fragmentList);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void initListener() {
        vpAttentionAndFans.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 counts as the fans page; for example, position 1 hides
                // the attention indicator and shows the fans one.
                if (position == 0) {
                    ivAttentionTitle.setVisibility(View.VISIBLE);
                    ivFansTitle.setVisibility(View.GONE);
                } else {
                    ivAttentionTitle.setVisibility(View.GONE);
                    ivFansTitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Any fragment that is not an AttentionListFragment writes the fans label, so with the two
     * fragments here each label is set once, while a third fragment would overwrite the fans
     * label.
     */
    public void setSubtitle(List<IBaseFragment> baseFragments) {
        for (IBaseFragment fragment : baseFragments) {
            if (fragment instanceof AttentionListFragment) {
                tvAttentionTitle.setText(fragment.getTitleChar());
            } else {
                tvFansTitle.setText(fragment.getTitleChar());
            }
        }
    }

    /**
     * Lets a caller replace one header label's text, using the same attention-or-else-fans rule as
     * setSubtitle.
     */
    public void updateSubtitle(IBaseFragment baseFragment, String subtitle) {
        if (baseFragment instanceof AttentionListFragment) {
            tvAttentionTitle.setText(subtitle);
        } else {
            tvFansTitle.setText(subtitle);
        }
    }

    @OnClick({R.id.rl_attention_title, R.id.rl_fans_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_attention_title:
                // Indicators are set here as well as in onPageSelected, because setCurrentItem on
                // the page already shown does not fire onPageSelected.
                ivAttentionTitle.setVisibility(View.VISIBLE);
                ivFansTitle.setVisibility(View.GONE);
                vpAttentionAndFans.setCurrentItem(0);
                break;
            case R.id.rl_fans_title:
                ivAttentionTitle.setVisibility(View.GONE);
                ivFansTitle.setVisibility(View.VISIBLE);
                vpAttentionAndFans.setCurrentItem(1);
                break;
            // Other ids do nothing; only the two header rows are wired to this method.
            default:
        }
    }
}
