/*
 * Binds a plain String as a single type-label row by writing it straight into the binding's
 * typeText view. DetailAdapter registers this binder for the String elements of an EnMeans list,
 * so every String in that list shows as a label.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiItemNewEnmeanTypeBinding;

import me.drakeet.multitype.ItemViewBinder;

public class EnMeanTypeAdapter extends ItemViewBinder {

    @NonNull
    protected EnMeanTypeViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiItemNewEnmeanTypeBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_enmean_type, parent, false);
        return new EnMeanTypeViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindEnMeanType(@NonNull EnMeanTypeViewHolder holder, @NonNull String item) {
        // The text is set on the view directly, not through a binding variable, so it takes effect
        // right away.
        holder.binding.typeText.setText(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast is unchecked, so only String items may be registered with this binder.
        bindEnMeanType((EnMeanTypeViewHolder) holder, (String) item);
    }

    class EnMeanTypeViewHolder extends RecyclerView.ViewHolder {

        public WikiItemNewEnmeanTypeBinding binding;

        public EnMeanTypeViewHolder(WikiItemNewEnmeanTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
