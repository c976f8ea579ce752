/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit: the chat UI kit of a cloud chat service, not served by any registry). */
package com.tencent.qcloud.tim.uikit.component.face;

/** A face: the filter text that stands for it in a message, such as "[微笑]", and what shows in its place. */
public class Emoji {
    private final String filter;
    private final String shown;

    public Emoji(String filter, String shown) {
        this.filter = filter;
        this.shown = shown;
    }

    public String getFilter() {
        return filter;
    }

    public String getShown() {
        return shown;
    }
}
