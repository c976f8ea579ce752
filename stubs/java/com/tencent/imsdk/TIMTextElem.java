/* Stand-in for Tencent IM's older message API (com.tencent.imsdk: a cloud chat service, not rebuilt here), on the in-process chat of V2TIMManager. */
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
