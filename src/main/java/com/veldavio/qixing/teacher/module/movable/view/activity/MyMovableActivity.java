/*
 * Shows the user's activities as five paged tabs, one MovableAllFragment per status title, with a
 * MagicIndicator strip above a ViewPager. initView builds the fragment list and passes it, with
 * the pager and indicator, to IndicatorUtils. The presenter comes from createPresenter, and the
 * other lifecycle hooks do nothing.
 */
package com.veldavio.qixing.teacher.module.movable.view.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.base.mvp.IBaseFragment;
import com.veldavio.qixing.teacher.module.movable.contract.MyMovableContract;
import com.veldavio.qixing.teacher.module.movable.presenter.MyMovablePresenter;
import com.veldavio.qixing.teacher.module.movable.view.fragment.MovableAllFragment;
import com.veldavio.qixing.teacher.util.IndicatorUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyMovableActivity extends IBaseActivity<MyMovablePresenter> implements MyMovableContract.View {

    @BindView(R.id.indicator_movable)
    MagicIndicator mIndicatorMovable;
    @BindView(R.id.vp_movable)
    ViewPager mVpMovable;

    /**
     * Launches the screen with an explicit intent and no extras; each tab picks its own filter
     * from its title, so no parameters are needed.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MyMovableActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MyMovablePresenter createPresenter() {
        return new MyMovablePresenter();
    }

    @Override
    public void initView() {
        // The status bar gets a white background and dark icons, and fitsSystemWindows keeps the
        // layout out from under it.
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // List order sets tab order. Each title must match a case in MovableAllFragment's
        // switches, or that tab sends an empty status and always shows an empty list.
        List<IBaseFragment> mFragments = new ArrayList<>();
        mFragments.add(MovableAllFragment.newInstance("全部"));
        mFragments.add(MovableAllFragment.newInstance("已报名"));
        mFragments.add(MovableAllFragment.newInstance("审核中"));
        mFragments.add(MovableAllFragment.newInstance("被驳回"));
        mFragments.add(MovableAllFragment.newInstance("已结束"));
        IndicatorUtils.bindVpAndIndicator(this, getSupportFragmentManager(), mFragments,mVpMovable,mIndicatorMovable);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_movable;
    }

    @Override
    protected void processLogic() {

    }
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
