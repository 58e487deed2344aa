/*
 * Creates the wiki list's RecyclerView holders from a view type. Type -1 is a blank spacer 72dp
 * tall with no binding. Types 0 to 10 each inflate one data-binding layout and wrap its root and
 * binding, and any other type returns null. Each holder is an anonymous subclass of ItemHolder,
 * whose binding field is what WikiViewBinder's bind methods cast and fill. ItemHolder also caches
 * one voice AnimationDrawable per holder, and the bind methods reuse it on every rebind.
 */
package com.cyvofen.main.wiki;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.framework.util.DensityUtil;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.LookupWikiItem3rdEnmeanBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemButtonBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemPhraseBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemPictogramBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemSentenceBinding;
import com.veldetro.andriod.care.databinding.WikiItemMoreSentenceBinding;
import com.veldetro.andriod.care.databinding.WikiItemTextBinding;
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;
import com.veldetro.andriod.care.databinding.WikiItemWordCompareBinding;
import com.veldetro.andriod.care.databinding.WikiWordDeformBinding;
import com.veldetro.andriod.care.databinding.WikiWordTopicBinding;

public class WikiViewHolders {
    /**
     * These view types are separate from the adapter.getCount() values WikiViewBinder switches on.
     * For example, type 6 creates the WikiItemWordCompareBinding that bindSimilarWords casts to.
     */
    public static ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1: {
                View empty = new View(parent.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(parent.getContext(), 72));
                empty.setLayoutParams(params);
                // The spacer's binding is null. Bind methods that check binding for null log and
                // return for it.
                return new ItemHolder<Void>(empty, null){};
            }
            case 0: {
                WikiWordTopicBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_word_topic, parent, false);
                return new ItemHolder<WikiWordTopicBinding>(binding.getRoot(), binding){};
            }
            case 1: {
                final WikiWordDeformBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_word_deform, parent, false);
                return new ItemHolder<WikiWordDeformBinding>(binding.getRoot(), binding){};
            }
            case 2: {
                final LookupWikiItemSentenceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_sentence, parent, false);
                return new ItemHolder<LookupWikiItemSentenceBinding>(binding.getRoot(), binding){};
            }
            case 3: {
                final WikiItemMoreSentenceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_more_sentence, parent, false);
                return new ItemHolder<WikiItemMoreSentenceBinding>(binding.getRoot(), binding){};
            }
            case 4: {
                final LookupWikiItemPhraseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_phrase, parent, false);
                return new ItemHolder<LookupWikiItemPhraseBinding>(binding.getRoot(), binding){};
            }
            case 5: {
                final WikiItemVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_tv, parent, false);
                return new ItemHolder<WikiItemVideoBinding>(binding.getRoot(), binding){};
            }
            case 6: {
                //compare
                final WikiItemWordCompareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_word_compare, parent, false);
                return new ItemHolder<WikiItemWordCompareBinding>(binding.getRoot(), binding){};
            }
            case 7: {
                final WikiItemTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_text, parent, false);
                return new ItemHolder<WikiItemTextBinding>(binding.getRoot(), binding){};
            }
            case 8: {
                final LookupWikiItem3rdEnmeanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_3rd_enmean, parent, false);
                return new ItemHolder<LookupWikiItem3rdEnmeanBinding>(binding.getRoot(), binding){};
            }
            case 9: {
                final LookupWikiItemPictogramBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_pictogram, parent, false);
                return new ItemHolder<LookupWikiItemPictogramBinding>(binding.getRoot(), binding){};
            }
            case 10: {
                final LookupWikiItemButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.lookup_wiki_item_button, parent, false);
                return new ItemHolder<LookupWikiItemButtonBinding>(binding.getRoot(), binding){};
            }
            default: {
                return null;
            }
        }
    }

    /**
     * T is the generated binding class of the layout, or Void for the spacer. binding is set once
     * at construction and read by WikiViewBinder.
     */
    public static class ItemHolder<T> extends RecyclerView.ViewHolder {
        public T binding; //dataBinding
        private AnimationDrawable cachedVoiceDrawable;
        ItemHolder(View itemView, T binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Loads the drawable on first use and returns the same instance afterwards. Starting or
         * stopping it from any bind affects every view in this holder that shows it;
         * bindMoreSentences, for example, puts it on several speakers at once.
         */
        AnimationDrawable getVoiceAnimation() {
            if (cachedVoiceDrawable == null) {
                cachedVoiceDrawable = (AnimationDrawable) itemView.getContext().getResources().getDrawable(R.drawable.animation_searchwords_voice);
            }

            return cachedVoiceDrawable;
        }
    }
}
