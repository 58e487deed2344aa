/*
 * Shows the location list as rows and passes a tapped row to the view model, which saves it.
 * setItems replaces the whole list and redraws every row, and each row's text, click handler and
 * selected flag come from the item at that adapter position.
 */
package com.cyvofen.main.activity.userinfo.school.location;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.main.activity.userinfo.data.PositionItem;
import com.veldetro.andriod.care.databinding.FragmentEditSchoolItemBinding;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PositionItem> items = new ArrayList<>();

    private SearchPositionViewModel viewModel;

    public LocationAdapter(SearchPositionViewModel viewModel)
    {
        this.viewModel = viewModel;
        setHasStableIds(true);
    }

    public void setItems(List<PositionItem> items)
    {
        // Clearing first means a null list leaves the adapter empty instead of keeping the old
        // rows, and the caller's list is copied into this one rather than kept.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FragmentEditSchoolItemBinding binding = FragmentEditSchoolItemBinding.inflate(inflater, parent, false);
        LocationViewHolder holder = new LocationViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder h = (LocationViewHolder) holder;
            h.binding.setText(items.get(position).displayName);
            h.binding.setClickListener(view -> onItemClick(position, view));
            // Every row except the last one gets selected set to true.
            h.binding.setSelected(items.size()-1 != position);
        }
    }

    private void onItemClick(int position, View view)
    {
        // SearchPositionViewModel.selectLocation saves the item, and on success it fires
        // saveClick, which closes the screen.
        viewModel.selectLocation(items.get(position));
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class LocationViewHolder extends RecyclerView.ViewHolder
    {
        protected FragmentEditSchoolItemBinding binding;

        public LocationViewHolder(FragmentEditSchoolItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
