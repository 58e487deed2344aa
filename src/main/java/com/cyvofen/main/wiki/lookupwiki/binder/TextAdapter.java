/*
 * Binds an Etyma item as one text row by passing its etyma field to the layout's text variable,
 * and the layout does the rest.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.main.wiki.lookupwiki.data.Etyma;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiTextItemBinding;

import me.drakeet.multitype.ItemViewBinder;

public class TextAdapter extends ItemViewBinder {

    @NonNull
    protected TextViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiTextItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_text, parent, false);
        return new TextViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindText(@NonNull TextViewHolder holder, @NonNull Etyma item) {
        // Only the etyma string reaches the layout, not the whole item.
        holder.binding.setText(item.etyma);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast is unchecked, so only Etyma items may be registered with this binder.
        bindText((TextViewHolder) holder, (Etyma) item);
    }

    class TextViewHolder extends RecyclerView.ViewHolder {

        WikiTextItemBinding binding;

        public TextViewHolder(WikiTextItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
