/*
 * Stand-in for TUIKit's face handling (com.tencent.qcloud.tim.uikit, not served by any registry):
 * a face travels in message text as its filter, such as "[微笑]", and is shown as an emoji.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FaceManager {
    private static final String[][] FACES = {
            {"[微笑]", "😊"}, {"[大笑]", "😄"}, {"[流泪]", "😢"}, {"[生气]", "😠"}, {"[惊讶]", "😮"},
            {"[爱心]", "❤"}, {"[点赞]", "👍"}, {"[鼓掌]", "👏"}, {"[玫瑰]", "🌹"}, {"[再见]", "👋"}};
    private static final List<Emoji> EMOJIS = new ArrayList<>();

    static {
        for (String[] face : FACES) EMOJIS.add(new Emoji(face[0], face[1]));
    }

    public static List<Emoji> getEmojiList() {
        return EMOJIS;
    }

    public static boolean isFaceChar(String faceChar) {
        for (Emoji emoji : EMOJIS) {
            if (emoji.getFilter().equals(faceChar)) return true;
        }
        return false;
    }

    /** The text with each face filter replaced by its emoji. */
    public static CharSequence handlerEmojiText(String text) {
        SpannableStringBuilder shown = new SpannableStringBuilder(text == null ? "" : text);
        for (Emoji emoji : EMOJIS) {
            for (int at = shown.toString().indexOf(emoji.getFilter()); at >= 0;
                 at = shown.toString().indexOf(emoji.getFilter(), at + emoji.getShown().length())) {
                shown.replace(at, at + emoji.getFilter().length(), emoji.getShown());
            }
        }
        return shown;
    }

    /**
     * Shows the text with its faces. While typing, an input keeps the filters (so that deleting a
     * face removes its whole filter) and only the cursor is kept at the end.
     */
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        if (typing && textView instanceof EditText) {
            EditText editText = (EditText) textView;
            if (!editText.getText().toString().equals(text)) editText.setText(text);
            editText.setSelection(editText.getText().length());
            return;
        }
        textView.setText(handlerEmojiText(text));
    }
}
