/*
 * Data-binding hooks that pass the schoolCategory list and the categorySearch query from layout
 * attributes to a RecyclerView's CategoryAdapter. Each one does nothing when the view has no
 * adapter or an adapter of another type.
 */
package com.cyvofen.main.activity.userinfo.school.category;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public class CategoryBindingAdapters {

    @BindingAdapter("schoolCategory")
    public static void setSchoolList(RecyclerView view, List items) {

        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter instanceof CategoryAdapter) {
            CategoryAdapter categoryAdapter = (CategoryAdapter)adapter;
            categoryAdapter.setItems(items);
        }
    }

    @BindingAdapter("categorySearch")
    public static void setSearchQuery(RecyclerView view, String searchQuery) {
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter instanceof CategoryAdapter) {
            CategoryAdapter categoryAdapter = (CategoryAdapter)adapter;
            categoryAdapter.setQuery(searchQuery);
        }
    }
}
