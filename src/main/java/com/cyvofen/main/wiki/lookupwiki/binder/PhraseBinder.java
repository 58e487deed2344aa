/*
 * Renders a ShortPhrases item as a stack of phrase rows inside the item layout's container. Each
 * holder keeps a pool of inflated row bindings that only grows, one per phrase, and reuses it
 * across binds. bind first grows the pool to the phrase count. It then either rebuilds the
 * container's children or, when the child count already matches, only rebinds the rows in place.
 * Each row gets its phrase plus styled text from WikiTextHelper, which highlights the item's word.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.main.wiki.lookupwiki.data.ShortPhrases;
import com.cyvofen.main.wiki.lookupwiki.support.WikiTextHelper;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiPhraseBinding;
import com.veldetro.andriod.care.databinding.WikiPhraseElementBinding;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class PhraseBinder extends ItemViewBinder<ShortPhrases, PhraseBinder.PhraseViewHolder> {
    class PhraseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Pool of row bindings that never shrinks: after binding 3 phrases and then 5, it holds 5,
         * and binding 2 later still keeps all 5, with the spare ones simply left out of the
         * container.
         */
        private List<WikiPhraseElementBinding> phraseElements;
        private WikiPhraseBinding binding;

        public PhraseViewHolder(WikiPhraseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(ShortPhrases shortPhrases) {
            final List<ShortPhrases.ShortPhrase> shortPhrasesList = shortPhrases.shortPhrases;

            final int target = shortPhrasesList.size();
            // Created lazily on first bind, sized to that item's phrase count.
            if (phraseElements == null) {
                phraseElements = new ArrayList<>(target);
            }
            while (phraseElements.size() < target) {
                // attachToParent is false, so a new row enters the container only through addView
                // in the rebuild branch below.
                WikiPhraseElementBinding elementBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(binding.container.getContext()),
                        R.layout.lookup_wiki_item_new_phrase_element,
                        binding.container,
                        false
                );
                phraseElements.add(elementBinding);
            }

            // Rows are added only in the rebuild branch, in pool order 0..target-1, so an equal
            // child count means the attached views are already those pool entries and only their
            // data needs refreshing.
            if (binding.container.getChildCount() != target) {
                // Clearing first is required because re-adding a pooled view that still has a
                // parent throws IllegalStateException.
                binding.container.removeAllViews();
                for (int i = 0; i < shortPhrasesList.size(); ++i) {
                    final ShortPhrases.ShortPhrase phrase = shortPhrasesList.get(i);
                    phraseElements.get(i).setPhrase(phrase);

                    // Styled text is applied on both the rebuild path and the in-place rebind.
                    WikiTextHelper.showText(phrase.phrase, shortPhrases.word, phraseElements.get(i).phraseText);

                    binding.container.addView(phraseElements.get(i).getRoot());
                }
            } else {
                for (int i = 0; i < target; ++i) {
                    final ShortPhrases.ShortPhrase phrase = shortPhrasesList.get(i);
                    phraseElements.get(i).setPhrase(phrase);
                    WikiTextHelper.showText(phrase.phrase, shortPhrases.word, phraseElements.get(i).phraseText);
                }
            }
        }
    }

    @Override
    @NonNull
    protected PhraseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected PhraseViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiPhraseBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_phrase, parent, false);

        return new PhraseViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull PhraseViewHolder holder, @NonNull ShortPhrases item) {
        bindPhrase(holder, item);
    }

    protected void bindPhrase(@NonNull PhraseViewHolder holder, @NonNull ShortPhrases item) {
        holder.bind(item);
    }
}
