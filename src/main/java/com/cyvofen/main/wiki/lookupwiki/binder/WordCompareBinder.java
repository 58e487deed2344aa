/*
 * Renders a RelatedWords item as a row of tappable words in a FlowLayout. Each holder keeps a pool
 * of TextViews that only grows, and every bind clears the layout and re-adds the first n of them
 * with the current words. Tapping a word pauses media and opens the lookup screen for that word's
 * topic id through LookupWikiActivity.startByTopic. One WordCompareCallback per holder drops taps
 * that come within 1000 ms of the last accepted one.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.activity.LookupWikiActivity;
import com.cyvofen.main.wiki.lookupwiki.contract.IndexContract.IndexCallback;
import com.cyvofen.main.wiki.lookupwiki.data.RelatedWords;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiWordCompareItemBinding;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class WordCompareBinder extends ItemViewBinder<RelatedWords, WordCompareBinder.WordCompareViewHolder> {

    class WordCompareViewHolder extends RecyclerView.ViewHolder {
        WordCompareCallback callback;
        /**
         * Pooled word views; it grows to the largest word count bound so far, and the surplus
         * stays out of the layout.
         */
        List<TextView> wordViews;

        WikiWordCompareItemBinding binding;

        public WordCompareViewHolder(WikiWordCompareItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(RelatedWords relatedWords) {
            if (this.callback == null) {
                this.callback = new WordCompareCallback();
            }
            // Refreshed each bind, so the callback uses this row's root to get the Context it
            // starts the activity with.
            this.callback.setBinding(binding);

            final int target = relatedWords.words.size();
            if (wordViews == null) {
                wordViews = new ArrayList<>(target);
            }

            // 20 dp becomes the right margin between words; 0 dp gives 0 px, so words get no
            // vertical padding.
            final int hMargin = DensityUtil.dipToPx(binding.words.getContext(), 20.0F);
            final int vMargin = DensityUtil.dipToPx(binding.words.getContext(), 0.0F);
            while (wordViews.size() < target) {
                TextView wordView = createWordView(binding.words.getContext(),
                        15, hMargin, vMargin);

                wordViews.add(wordView);
            }

            // Everything is removed first because adding a pooled view that still has a parent
            // throws, and because the new item may have fewer words than are attached.
            binding.words.removeAllViews();
            for (int i = 0; i < target; ++i) {
                final TextView wordView = wordViews.get(i);
                final RelatedWords.WordRef wordRef = relatedWords.words.get(i);
                wordView.setText(wordRef.word);
                // A fresh listener per bind captures this bind's wordRef, so a recycled view opens
                // the topic of the word it now shows.
                wordView.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onClick(View v) {
                        super.onClick(v);
                        callback.onIndexChanged(wordRef.topicId);
                    }
                });

                binding.words.addView(wordView);
            }
        }

        /**
         * Builds one pooled word view: wrap-content FlowLayout params with h as the right margin,
         * the given size in sp, vertical padding v, and the theme's selectable background.
         */
        private TextView createWordView(Context context, int textSizeSp, int h, int v) {
            final TextView ret = new TextView(context);

            final FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.rightMargin = h;

            ret.setLayoutParams(params);
            ret.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            // Opaque blue text, as an ARGB literal.
            ret.setTextColor(0xFF2861F6);
            ret.setPadding(0, v, 0, v);

            TypedValue typedValue = new TypedValue();
            // Passing true resolves theme references, so resourceId names the actual drawable for
            // the press feedback background.
            context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
            ret.setBackgroundResource(typedValue.resourceId);

            return ret;
        }
    }

    private class WordCompareCallback implements IndexCallback {
        WikiWordCompareItemBinding binding;

        /**
         * Debounce window in milliseconds. With taps at 5000, 5600 and 6100 ms, the first passes
         * because lastClickTime starts at 0, the second is dropped (600 < 1000), and the third
         * passes (1100 ms later).
         */
        public final long clickInterval = 1000;

        private long lastClickTime = 0;

        public void setBinding(WikiWordCompareItemBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onIndexChanged(int index) {
            if (System.currentTimeMillis() - lastClickTime < clickInterval) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            // Media is paused before the new topic screen opens.
            mediaController.pause();
            LookupWikiActivity.startByTopic(binding.getRoot().getContext(), index, 0);
        }

        @Override
        public void stop() {

        }

        @Override
        public void release() {

        }
    }

    /**
     * Paused by WordCompareCallback before it opens another topic.
     */
    private MediaController mediaController;
    public WordCompareBinder(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    @Override
    @NonNull
    protected WordCompareViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected WordCompareViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiWordCompareItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_word_compare, parent, false);

        return new WordCompareViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull WordCompareViewHolder holder, @NonNull RelatedWords item) {
        bindWordCompare(holder, item);
    }

    protected void bindWordCompare(@NonNull WordCompareViewHolder holder, @NonNull RelatedWords item) {
        holder.bind(item);
    }
}
