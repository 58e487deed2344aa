/*
 * Binds a SentenceItem as one example-sentence row. The item and a per-holder SentenceCallbacks go
 * into the binding, and WikiTextHelper styles the sentence text around the item's word using the
 * screen's LookupView listener. The row also checks its own position in the owning adapter's list
 * so that only the final row gets a bottom padding.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.support.WikiTextHelper;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiSentenceBinding;

import me.drakeet.multitype.ItemViewBinder;

public class SingleSentenceAdapter extends ItemViewBinder {

    @NonNull
    protected SingleSentenceViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiSentenceBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_single_sentence, parent, false);
        return new SingleSentenceViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindSentence(@NonNull SingleSentenceViewHolder holder, @NonNull SentenceItem item) {
        holder.bindSentence(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindSentence((SingleSentenceViewHolder) holder, (SentenceItem) item);
    }

    class SingleSentenceViewHolder extends RecyclerView.ViewHolder {

        WikiSentenceBinding binding;
        /**
         * Created on the first bind and reused afterward. Later binds only replace its word.
         */
        SentenceCallbacks callbacks;

        public SingleSentenceViewHolder(WikiSentenceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindSentence(SentenceItem item) {
            if (callbacks == null) {
                callbacks = new SentenceCallbacks();
            }
            callbacks.setWord(item);
            binding.setSentence(item);
            binding.setHandler(callbacks);

            WikiTextHelper.showStyled(item.sentence, item.word, binding.sentenceText, false, listener);
            // the last item of the list gets a bottom padding
            if (SingleSentenceAdapter.this.getAdapter().getItems().indexOf(item) + 1 == SingleSentenceAdapter.this.getAdapter().getItems().size()) {
                binding.sentenceText.setPadding(0, 0, 0, DensityUtil.dipToPx(binding.root.getContext(), 5));
            } else {
                // The padding is reset explicitly because a recycled holder may still have the
                // padding from when it showed the last row.
                binding.sentenceText.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Set as the binding's handler. Its three callbacks do nothing, and setWord only records the
     * current item.
     */
    private class SentenceCallbacks implements ToggleContract.ToggleCallback {

        private SentenceItem word;

        public void setWord(SentenceItem word) {
            this.word = word;
        }

        @Override
        public void onToggle() {

        }

        @Override
        public void stop() {

        }

        @Override
        public void release() {

        }
    }

    /**
     * Passed to WikiTextHelper on every bind.
     */
    private LookupContract.LookupView listener;

    public SingleSentenceAdapter(LookupContract.LookupView listener) {
        this.listener = listener;
    }
}
