/*
 * Fills the data-binding views of wiki list rows from the DataAdapter each row wraps. Each bind
 * method casts the holder's binding and adapter.getContent() to the types its row uses, then sets
 * display flags, images, rich text and listeners from adapter state and app-wide singletons.
 * Listeners come from a WikiActionFactory. Most are kept on the binding across rebinds and get the
 * current adapter and item on each bind, so a recycled holder acts on its new row. Rows built from
 * repeated child layouts (word forms, extra sentences, similar words) rebuild children only when
 * the child count changes, and otherwise update them in place through the binding or record kept
 * in each child's tag.
 */
package com.cyvofen.main.wiki;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.SimilarWordRecord;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.media.MediaUriUtils;
import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.client.business.util.ZPackUtils;
import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.business.widget.WikiVideoView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.main.AppContextHolder;
import com.cyvofen.main.customview.BottomSheetHost;
import com.cyvofen.main.utils.RichTextUtils;
import com.cyvofen.main.wiki.click.SentenceAudioClickListener;
import com.cyvofen.main.wiki.click.SentenceClickListener;
import com.cyvofen.main.wiki.click.VideoCompletionListener;
import com.cyvofen.main.wiki.click.VideoPlayStateListener;
import com.cyvofen.main.wiki.click.WikiActionFactory;
import com.cyvofen.main.wiki.click.WikiTypeOneToggleListener;
import com.cyvofen.main.wiki.click.WikiTypeThreeToggleListener;
import com.cyvofen.main.wiki.click.WordAudioClickListener;
import com.cyvofen.main.wiki.click.WordErrorFeedbackClickListener;
import com.cyvofen.main.wiki.click.WordShareClickListener;
import com.cyvofen.main.wiki.data.BaseWord;
import com.cyvofen.main.wiki.data.DataAdapter;
import com.cyvofen.main.wiki.data.ExtendedWordInfo;
import com.cyvofen.main.wiki.data.MoreSentence;
import com.cyvofen.main.wiki.data.Sentence;
import com.cyvofen.main.wiki.data.SimilarWords;
import com.cyvofen.main.wiki.data.SingleText;
import com.cyvofen.main.wiki.data.WordDeforms;
import com.cyvofen.main.wiki.data.WordImg;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.LookupWikiItem3rdEnmeanBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemButtonBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemPictogramBinding;
import com.veldetro.andriod.care.databinding.LookupWikiItemSentenceBinding;
import com.veldetro.andriod.care.databinding.WikiItemMoreSentenceBinding;
import com.veldetro.andriod.care.databinding.WikiItemTextBinding;
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;
import com.veldetro.andriod.care.databinding.WikiItemWordCompareBinding;
import com.veldetro.andriod.care.databinding.WikiSentenceElementBinding;
import com.veldetro.andriod.care.databinding.WikiWordDeformBinding;
import com.veldetro.andriod.care.databinding.WikiWordDeformElementBinding;
import com.veldetro.andriod.care.databinding.WikiWordTopicBinding;
import com.wefika.flowlayout.FlowLayout;

import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;

/**
 * Holds only static bind methods and keeps no state of its own. Each method must get a holder
 * whose binding has the type it casts to; the assignment to the typed local throws
 * ClassCastException otherwise, so the caller must match each method to the holder built by
 * WikiViewHolders.createViewHolder.
 */
public class WikiViewBinder {

    /**
     * Log tag for the errors the bind methods report.
     */
    public static final String TAG = "ViewBinderWiki";

