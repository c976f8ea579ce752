/* Stand-in for XPopup's popup lifecycle callback (com.lxj.xpopup, not served by any registry). */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** @return true when the callback handled the back press, so the popup stays. */
    boolean onBackPressed();
}
