/*
 * Binds each fixed field of an entry form to a row showing its key and an editable value, and
 * writes every edit straight back into the bound bean's value, so the caller's list holds what was
 * typed. Each EditText keeps its current TextWatcher in a tag. When a row is recycled, the watcher
 * tied to its previous bean is detached before the new text is set.
 */
package com.veldavio.qixing.teacher.module.movable.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.movable.bean.EntryFormBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AllocateAdapter extends BaseQuickAdapter<EntryFormBean.FixedObjBean, BaseViewHolder> {
    /**
     * Applied to every row's EditText on each bind, and fixed when the adapter is constructed.
     */
    private boolean mIsEnable;
    public AllocateAdapter(@Nullable List<EntryFormBean.FixedObjBean> data, boolean isEnable) {
        super(R.layout.recycle_item_allocate, data);
        mIsEnable = isEnable;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, EntryFormBean.FixedObjBean fixedObjBean) {
        EditText etGroup = viewHolder.getView(R.id.et_group);
        // The old watcher must be removed before setText below. Otherwise setting the recycled
        // row's text would fire it and overwrite the previous bean's value.
        Object oldWatcher = etGroup.getTag(R.id.et_group);
        if (oldWatcher instanceof TextWatcher) {
            etGroup.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Hides the divider only on the last row, and shows a null value as empty text.
        viewHolder.setGone(R.id.v_group_line, viewHolder.getLayoutPosition() == getData().size() - 1)
                .setText(R.id.et_group, fixedObjBean.value != null ? fixedObjBean.value : "")
                .setText(R.id.tv_key, fixedObjBean.name);

        etGroup.setEnabled(mIsEnable);
        // Only optionType "NUM" gets a numeric keyboard; any other value, null included, gets
        // plain text input.
        etGroup.setInputType(TextUtils.equals("NUM", fixedObjBean.optionType) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fixedObjBean.value = s.toString();
            }
        };
        etGroup.addTextChangedListener(watcher);
        // Stored under the same key that is read above, so the next bind of this view can find and
        // remove it.
        etGroup.setTag(R.id.et_group, watcher);

    }
}
