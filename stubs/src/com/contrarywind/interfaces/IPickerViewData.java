// Stand-in for Android-PickerView (not served here): only the members this app calls.
package com.contrarywind.interfaces;

/** A row that a picker can show. */
public interface IPickerViewData {
    String getPickerViewText();
}
