/* Stand-in for Tencent IM's older message API (com.tencent.imsdk: a cloud chat service, not rebuilt here), on the in-process chat of V2TIMManager. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;

    public TIMMessage() {
    }

    public TIMMessage(String sender, String text) {
        this.sender = sender;
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        elements.add(elem);
    }

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    void setSender(String sender) {
        this.sender = sender;
    }

    /** The text of all text elements, in order. */
    String text() {
        StringBuilder text = new StringBuilder();
        for (TIMElem elem : elements) {
            if (elem instanceof TIMTextElem) text.append(((TIMTextElem) elem).getText());
        }
        return text.toString();
    }
}
