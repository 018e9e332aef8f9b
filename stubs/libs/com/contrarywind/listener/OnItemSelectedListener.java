// Stand-in for Android-PickerView (com.contrarywind.listener), not served by any registry: told the index a WheelView moved to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