    /**
     * Binds the headword row: the word, a custom typeface, a color from wordType, and show flags
     * for topic frame, icon, phonetic, deform, translation and sentence. The topic frame shows
     * only when the caller allows it and LearnRecordManager reports the topic as learned. The
     * type-one toggle listener is reused when the binding already has one and is re-armed on every
     * bind with the adapter, the word, its topic id and a checked state that is the inverse of
     * adapter.hasDetail().
     */
    public static void bindWord(DataAdapter adapter,
                                boolean showTopicFrame,
                                WikiActionFactory actionFactory,
                                WikiViewHolders.ItemHolder holder,
                                int wordType) {
        final BaseWord word = (BaseWord) adapter.getContent();
        final WikiWordTopicBinding binding = ((WikiViewHolders.ItemHolder<WikiWordTopicBinding>) holder).binding;

        if (word != null && binding != null) {
            binding.setWord(word);
            binding.setTypeface(CustomFont.getFont(3));
            binding.setTextColor(wordType);
            binding.setShowTopic(showTopicFrame && LearnRecordManager.getInstance().isLearned(word.topicId));
            binding.setShowIcon(WikiState.getInstance().isEnabled());
            binding.setShowPhonetic(adapter.isPlaying());

            // Listeners are created once per binding and kept across rebinds. The error-feedback
            // listener is bound to the current word on every bind, so a recycled holder reports
            // the right word.
            if (binding.getOnDeformClick() == null) {
                binding.setOnDeformClick(actionFactory.createErrorFeedbackListener());
            }
            ((WordErrorFeedbackClickListener) binding.getOnDeformClick()).bindWord(word);

            if (binding.getOnSentenceClick() == null) {
                final WordAudioClickListener clickListener = actionFactory.createWordAudioClickListener();

                binding.setOnSentenceClick(clickListener);
            }

            // Like the feedback listener, the audio listener gets the current adapter on every
            // bind, so a recycled view plays the right word.
            if (binding.getOnSentenceClick() != null) {
                ((WordAudioClickListener) binding.getOnSentenceClick()).setWordData(adapter);
            }

            // A topicId of 0 short-circuits to false before CollectWordsManager is asked, so
            // CollectWordsManager never sees topic id 0.
            boolean showDeform = word.topicId != 0 && CollectWordsManager.getInstance().isCollected(word.topicId);

            binding.setShowDeform(showDeform);
            // A new listener replaces the old one on every bind and captures this bind's final
            // word. Example: a holder rebound from topic 12 to topic 40 posts a refresh event for
            // 40.
            binding.topicFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new WikiEvents.WikiRefreshEvent(word.topicId));
                }
            });

            // The holder shares one cached AnimationDrawable. When the adapter reports loaded, it
            // is set on the icon and started; otherwise it is stopped and a static voice image
            // replaces it, so a recycled holder does not keep animating.
            AnimationDrawable ad = holder.getVoiceAnimation();
            if (adapter.isLoaded()) {
                binding.icon.setImageDrawable(ad);
                ad.start();
            } else {
                ad.stop();
                binding.icon.setImageResource(R.drawable.ic_searchwords_voice_2);
            }

            binding.setShowTranslation(adapter.hasContent());

            final boolean recorded = adapter.hasDetail();

            binding.setShowSentence(recorded);

            // getOnItemClick is read back from the binding, so the same instance is reused across
            // rebinds and a new one is created only the first time.
            WikiTypeOneToggleListener listener = (WikiTypeOneToggleListener) binding.getOnItemClick();
            if (listener == null) {
                listener = actionFactory.createTypeOneToggleListener();
            }

            listener.setAdapter(adapter);
            // A row with its detail shown (hasDetail true) binds checked = false, and the reverse.
            listener.setChecked(!recorded);
            listener.setSourceId(word.word);
            listener.setSourceType(word.topicId);

            binding.setOnItemClick(listener);
        } else {
            // Both failure cases share this message; String.format prints "null" for whichever
            // argument is missing.
            Logger2.error(
                    TAG,
                    String.format(
                            Locale.CHINA,
                            "bind word failed for null data or null binding. data => %s; binding => %s",
                            word,
                            binding
                    )
            );
        }
    }

    public static void bindWordPlaceholder(DataAdapter adapter, WikiActionFactory actionFactory, WikiViewHolders.ItemHolder holder) {

    }

    /**
     * Binds the word-form row from the WordDeforms content. A missing or empty list clears the
     * container and sets visible to true. A non-empty list sets visible to false and then binds
     * one element view per word form.
     */
    public static void bindWordDeforms(DataAdapter adapter, WikiActionFactory actionFactory, WikiViewHolders.ItemHolder holder) {
        final WikiWordDeformBinding binding = ((WikiViewHolders.ItemHolder<WikiWordDeformBinding>) holder).binding;
        if (binding == null) {
            Logger2.error(TAG, "binding null");
            return;
        }

        final WordDeforms data = (WordDeforms) adapter.getContent();
        List<ExtendedWordInfo.WordDeform> wordDeforms = null;
        if (data != null) {
            wordDeforms = data.getDeforms();
        }
        // wordDeforms stays null when the content is null, so this one check covers both a missing
        // WordDeforms and an empty list.
        if (CollectionUtils2.isEmpty(wordDeforms)) {
            Logger2.error(TAG, "wordDeforms null");
            binding.deformContainer.removeAllViews();
            binding.setVisible(true);
            return;
        }

        binding.setVisible(false);

        final int cnt = wordDeforms.size();
        // Elements are inflated again only when the count differs. Example: going from 3 forms to
        // 2 removes all three children and inflates two. Going from 3 to 3 reuses the existing
        // children and only swaps their data.
        if (binding.deformContainer.getChildCount() != cnt) {
            binding.deformContainer.removeAllViews();
            for (int i = 0; i < cnt; ++i) {
                // attachToParent is false because addView below attaches the root. Attaching here
                // as well would add it twice.
                final WikiWordDeformElementBinding deformBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(binding.deformContainer.getContext()),
                        R.layout.lookup_wiki_word_deform_element,
                        binding.deformContainer,
                        false
                );

                deformBinding.setDeform(wordDeforms.get(i));
                // The element binding is stored as the root's tag. The same-count branch below
                // casts getChildAt(i).getTag() back to it, so every child of deformContainer must
                // carry this tag.
                deformBinding.getRoot().setTag(deformBinding);

                binding.deformContainer.addView(deformBinding.getRoot());
            }
        } else {
            for (int i = 0; i < cnt; ++i) {
                final WikiWordDeformElementBinding deformBinding = (WikiWordDeformElementBinding) binding.deformContainer.getChildAt(i).getTag();
                deformBinding.setDeform(wordDeforms.get(i));
            }
        }
    }

    /**
     * Binds the single example-sentence row. It sets the title, the sentence, the audio flag,
     * progress from wordType, and translation expansion from the show_sentence_translation
     * preference (default true). The highlight flag comes from WikiState. The image comes from the
     * word's record when fromRecord is set, from imagePath through PicParser otherwise, and is
     * hidden when there is no path. The delete and play listeners are reused per binding and reset
     * with this row's adapter and sentence on each bind.
     */
    public static void bindSentence(DataAdapter adapter, boolean hasAudio, WikiActionFactory actionFactory, WikiViewHolders.ItemHolder holder, int wordType, BottomSheetHost bottomSheetHost) {
        final LookupWikiItemSentenceBinding binding = ((WikiViewHolders.ItemHolder<LookupWikiItemSentenceBinding>) holder).binding;
        final Sentence sentence = (Sentence) adapter.getContent();

        if (sentence != null && binding != null) {
            binding.setText(AppContextHolder.getContext().getString(R.string.wiki_item_title_sentence));
            binding.setSentence(sentence);
            binding.setHasAudio(hasAudio);
            binding.setProgress(wordType);
            binding.setExpanded(PreferenceHelper.getBoolean("show_sentence_translation", true));
            binding.setHighlighted(WikiState.getInstance().isEnabled());

            binding.icon.setVisibility(View.VISIBLE);
            if (sentence.fromRecord) { // 来源是单词的解析信息
                ZPackUtils.loadImageCompat(sentence.topicRecord, sentence.imagePath)
                        .error(R.drawable.image_broke_normal_default)
                        .into(binding.icon);
            } else { // 来源于维基例句
                if (sentence.imagePath != null) {
                    PicParser.load(sentence.imagePath)
                            .placeholder(R.drawable.wiki_picture_defult)
                            .error(R.drawable.wiki_picture_broken)
                            .into(binding.icon);
                } else {
                    // The icon is made visible again at the start of every bind, so a recycled
                    // holder that once hid the icon does not stay hidden for later rows.
                    binding.icon.setVisibility(View.GONE);
                }
            }

            // The word is colored main_blue and the phrase gets the weak-divider color. The text
            // expands only for word types 1, 3 and 5.
            applyRichTextWithColor(sentence.sentence, sentence.word, sentence.phrase, binding.translationText, isExpandableType(wordType), bottomSheetHost);

            // Reused from the binding like the other listeners; setAdapter points it at this
            // bind's row.
            SentenceClickListener listener = (SentenceClickListener) binding.getDeleteClickListener();
            if (listener == null) {
                listener = actionFactory.createSentenceClickListener();
            }

            listener.setAdapter(adapter);

            binding.setDeleteClickListener(listener);

            AnimationDrawable ad = holder.getVoiceAnimation();
            if (adapter.isLoaded()) {
                binding.pronounceIcon.setImageDrawable(ad);
                ad.start();
            } else {
                ad.stop();
                binding.pronounceIcon.setImageResource(R.drawable.ic_searchwords_voice_2);
            }

            // Visibility depends only on sentence.audio: a null or empty path hides the icon
            // whatever animation state was set just above.
            binding.pronounceIcon.setVisibility(TextUtils.isEmpty(sentence.audio) ? View.GONE : View.VISIBLE);
            binding.setSelected(adapter.hasContent());
            binding.setAudioEnabled(adapter.isPlaying());

            // hasDetail drives both the recording flag and the play listener's checked state,
            // which is its inverse, as in bindWord.
            final boolean isRecording = adapter.hasDetail();
            binding.setRecording(isRecording);

            WikiTypeThreeToggleListener clickListener = (WikiTypeThreeToggleListener) binding.getPlayClickListener();
            if (clickListener == null) {
                clickListener = actionFactory.createTypeThreeToggleListener();
            }

            clickListener.setAdapter(adapter);
            clickListener.setChecked(!isRecording);
            clickListener.setSourceId(sentence.word);
            clickListener.setSourceType(sentence.topicId);

            binding.setPlayClickListener(clickListener);
        } else {
            Logger2.error(
                    TAG,
                    String.format(
                            Locale.CHINA,
                            "bind sentence failed for null data or null binding. data => %s; binding => %s",
                            sentence,
                            binding
                    )
            );
        }
    }

    /**
     * Binds the extra-sentences row from MoreSentence content. An empty list clears the container
     * and sets both collapsed and appended to true. Otherwise collapsed is cleared, a fixed header
     * is set, appended follows adapter.isVisible(), and each sentence gets an element view whose
     * English text highlights getWord().
     */
    public static void bindMoreSentences(DataAdapter adapter, WikiActionFactory actionFactory, WikiViewHolders.ItemHolder holder, int wordType, BottomSheetHost bottomSheetHost) {
        final WikiItemMoreSentenceBinding binding = ((WikiViewHolders.ItemHolder<WikiItemMoreSentenceBinding>) holder).binding;
        if (binding == null) {
            Logger2.error(TAG, "null Binding");
            return;
        }

        final MoreSentence moreSentence = (MoreSentence) adapter.getContent();

        List<ExtendedWordInfo.Sentence> sentences = moreSentence.getSentences();
        if (CollectionUtils2.isEmpty(sentences)) {
            Logger2.error(TAG, "null sentences");
            binding.moreContainer.removeAllViews();
            binding.setCollapsed(true);
            binding.setAppended(true);
            return;
        }

        binding.setCollapsed(false);
        binding.setText("例句");

        // The child count of moreContainer is compared against this size to choose between
        // rebuilding and updating in place.
        final int sentenceCount = sentences.size();
        final boolean isVisible = adapter.isVisible();
        binding.setAppended(isVisible);

        // Computed once and applied to every sentence row in both branches below.
        final boolean needExpand = isExpandableType(wordType);

        // With a changed count, each row gets its own audio listener and a 16dp top padding on
        // every row but the first. A row's listener is replaced on every bind.
        if (binding.moreContainer.getChildCount() != sentenceCount) {
            binding.moreContainer.removeAllViews();

            for (int index = 0; index < sentenceCount; ++index) {
                final ExtendedWordInfo.Sentence sentence = sentences.get(index);

                final WikiSentenceElementBinding elementBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(binding.moreContainer.getContext()),
                        R.layout.lookup_wiki_sentence_element,
                        binding.moreContainer,
                        false
                );

                // A new audio listener per row, carrying this row's sentence, so tapping a row
                // plays that row.
                elementBinding.setOnClickListener(sentenceAudioClickListener(actionFactory, adapter, sentence));
                elementBinding.setSentence(sentence);

                elementBinding.getRoot().setPadding(
                        0,
                        index == 0 ? 0 : DensityUtil.dipToPx(elementBinding.getRoot().getContext(), 16),
                        0,
                        0
                );

                // getWord() is highlighted inside each sentence's English text. Expansion follows
                // the same wordType rule as the other rich-text rows.
                applyRichText(sentence.english, moreSentence.getWord(), elementBinding.english, needExpand, bottomSheetHost);

                // The same-count branch casts this tag back, so every child must carry its element
                // binding.
                elementBinding.getRoot().setTag(elementBinding);

                binding.moreContainer.addView(elementBinding.getRoot());
            }
        } else {
            // Only this branch sets the speaker images. The holder has one shared
            // AnimationDrawable, so it is set and started on each playing sentence's speaker. It
            // is stopped only if no sentence is playing. Example: with 3 sentences and the second
            // playing, speaker 2 shows the animation, speakers 1 and 3 show the static icon, and
            // the animation keeps running.
            boolean stopDrawable = true;
            final AnimationDrawable ad = holder.getVoiceAnimation();

            for (int i = 0; i < sentenceCount; ++i) {
                final ExtendedWordInfo.Sentence sentence = sentences.get(i);
                final WikiSentenceElementBinding sentenceBinding = (WikiSentenceElementBinding) binding.moreContainer.getChildAt(i).getTag();
                sentenceBinding.setSentence(sentence);

                sentenceBinding.setOnClickListener(sentenceAudioClickListener(actionFactory, adapter, sentence));

                if (sentence.playing) {
                    sentenceBinding.speaker.setImageDrawable(ad);
                    ad.start();
                    stopDrawable = false;
                } else {
                    sentenceBinding.speaker.setImageResource(R.drawable.ic_searchwords_voice_2);
                }

                applyRichText(sentence.english, moreSentence.getWord(), sentenceBinding.english, needExpand, bottomSheetHost);
            }

            if (stopDrawable) {
                ad.stop();
            }
        }
    }

    /**
     * Binds the TV-clip row. It sets the title, the media record, fullscreen support and the video
     * URI from the record's tvpath. It picks a snapshot once per video view and adjusts playback
     * only while the adapter is not loaded. It sets toggle and fullscreen listeners that are
     * created anew on every bind.
     */
    public static void bindTv(DataAdapter adapter, WikiActionFactory actionFactory, WikiViewHolders.ItemHolder holder) {
        final WikiItemVideoBinding binding = ((WikiViewHolders.ItemHolder<WikiItemVideoBinding>) holder).binding;
        final WordMediaRecord record = (WordMediaRecord) adapter.getContent();

        if (record != null && binding != null) {
            binding.setTitle(AppContextHolder.getContext().getString(R.string.wiki_item_title_tv));
            binding.setMedia(record);

            binding.video.setFullscreenEnabled(true);
            binding.video.setVideoURI(MediaUriUtils.toUri(record.getTvpath()));

            // 需要检测网络状态
            if (binding.video.getTag() == null) {
                // The non-null tag marks the snapshot as already decided, so this runs once per
                // video view rather than once per bind. Network type 0 sets the snapshot from
                // tvSnapshotPath; any other type clears it.
                if (NetworkUtil.getNetworkType(binding.video.getContext()) == 0) {
                    binding.video.setSnapshot(MediaUriUtils.toUri(record.getTvSnapshotPath()));
                } else {
                    binding.video.setSnapshot(null);
                }

                binding.video.setTag(new Object());
            }

            // Playback is touched only when isLoaded() is false. Selectable mode pauses. Otherwise
            // play() is called when the view is already playing, or is prepared and not paused (&&
            // binds before ||). Example: prepared, not paused and not playing leads to play().
            if (!adapter.isLoaded()) {
                final WikiVideoView videoView = binding.video;

                if (adapter.isSelectable()) { // 在选择模式下 暂停视频播放
                    videoView.pause();
                } else if (videoView.isPlaying() || !videoView.isPaused() && videoView.isPrepared()) {
                    videoView.play();
                }
            }

            // Unlike most rows here, both video listeners are created on every bind and replace
            // the previous ones; each gets the binding, and the toggle listener also gets the
            // adapter.
            VideoPlayStateListener togglerClickListener = actionFactory.createVideoPlayStateListener();
            togglerClickListener.setWordRecord(binding);
            togglerClickListener.setAdapter(adapter);

            binding.video.setOnToggleListener(togglerClickListener);

            VideoCompletionListener completionListener = actionFactory.createVideoCompletionListener();
            completionListener.setWordRecord(binding);

            binding.video.setOnFullscreenListener(completionListener);
        } else {
            Logger2.error(
                    TAG,
                    String.format(
                            Locale.CHINA,
                            "bind tv failed for null data or null binding. data => %s; binding => %s",
                            record,
                            binding
                    )
            );
        }
    }

    /**
     * Dispatches on adapter.getCount(): 3 goes to the empty placeholder, 4 to the placeholder and
     * 5 to similar words. Any other value is logged, and nothing is bound.
     */
    public static void bindItem(DataAdapter adapter, WikiViewHolders.ItemHolder holder) {
        switch (adapter.getCount()) {
            case 3:
                bindEmptyPlaceholder(holder, adapter);
                break;
            case 4:
                bindPlaceholder(holder, adapter);
                break;
            case 5:
                bindSimilarWords(holder, adapter);
                break;
            default:
                Logger2.error(TAG, "bind compare failed for illegal params: " + adapter.getCount());
                break;
        }
    }

    /**
     * Fills a flow layout with one tappable text chip per similar-word record. A chip's tap posts
     * the record in its tag together with the whole list. The title is set from a string resource
     * before the chips are built.
     */
    public static void bindSimilarWords(WikiViewHolders.ItemHolder holder, DataAdapter adapter) {
        final WikiItemWordCompareBinding binding = ((WikiViewHolders.ItemHolder<WikiItemWordCompareBinding>) holder).binding;
        final SimilarWords dataSimilarWords = (SimilarWords) adapter.getContent();
        if (dataSimilarWords == null) {
            Logger2.error(TAG, "null == dataSimilarWords");
            return;
        }
        final List<SimilarWordRecord> records = dataSimilarWords.getRecords();
        if (CollectionUtils2.isEmpty(records) || binding == null) {
            Logger2.error(TAG, "bind similar failed for null data or null binding. data => %s; binding => %s", records, binding);
            return;
        }
        // List.remove(Object) removes only the first null, if there is one, and changes the list
        // held by the content object. The size is read after this call.
        records.remove(null);
        binding.setText(AppContextHolder.getContext().getString(R.string.wiki_item_title_similar));
        // Example: records [a, null, b] become [a, b], so size is 2 and two chips are wanted.
        final int size = records.size();

        // Children are rebuilt when the count differs. Otherwise the text, tags and click
        // listeners are updated with the current records.
        if (binding.flowLayout.getChildCount() != size) {
            binding.flowLayout.removeAllViews();
            final Context context = binding.flowLayout.getContext();
            // 20dp becomes the chip's right margin. The 4dp value is applied by createFlowTextView
            // as top and bottom padding, whatever its name says.
            final int itemSpace = DensityUtil.dipToPx(context, 20);
            final int paddingForRightAndLeft = DensityUtil.dipToPx(context, 4);
            // The click handler reads the record from the view tag, so it posts whichever record
            // was attached at the last bind.
            for (final SimilarWordRecord record : records) {
                TextView item = createFlowTextView(context, 15, itemSpace, paddingForRightAndLeft);
                item.setText(record.word);
                item.setTag(record);
                // Each chip gets its own listener, but all of them share the same records list.
                item.setOnClickListener(similarWordClickListener(records));
                binding.flowLayout.addView(item);
            }
        } else {
            // Here the tag is replaced with records.get(i), so chip i posts the current record i
            // rather than the one from when it was built.
            for (int i = 0; i < binding.flowLayout.getChildCount(); i++) {
                TextView item = (TextView) binding.flowLayout.getChildAt(i);
                item.setText(records.get(i).word);
                item.setTag(records.get(i));
                item.setOnClickListener(similarWordClickListener(records));
            }
        }
    }

    /** A more-sentence row's click: plays that sentence's audio. */
    private static SentenceAudioClickListener sentenceAudioClickListener(WikiActionFactory actionFactory, DataAdapter adapter, ExtendedWordInfo.Sentence sentence) {
        final SentenceAudioClickListener clickListener = actionFactory.createSentenceAudioClickListener();
        clickListener.setAdapter(adapter);
        clickListener.setSentence(sentence);
        return clickListener;
    }

    /** A similar-word chip's click: posts the record in the chip's tag, with the whole list. */
    private static View.OnClickListener similarWordClickListener(final List<SimilarWordRecord> records) {
        return new ThrottledClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                EventBus.getDefault().post(new WikiEvents.SimilarWordClickEvent((SimilarWordRecord) v.getTag(), records));
            }
        };
    }

    /**
     * Builds one wrap-content chip for a FlowLayout. itemSpace is a right margin only. textsize is
     * in sp. paddingForRightAndLeft is used as top and bottom padding, and the left and right
     * padding are 0. The text color is fixed, and the theme's selectableItemBackground gives touch
     * feedback. bindSimilarWords calls it with 15sp, 20dp and 4dp.
     */
    public static TextView createFlowTextView(Context context, int textsize, int itemSpace, int paddingForRightAndLeft) {
        TextView item = new TextView(context);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = itemSpace;
        item.setLayoutParams(layoutParams);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);
        int color = 0xFF2861F6;
        item.setTextColor(color);
        item.setPadding(0, paddingForRightAndLeft, 0, paddingForRightAndLeft);
        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, outValue.resourceId holds the resolved drawable id that
        // setBackgroundResource needs.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, outValue, true);
        item.setBackgroundResource(outValue.resourceId);
        return item;
    }

    /**
     * Binds a text row chosen by adapter.getCount(). A count of 6 shows the root title with the
     * text as plain text. A count of 7 shows the English-meaning title with rich text, built with
     * no word to highlight. Any other count is logged, and the row's text is left as it was.
     */
    public static void bindText(DataAdapter adapter, WikiViewHolders.ItemHolder holder, int wordType, BottomSheetHost bottomSheetHost) {
        final WikiItemTextBinding binding = ((WikiViewHolders.ItemHolder<WikiItemTextBinding>) holder).binding;
        final SingleText text = (SingleText) adapter.getContent();

        if (text != null && binding != null) {
            switch (adapter.getCount()) {
                case 6:
                    binding.setText(AppContextHolder.getContext().getString(R.string.wiki_item_title_root));

                    binding.textView.setText(text.text);
                    break;
                case 7:
                    binding.setText(AppContextHolder.getContext().getString(R.string.wiki_item_title_enmean));

                    applyRichText(text.text, null, binding.textView, isExpandableType(wordType), bottomSheetHost);
                    break;
                default:
                    Logger2.error(TAG, "bind text failed for illegal params: " + adapter.getCount());
                    break;
            }
        } else {
            Logger2.error(
                    TAG,
                    String.format(
                            Locale.CHINA,
                            "bind text failed for null data or null binding. data => %s; binding => %s",
                            text,
                            binding
                    )
            );
        }
    }

    public static void bindThirdEnmean(DataAdapter adapter, WikiViewHolders.ItemHolder holder) {
        final LookupWikiItem3rdEnmeanBinding binding = ((WikiViewHolders.ItemHolder<LookupWikiItem3rdEnmeanBinding>) holder).binding;
    }

    /**
     * Binds the pictogram image. fromRecord loads the record's deformation image through
     * ZPackUtils with only an error drawable. Otherwise imageUrl is loaded through PicParser with
     * its own placeholder and error drawables.
     */
    public static void bindPictogram(DataAdapter adapter, WikiViewHolders.ItemHolder holder) {
        final LookupWikiItemPictogramBinding binding = ((WikiViewHolders.ItemHolder<LookupWikiItemPictogramBinding>) holder).binding;
        final WordImg dataWordImages = (WordImg) adapter.getContent();

        if (dataWordImages != null && binding != null) {
            binding.setLabel(AppContextHolder.getContext().getString(R.string.wiki_item_title_pictogram));
            // The record-sourced branch dereferences dataWordImages.topicRecord without a null check.
            if (dataWordImages.fromRecord) { //单词自己的字形图
                ZPackUtils.loadImageCompat(dataWordImages.topicRecord, dataWordImages.topicRecord.deformationImagePath)
                        .error(R.drawable.image_broke_normal_default)
                        .into(binding.pictogramImage);
            } else { //从维基解析图中读取
                PicParser.load(dataWordImages.imageUrl)
                        .placeholder(R.drawable.wiki_xiangxing_defult)
                        .error(R.drawable.wiki_xiangxing_broken)
                        .into(binding.pictogramImage);
            }
        } else {
            Logger2.error(
                    TAG,
                    String.format(
                            Locale.CHINA,
                            "bind pictogram failed for null data or null binding. data => %s; binding => %s",
                            dataWordImages,
                            binding
                    )
            );
        }
    }

    public static void bindEmptyPlaceholder(WikiViewHolders.ItemHolder holder, DataAdapter adapter) {

    }

    public static void bindPlaceholder(WikiViewHolders.ItemHolder holder, DataAdapter adapter) {

    }

    /**
     * Reuses the share listener already on the binding or creates one the first time. No adapter
     * or row data is given to it, so every bind leaves it unchanged.
     */
    public static void bindButton(WikiViewHolders.ItemHolder holder, WikiActionFactory actionFactory) {
        final LookupWikiItemButtonBinding binding = ((WikiViewHolders.ItemHolder<LookupWikiItemButtonBinding>) holder).binding;

        WordShareClickListener clickListener = (WordShareClickListener) binding.getClickListener();

        if (clickListener == null) {
            clickListener = actionFactory.createWordShareClickListener();
        }

        binding.setClickListener(clickListener);
    }

    /**
     * Builds clickable rich text for a TextView. The content is colored with main_blue, the given
     * word is highlighted, words are marked, and the bottom sheet host is attached. expand() is
     * added only when needExpand is true, before into() is called on the target view.
     */
    private static void applyRichText(String content, String word, TextView textView, boolean needExpand, BottomSheetHost bottomSheetHost) {
        final RichTextUtils.RichTextBuilder builder = RichTextUtils.RichTextBuilder
                .of(content)
                .color(AppContextHolder.getContext().getResources().getColor(R.color.main_blue))
                .highlight(word)
                .markWords()
                .enableClick()
                .withHost(bottomSheetHost);
        if (needExpand) {
            builder.expand();
        }

        builder.into(textView);
    }

    /**
     * Same chain as applyRichText plus colorPhrase, which gives the phrase the weak-divider color
     * after the word highlight.
     */
    private static void applyRichTextWithColor(String content, String word, String phrase, TextView textView, boolean needExpand, BottomSheetHost bottomSheetHost) {
        final int color = AppContextHolder.getContext().getResources().getColor(R.color.main_color_weak_divider);

        final RichTextUtils.RichTextBuilder builder = RichTextUtils.RichTextBuilder
                .of(content)
                .color(AppContextHolder.getContext().getResources().getColor(R.color.main_blue))
                .highlight(word)
                .colorPhrase(phrase, color)
                .markWords()
                .enableClick()
                .withHost(bottomSheetHost);
        if (needExpand) {
            builder.expand();
        }

        builder.into(textView);
    }

    /**
     * Only word types 1, 3 and 5 expand rich text. Example: 3 returns true, while 0, 2 and 4
     * return false.
     */
    private static boolean isExpandableType(int wordType) {
        return wordType == 1 || wordType == 3 || wordType == 5;
    }
}
