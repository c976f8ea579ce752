/*
 * Shows a bottom sheet listing coupons in a vertical RecyclerView. The list, receive flag and
 * index given to the constructor are handed to CouponAdapter when onCreate runs. Taps on an item's
 * v_btn child are forwarded, together with this popup, to the listener from setListener, so
 * setListener has to be called before the user can tap. The close icon dismisses the sheet, and
 * setData pushes a changed coupon into the adapter.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.widget.pop.adapter.CouponAdapter;

import java.util.List;

/**
 * Describe: 优惠券列表
 */

public class BottomCouponView extends BottomPopupView {

    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    private CouponAdapter mAdapter;
    /**
     * Read once in onCreate to build the adapter; a null or empty list makes onCreate show the
     * empty-state layout instead of rows.
     */
    private List<CourseDetailsBean.CouponListBean> mCouponList;
    private int mIndex;
    private boolean mIsReceive;
    private onItemCouponListener mListener;

    public BottomCouponView(@NonNull Context context, List<CourseDetailsBean.CouponListBean> list, boolean isReceive, int index) {
        super(context);
        mCouponList = list;
        mIsReceive = isReceive;
        mIndex = index;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_coupon_view;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mRvData.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CouponAdapter(mCouponList, mIsReceive, mIndex);
        mRvData.setAdapter(mAdapter);
        // Child clicks are reported only for the ids registered here, so the listener below sees
        // taps on v_btn only because of this call.
        mAdapter.addChildClickViewIds(R.id.v_btn);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.v_btn) {
                    // Passes this popup along so the receiver can dismiss it or call setData after
                    // handling the tap.
                    mListener.onItemClick(adapter, view, position, BottomCouponView.this);
                }
            }
        });
        // Both null and an empty list land here; the icon and message are set after setEmptyView
        // because they are looked up inside the layout it inflates.
        if (mCouponList == null || mCouponList.size() <= 0) {
            mAdapter.setEmptyView(R.layout.empty_view);
            ImageView mIvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            mIvEmpty.setImageResource(R.mipmap.add_empty);
            TextView mTvEmpty = mAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            mTvEmpty.setText("暂无可用优惠券");
        }
    }

    /**
     * 弹窗条目点击回调接口
     *
     * @param listener 回调
     */
    public void setListener(onItemCouponListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

    public void setData(int groupNumberStatus, CourseDetailsBean.CouponListBean item) {
        // mAdapter is created in onCreate, so calling this before the popup has been created
        // throws a NullPointerException.
        mAdapter.setData(groupNumberStatus, item);
    }

    public interface onItemCouponListener {
        void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position, BottomCouponView view1);
    }
}
