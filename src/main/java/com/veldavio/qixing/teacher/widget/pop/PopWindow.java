/*
 * Static helpers that build, wire and show bottom-anchored CustomPopWindow sheets with a dimmed
 * backdrop. Each helper inflates its layout through the builder and finds the clickable views in
 * the popup's content view. It then sets listeners that dismiss the window before passing the
 * tapped view to the caller's callback, or that report the chosen text in the share sheet. Every
 * helper ends by showing the window at the bottom with no offset. The share sheet fills two
 * horizontal lists through ShareAdapter and reports taps through OnShareClickListener.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PopWindow {
    public static void showMechanismPopWindow(Context context, @NonNull View.OnClickListener onClickListener,@NonNull  View.OnClickListener contactListener) {
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(R.layout.pop_mechanism_layout)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();
        // The sheet is dismissed first, so the caller's handler runs with it already closed.
        popWindow.getPopupWindow().getContentView().findViewById(R.id.tv_unbound).setOnClickListener(v -> {
            popWindow.dissmiss();
            onClickListener.onClick(v);
        });

        popWindow.getPopupWindow().getContentView().findViewById(R.id.tv_contact).setOnClickListener(v -> {
            popWindow.dissmiss();
            contactListener.onClick(v);
        });

        // Cancel only dismisses, and neither callback is invoked.
        popWindow.getPopupWindow().getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            popWindow.dissmiss();
        });

        popWindow.showAtLocation(Gravity.BOTTOM, 0, 0);
    }
    public static void showMechanismNumberPopWindow(Context context, @NonNull View.OnClickListener onClickListener,String number) {


        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(R.layout.pop_mechanism_number_layout)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();
        // The number is shown on the same view that acts as the button. Tapping it passes that
        // TextView to onClickListener, so the caller can read the text back from it.
        TextView tvNumber = popWindow.getPopupWindow().getContentView().findViewById(R.id.tv_number);
        tvNumber.setText(number);
        popWindow.getPopupWindow().getContentView().findViewById(R.id.tv_number).setOnClickListener(v -> {
            popWindow.dissmiss();
            onClickListener.onClick(v);
        });

        popWindow.getPopupWindow().getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            popWindow.dissmiss();
        });

        popWindow.showAtLocation(Gravity.BOTTOM, 0, 0);
    }

    public static void showSharePopWindow(Context context, List<String> shareList, List<String> shareBottom,OnShareClickListener onShareClickListener) {
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(R.layout.pop_share_layout)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .create();
        // The top list scrolls horizontally and shows one cell per string in shareList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerView recyclerViewTop = popWindow.getPopupWindow().getContentView().findViewById(R.id.recycler_view_top);
        ShareAdapter shareAdapter = new ShareAdapter(shareList);
        recyclerViewTop.setLayoutManager(linearLayoutManager);
        recyclerViewTop.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the list the adapter was built from, so the callback receives the
            // label text itself; for example, position 1 of [a, b] reports b.
            onShareClickListener.onShare(shareList.get(position));
        });

        // A second LayoutManager is needed because RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        RecyclerView recyclerViewBottom = popWindow.getPopupWindow().getContentView().findViewById(R.id.recycler_view_bottom);
        ShareAdapter shareAdapterBottom = new ShareAdapter(shareBottom);
        recyclerViewBottom.setLayoutManager(linearLayoutManager1);
        recyclerViewBottom.setAdapter(shareAdapterBottom);
        // Unlike the buttons in the other helpers, share item taps leave the sheet open; tv_close
        // is the only view here that dismisses it.
        shareAdapterBottom.setOnItemClickListener((adapter, view, position) -> {
            onShareClickListener.onShare(shareBottom.get(position));
        });

        popWindow.getPopupWindow().getContentView().findViewById(R.id.tv_close).setOnClickListener(v -> {
            popWindow.dissmiss();
        });

        popWindow.showAtLocation(Gravity.BOTTOM, 0, 0);
    }

    /**
     * Binds each string to the tv_share text of one item_share cell.
     */
    public static class ShareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ShareAdapter(@Nullable List<String> data) {
            super(R.layout.item_share,data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_share,item);

        }
    }

    /**
     * Receives the label text of the tapped share item from either list.
     */
    public interface OnShareClickListener{
        void onShare (String string);
    }
}
