/*
 * Binds a SentenceItem to the single-sentence row layout. It sets the sentence and a toggle
 * handler on the data binding, styles the text, and adds bottom padding to the adapter's last
 * item. Each holder reuses one SingleSentenceCallback, retargeted on every bind; its onToggle
 * plays the current sentence through the MediaController from the constructor. For items with
 * audio, the voice icon animates when the item's mode is 1 and shows the static icon otherwise.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract.LookupView;
import com.cyvofen.main.wiki.lookupwiki.contract.ToggleContract.ToggleCallback;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.cyvofen.main.wiki.lookupwiki.support.VoiceAnimationCache;
import com.cyvofen.main.wiki.lookupwiki.support.WikiTextHelper;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiSentenceBinding;

import me.drakeet.multitype.ItemViewBinder;

public class SingleSentenceBinder extends ItemViewBinder<SentenceItem, SingleSentenceBinder.SingleSentenceViewHolder> {

    class SingleSentenceViewHolder extends RecyclerView.ViewHolder {
        SingleSentenceCallback callback;
        WikiSentenceBinding binding;

        public SingleSentenceViewHolder(WikiSentenceBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(SentenceItem sentence) {
            // Created once per holder and retargeted each bind, so a toggle on a recycled row
            // plays the sentence it now shows.
            if (callback == null) {
                callback = new SingleSentenceCallback();
            }
            callback.setSentence(sentence);

            binding.setSentence(sentence);
            binding.setHandler(callback);
            WikiTextHelper.showStyled(sentence.sentence, sentence.word, binding.sentenceText, false, playCallback);

            // extra bottom padding only for the last item in the list
            if (getAdapter().getItems().indexOf(sentence) + 1 == getAdapter().getItems().size()) {
                binding.root.setPadding(0, 0, 0, DensityUtil.dipToPx(binding.root.getContext(), 18.0F));
            }else {
                binding.root.setPadding(0, 0, 0 ,0);
            }

            // Without audio the bind stops here; the layout hides the voice icon for such items.
            if (TextUtils.isEmpty(sentence.getAudioUri())) {
                return;
            }

            AnimationDrawable voice = VoiceAnimationCache.getVoiceAnimation(binding.getRoot().getContext(), sentence);
            // Mode 1 shows and starts the cached per-sentence animation; any other mode restores
            // the static icon, clearing an animation from a previous bind.
            if (sentence.getMode() == 1) {
                binding.audioIcon.setImageDrawable(voice);
                voice.start();
            } else {
                binding.audioIcon.setImageResource(R.drawable.ic_searchwords_voice_2);
            }
        }
    }

    @Override
    @NonNull
    protected SingleSentenceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * playCallback goes to showStyled; clickListener receives the sentence when the row is
     * toggled.
     */
    private LookupView playCallback;
    private MediaController clickListener;
    public SingleSentenceBinder(LookupView playCallback, MediaController clickListener) {
        this.playCallback = playCallback;
        this.clickListener = clickListener;
    }

    @NonNull
    protected SingleSentenceViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiSentenceBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_single_sentence, parent, false);

        return new SingleSentenceViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull SingleSentenceViewHolder holder, @NonNull SentenceItem item) {
        bindSentence(holder, item);
    }

    protected void bindSentence(@NonNull SingleSentenceViewHolder holder, @NonNull SentenceItem item) {
        holder.bind(item);
    }

    /**
     * Handler set on the binding: onToggle plays the last sentence set through the shared
     * controller, while stop and release do nothing.
     */
    private class SingleSentenceCallback implements ToggleCallback {
        private SentenceItem sentence;

        public void setSentence(SentenceItem sentence) {
            this.sentence = sentence;
        }

        @Override
        public void onToggle() {
            clickListener.play(sentence);
        }

        @Override
        public void stop() {

        }

        @Override
        public void release() {

        }
    }
}
