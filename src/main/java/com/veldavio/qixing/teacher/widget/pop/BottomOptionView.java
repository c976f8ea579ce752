/*
 * Shows a bottom sheet with a non-cyclic wheel picker over a list of strings, starting at the
 * index given to the constructor. Confirming passes the chosen string and its index to the
 * listener from setListener and then dismisses; cancel only dismisses.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.teacher.R;

import java.util.List;

/**
 * Describe:底部单选弹窗
 */

public class BottomOptionView extends BottomPopupView {

    @BindView(R.id.wheel_option)
    WheelView mWheelOption;
    /**
     * Shared with DegreeAdapter, which supplies the wheel's items from this same list.
     */
    private List<String> mList;
    /**
     * Applied once in onCreate as the wheel's starting item.
     */
    private int mIndex;
    private onDegreeListener mListener;

    public BottomOptionView(@NonNull Context context, int index, List<String> stringList) {
        super(context);
        mIndex = index;
        mList = stringList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_option_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        mWheelOption.setTextSize(20);
        mWheelOption.setCyclic(false);
        mWheelOption.setCurrentItem(mIndex);
        mWheelOption.setTextColorCenter(getResources().getColor(R.color.color33));
        mWheelOption.setTextColorOut(getResources().getColor(R.color.color99));
        mWheelOption.setAdapter(new DegreeAdapter(mList));
    }

    /**
     * 添加监听
     *
     * @param listener 回调
     */
    public void setListener(onDegreeListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_success})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_success:
                // With no listener set, the confirm tap neither reports nor dismisses, and the
                // popup stays open.
                if (mListener != null) {
                    // Reads the text through the wheel's adapter at its current item, e.g. with
                    // items A, B, C and the wheel on 1, the listener gets B and 1.
                    mListener.onDegree((String) mWheelOption.getAdapter().getItem(mWheelOption.getCurrentItem()), mWheelOption.getCurrentItem());
                    dismiss();
                }
                break;
        }
    }

    public class DegreeAdapter implements WheelAdapter<String> {
        private List<String> mList;

        public DegreeAdapter(List<String> stringList) {
            mList = stringList;
        }

        @Override
        public int getItemsCount() {
            return mList.size();
        }

        @Override
        public String getItem(int index) {
            return mList.get(index);
        }

        @Override
        public int indexOf(String o) {
            return 0;
        }
    }

    public interface onDegreeListener {
        void onDegree(String s, int index);
    }
}
