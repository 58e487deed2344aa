/*
 * Shows an EnMeans item as a card that holds a nested RecyclerView. Its list mixes SentenceItem
 * rows, drawn by SingleSentenceAdapter, with plain String rows, drawn by EnMeanTypeAdapter. Each
 * holder builds its inner adapter and layout manager once in its constructor, and bindDetail only
 * swaps in the item's enMeans list. The listener given to the constructor is passed to the
 * sentence binder of every holder.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.cyvofen.main.wiki.lookupwiki.data.EnMeans;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiItemNewDetailBinding;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class DetailAdapter extends ItemViewBinder {

    @NonNull
    protected DetailViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiItemNewDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_detail, parent, false);
        return new DetailViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindDetail(@NonNull DetailViewHolder holder, @NonNull EnMeans item) {
        holder.bindDetail(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindDetail((DetailViewHolder) holder, (EnMeans) item);
    }

    /**
     * Read when holders are created. The constructor sets it, so it is ready before the first
     * onCreateViewHolder.
     */
    private LookupContract.LookupView listener;

    public DetailAdapter(LookupContract.LookupView listener) {
        this.listener = listener;
    }

    class DetailViewHolder extends RecyclerView.ViewHolder {

        private WikiItemNewDetailBinding binding;
        /**
         * One inner adapter per holder, kept for the whole life of the holder.
         */
        private MultiTypeAdapter adapter;

        public DetailViewHolder(WikiItemNewDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            setupList();
        }

        private void setupList() {
            adapter = new MultiTypeAdapter();
            adapter.register(SentenceItem.class, new SingleSentenceAdapter(listener));
            adapter.register(String.class, new EnMeanTypeAdapter());
            binding.recyclerView.setAdapter(adapter);
            // Vertical scrolling is turned off so the inner list never scrolls on its own and
            // moves only with the outer list.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }

        /**
         * Items are loaded into the inner adapter whenever the bound EnMeans list differs from
         * the one currently shown, so a recycled holder shows the new item's meanings.
         */
        void bindDetail(EnMeans item) {
            // Lists are compared by identity, not by contents. Rebinding with the same list object
            // does nothing, while an equal but separate list still resets the rows.
            if (adapter.getItems() != item.enMeans) {
                adapter.setItems(item.enMeans);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
