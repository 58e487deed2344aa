/*
 * Shows a mixed list in a RecyclerView, choosing each row's kind from the runtime class of its
 * entry: Integer entries are school types, String entries are category names and SchoolItem
 * entries are schools. These rows share one item layout and differ only in their text and in which
 * CategoryViewModel method a click calls (selectSchoolType, searchSchools or addSchool). One
 * footer row always follows the entries; it shows a no-result message for the current query and
 * reports that query when clicked. setItems replaces the whole list, while setQuery refreshes only
 * the footer.
 */
package com.cyvofen.main.activity.userinfo.school.category;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.main.activity.userinfo.data.SchoolItem;
import com.cyvofen.main.activity.userinfo.school.SchoolTypeLabels;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolItemReportBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_SCHOOL = 1;
    private static final int TYPE_FOOTER = 2;

    private static final int TYPE_SCHOOL_TYPE = 3;
    private static final int TYPE_CATEGORY_NAME = 4;

    /**
     * Raw type because Integers, Strings and SchoolItems sit side by side; the adapter keeps its
     * own copy, and a null argument to setItems leaves it empty.
     */
    private List items = new ArrayList<>();
    private CategoryViewModel viewModel;
    private String query;

    public CategoryAdapter(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setItems(List items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // A full refresh, because the number of entries and therefore the footer's position can
        // change.
        notifyDataSetChanged();
    }

    public void setQuery(String query) {
        this.query = query == null ? null : query.trim();
        // items.size() is the footer's position, so only the footer rebinds with the new query.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because the footer sits one past the last entry, where items.get would
        // throw. Example: with 3 entries, position 3 is the footer.
        if (position == items.size()) {
            return TYPE_FOOTER;
        } if (items.get(position) instanceof Integer) {
            return TYPE_SCHOOL_TYPE;
        } if (items.get(position) instanceof String) {
            return TYPE_CATEGORY_NAME;
        } else if (items.get(position) instanceof SchoolItem){
            return TYPE_SCHOOL;
        } else {
            // Any other class, including a null entry, lands here; it still gets an ItemViewHolder
            // but none of the bind methods runs for it.
            return TYPE_UNKNOWN;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every type except the footer uses the same item binding; only the footer uses the report
        // layout.
        return viewType != TYPE_FOOTER ? new ItemViewHolder(FragmentEditSchoolItemBinding.inflate(inflater, parent, false))
            : new FooterViewHolder(FragmentEditSchoolItemReportBinding.inflate(inflater, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // null at the footer position, which has no backing entry.
        Object object = items.size() > position ? items.get(position) : null;

        switch (getItemViewType(position)) {
            case TYPE_SCHOOL:
                bindSchool((ItemViewHolder)holder, (SchoolItem) object);
                break;
            case TYPE_FOOTER:
                bindFooter((FooterViewHolder)holder);
                break;
            case TYPE_SCHOOL_TYPE:
                bindSchoolType((ItemViewHolder)holder, (Integer)object);
                break;
            case TYPE_CATEGORY_NAME:
                bindCategoryName((ItemViewHolder)holder, (String)object);
                break;
            default:
        }

        // Item rows get true except the row for the last entry, and the footer is skipped.
        // Example: with 3 entries, positions 0 and 1 get true and position 2 gets false.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).binding
                .setSelected(position != (items.size() - 1));
        }
    }

    private void bindSchool(ItemViewHolder holder, SchoolItem school) {
        holder.binding.setText(school.schoolName);
        holder.binding.setClickListener(v -> onSchoolClick(school, v));
    }

    private void onSchoolClick(SchoolItem school, View v) {
        viewModel.addSchool(school);
    }

    private void bindFooter(FooterViewHolder holder) {
        // Queries longer than five characters are cut to their first five plus "...", so
        // "Riverside" shows as "River..."; an empty or null query gives null text.
        String text = TextUtils.isEmpty(query) ? null :
            holder.itemView.getContext().getString(R.string.userinfo_edit_school_no_result, query.length() > 5 ? query.substring(0, 5) + "..." : query);
        holder.binding.setText(text);
        holder.binding.setClickListener(v -> onFooterClick(v));
        // Applies the new text right away instead of on the next frame.
        holder.binding.executePendingBindings();

        // The footer always counts in getItemCount but is hidden while there is no query.
        holder.binding.getRoot().setVisibility(TextUtils.isEmpty(query) ? View.GONE : View.VISIBLE);
    }

    private void onFooterClick(View v) {
        // Reports the full trimmed query, not the shortened text shown in the footer.
        viewModel.reportSchool(query);
    }

    private void bindSchoolType(ItemViewHolder holder, Integer schoolType) {
        holder.binding.setClickListener(v -> onSchoolTypeClick(schoolType, v));
        // Uses the view model's application context; an unknown type code gives null text.
        holder.binding.setText(SchoolTypeLabels.getSchoolTypeName(viewModel.getApplication(), schoolType));
    }

    private void onSchoolTypeClick(Integer schoolType, View v) {
        viewModel.selectSchoolType(schoolType);
    }

    private void bindCategoryName(ItemViewHolder holder, String text) {
        holder.binding.setText(text);
        holder.binding.setClickListener(v -> onCategoryClick(text, v));
    }

    private void onCategoryClick(String text, View v) {
        viewModel.searchSchools(text);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1; // include the footer view
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        protected FragmentEditSchoolItemBinding binding;

        public ItemViewHolder(FragmentEditSchoolItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {

        protected FragmentEditSchoolItemReportBinding binding;

        public FooterViewHolder(FragmentEditSchoolItemReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
