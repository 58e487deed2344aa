/*
 * Backs a RecyclerView of word-detail rows for a WikiListFragment. loadTopic, loadWord and
 * rebuildWithExtendedInfo clear and refill one ordered list of DataAdapter items, while the other
 * methods insert, collapse or locate items in that list in place. Each item's getIndex() is its
 * view type, which bindItem dispatches to a WikiViewBinder method; getItemCount reports one row
 * more than the list, and that trailing position gets view type -1 and binds nothing. Video state
 * is shared across calls: fullscreen and scrollPending let scheduleScroll request a rebind after
 * which the bound video row leaves fullscreen, and toggleFullscreen moves the video view between
 * its row container and the window's decor view.
 */
package com.cyvofen.main.wiki.lookupwiki;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.DownloadSwitch;
import com.cyvofen.client.business.widget.WikiVideoView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.main.wiki.WikiAdapterBase;
import com.cyvofen.main.wiki.WikiAdapter;
import com.cyvofen.main.wiki.WikiViewBinder;
import com.cyvofen.main.wiki.WikiViewHolders;
import com.cyvofen.main.wiki.click.WikiActionFactory;
import com.cyvofen.main.wiki.data.BaseWord;
import com.cyvofen.main.wiki.data.DataAdapter;
import com.cyvofen.main.wiki.data.DataAdapters;
import com.cyvofen.main.wiki.data.ExtendedWordInfo;
import com.cyvofen.main.wiki.data.MoreSentence;
import com.cyvofen.main.wiki.data.Sentence;
import com.cyvofen.main.wiki.data.SimilarWords;
import com.cyvofen.main.wiki.data.SingleText;
import com.cyvofen.main.wiki.data.WordDeforms;
import com.cyvofen.main.wiki.data.WordImg;
import com.cyvofen.online.resource_api.TopicResourceV2;
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;

import java.util.ArrayList;
import java.util.List;

public class WikiAdapter2 extends WikiAdapterBase {

    private static final String LOG_TAG = WikiAdapter2.class.getName();

    /**
     * Owning fragment; it supplies the activity for fullscreen switching, the dictionary-installed
     * check for the footer, and the list that toggleFullscreen scrolls, and it is passed to
     * several binders.
     */
    private final WikiListFragment host;

    // 主适配器adapters
    private List<DataAdapter> adapters = new ArrayList<>();

