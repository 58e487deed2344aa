/*
 * Lets a layout bind a list of position items to a RecyclerView through the "locations" attribute
 * by pushing the list into its LocationAdapter.
 */
package com.cyvofen.main.activity.userinfo.school.location;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cyvofen.main.activity.userinfo.data.PositionItem;

import java.util.List;

public class LocationBindings {

    @BindingAdapter("locations")
    public static void bindLocations(RecyclerView recyclerView, List<PositionItem> items)
    {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter, or none, is left untouched.
        if (adapter instanceof LocationAdapter) {
            ((LocationAdapter) adapter).setItems(items);
        }
    }
}
