/*
 * Binds a WordEntry into a headword card for a RecyclerView list driven by the multitype library.
 * onCreateViewHolder inflates the card binding, and onBindViewHolder casts the holder and item and
 * passes them to the holder's bindWord. On its first bind, each holder creates one
 * BasicWordCallbacks and one CollectManager, hands that manager to the lookup presenter through
 * showCard, and reuses both on later binds by pointing the callbacks at the new word and binding.
 * The callbacks are set as the binding's actions. They send audio to the shared MediaController,
 * send error feedback to ErrorFeedbackLauncher and send collection changes to the CollectManager,
 * then redraw the row through the owning WikiAdapter.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.AppContextHolder;
import com.cyvofen.main.collect.CollectManager;
import com.cyvofen.main.collect.CollectView;
import com.cyvofen.main.wiki.lookupwiki.WikiAdapter;
import com.cyvofen.main.wiki.lookupwiki.contract.ItemContract;
import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.cyvofen.main.wiki.lookupwiki.data.WordEntry;
import com.cyvofen.main.wiki.lookupwiki.support.ErrorFeedbackLauncher;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.cyvofen.main.wiki.lookupwiki.support.VoiceAnimationCache;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiItemNewBasicwordBinding;
import com.veldetro.andriod.care.databinding.WikiItemNewBasicwordMeanItemBinding;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Renders one WordEntry row: the headword card with pronunciation buttons, collect toggle and a
 * list of typed meanings.
 */
public class BasicWordAdapter extends ItemViewBinder {

    /**
     * Lookup presenter. Each holder gives it that holder's CollectManager once, on its first bind.
     */
    LookupContract.LookupPresenter listener;
    /**
     * Shared player used by the card's load and refresh callbacks to play the UK and US audio.
     */
    MediaController presenter;

    public BasicWordAdapter(LookupContract.LookupPresenter listener, MediaController presenter) {
        this.listener = listener;
        this.presenter = presenter;
    }

