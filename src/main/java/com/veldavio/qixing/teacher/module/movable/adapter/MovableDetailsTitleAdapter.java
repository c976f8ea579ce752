/*
 * Single-row header for a vlayout DelegateAdapter that shows a title and two tab labels, tv_new
 * and tv_ranking. Binding writes the title into tv_ranking. While isNew is still true, binding
 * also styles the new tab as selected. Tapping a tab bolds its label, shows its indicator view and
 * hides the other one. It then reports index 0 for tv_new or 1 for tv_ranking to the optional
 * OnItemClickListener, passing null as the adapter argument.
 */
package com.veldavio.qixing.teacher.module.movable.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

public class MovableDetailsTitleAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Starts true so the first bind draws tv_new as selected. Both click handlers set it to false,
     * so later binds skip that default styling and leave the views as the last tap left them.
     */
    private boolean isNew = true;
    private String mTitle;
    private OnItemClickListener mListener;
    public MovableDetailsTitleAdapter(String title) {
        mTitle = title;
    }

    /**
     * Optional; when it is null, tab taps still restyle the header but report nothing.
     */
    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movable_details_title, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_ranking, mTitle);
        TextView tv_new = holder.getView(R.id.tv_new);
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        if (isNew) {
            tv_new.getPaint().setFakeBoldText(true);
            tv_ranking.getPaint().setFakeBoldText(false);
            holder.setVisible(R.id.v_new, true).setVisible(R.id.v_ranking, false);
        }
        // Listeners are replaced on every bind, and they capture this holder's views, so a tap
        // restyles the holder it was bound to.
        holder.itemView.findViewById(R.id.tv_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNew = false;
                tv_new.getPaint().setFakeBoldText(true);
                tv_ranking.getPaint().setFakeBoldText(false);
                holder.setVisible(R.id.v_new, true).setVisible(R.id.v_ranking, false);

                if (mListener != null) mListener.onItemClick(null, holder.itemView, 0);
            }
        });
        holder.itemView.findViewById(R.id.tv_ranking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNew = false;
                tv_new.getPaint().setFakeBoldText(false);
                tv_ranking.getPaint().setFakeBoldText(true);
                holder.setVisible(R.id.v_new, false).setVisible(R.id.v_ranking, true);

                if (mListener != null) mListener.onItemClick(null, holder.itemView, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }
}
