/*
 * Stand-in for TUIKit's face panel (com.tencent.qcloud.tim.uikit, not served by any registry): a
 * row of faces, a delete key and a send key, each reported to its listener.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FaceFragment extends Fragment {
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    private OnEmojiClickListener listener;
    private View.OnClickListener sendListener;

    /**
     * showSend is ignored in this stub and the send key always shows, unlike TUIKit, where it
     * decides whether the panel has a send key; onCustomFaceClick is never called, since only the
     * built-in faces appear.
     */
    public static FaceFragment Instance(boolean showSend) {
        return new FaceFragment();
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public void setOnSendListener(View.OnClickListener sendListener) {
        this.sendListener = sendListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        HorizontalScrollView scroll = new HorizontalScrollView(inflater.getContext());
        LinearLayout faces = new LinearLayout(inflater.getContext());
        for (final Emoji emoji : FaceManager.getEmojiList()) {
            faces.addView(key(inflater, emoji.getShown(), v -> {
                if (listener != null) listener.onEmojiClick(emoji);
            }));
        }
        scroll.addView(faces);
        root.addView(scroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(key(inflater, "⌫", v -> {
            if (listener != null) listener.onEmojiDelete();
        }));
        root.addView(key(inflater, "发送", v -> {
            if (sendListener != null) sendListener.onClick(v);
        }));
        return root;
    }

    private static TextView key(LayoutInflater inflater, String text, View.OnClickListener click) {
        TextView key = new TextView(inflater.getContext());
        key.setText(text);
        key.setTextSize(20);
        key.setPadding(20, 20, 20, 20);
        key.setOnClickListener(click);
        return key;
    }
}