    /**
     * Replaces the whole list with the sections a topic resource provides, in a fixed order: word,
     * word forms, sentence, more sentences, video, similar words, etymology, first English
     * meaning, image, then the download footer. A null resource leaves the current list untouched,
     * and each section whose source is null or empty is skipped. The single notifyDataSetChanged
     * at the end covers every addition, including those that the helper calls already announced
     * one by one.
     */
    void loadTopic(TopicResourceV2 topicResourceV2, int bookType) {
        if(topicResourceV2==null){
            return;
        }
        // Clearing first keeps sections from a previous word out of the new list.
        adapters.clear();
        BaseWord baseWord = BaseWord.fromTopicResource(topicResourceV2, bookType);
        DataAdapter wordAdapter = DataAdapters.createAdapter(baseWord, 0, -1);
        wordAdapter.setCollapsed(false);
        wordAdapter.setHighlighted(false);
        // The word row goes in first at position 0, so the insertions below that look up type 0
        // find it there.
        adapters.add(wordAdapter);

        WordDeforms wordDeforms = WordDeforms.fromTopicResource(topicResourceV2);
        if (wordDeforms != null) {
            deformsAdapter = DataAdapters.createAdapter(wordDeforms, 1, 10);
            // Forced insertion (highlighted true) puts the forms directly after the word row
            // whatever its playing state, and the assignment above lets getSlotAdapter(1) return
            // this adapter.
            insertAdapterAfterType(deformsAdapter, 0, true);
        }

        Sentence sentence = Sentence.fromTopicResource(topicResourceV2);
        if (sentence != null) {
            DataAdapter sentenceAdapter = DataAdapters.createAdapter(sentence, 2, 0);
            sentenceAdapter.setCollapsed(false);
            sentenceAdapter.setHighlighted(false);
            adapters.add(sentenceAdapter);
        }

        MoreSentence moreSentence = MoreSentence.fromTopicResource(topicResourceV2);
        if (moreSentence != null) {
            DataAdapter moreSentenceAdapter = DataAdapters.createAdapter(moreSentence, 3, 9);
            moreSentenceAdapter.setLoaded(true);
            adapters.add(moreSentenceAdapter);
        }

        if (topicResourceV2.getMedia() != null) {
            // insertMediaAdapter places the video relative to the rows already in the list, so
            // sections appended after this call end up behind it.
            insertMediaAdapter(WordMediaRecord.fromWordMedia(topicResourceV2.getMedia()));
        }
        SimilarWords similarWords = SimilarWords.fromTopicResource(topicResourceV2);
        if (similarWords != null) {
            DataAdapter similarAdapter = DataAdapters.createAdapter(similarWords, 6, 5);
            adapters.add(similarAdapter);
        }
        // 将单词词源插入recyclerview列表中
        if(topicResourceV2.getDict()!=null && topicResourceV2.getDict().getWord_basic_info().getEtyma()!=null &&
                topicResourceV2.getDict().getWord_basic_info().getEtyma().length()>0){
            // Etymology is shown only when the dict block carries a non-empty etyma string; an
            // empty string counts as absent.
            DataAdapter etymaAdapter = DataAdapters.createAdapter(SingleText.fromText(topicResourceV2.getDict().getWord_basic_info().getEtyma()), 7, 6);
            adapters.add(etymaAdapter);
        }
        // 将单词英文释义插入recyclerview列表中
        if(topicResourceV2.getDict() !=null && !CollectionUtils2.isEmpty(topicResourceV2.getDict().en_means) && !TextUtils.isEmpty(topicResourceV2.getDict().en_means.get(0).mean)){
            // Only the first English meaning is shown, and only when the list is non-null and
            // non-empty and that first mean text is non-empty.
            DataAdapter enMeansAdapter = DataAdapters.createAdapter(SingleText.fromText(topicResourceV2.getDict().getEn_means().get(0).getMean()), 7, 7);
            adapters.add(enMeansAdapter);
        }

        WordImg wordImg = WordImg.fromTopicResource(topicResourceV2);
        if(wordImg != null){
            DataAdapter wordImgAdatper = DataAdapters.createAdapter(wordImg, 9, 8);
            adapters.add(wordImgAdatper);
        }

        // The footer gets the topic id so addFooterAdapter can hide the download row for a word
        // that is already learned.
        addFooterAdapter(baseWord.topicId);
        notifyDataSetChanged();
    }

    /**
     * Shows only the word row built from a plain Word, plus the optional footer; unlike loadTopic
     * it adds no other sections. A null word leaves the current list as it is.
     */
    void loadWord(Word word) {
        if(word==null){
            return;
        }
        adapters.clear();
        DataAdapter wordAdapter = DataAdapters.createAdapter(BaseWord.fromWord(word), 0, -1);
        wordAdapter.setCollapsed(false);
        wordAdapter.setHighlighted(false);
        adapters.add(wordAdapter);
        addFooterAdapter(Integer.valueOf(word.getId()));
        notifyDataSetChanged();
    }

    /**
     * 处理单词、例句完毕插入media
     */
    void insertMediaAdapter(WordMediaRecord mediaRecord) {
        // A missing record or an empty tvpath means there is nothing to play, so no row is added.
        if (mediaRecord == null || TextUtils.isEmpty(mediaRecord.getTvpath())) {
            return;
        }

        // Finds the last position whose getCount() is 0, 9 or 1, and gives up at once if any entry
        // reports 2. Example: counts [0, 1, 3] leave lastWordIndex at 1, so the video goes in at
        // position 2.
        int lastWordIndex = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int type = adapters.get(i).getCount();
            if ((type == 0 || type == 9 || type == 1) && lastWordIndex < i) {
                lastWordIndex = i;
            } else if (type == 2) {
                // 已存在media项
                return;
            }
        }

