/*
 * Data binding adapters for the "schools" and "searchWord" attributes on a RecyclerView. Each one
 * forwards the bound value to the RecyclerView's SchoolSearchAdapter.
 */
package com.cyvofen.main.activity.userinfo.school.search;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cyvofen.main.activity.userinfo.data.SchoolItem;

import java.util.List;

public class SearchBindingAdapters {

    @BindingAdapter("schools")
    public static void bindSchools(RecyclerView recyclerView, List<SchoolItem> schools) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A value bound while no adapter is attached, or while an adapter of another type is
        // attached, is silently ignored, so the adapter must be set before these bindings run.
        if (adapter instanceof SchoolSearchAdapter) {
            SchoolSearchAdapter schoolSearchAdapter = (SchoolSearchAdapter) adapter;
            schoolSearchAdapter.setSchools(schools);
        }
    }

    @BindingAdapter("searchWord")
    public static void bindSearchWord(RecyclerView recyclerView, String word) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof SchoolSearchAdapter) {
            SchoolSearchAdapter schoolSearchAdapter = (SchoolSearchAdapter) adapter;
            schoolSearchAdapter.setSearchWord(word);
        }
    }
}
