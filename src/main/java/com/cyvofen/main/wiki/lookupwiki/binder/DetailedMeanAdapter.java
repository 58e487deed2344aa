/*
 * Shows a DetailedMean as a card with a nested, non-scrolling RecyclerView over the item's
 * flatList. SentenceItem rows go to SingleSentenceBinder and CnMean rows go to CnMeanAdapter. Each
 * holder builds its inner list once in its constructor and passes it the listener and
 * MediaController given to this binder. Every bind replaces the inner items and redraws all rows.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.cyvofen.main.wiki.lookupwiki.data.DetailedMean;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiItemNewDetailBinding;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DetailedMeanAdapter extends ItemViewBinder {

    @NonNull
    protected DetailedMeanViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiItemNewDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_detail, parent, false);
        return new DetailedMeanViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindMean(@NonNull DetailedMeanViewHolder holder, @NonNull DetailedMean item) {
        holder.bindMean(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindMean((DetailedMeanViewHolder) holder, (DetailedMean) item);
    }

    /**
     * Read only when holders are created, and passed to each holder's SingleSentenceBinder.
     */
    private LookupContract.LookupView listener;
    private MediaController presenter;

    public DetailedMeanAdapter(LookupContract.LookupView listener, MediaController presenter) {
        this.listener = listener;
        this.presenter = presenter;
    }

    class DetailedMeanViewHolder extends RecyclerView.ViewHolder {

        private WikiItemNewDetailBinding binding;
        private MultiTypeAdapter adapter;

        public DetailedMeanViewHolder(WikiItemNewDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            setupList();
        }

        private void setupList() {
            adapter = new MultiTypeAdapter();
            // Each holder gets a new sentence binder, and all of them share this binder's listener
            // and player.
            adapter.register(SentenceItem.class, new SingleSentenceBinder(listener, presenter));
            adapter.register(DetailedMean.CnMean.class, new CnMeanAdapter());
            binding.recyclerView.setAdapter(adapter);
            // Vertical scrolling is turned off so the inner list moves only with the outer list.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // 关闭条目变化动画
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        /**
         * Replaces the items on every bind and refreshes all rows, including CnMean rows and
         * any change in list length.
         */
        void bindMean(DetailedMean item) {
            // There is no identity check, so rebinding with the same list still redraws every row.
            adapter.setItems(item.flatList);
            adapter.notifyDataSetChanged();
        }
    }
}