        // insert TV
        if (lastWordIndex > 0) {
            // Nothing is inserted when only position 0 matched, since lastWordIndex then stays 0.
            // notifyItemInserted shifts the later rows without a full refresh.
            DataAdapter adapter = DataAdapters.createAdapter(mediaRecord, 5, 2);
            int insertPos = lastWordIndex + 1;
            adapters.add(insertPos, adapter);
            notifyItemInserted(insertPos);
        }
    }

    /**
     * 类型为2且已加载的项全部收起
     */
    void collapseSentences() {
        if (adapters == null) {
            return;
        }

        // Entries whose getCount() is 2 and that are loaded get setExpanded(false). The list is
        // refreshed once, and only if at least one entry changed.
        boolean changed = false;
        for (int i = 0; i < adapters.size(); i++) {
            DataAdapter adapter = adapters.get(i);
            if (adapter.getCount() == 2 && adapter.isLoaded()) {
                adapter.setExpanded(false);
                changed = true;
            }
        }

        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the expanded flag and sets the playing flag on every entry whose getCount() is 2,
     * loaded or not. It then refreshes the whole list once if any entry matched.
     */
    void expandSentences() {
        if (adapters == null) {
            return;
        }

        boolean changed = false;
        for (int i = 0; i < adapters.size(); i++) {
            DataAdapter adapter = adapters.get(i);
            if (adapter.getCount() == 2) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
                changed = true;
            }
        }

        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * [start,end]范围之外类型为2的项全部收起
     */
    void collapseSentencesExcept(int start, int end) {
        // Returns when the range starts past the list or ends before it. Entries before start and
        // after end whose getCount() is 2 are marked unexpanded and playing, and positions
        // start..end are left alone. Example: size 6, start 2 and end 3 touch positions 0, 1, 4
        // and 5; an end at or beyond the last index makes the second loop do nothing.
        if (adapters == null || start >= adapters.size() || end < 0) {
            return;
        }

        boolean changed = false;
        for (int i = 0; i < start; i++) {
            DataAdapter adapter = adapters.get(i);
            if (adapter.getCount() == 2) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
                changed = true;
            }
        }

        for (int i = end + 1; i < adapters.size(); i++) {
            DataAdapter adapter = adapters.get(i);
            if (adapter.getCount() == 2) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
                changed = true;
            }
        }

        if (changed) {
            notifyDataSetChanged();
        }
    }

    /**
     * 全屏状态下等待视频项重新绑定后再切换全屏
     */
    private boolean scrollPending = false;

    /**
     * Acts only while fullscreen. If any entry's getCount() is 2, it sets scrollPending and
     * rebinds everything, so the next bind of the video row posts toggleFullscreen and leaves
     * fullscreen. With no such entry the flag stays unset.
     */
    void scheduleScroll() {
        if (adapters == null || !fullscreen) {
            return;
        }

        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).getCount() == 2) {
                scrollPending = true;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Keeps the footer in step with the dictionary app. It removes the index-10 row once the
     * dictionary is installed, or adds one when the row is missing and addFooterAdapter's own
     * conditions allow. If several index-10 rows exist, the loop keeps the last one, and only that
     * one is removed.
     */
    void updateFooter(int wordId) {
        if (adapters != null) {
            DataAdapter footerAdapter = null;
            for (DataAdapter adapter : adapters) {
                if (adapter.getIndex() == 10) {
                    footerAdapter = adapter;
                }
            }

            if (host.isDictInstalled()) {
                if (footerAdapter != null) {
                    adapters.remove(footerAdapter);
                    notifyDataSetChanged();
                }
            } else {
                if (footerAdapter == null) {
                    addFooterAdapter(wordId);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Appends the download footer (view type 10) at the end only when all of these hold: the user
     * manager allows download; for page type 4 the download switch is also enabled; the word is
     * not learned when page type and source are both 1; and the dictionary is not installed.
     * Example: wikiType 1, source 1 and a learned word give no footer. The caller must notify the
     * RecyclerView.
     */
    private void addFooterAdapter(int wordId) {
        boolean showDownload = UserManager.getInstance().shouldShowDownload();
        if (wikiType == 4) {
            showDownload = DownloadSwitch.isEnabled() && showDownload;
        }
        showDownload = showDownload && (wikiType != 1 || source != 1 || !LearnRecordManager.getInstance().isLearned(wordId));

        if(showDownload) {
            if (!host.isDictInstalled()) {
                adapters.add(adapters.size(), DataAdapters.createJumpAdapter(10, 11));
            }
        }
    }

    /**
     * For word (0) and sentence (2) rows that are playing, sets collapsed to false and refreshes
     * only that row.
     */
    private void clearHighlightsInternal() {
        if (adapters == null) {
            return;
        }

        for (int i = 0; i < adapters.size(); i++) {
            DataAdapter adapter = adapters.get(i);
            if ((adapter.getIndex() == 0 || adapter.getIndex() == 2) && adapter.isPlaying()) {
                adapter.setCollapsed(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Adds extended content into the current list instead of rebuilding it. Word forms go right
     * after the word row when one exists. More sentences attach after the first sentence row if
     * there is one (marked loaded), else after the forms row, else after the word row (marked not
     * loaded). With none of these rows, the adapter is stored in moreSentenceAdapter but not
     * shown.
     */
    private void applyExtendedInfo(final ExtendedWordInfo extendedWordInfo) {
        if (!CollectionUtils2.isEmpty(extendedWordInfo.wordDeforms)) {
            deformsAdapter = DataAdapters.createAdapter(
                    WordDeforms.fromWordInfo(extendedWordInfo),
                    1,
                    10
            );
            insertAdapterAfterType(deformsAdapter, 0, true);
        }

        if (!CollectionUtils2.isEmpty(extendedWordInfo.sentences)) {
            moreSentenceAdapter = DataAdapters.createAdapter(
                    new MoreSentence(extendedWordInfo),
                    3,
                    9
            );

            // 作用范围Sentence > WordDeforms > BaseWord
            if (hasType(2)) {
                moreSentenceAdapter.setLoaded(true);
                insertAdapterAfterType(moreSentenceAdapter, 2, true);
            } else if (hasType(1)) {
                moreSentenceAdapter.setLoaded(false);
                insertAdapterAfterType(moreSentenceAdapter, 1, true);
            } else if (hasType(0)) {
                moreSentenceAdapter.setLoaded(false);
                insertAdapterAfterType(moreSentenceAdapter, 0, true);
            }
        }
    }

    /**
     * Takes the ids from the current word row, so that row must exist first. A Word content stops
     * the search at once; a TopicRecord is remembered while scanning continues. If nothing
     * matches, wordId stays -1 and IllegalStateException is thrown before anything is cleared.
     */
    private void rebuildWithExtendedInfo(final ExtendedWordInfo extendedWordInfo) {
        int bookId = -1;
        int wordId = -1;
        for (DataAdapter adapter : adapters) {
            if (adapter.getIndex() != 0) {
                continue;
            }

            Object content = adapter.getContent();
            if (content instanceof Word) {
                Word word = (Word) content;
                bookId = word.getBookId();
                wordId = Integer.valueOf(word.getId());
                break;
            } else if (content instanceof TopicRecord) {
                TopicRecord topicRecord = (TopicRecord) content;
                bookId = topicRecord.bookId;
                wordId = topicRecord.topicId;
            }
        }

        if (wordId < 0) {
            throw new IllegalStateException("No word item, set extended word info failed.");
        }

        // From here the list holds only the rebuilt word row, the highlighted forms and sentences
        // when present, and the footer; sections such as media or images are not carried over.
        adapters.clear();
        DataAdapter wordAdapter = DataAdapters.createAdapter(
                ExtendedWordInfo.toWord(bookId, wordId, extendedWordInfo),
                0, -1
        );
        wordAdapter.setCollapsed(false);
        wordAdapter.setHighlighted(false);
        adapters.add(wordAdapter);

        if (!CollectionUtils2.isEmpty(extendedWordInfo.wordDeforms)) {
            // Rows added directly here skip insertAdapterAfterType, so they get no parent, and the
            // deformsAdapter and moreSentenceAdapter slots are not updated.
            DataAdapter adapter = DataAdapters.createAdapter(
                    WordDeforms.fromWordInfo(extendedWordInfo),
                    1,
                    10
            );

            adapter.setCollapsed(false);
            adapter.setHighlighted(true);
            adapters.add(adapter);
        }

        if (!CollectionUtils2.isEmpty(extendedWordInfo.sentences)) {
            DataAdapter adapter = DataAdapters.createAdapter(
                    new MoreSentence(extendedWordInfo),
                    3,
                    0
            );

            adapter.setCollapsed(false);
            adapter.setHighlighted(true);
            adapters.add(adapter);
        }

        addFooterAdapter(wordId);
        notifyDataSetChanged();
    }

    /**
     * Same insertion without forcing, so the adapter appears only if the parent row is playing.
     */
    private void insertAfterType(DataAdapter adapter, final int type) {
        insertAdapterAfterType(adapter, type, false);
    }

    /**
     * Locates the first row whose index equals type and links the new adapter to it as parent
     * (null when absent). When the parent is playing or highlighted is true, it marks the parent
     * selected and inserts the new adapter directly below it. Either way the parent is set not
     * collapsed and refreshed. Example: a word row at 0 with highlighted true puts the new adapter
     * at 1.
     */
    private void insertAdapterAfterType(DataAdapter dataAdapter, final int type, boolean highlighted) {
        if (adapters == null) {
            return;
        }

        int typeIndex = -1;
        DataAdapter parent = null;
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).getIndex() == type) {
                typeIndex = i;
                parent = adapters.get(i);
                break;
            }
        }

        dataAdapter.setParent(parent);

        if (typeIndex != -1 && parent != null) {
            // 未处于高亮状态且不强制插入时，则不对adapters进行更改
            if (parent.isPlaying() || highlighted) {
                parent.setSelected(true);
                adapters.add(typeIndex + 1, dataAdapter);
                notifyItemInserted(typeIndex + 1);
            }

            parent.setCollapsed(false);
            notifyItemChanged(typeIndex);
        }
    }

    private boolean hasType(int type) {
        if (adapters == null) {
            return false;
        }
        for (DataAdapter adapter : adapters) {
            if (adapter.getIndex() == type) {
                return true;
            }
        }

        return false;
    }



    /**
     * Creates the action factory once from this adapter and the fragment; bindItem passes it to
     * most WikiViewBinder calls.
     */
    WikiAdapter2(@NonNull WikiListFragment host) {
        this.host = host;
        actionHelper = new WikiActionFactory(this, this.host);
    }

    /**
     * Page type returned by getPageType. It decides footer visibility and is forwarded to several
     * binders; the value 1 together with source 1 changes how word and sentence rows are bound.
     */
    private int wikiType;

    public void setWikiType(int wikiType) {
        this.wikiType = wikiType;
    }

    @Override
    public int getPageType() {
        return wikiType;
    }

    /**
     * Read only together with wikiType 1, to choose the learned and collection-status variants and
     * to hide the footer for learned words.
     */
    private int source;

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Slot for the word-forms adapter, read and replaced through getSlotAdapter and setSlotAdapter
     * with type 1. It can be set without being in the list.
     */
    private DataAdapter deformsAdapter;

    /**
     * Marks every loaded row except target as unexpanded and playing, matching target by identity.
     * No notification is sent, so the caller must refresh.
     */
    @Override
    public void collapseOthers(DataAdapter target) {
        for (DataAdapter adapter: adapters) {
            if (adapter == target) {
                continue;
            }

            if (adapter.isLoaded()) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
            }
        }

    }

    /**
     * Compares by identity rather than equals; returns -1 when the adapter is absent or there is
     * no list.
     */
    @Override
    public int indexOf(DataAdapter target) {
        if (adapters == null) {
            return -1;
        }

        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i) == target) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the first position whose index equals type, so later rows of the same type are never
     * reported.
     */
    @Override
    public int indexOfType(final int type) {
        if (adapters == null) {
            return -1;
        }

        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).getIndex() == type) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public boolean isEmpty() {
        return adapters == null || adapters.isEmpty();
    }

    /**
     * Inserts without notifying the RecyclerView; the caller must announce the change.
     */
    @Override
    public void insertItem(int index, DataAdapter adapter) {
        adapters.add(index, adapter);
    }

    @Override
    public int getDataCount() {
        return adapters.size();
    }

    /**
     * Removes without notifying; an index outside the list throws from the List.
     */
    @Override
    public void removeItem(int index) {
        adapters.remove(index);
    }

    @Override
    public DataAdapter getItem(int position) {
        return adapters.get(position);
    }

    /**
     * Only types 1 and 3 have slots; any other type returns null here and is ignored by
     * setSlotAdapter.
     */
    @Override
    public DataAdapter getSlotAdapter(int type) {
        if (type == 1) {
            return deformsAdapter;
        }

        if (type == 3) {
            return moreSentenceAdapter;
        }

        return null;
    }

    @Override
    public void setSlotAdapter(DataAdapter adapter, int type) {
        if (type == 1) {
            deformsAdapter = adapter;
            return;
        }

        if (type == 3) {
            moreSentenceAdapter = adapter;
        }
    }

    /**
     * Slot for the more-sentences adapter, read and replaced through the slot methods with type 3.
     */
    private DataAdapter moreSentenceAdapter;

    private WikiActionFactory actionHelper = null;
    /**
     * Video view of the most recently bound video row; it is released when a different holder's
     * view is bound.
     */
    private WikiVideoView videoView = null;
    /**
     * True while the video sits in the decor view. scheduleScroll and the pending branch in
     * bindItem read it.
     */
    boolean fullscreen = false;

    /**
     * Switches the video between its row and the activity window. When the fragment no longer has
     * an activity, it puts the video's context back to portrait, detaches the view and returns
     * without changing fullscreen.
     */
    @Override
    public void toggleFullscreen(final WikiItemVideoBinding binding) {
        if (host.getActivity() == null) {
            Logger2.info(LOG_TAG, "wiki fragment is exited on wiki video playing...");

            if (binding.video != null) {
                final Context ctx = binding.video.getContext();
                if (ctx instanceof Activity) {
                    ((Activity) ctx).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                ViewParent parent = binding.video.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(binding.video);
                }
            }

            return;
        }

        // Entering fullscreen moves binding.video from its container into the decor view and turns
        // the screen landscape. Leaving takes the topmost WikiVideoView in the decor view
        // (scanning from the last child) and puts it back in this row's container, removing the
        // row's own view if they differ, then returns to portrait.
        final ViewGroup group = (ViewGroup) host.getActivity().getWindow().getDecorView();
        if (fullscreen) {
            WikiVideoView reserved = null;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                if (child instanceof WikiVideoView) {
                    reserved = (WikiVideoView) child;
                    break;
                }
            }

            if (reserved != null) {
                group.removeView(reserved);

                if (reserved != binding.video) {
                    binding.videoContainer.removeView(binding.video);
                }
                binding.videoContainer.addView(reserved);
            }

            binding.video.setFullscreen(false);
            host.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen = false;
        } else {
            binding.videoContainer.removeView(binding.video);
            group.addView(binding.video);
            binding.video.setFullscreen(true);
            host.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullscreen = true;
        }

        // 滚动到视频项所在位置
        int expandAdapterIndex = 0;
        // Scrolls to the last video row (index 5); with none, the list scrolls to position 0.
        for (int i = 0; i < adapters.size(); i++) {
            if (adapters.get(i).getIndex() == 5) {
                expandAdapterIndex = i;
            }
        }
        host.binding.wikiList.smoothScrollToPosition(expandAdapterIndex);
    }

    public WikiViewHolders.ItemHolder createItemHolder(final ViewGroup parent, final int viewType) {
        WikiViewHolders.ItemHolder h = WikiViewHolders.createViewHolder(parent, viewType);
        return h;
    }

    /**
     * Dispatches on the row's view type. The trailing position from getItemCount has no adapter:
     * getItem3 throws, the exception is swallowed, and the null result is logged and skipped.
     */
    public void bindItem(WikiViewHolders.ItemHolder holder, int position) {
        int viewType = getItemViewType(position);
        DataAdapter adapter = null;
        try{
            adapter = getItem3(position);
        }catch (Exception e){
        }
        if (adapter == null) {
            Logger2.error(LOG_TAG, "DataAdapter == null, pos %d", position);
            return;
        }
        switch (viewType) {
            case 0:
                // Learned styling applies only when page type and source are both 1.
                boolean isLearned = wikiType == 1 && source == 1;
                WikiViewBinder.bindWord(adapter, isLearned, actionHelper,holder,wikiType);

                break;
            case 1:
                WikiViewBinder.bindWordDeforms(adapter, actionHelper, holder);
                break;
            case 2:
                boolean showCollectionStatus = wikiType == 1 && source == 1;
                WikiViewBinder.bindSentence(adapter, showCollectionStatus, actionHelper,holder,wikiType, host);
                break;
            case 3:
                WikiViewBinder.bindMoreSentences(adapter, actionHelper,holder,wikiType,host);
                break;
            case 4:
                WikiViewBinder.bindWordPlaceholder(adapter, actionHelper,holder);
                break;
            case 5:
                WikiViewBinder.bindTv(adapter, actionHelper,holder);

                final WikiItemVideoBinding binding = (WikiItemVideoBinding) holder.binding;
                // Only one video view is kept live; binding a different one releases the previous
                // view.
                if (videoView != null && videoView != ((WikiItemVideoBinding) holder.binding).video) {
                    videoView.release();
                }

                videoView = ((WikiItemVideoBinding) holder.binding).video;
                // 处理待执行的全屏切换
                if (scrollPending) {
                    if (fullscreen) {
                        // Posting to the view runs the toggle after this bind pass, so the view
                        // hierarchy is not changed while the RecyclerView is binding.
                        binding.video.post(new Runnable() {
                            @Override
                            public void run() {
                                toggleFullscreen(binding);
                            }
                        });
                    }
                    // Cleared whether or not a toggle was posted, so one scheduleScroll yields at
                    // most one toggle.
                    scrollPending = false;
                }
                break;
            case 6:
                WikiViewBinder.bindItem(adapter, holder);
                break;
            case 7:
                WikiViewBinder.bindText(adapter, holder, wikiType, host);
                break;
            case 8:
                WikiViewBinder.bindThirdEnmean(adapter, holder);
                break;
            case 9:
                WikiViewBinder.bindPictogram(adapter, holder);
                break;
            case 10:
                WikiViewBinder.bindButton(holder, actionHelper);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WikiViewHolders.ItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    /**
     * One more than the list size; the extra last position has view type -1 and binds nothing.
     */
    @Override
    public int getItemCount() {
        if (adapters != null) {
            return adapters.size() + 1;
        }
        return 0;
    }

    /**
     * Out-of-range positions, including the extra trailing one, get -1 instead of an exception.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < adapters.size()) {
            return getItem3(position).getIndex();
        } else {
            return -1;
        }
    }

    /**
     * Strict lookup that throws IllegalArgumentException for any position outside the list,
     * including the trailing one; bindItem catches that case.
     */
    private DataAdapter getItem3(int position) {
        if (position >= 0 && position < adapters.size()) {
            return adapters.get(position);
        } else {
            throw new IllegalArgumentException(
                    "position is illegal! getItem(int position) is only used to wiki item type, cannot used to page foot type or others." +
                            position + "--"+ adapters.size()
            );
        }
    }
}
