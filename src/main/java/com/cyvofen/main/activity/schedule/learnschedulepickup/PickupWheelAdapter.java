/*
 * Wheel adapter that keeps its own list of text labels and an optional selected row; getItem
 * builds each row from the base class with schedule_date_item and marks only the selected row's
 * text view as selected, so the layout can style that row apart.
 */
package com.cyvofen.main.activity.schedule.learnschedulepickup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldetro.andriod.care.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class PickupWheelAdapter extends AbstractWheelTextAdapter {
    private List<String> items = new ArrayList<>();
    /**
     * -1 means no row is chosen: then no row is marked selected, while getSelectedIndex reports 0
     * so the wheel still gets a valid position.
     */
    private int selectedIndex = -1;

    public PickupWheelAdapter(Context context) {
        super(context, R.layout.schedule_date_item, 0);
        setItemTextResource(R.id.text);
    }

    public int getSelectedIndex() {
        return selectedIndex == -1 ? 0 : selectedIndex;
    }

    public void setItems(List<String> items_) {
        items.clear();
        // The entries go into the adapter's own list, so later changes to the caller's list reach
        // the wheel only through another setItems.
        items.addAll(items_);
        // Tells the wheel that the count and labels changed so it redraws.
        notifyDataChangedEvent();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataChangedEvent();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        final View view = super.getItem(index, convertView, parent);
        final TextView scheduleDateText = (TextView) view.findViewById(R.id.text);
        scheduleDateText.setSelected(index == selectedIndex);
        return view;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items.get(index);
    }
}
