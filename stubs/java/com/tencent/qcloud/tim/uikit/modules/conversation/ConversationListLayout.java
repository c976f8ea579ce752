/*
 * Stand-in for TUIKit's conversation list (com.tencent.qcloud.tim.uikit, not served by any
 * registry): a row per conversation with its title, last message and unread count; a tap opens
 * it and a long press asks to delete it.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface onItemDeleteClickListener {
        void OnItemDeleteClick(View view, int position, ConversationInfo info);
    }

    private final List<ConversationInfo> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private onItemDeleteClickListener deleteClickListener;
    private int topTextSize = 15;
    private int bottomTextSize = 12;

    public ConversationListLayout(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setPadding(32, 20, 32, 20);
                LinearLayout texts = new LinearLayout(parent.getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.addView(new TextView(parent.getContext()));
                texts.addView(new TextView(parent.getContext()));
                row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                row.addView(new TextView(parent.getContext()));
                row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ConversationInfo info = items.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                LinearLayout texts = (LinearLayout) row.getChildAt(0);
                TextView title = (TextView) texts.getChildAt(0);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
                title.setText(info.getTitle());
                TextView last = (TextView) texts.getChildAt(1);
                last.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTextSize);
                FaceManager.handlerEmojiText(last, info.getLastMessageText(), false);
                TextView unread = (TextView) row.getChildAt(1);
                unread.setText(info.getUnRead() > 0 ? String.valueOf(info.getUnRead()) : "");
                row.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (itemClickListener != null && at != NO_POSITION) itemClickListener.onItemClick(v, at, items.get(at));
                });
                row.setOnLongClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (deleteClickListener != null && at != NO_POSITION) deleteClickListener.OnItemDeleteClick(v, at, items.get(at));
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    void setItems(List<ConversationInfo> list) {
        items.clear();
        items.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    void removeItem(int position) {
        items.remove(position);
        getAdapter().notifyItemRemoved(position);
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
    }

    /**
     * The size is ignored in this stub, whose rows show no date, while TUIKit's list applies it to
     * each row's time text.
     */
    public void setItemDateTextSize(int size) {
    }

    /**
     * The radius is ignored in this stub, whose rows show no avatar, while TUIKit's list rounds
     * each row's avatar by it.
     */
    public void setItemAvatarRadius(int radius) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemDeleteClickListener(onItemDeleteClickListener listener) {
        deleteClickListener = listener;
    }
}