    @NonNull
    protected BasicWordViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the item view itself.
        WikiItemNewBasicwordBinding binding = WikiItemNewBasicwordBinding.inflate(inflater, parent, false);
        return new BasicWordViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    /**
     * Takes a holder made by createHolder; onBindViewHolder casts to it without checking, so items registered
     * here must be WordEntry.
     */
    protected void bindWord(@NonNull BasicWordViewHolder holder, @NonNull WordEntry item) {
        holder.bindWord(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindWord((BasicWordViewHolder) holder, (WordEntry) item);
    }

    /**
     * One instance per holder. It acts both as the card's action handler, set through setActions,
     * and as the CollectView its CollectManager reports to. Its word and binding are replaced on
     * every rebind, so each callback acts on the word the holder shows now.
     */
    private class BasicWordCallbacks implements CollectView, ItemContract.ItemPresenter {

        /**
         * This field has the same name as the outer MediaController field, so audio calls must go
         * through BasicWordAdapter.this.presenter to reach the player.
         */
        private CollectManager presenter;
        private WordEntry word;
        private WikiItemNewBasicwordBinding binding;

        public void setPresenter(CollectManager presenter) {
            this.presenter = presenter;
        }

        public void setWord(WordEntry word) {
            this.word = word;
        }

        public void setBinding(WikiItemNewBasicwordBinding binding) {
            this.binding = binding;
        }

        @Override
        public void load() {
            //play uk
            BasicWordAdapter.this.presenter.play(word.ukAudio);
        }

        @Override
        public void refresh() {
            //play usa
            BasicWordAdapter.this.presenter.play(word.usaAudio);
        }

        /**
         * Sends the outer adapter's whole item list to the feedback screen, not just this word,
         * and uses the card's view context.
         */
        @Override
        public void retry() {
            //Error feedback
            ErrorFeedbackLauncher.start(binding.getRoot().getContext(), BasicWordAdapter.this.getAdapter().getItems());
        }

        @Override
        public void stop() {
        }

        /**
         * Hands the collect toggle to the CollectManager created for this holder in bindWord.
         */
        @Override
        public void release2() {
            presenter.toggleCollect();
        }

        /**
         * The star can be tapped only while signed in, and shows whether the word is collected now
         * (the collected words may have changed on another page).
         */
        @Override
        public void setCollectEnabled(boolean enabled) {
            binding.leftButton.setEnabled(enabled);
            // Because of the short-circuit, a disabled star always shows as not collected, and
            // CollectWordsManager is asked only when the star is enabled.
            setCollectedState(enabled && CollectWordsManager.getInstance().isCollected(word.topicId));
        }

        @Override
        public void setCollectedState(boolean collected) {
            // The collected flag is stored on the entry in word.expanded, so it stays with that
            // WordEntry across rebinds. refreshItem then redraws that item's row.
            word.expanded = collected;
            ((WikiAdapter) BasicWordAdapter.this.getAdapter()).refreshItem(word);
        }

        @Override
        public void release() {
        }

        @Override
        public Context getContext() {
            return AppContextHolder.getContext();
        }

        /**
         * Builds the record to be collected from the current word. The id combines bookId and
         * topicId, while the accent and audio come from the US pronunciation.
         */
        @Override
        public CollectWordRecord getCollectWord() {
            CollectWordRecord record = new CollectWordRecord();
            record.universeTopicId = UniverseTopicId.make(word.bookId, word.topicId);

            record.word = word.word;
            record.meanCn = word.splitMean.meanString();
            record.accent = word.accentUsa;
            // A word without US audio gets an empty string here instead of null.
            record.audio = word.usaAudio == null ? "" : word.usaAudio.getAudioUri();
            return record;
        }
    }

    /**
     * Holds one card binding, the callbacks created on first bind, and a pool of meaning-row
     * bindings that only grows.
     */
    class BasicWordViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final WikiItemNewBasicwordBinding binding;

        private BasicWordCallbacks callbacks;
        private WordEntry word;
        /**
         * Pool of meaning-row bindings that never shrinks. For example, a holder that once showed
         * five meanings keeps five bindings, and a later word with two meanings reuses the first
         * two.
         */
        private List<WikiItemNewBasicwordMeanItemBinding> meanViews;

        BasicWordViewHolder(@NonNull WikiItemNewBasicwordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindWord(WordEntry item) {
            // Runs on the first bind only. The callbacks, CollectManager and pool are created once
            // per holder and kept when RecyclerView recycles it.
            if (callbacks == null) {
                callbacks = new BasicWordCallbacks();
                CollectManager collectManager = new CollectManager(callbacks);
                callbacks.setPresenter(collectManager);

                // The presenter gets one CollectManager per holder, so a list with several card
                // holders gives it several managers.
                listener.showCard(collectManager);

                meanViews = new ArrayList<>();
            }

            this.word = item;

            // The callbacks are updated before the binding receives them, so any later action uses
            // this item and not the one the recycled holder showed before.
            callbacks.setWord(word);
            callbacks.setBinding(binding);

            binding.setItem(item);
            binding.setActions(callbacks);

            // Meanings are shown only when the network is available, and this is checked at bind
            // time.
            binding.setMeanVisible(NetworkUtil.isNetworkAvailable(binding.getRoot().getContext()));
            binding.setTypeface(CustomFont.getFont(3));

            if (this.word.usaAudio != null) {
                AnimationDrawable drawable = VoiceAnimationCache.getVoiceAnimation(binding.getRoot().getContext(), word.usaAudio);
                // Mode 1 shows the cached animation and starts it. Any other mode shows the static
                // voice icon.
                if (this.word.usaAudio.getMode() == 1) {
                    binding.iconView.setImageDrawable(drawable);
                    drawable.start();
                } else {
                    binding.iconView.setImageResource(R.drawable.ic_searchwords_voice_2);
                }
            }

            // reuse the mean item bindings, inflating only the missing ones
            int meanCount = item.splitMean.means.size();
            while (meanViews.size() < meanCount) {
                WikiItemNewBasicwordMeanItemBinding b = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.lookup_wiki_item_new_basicword_mean_item, binding.meanContainer, false);
                meanViews.add(b);
            }
            // All rows are detached and added again in sort order. Pool bindings beyond the
            // current count stay unused.
            binding.meanContainer.removeAllViews();
            int index = 0;

            // Rows follow splitMean.sort, and each type's text is looked up in splitMean.means.
            // index walks through the pool in step with the loop.
            for (String type : item.splitMean.sort) {
                WikiItemNewBasicwordMeanItemBinding b = meanViews.get(index++);
                b.label.setText(type);
                b.meaning.setText(item.splitMean.means.get(type));
                // Label width in dp is 5 plus 7 times maxType, so every label in the card gets the
                // same width and the meanings line up. For example, maxType 3 gives 26dp.
                b.label.getLayoutParams().width = DensityUtil.dipToPx(b.getRoot().getContext(), 5 + 7 * item.splitMean.maxType);
                // Setting the params again makes the label request a new layout for the changed
                // width.
                b.label.setLayoutParams(b.label.getLayoutParams());
                binding.meanContainer.addView(b.getRoot());
            }
        }
    }
}
