/*
 * Stand-in for TUIKit's message list (com.tencent.qcloud.tim.uikit, not served by any registry):
 * the messages of a conversation, each as the sender's name over its text.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageFileHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private int leftNameVisibility = View.VISIBLE;
    private int rightNameVisibility = View.GONE;
    private MessageFileHolder.OpenListenter openListener;
    private NameSource names;

    /** Gives the name shown for a sender. */
    public interface NameSource {
        String nameOf(String userID);
    }

    public MessageLayout(@NonNull Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(24, 12, 24, 12);
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
                row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                V2TIMMessage message = messages.get(position);
                LinearLayout row = (LinearLayout) holder.itemView;
                row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
                TextView name = (TextView) row.getChildAt(0);
                name.setText(names == null ? message.getSender() : names.nameOf(message.getSender()));
                name.setVisibility(message.isSelf() ? rightNameVisibility : leftNameVisibility);
                FaceManager.handlerEmojiText((TextView) row.getChildAt(1), message.getText(), false);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setMessages(List<V2TIMMessage> list, NameSource names) {
        this.names = names;
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    public List<V2TIMMessage> getMessages() {
        return messages;
    }

    /**
     * Empty in this stub, whose rows show no avatar, unlike TUIKit, where it rounds the corners of
     * message avatars.
     */
    public void setAvatarRadius(int radius) {
    }

    /**
     * Empty in this stub, unlike TUIKit, where it sets the width and height of message avatars.
     */
    public void setAvatarSize(int[] size) {
    }

    public void setLeftNameVisibility(int visibility) {
        leftNameVisibility = visibility;
    }

    public void setRightNameVisibility(int visibility) {
        rightNameVisibility = visibility;
    }

    public void setOpenList(MessageFileHolder.OpenListenter openListener) {
        this.openListener = openListener;
    }
}
