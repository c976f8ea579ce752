/*
 * Hosts two child feeds, a home feed and an attention feed, in the fl_content container and
 * switches between them from two tab labels. processLogic takes the child fragment manager,
 * recovers any child already attached under its class-name tag, and shows the tab at switchIndex.
 * Tapping an inactive tab restyles both labels and underlines, records the index and calls
 * switchFragment. switchFragment hides every known child, then shows the chosen one or adds it on
 * first use, all in one transaction. When this fragment is shown again, onHiddenChanged forwards
 * onResume to the child at switchIndex.
 */
package com.veldavio.qixing.teacher.module.find.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.find.contract.FindFContract;
import com.veldavio.qixing.teacher.module.find.presenter.FindFPresenter;

public class FindFragment extends IBaseFragment<FindFPresenter> implements FindFContract.View {

    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.v_home)
    View mVHome;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.v_attention)
    View mVAttention;

    @Override
    public FindFPresenter createPresenter() {
        return new FindFPresenter();
    }

    public static FindFragment newInstance() {
        FindFragment fragment = new FindFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_find;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * The manager stays null until processLogic runs, so switchFragment must not be called before
     * then. Each child field is null until that child is first added or recovered by tag.
     */
    private FragmentManager mFragmentManager;
    private FindHomeFragment mHomeFragment;
    private FindAttentionFragment mAttentionFragment;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The child manager keeps both feeds inside this fragment instead of attaching them to the
        // activity.
        mFragmentManager = getChildFragmentManager();
        // Looking children up by the same tag that switchFragment adds them with lets a child the
        // manager already holds be reused instead of being added a second time.
        mHomeFragment = (FindHomeFragment) mFragmentManager.findFragmentByTag(FindHomeFragment.class.getName());
        mAttentionFragment = (FindAttentionFragment) mFragmentManager.findFragmentByTag(FindAttentionFragment.class.getName());
        switchFragment(switchIndex);
    }

    /**
     * 0 selects the home feed and 1 the attention feed; processLogic and onHiddenChanged both read
     * it, so they act on the tab the user last chose.
     */
    private int switchIndex = 0;

    @OnClick({R.id.tv_home, R.id.tv_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                // The underline's visibility serves as the selection state: only an INVISIBLE
                // underline, meaning an inactive tab, triggers a switch, so tapping the active tab
                // again does nothing.
                if (mVHome.getVisibility() == View.INVISIBLE) {
                    switchIndex = 0;
                    mVHome.setVisibility(View.VISIBLE);
                    mTvHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
                    mTvHome.setTextSize(17);

                    mVAttention.setVisibility(View.INVISIBLE);
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvAttention.setTextSize(14);
                    switchFragment(0);
                }
                break;
            case R.id.tv_attention:
                if (mVAttention.getVisibility() == View.INVISIBLE) {
                    switchIndex = 1;
                    mVAttention.setVisibility(View.VISIBLE);
                    mTvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
                    mTvAttention.setTextSize(17);

                    mVHome.setVisibility(View.INVISIBLE);
                    mTvHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mTvHome.setTextSize(14);

                    switchFragment(1);
                }
                break;
        }
    }

    /**
     * Example: the first switch to index 1 hides the home child, creates the attention child and
     * adds it with its class-name tag, then commits. An index other than 0 or 1 only hides both
     * children.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = FindHomeFragment.newInstance();
                    transaction.add(R.id.fl_content, mHomeFragment, FindHomeFragment.class.getName());
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mAttentionFragment == null) {
                    mAttentionFragment = FindAttentionFragment.newInstance();
                    transaction.add(R.id.fl_content, mAttentionFragment, FindAttentionFragment.class.getName());
                } else {
                    transaction.show(mAttentionFragment);
                }
                break;
        }
        // commit schedules the transaction; the fragments change on a later pass of the main
        // thread, not inside this call.
        transaction.commit();
    }

    /**
     * 1.防止重叠
     * 2.节省资源
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Every existing child is hidden before one is shown, so the two feeds never overlap in
        // the container.
        if (mHomeFragment != null)
            transaction.hide(mHomeFragment);
        if (mAttentionFragment != null)
            transaction.hide(mAttentionFragment);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide and show do not pass onResume down to child fragments, so it is forwarded here, and
        // the visible feed reloads whenever this fragment is shown again.
        if (!hidden){
            if(switchIndex == 0){
                mHomeFragment.onResume();
            }else {
                mAttentionFragment.onResume();
            }
        }
    }
}
