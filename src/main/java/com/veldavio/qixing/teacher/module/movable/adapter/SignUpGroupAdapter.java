/*
 * Binds one sign-up form card per SignUpGroupBean, titled by player number. The name, gender,
 * ID-card and photo groups are shown according to the field types in each item's mBean.fixedObj.
 * Each entry of mBean.configObj becomes an inflated key/value row, and edits to that row are
 * written back into the entry's value. Name and ID-card edits flow into item.name and item.code
 * through TextWatchers kept as view tags, so a recycled holder drops the watcher of the item it
 * showed before. When isEnable is false, every input is disabled and the card is read-only.
 */
package com.veldavio.qixing.teacher.module.movable.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.movable.bean.EntryFormBean;
import com.veldavio.qixing.teacher.module.movable.bean.SignUpGroupBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignUpGroupAdapter extends BaseQuickAdapter<SignUpGroupBean, BaseViewHolder> {
    private boolean mIsEnable;
    /**
     * Never cleared in this class, so each bind appends the current item's types. The visibility
     * checks below therefore see every type collected by all binds so far.
     */
    private List<String> showList = new ArrayList<>();
    private Map<Integer, SignUpGroupBean> hangYeEditTextMap = new HashMap<>();

    /**
     * These fields hold only the watcher created most recently; the per-view copies live in the
     * EditText tags and listener lists.
     */
    private TextWatcher mNameWatcher;
    private TextWatcher mCardWatcher;
    private TextWatcher mGroupWatcher;


    public SignUpGroupAdapter(@Nullable List<SignUpGroupBean> data, boolean isEnable) {
        super(R.layout.recycle_item_sign_up_group, data);
        mIsEnable = isEnable;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, SignUpGroupBean item) {
        int layoutPosition = holder.getLayoutPosition();
        //判断显示哪些
        if (item.mBean!=null && item.mBean.fixedObj.size() > 0) {
            for (EntryFormBean.FixedObjBean bean : item.mBean.fixedObj) {
                showList.add(bean.type);
            }
        }

        // The player number is one-based: layout position 0 shows 选手1.
        holder.setText(R.id.tv_title, "选手" + (holder.getLayoutPosition() + 1))
                .setGone(R.id.group_name, !showList.contains("USERNAME"))
                .setGone(R.id.group_gender, !showList.contains("SEX"))
                .setGone(R.id.group_card, !showList.contains("IDCARD"))
                .setGone(R.id.group_img, !showList.contains("PERSION_PHOTO"));
        RadioButton btn_male = holder.getView(R.id.btn_male);
        RadioButton btn_female = holder.getView(R.id.btn_female);
        EditText et_name = holder.getView(R.id.et_name);
        EditText et_card = holder.getView(R.id.et_card);
        ImageView imgView = holder.getView(R.id.select_image);
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        et_name.setEnabled(mIsEnable);
        btn_male.setEnabled(mIsEnable);
        btn_female.setEnabled(mIsEnable);
        et_card.setEnabled(mIsEnable);
        // A null url shows the add placeholder instead of a loaded image.
        if (item.url != null) GlideUtils.setImageView(getContext(), item.url, imgView);
        else imgView.setImageResource(R.mipmap.add);
        btn_male.setChecked(TextUtils.equals(item.gender, "男"));
        btn_female.setChecked(TextUtils.equals(item.gender, "女"));

        // Rows are rebuilt from scratch so a recycled holder does not keep earlier config rows.
        ll_content.removeAllViews();
        if (item.mBean!=null && item.mBean.configObj != null && item.mBean.configObj.size() > 0) {
            for (int i = 0; i < item.mBean.configObj.size(); i++) {
                EntryFormBean.FixedObjBean bean = item.mBean.configObj.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_allocate, ll_content, false);
                TextView tv_key = view.findViewById(R.id.tv_key);
                tv_key.setText(bean.name);
                // The divider under a row is hidden only on the last config row, so three rows
                // show two dividers.
                if (i == item.mBean.configObj.size() - 1) {
                    view.findViewById(R.id.v_group_line).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.v_group_line).setVisibility(View.VISIBLE);
                }
                EditText et_group = view.findViewById(R.id.et_group);
                et_group.setEnabled(mIsEnable);
                if (mGroupWatcher != null) et_group.removeTextChangedListener(mGroupWatcher);
                // Copy of the loop index, so the watcher writes into the configObj entry this row
                // was built for.
                int finalI = i;
                mGroupWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.mBean.configObj.get(finalI).value = s.toString();
                    }
                };

                et_group.addTextChangedListener(mGroupWatcher);

                // The watcher is attached before setText, so filling in bean.value immediately
                // writes the same text back into that entry.
                et_group.setText(bean.value);
                ll_content.addView(view);
            }
        }

        // Clicking male unchecks female and records 男 only if female was checked; clicking an
        // already selected male button changes nothing in the item.
        btn_male.setOnClickListener(v -> {
            if (btn_female.isChecked()) {
                btn_female.setChecked(false);
                item.gender = "男";
            }
        });
        btn_female.setOnClickListener(v -> {
            if (btn_male.isChecked()) {
                btn_male.setChecked(false);
                item.gender = "女";
            }
        });

        // The previous watcher is stored in the view's tag under R.id.et_name. Removing it stops
        // the item this holder showed before from receiving text meant for the new one.
        Object oldNameWatcher = et_name.getTag(R.id.et_name);
        if (oldNameWatcher instanceof TextWatcher) et_name.removeTextChangedListener((TextWatcher) oldNameWatcher);

        mNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int pos = holder.getLayoutPosition();
                // Ignores changes made while the field has no focus, such as the setText during
                // bind. Also ignores changes that arrive after the holder has moved away from the
                // position it was bound at.
                if (!et_name.hasFocus() || pos != layoutPosition)
                    return;

                String value = s.toString().trim();
                // Input is trimmed and blank input is dropped, so typing "  Li " stores "Li" while
                // clearing the field keeps the previous name.
                if (!TextUtils.isEmpty(value))
                    item.name = value;
            }
        };

        et_name.addTextChangedListener(mNameWatcher);
        et_name.setTag(R.id.et_name, mNameWatcher);
        et_name.setText(item.name);

        Object oldCardWatcher = et_card.getTag(R.id.et_card);
        if (oldCardWatcher instanceof TextWatcher) et_card.removeTextChangedListener((TextWatcher) oldCardWatcher);

        mCardWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int pos = holder.getLayoutPosition();
                // Same focus and position guard as the name field; a non-blank trimmed value
                // replaces item.code.
                if (!et_card.hasFocus() || pos != layoutPosition)
                    return;

                String value = s.toString().trim();
                if (!TextUtils.isEmpty(value))
                    item.code = value;
            }
        };
        et_card.addTextChangedListener(mCardWatcher);
        et_card.setTag(R.id.et_card, mCardWatcher);

        // Set after the watcher is attached; unless the field has focus, the guard keeps this
        // programmatic text from counting as an edit.
        et_card.setText(item.code);
    }
}
