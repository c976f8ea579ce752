/*
 * Supplies a single placeholder row to a vlayout DelegateAdapter list, laid out linearly and
 * showing a message with an image. The image is the drawable passed in, or a default when none was
 * given.
 */
package com.veldavio.qixing.teacher.module.movable.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;

public class EmptyAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    private Context mContext;
    private String mEmpty;
    /**
     * -1 means no image was passed; the one-argument constructor leaves it at this value.
     */
    private int mDrawable = -1;

    public EmptyAdapter(String empty) {
        mEmpty = empty;
    }

    public EmptyAdapter(String empty, int drawable) {
        mEmpty = empty;
        mDrawable = drawable;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //Return the layout style of the current module
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_fragment_view, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // With the one-argument constructor this shows R.mipmap.add_empty; otherwise it shows the
        // drawable that was given.
        holder.setImageResource(R.id.iv_empty, mDrawable == -1 ? R.mipmap.add_empty : mDrawable)
                .setText(R.id.tv_empty, mEmpty);
    }

    @Override
    public int getItemViewType(int position) {
        // The same view type is returned for every position, because there is only ever one row.
        return 15;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the message is.
        return 1;
    }
}
