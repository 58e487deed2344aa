/*
 * Shows the school search results as a list with one extra row after the last school, used to
 * report a school that was not found for the current search word. The list and the search word
 * come in through setSchools and setSearchWord. Each row's type depends only on its position:
 * every index below the list size is a school row, and the index equal to the size is the report
 * row. Clicking a school passes that item to the view model's editSchool, and clicking the report
 * row calls submitReport.
 */
package com.cyvofen.main.activity.userinfo.school.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.main.activity.userinfo.data.SchoolItem;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding;

import java.util.ArrayList;
import java.util.List;

public class SchoolSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns one of these and onCreateViewHolder matches on it
     * to pick the layout.
     */
    private static final int TYPE_SCHOOL = 1;

    private static final int TYPE_NO_RESULT = 2;

    /**
     * The adapter owns this list. setSchools copies the given entries into it, so a later change
     * to the caller's list is not seen here.
     */
    private List<SchoolItem> schools = new ArrayList<>();

    /**
     * Stored trimmed and may be null. Only the report row reads it.
     */
    private String keyword;

    private SearchViewModel viewModel;

    public SchoolSearchAdapter(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setSchools(List<SchoolItem> schools) {
        // Clearing first means a null argument leaves the list empty, so only the report row is
        // shown.
        this.schools.clear();

        if (schools != null) {
            this.schools.addAll(schools);
        }

        // A full refresh is used because both the row count and the row contents may change.
        notifyDataSetChanged();
    }

    public void setSearchWord(String word) {
        // With three schools, the report row sits at index 3, so only that one row is rebound with
        // the new word; school rows are untouched.
        this.keyword = word == null ? null : word.trim();
        notifyItemChanged(this.schools.size()); //无论是否含有关键字面的一项不论是否需要更新数据都要更新一次内容
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two codes, and getItemViewType never
        // returns one.
        RecyclerView.ViewHolder rval = null;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_SCHOOL) {
            FragmentEditSchoolItemBinding binding = FragmentEditSchoolItemBinding.inflate(inflater, parent, false);
            rval = new SchoolViewHolder(binding);
        } else if (viewType == TYPE_NO_RESULT) {
            FragmentEditSchoolItemReportBinding binding = FragmentEditSchoolItemReportBinding.inflate(inflater, parent, false);
            rval = new NoResultViewHolder(binding);
        }

        return rval;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 2 schools, positions 0 and 1 are school rows and position 2 is the
        // report row.
        if (position == schools.size()) {
            return TYPE_NO_RESULT;
        } else {
            return TYPE_SCHOOL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bound position is captured in the click lambda, and onSchoolClick looks the item up
        // by that index when the click happens.
        if (holder instanceof SchoolViewHolder) {
            ((SchoolViewHolder) holder).binding.setText(schools.get(position).schoolName);
            ((SchoolViewHolder) holder).binding.setClickListener(v -> this.onSchoolClick(position, v));
            ((SchoolViewHolder) holder).binding.executePendingBindings();
        } else if (holder instanceof NoResultViewHolder) {
            // An empty or null keyword gives null text. Otherwise the keyword is formatted into
            // the no-result string resource.
            final String msg = TextUtils.isEmpty(keyword) ? null :
                    holder.itemView.getContext().getString(R.string.userinfo_edit_school_no_result, keyword);

            ((NoResultViewHolder) holder).binding.setText(msg);
            ((NoResultViewHolder) holder).binding.setClickListener(this::onReportClick);
            ((NoResultViewHolder) holder).binding.executePendingBindings();
        }
    }

    private void onSchoolClick(int idx, View v) {
        viewModel.editSchool(schools.get(idx));
    }

    private void onReportClick(View v) {
        viewModel.submitReport();
    }

    @Override
    public int getItemCount() {
        return schools.size() + 1; //额外的一行用来放“未找到相应的学校”
    }

    /**
     * Keeps the generated binding so onBindViewHolder can set the text and click listener and
     * flush them with executePendingBindings.
     */
    public static class SchoolViewHolder extends RecyclerView.ViewHolder {

        protected FragmentEditSchoolItemBinding binding;

        public SchoolViewHolder(FragmentEditSchoolItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class NoResultViewHolder extends RecyclerView.ViewHolder {

        protected FragmentEditSchoolItemReportBinding binding;

        public NoResultViewHolder(FragmentEditSchoolItemReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
