/*
 * Binds a DetailedMean.CnMean into its own row by passing it to the data-binding layout as its
 * mean variable, and the layout does all the drawing. DetailedMeanAdapter registers this binder
 * for the CnMean entries of a meaning's flattened list.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.main.wiki.lookupwiki.data.DetailedMean;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiItemNewMeanBinding;

import me.drakeet.multitype.ItemViewBinder;

public class CnMeanAdapter extends ItemViewBinder {

    @NonNull
    protected CnMeanViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiItemNewMeanBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_mean, parent, false);
        return new CnMeanViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindCnMean(@NonNull CnMeanViewHolder holder, @NonNull DetailedMean.CnMean item) {
        // No other view work happens here. A rebind only replaces the variable, so a recycled row
        // shows the new meaning.
        holder.binding.setMean(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast is unchecked, so only DetailedMean.CnMean items may be registered with this
        // binder.
        bindCnMean((CnMeanViewHolder) holder, (DetailedMean.CnMean) item);
    }

    class CnMeanViewHolder extends RecyclerView.ViewHolder {

        public WikiItemNewMeanBinding binding;

        public CnMeanViewHolder(WikiItemNewMeanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
