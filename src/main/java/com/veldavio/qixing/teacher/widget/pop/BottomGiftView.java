/*
 * Shows a bottom sheet for choosing a gift and a count, with the available balance on display.
 * onCreate splits the gift list into pages of eight, each page a four-column grid inside a
 * ViewPager. Tapping a gift records it in mBean and highlights it, clearing the highlight on
 * whichever page held the previous choice through mSelectedAdapter. The plus and minus buttons
 * change number, and the send button reports number, the chosen gift's id and number times its
 * price to the listener from setListener. The popup stays open after sending; only the close icon
 * dismisses it.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.widget.recycle.GridDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BottomGiftView extends BottomPopupView {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.vp_gif)
    ViewPager mVpGift;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    private List<GiftBean> mList;
    private GiftVpAdapter mVpAdapter;
    private double mBalance;  //可用余额
    private GiftBean mBean;
    /**
     * Adapter of the page whose grid holds the highlighted gift, or null before the first tap;
     * lets a tap on another page clear the old highlight.
     */
    private GiftAdapter mSelectedAdapter;
    private onPayListener mListener;
    private int number = 1;  //数量

    public BottomGiftView(@NonNull Context context, List<GiftBean> giftList, double balance) {
        super(context);
        mList = giftList;
        mBalance = balance;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_gift_view;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Page count is the size divided by eight, rounded up: 17 gifts give 17 / 8 = 2, plus one
        // for the remainder of 1, so 3 pages; an empty list gives 0 pages.
        int num = mList.size() / 8;
        if (mList.size() % 8 > 0) {
            num++;
        }
        Map<Integer, List<GiftBean>> map = getMap();
        mVpAdapter = new GiftVpAdapter(map, num);
        mVpGift.setAdapter(mVpAdapter);
        // Keeps every page alive rather than only its neighbours, so each page's GiftAdapter and
        // its highlight survive paging; a rebuilt page would get a fresh adapter with nothing
        // highlighted.
        mVpGift.setOffscreenPageLimit(num);

        mTvNumber.setText(String.valueOf(number));
        // The balance is divided by 100 and shown with two decimals, e.g. 12345 becomes 123.45.
        mTvNum.setText(String.format("%.2f",mBalance/100));
    }

    /**
     * 弹窗条目点击回调接口
     *
     * @param listener 回调
     */
    public void setListener(onPayListener listener) {
        mListener = listener;
    }

    /**
     * Maps page number to that page's slice of mList: 17 gifts give 0 to items 0-7, 1 to items
     * 8-15 and 2 to item 16. The slices are subList views backed by mList, not copies.
     */
    private Map<Integer, List<GiftBean>> getMap() {
        Map<Integer, List<GiftBean>> map = new HashMap<>();
        int index = 0;
        for (int i = 0; i < mList.size(); i = i + 8) {//每页8个
            List<GiftBean> childList;
            if ((i + 8) > mList.size()) {//最后不满8个
                childList = mList.subList(i, mList.size());
            } else {
                childList = mList.subList(i, i + 8);
            }
            map.put(index, childList);
            index++;
        }
        return map;
    }

    public class GiftVpAdapter extends PagerAdapter {
        private Map<Integer, List<GiftBean>> mMap;
        /**
         * Has to match the number of keys in the map, since instantiateItem looks each page up by
         * its position.
         */
        private int count;

        public GiftVpAdapter(Map<Integer, List<GiftBean>> map, int num) {
            mMap = map;
            count = num;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.vp_gift_item, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.rv_gift);
            // Four columns, so a full page of eight gifts forms two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            List<GiftBean> list = mMap.get(position);
            GiftAdapter giftAdapter = new GiftAdapter(list);
            recyclerView.setAdapter(giftAdapter);
            giftAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    GiftBean item = (GiftBean) adapter.getItem(position);
                    mBean = item;
                    // Clears the highlight on a different page's grid; on the same page, setIndex
                    // below moves the highlight on its own.
                    if (mSelectedAdapter != null && mSelectedAdapter != giftAdapter) {
                        mSelectedAdapter.setIndex(-1);
                    }
                    mSelectedAdapter = giftAdapter;
                    giftAdapter.setIndex(position);
                }
            });
            recyclerView.addItemDecoration(new GridDecoration(getContext(), SizeUtils.dp2px(1), Color.WHITE) {
                @Override
                public boolean[] getItemSidesIsHaveOffsets(int pos) {
                    // Flags are chosen by grid column, pos % 4: columns 0 to 2 set flags 2 and 3,
                    // the last column sets only flag 3. E.g. pos 5 gives 1, so both flags; pos 7
                    // gives 3, so only flag 3.
                    boolean[] borderArray = {false, false, false, false};
                    int surplus = pos % 4;//取除，余数
                    switch (surplus) {
                        case 0:
                        case 1:
                        case 2:
                            borderArray[2] = true;
                            borderArray[3] = true;
                            break;
                        case 3:
                            borderArray[3] = true;
                            break;
                        default:
                            break;
                    }
                    return borderArray;
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pairs with container.addView in instantiateItem; the object is the page view
            // returned there.
            container.removeView((View) object);
        }
    }

    public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
        /**
         * Layout position of the highlighted gift within this page, or -1 when none.
         */
        private int index = -1;

        public GiftAdapter(@Nullable List<GiftBean> data) {
            super(R.layout.recycle_item_gift_view, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, GiftBean item) {
            GlideUtils.setImageView(getContext(), item.giftIcon, (ImageView) helper.getView(R.id.iv_icon));
            // The price is divided by 100.0 and shown with two decimals, e.g. 990 becomes 9.90.
            helper.setText(R.id.tv_num,String.format("%.2f",item.giftPrice/100.0));
            // Only the cell at index gets the darker colour; every other cell is reset as well
            // because recycled holders would otherwise keep an earlier colour.
            if (helper.getLayoutPosition() == index) {
                helper.itemView.setBackgroundColor(Color.parseColor("#FED2DB"));
            } else {
                helper.itemView.setBackgroundColor(Color.parseColor("#FEE7EC"));
            }
        }

        public void setIndex(int i) {
            index = i;
            // Rebinds every cell so the old highlighted cell loses its colour while the new one
            // gains it.
            notifyDataSetChanged();
        }
    }

    public interface onPayListener {
        /**
         * money is the count times the gift's price, in the same units as giftPrice, e.g. 3 of a
         * gift priced 990 gives 2970.
         */
        void onPayClick(int count, int id, double money);
    }

    @OnClick({R.id.iv_close, R.id.tv_send, R.id.iv_add, R.id.iv_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_send:
                // Sending needs a chosen gift; with no listener set the tap does nothing.
                if (mBean != null) {
                    if (mListener != null) {
                        mListener.onPayClick(number, mBean.giftId, number * mBean.giftPrice);
                    }
                } else {
                    ToastUtils.showShort("请选择赠送的礼物");
                }
                break;
            case R.id.iv_reduce:  // 减礼物数量
                // Stops at 1, so this button cannot bring the count to zero.
                if (number != 1) {
                    number -= 1;
                    mTvNumber.setText(String.valueOf(number));
                }
                break;
            case R.id.iv_add:   //加礼物数量
                number += 1;
                mTvNumber.setText(String.valueOf(number));
                break;
        }
    }
}
