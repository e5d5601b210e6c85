package com.google.android.material.timepicker;

/**
 * Stand-in for the Material time picker's internal class under the short name the history's
 * HidePickerTask holds: its h() hides the picker, handing on to the served MaterialTimePicker.
 */
public final class c_2 {
    public final MaterialTimePicker picker;

    public c_2(MaterialTimePicker picker) {
        this.picker = picker;
    }

    public final void h() {
        picker.dismiss();
    }
}
