/*
 * Data-binding entry points for the picker's layouts. bookItems pushes the view model's items into
 * the NewBookPickupAdapter. bookCategories gives the indicator strip an adapter that reads titles
 * from the categories list. Views refresh when the binding runs these adapters again after the
 * lists change.
 */
package com.cyvofen.main.activity.schedule.newbookpickup;

import android.databinding.BindingAdapter;
import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.main.customview.FlowRecyclerviewIndicator;

/**
 * Binding adapters of the new-book picker: the list rows, and the category names over it.
 */
public class NewBookPickupBindingAdapters {

    @BindingAdapter("bookItems")
    public static void bindItems(RecyclerView view, ObservableArrayList<Object> items) {
        // The activity sets the adapter in code before binding. If no picker adapter is present,
        // the items are skipped until a later rebind.
        if (view.getAdapter() instanceof NewBookPickupAdapter) {
            ((NewBookPickupAdapter) view.getAdapter()).setItems(items);
        }
    }

    @BindingAdapter("bookCategories")
    public static void bindCategories(FlowRecyclerviewIndicator view, ObservableArrayList<BookCategory> categories) {
        // A new indicator adapter is made on each rebind. It reads the bound list itself rather
        // than a copy, so titles follow later changes to that list.
        view.setAdapter(new FlowRecyclerviewIndicator.IndicatorAdapter() {
            @Override
            public String getTitle(int index) {
                return categories.get(index).getCategoryName();
            }

            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }
        });
    }
}
