/*
 * Renders a SectionItem as a title row whose tap expands or collapses the section's content. The
 * holder reuses one TitleCallback and points it at the current item. Its onPlay flips the item's
 * selected flag, adds or removes the item's content in the WikiAdapter, and then refreshes the
 * title row. The flag lives on the SectionItem rather than the holder, so it survives recycling.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.main.wiki.lookupwiki.WikiAdapter;
import com.cyvofen.main.wiki.lookupwiki.contract.PlayContract.PlayCallback;
import com.cyvofen.main.wiki.lookupwiki.data.SectionItem;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiTitleItemBinding;

import me.drakeet.multitype.ItemViewBinder;

public class TitleBinder extends ItemViewBinder<SectionItem, TitleBinder.TitleViewHolder> {
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TitleCallback callback;
        WikiTitleItemBinding binding;

        public TitleViewHolder(WikiTitleItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(SectionItem item) {
            // One callback per holder, retargeted each bind so a tap always acts on the title
            // currently shown.
            if (callback == null) {
                callback = new TitleCallback();
            }
            callback.setTitle(item);

            binding.setWord(callback);
            binding.setItem(item);
        }
    }

    @Override
    @NonNull
    protected TitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected TitleViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiTitleItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_title, parent, false);

        return new TitleViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewHolder holder, @NonNull SectionItem item) {
        bindTitle(holder, item);
    }

    protected void bindTitle(@NonNull TitleViewHolder holder, @NonNull SectionItem item) {
        holder.bind(item);
    }

    private class TitleCallback implements PlayCallback {
        private SectionItem title;

        public void setTitle(SectionItem title) {
            this.title = title;
        }

        @Override
        public void onPlay() {
            // Flipping first decides the branch: false becomes true and the content is added, and
            // a second tap makes it false and removes it.
            title.setSelected(!title.isSelected());

            // The cast throws ClassCastException unless this binder is registered on a
            // WikiAdapter.
            WikiAdapter adapter = (WikiAdapter) getAdapter();

            if (title.isSelected()) {
                adapter.addItem(title.getItem());
            } else {
                adapter.removeItem(title.getItem());
            }

            // Rebinds the title row so it reflects the new selected state.
            adapter.refreshItem(title);
        }

        @Override
        public void stop() {

        }

        @Override
        public void release() {

        }
    }
}
