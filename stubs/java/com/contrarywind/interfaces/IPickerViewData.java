/* Stand-in for Android-PickerView's item text interface (com.contrarywind, not served by any registry). */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
