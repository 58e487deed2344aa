/*
 * Binds the "pickup" attribute: the label list goes into the wheel's PickupWheelAdapter, and the
 * wheel then scrolls to that adapter's selected row, or to row 0 when none is set.
 */
package com.cyvofen.main.activity.schedule.learnschedulepickup;

import android.databinding.BindingAdapter;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class PickupBindings {

    @BindingAdapter(requireAll = true, value = {
            "pickup"
    })
    public static void bindPickup(WheelView wheel, List<String> pickup) {
        wheel.invalidateWheel(true);
        PickupWheelAdapter adapter = (PickupWheelAdapter)wheel.getViewAdapter();
        if (null != adapter) {
            adapter.setItems(pickup);
            wheel.setCurrentItem(adapter.getSelectedIndex());
        }
    }
}
