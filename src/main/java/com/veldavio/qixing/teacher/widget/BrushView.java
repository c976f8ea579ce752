/*
 * Shows a four-tab sort bar with one selected tab at a time and forwards tab choices to one
 * optional listener. The first two tabs fire only when they become selected. The sales and price
 * tabs each keep a direction flag that a repeat tap flips along with an arrow image, and they
 * report both flags on every tap.
 */
package com.veldavio.qixing.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldavio.qixing.teacher.R;

public class BrushView extends FrameLayout implements View.OnClickListener {

    private TextView mTvOne;
    private TextView mTvTwo;
    private TextView mTvSales;
    private TextView mTvPrice;

    private ImageView mIvSales;
    private ImageView mIvPrice;
    /**
     * Direction flags for the sales and price tabs; they survive switching to another tab, so
     * returning to a tab reports its last direction.
     */
    private boolean isSales = false;
    private boolean isPrice = false;

    public void setListener(onBrushListener listener) {
        mListener = listener;
    }

    /**
     * May stay null; taps then still change the selection but notify no one.
     */
    private onBrushListener mListener;

    public BrushView(@NonNull Context context) {
        this(context, null);
    }

    public BrushView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrushView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with attachToRoot true so the layout's children become children of this
        // FrameLayout; the lookups below depend on it having run first.
        LayoutInflater.from(context).inflate(R.layout.brush_view, this, true);
        mTvOne = (TextView) findViewById(R.id.tv_one);
        mTvTwo = (TextView) findViewById(R.id.tv_two);
        mTvSales = (TextView) findViewById(R.id.tv_sales);
        mTvPrice = (TextView) findViewById(R.id.tv_price);

        mIvSales = (ImageView) findViewById(R.id.iv_sales);
        mIvPrice = (ImageView) findViewById(R.id.iv_price);

        mTvOne.setOnClickListener(this);
        mTvTwo.setOnClickListener(this);
        mTvSales.setOnClickListener(this);
        mTvPrice.setOnClickListener(this);

        // Starts with the first tab selected; the arrows keep the images the layout gives them
        // until a repeat tap.
        setSelected(true, false, false, false);

    }

    public void setOneText(String oneText) {
        mTvOne.setText(oneText);
    }

    public void setTwoText(String twoText) {
        mTvTwo.setText(twoText);
    }

    /**
     * Exactly one argument is true at each call site, which keeps a single tab selected.
     */
    private void setSelected(boolean one, boolean two, boolean three, boolean four) {
        mTvOne.setSelected(one);
        mTvTwo.setSelected(two);
        mTvSales.setSelected(three);
        mTvPrice.setSelected(four);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                // Tapping the already selected first tab does nothing, so onOneClick fires only on
                // a change; the second tab behaves the same way.
                if (!mTvOne.isSelected()) {
                    setSelected(true, false, false, false);
                    if (mListener != null) {
                        mListener.onOneClick();
                    }
                }
                break;
            case R.id.tv_two:
                if (!mTvTwo.isSelected()) {
                    setSelected(false, true, false, false);
                    if (mListener != null) {
                        mListener.onTwoClick();
                    }
                }
                break;
            case R.id.tv_sales:
                // The first tap only selects the tab without flipping the direction. A repeat tap
                // picks the arrow from the old value and then flips it: with isSales false, the
                // arrow becomes arrow_top_normal and isSales turns true.
                if (!mTvSales.isSelected()) {
                    setSelected(false, false, true, false);

                } else {
                    if (isSales) {
                        mIvSales.setImageResource(R.mipmap.arrow_down_normal);
                    } else {
                        mIvSales.setImageResource(R.mipmap.arrow_top_normal);
                    }
                    isSales = !isSales;
                }
                // Unlike the first two tabs, this fires on every tap and passes the sales flag
                // first; the price case mirrors it with the price flag first.
                if (mListener != null) {
                    mListener.onThreeClick(isSales,isPrice);
                }
                break;
            case R.id.tv_price:
                if (!mTvPrice.isSelected()) {
                    setSelected(false, false, false, true);
                } else {
                    if (isPrice) {
                        mIvPrice.setImageResource(R.mipmap.arrow_down_normal);
                    } else {
                        mIvPrice.setImageResource(R.mipmap.arrow_top_normal);
                    }
                    isPrice = !isPrice;
                }
                if (mListener != null) {
                    mListener.onFourClick(isPrice,isSales);
                }
                break;
        }
    }

    public interface onBrushListener {
        void onOneClick();

        void onTwoClick();

        void onThreeClick(boolean isSales,boolean isPrice);

        void onFourClick(boolean isPrice,boolean isSales);
    }
}
