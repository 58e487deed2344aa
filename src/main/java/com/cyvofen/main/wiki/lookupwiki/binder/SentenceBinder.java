/*
 * Binds a SentenceItem to a sentence row: the sentence and a ready callback go onto the data
 * binding, an optional image is loaded, the sentence text is styled, and a voice icon shows the
 * audio state. Each holder keeps one SentenceCallback across rebinds and points it at the current
 * sentence. Its onReady hands that sentence to the MediaController given to the constructor, so
 * playback always goes through that controller. The LookupView from the constructor is only passed
 * on to WikiTextHelper.showStyled.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract.LookupView;
import com.cyvofen.main.wiki.lookupwiki.contract.ReadyContract.ReadyCallback;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.cyvofen.main.wiki.lookupwiki.support.VoiceAnimationCache;
import com.cyvofen.main.wiki.lookupwiki.support.WikiTextHelper;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiSentenceItemBinding;

import me.drakeet.multitype.ItemViewBinder;

public class SentenceBinder extends ItemViewBinder<SentenceItem, SentenceBinder.SentenceViewHolder> {
    /**
     * Layout-facing callback: onReady plays whichever sentence was set last, while stop and
     * release do nothing.
     */
    class SentenceCallback implements ReadyCallback {
        private SentenceItem sentence;

        public void setSentence(SentenceItem sentence) {
            this.sentence = sentence;
        }

        @Override
        public void onReady() {
            clickListener.play(sentence);
        }

        @Override
        public void stop() {

        }

        @Override
        public void release() {

        }
    }

    class SentenceViewHolder extends RecyclerView.ViewHolder {
        SentenceCallback callback;

        WikiSentenceItemBinding binding;

        public SentenceViewHolder(WikiSentenceItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        void bind(SentenceItem sentence) {
            // One callback per holder; setSentence retargets it on every bind so a recycled row
            // plays its new sentence, not the one it showed before.
            if (callback == null) {
                callback = new SentenceCallback();
            }
            callback.setSentence(sentence);

            binding.setCallback(callback);
            binding.setSentence(sentence);
            // With an image URI the picture loads with a placeholder while pending and a
            // broken-image drawable on failure; setting visibility in both branches matters
            // because a recycled row could otherwise keep an earlier image visible.
            if (sentence.imageUri != null) {
                PicParser.load(sentence.imageUri)
                        .placeholder(R.drawable.wiki_picture_defult)
                        .error(R.drawable.wiki_picture_broken)
                        .into(binding.image);
                binding.image.setVisibility(View.VISIBLE);
            } else {
                binding.image.setVisibility(View.GONE);
            }

            WikiTextHelper.showStyled(sentence.sentence, sentence.word, binding.sentenceText,  false, playCallback);

            // Without audio the voice icon is reset to the static icon and the method returns here.
            if (TextUtils.isEmpty(sentence.getAudioUri())) {
                binding.voiceIcon.setImageResource(R.drawable.ic_searchwords_voice_2);
                return;
            }

            // The animation is looked up per sentence, so the icon reflects this item's playback
            // state.
            AnimationDrawable voice = VoiceAnimationCache.getVoiceAnimation(binding.getRoot().getContext(), sentence);

            // Mode 1 shows and starts the animation; any other mode shows the static icon, which
            // also replaces an animation left over from the row's previous item.
            if (sentence.getMode() == 1) {
                binding.voiceIcon.setImageDrawable(voice);
                voice.start();
            } else {
                binding.voiceIcon.setImageResource(R.drawable.ic_searchwords_voice_2);
            }
        }
    }

    @Override
    @NonNull
    protected SentenceViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * Passed to showStyled during bind; clickListener is what SentenceCallback.onReady uses to
     * play a sentence.
     */
    private LookupView playCallback;
    private MediaController clickListener;
    public SentenceBinder(LookupView playCallback, MediaController clickListener) {
        this.playCallback = playCallback;
        this.clickListener = clickListener;
    }

    @NonNull
    protected SentenceViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiSentenceItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_sentence, parent, false);

        return new SentenceViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull SentenceViewHolder holder, @NonNull SentenceItem item) {
        bindSentence(holder, item);
    }

    protected void bindSentence(@NonNull SentenceViewHolder holder, @NonNull SentenceItem item) {
        holder.bind(item);
    }
}
