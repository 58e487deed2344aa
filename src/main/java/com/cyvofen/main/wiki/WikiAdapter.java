/*
 * Feeds a RecyclerView with the rows of a word's wiki page. Each row is a DataAdapter in items,
 * and its getIndex() is the view type that bindHolder uses to pick a WikiViewBinder method; one
 * extra trailing position is counted but never bound. bindTopic builds the base rows from a
 * TopicRecord. Later calls splice rows in next to rows found by scanning getCount() or getIndex(),
 * or reset the rows' expanded, collapsed and playing flags. toggleFullscreen moves the video row's
 * view between its row container and the activity's decor view, and the fullscreen and
 * pendingScroll flags let a later rebind move it back.
 */
package com.cyvofen.main.wiki;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.cyvofen.client.business.dataset.models.SimilarWordRecord;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.wordlock.data.db.WordMediaRecord;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.DownloadSwitch;
import com.cyvofen.client.business.widget.WikiVideoView;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.CollectionUtils2;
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
import com.veldetro.andriod.care.databinding.WikiItemVideoBinding;

import java.util.ArrayList;
import java.util.List;

public final class WikiAdapter extends WikiAdapterBase {

    /**
     * Tag passed to Logger2 for this adapter's info and error messages.
     */
    private static final String TAG = "com.cyvofen.main.wiki.k";

    private final WikiListFragment fragment;
    /**
     * Rows in display order: position i shows items.get(i), and the position equal to items.size()
     * is the extra one counted by getItemCount.
     */
    private List<DataAdapter> items = new ArrayList<>();

    /**
     * Set by the owner: pageType 1 with subMode 1 sets the boolean passed to the word and sentence
     * binders, and pageType 4 turns off highlighting in bindTopic and makes the jump row depend on
     * DownloadSwitch.
     */
    private int pageType;
    private int subMode;

    /**
     * Slot rows returned by getSlotAdapter; loadExtraInfo assigns both, and setSlotAdapter can
     * replace them.
     */
    private DataAdapter deformAdapter;
    private DataAdapter moreSentenceAdapter;

    /**
     * True while the video view is attached to the decor view; toggleFullscreen flips it.
     */
    boolean fullscreen = false;
    /**
     * Set by markPendingScroll and cleared by the next bind of a view type 5 row, which may then
     * post toggleFullscreen.
     */
    private boolean pendingScroll = false;

    private WikiActionFactory itemBinder = null;
    /**
     * Video view of the most recently bound view type 5 row; binding a row with a different view
     * stops this one first.
     */
    private WikiVideoView videoView = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, so it is an ItemHolder.
        bindHolder((WikiViewHolders.ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    WikiAdapter(@NonNull WikiListFragment fragment) {
        this.fragment = fragment;
        // The action factory holds this adapter and the fragment; one instance is built here and
        // passed to each binder call.
        itemBinder = new WikiActionFactory(this, this.fragment);
    }

    /**
     * Only stored; rows already bound keep the old value until they are rebound.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getPageType() {
        return pageType;
    }

    /**
     * Only stored, like setPageType; no rebind is triggered.
     */
    public void setSubMode(int subMode) {
        this.subMode = subMode;
    }

    @Override
    public void collapseOthers(DataAdapter current) {
        for (DataAdapter adapter : items) {
            if (adapter != current && adapter.isLoaded()) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
            }
        }
    }

    @Override
    public int indexOf(DataAdapter adapter) {
        if (items == null) {
            return -1;
        }

        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i) == adapter) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int indexOfType(int type) {
        if (items == null) {
            return -1;
        }

        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getIndex() == type) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public boolean isEmpty() {
        return items == null ? true : items.isEmpty();
    }

    @Override
    public void insertItem(int position, DataAdapter adapter) {
        items.add(position, adapter);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    @Override
    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public DataAdapter getItem(int position) {
        return items.get(position);
    }

    @Override
    public DataAdapter getSlotAdapter(int type) {
        if (type == 1) {
            return deformAdapter;
        } else if (type == 3) {
            return moreSentenceAdapter;
        } else {
            return null;
        }
    }

    @Override
    public void setSlotAdapter(DataAdapter adapter, int type) {
        if (type == 1) {
            deformAdapter = adapter;
        } else if (type == 3) {
            moreSentenceAdapter = adapter;
        }
    }

    @Override
    public void toggleFullscreen(WikiItemVideoBinding binding) {
        if (this.fragment.getActivity() != null) {
            // The decor view is the window's root, so a video added to it covers the screen above
            // the list.
            ViewGroup ui = (ViewGroup) fragment.getActivity().getWindow().getDecorView();

            if (fullscreen) {
                WikiVideoView video = null;
                // Scans from the topmost child down and takes the first WikiVideoView found.
                for (int i = ui.getChildCount() - 1; i >= 0; i--) {
                    View view = ui.getChildAt(i);
                    if (view instanceof WikiVideoView) {
                        video = (WikiVideoView) view;
                        break;
                    }
                }

                if (video != null) {
                    ui.removeView(video);
                    // If the decor held a different video view, the row's own view is taken out of
                    // the container so only the returned one sits there.
                    if (video != binding.video) {
                        binding.videoContainer.removeView(binding.video);
                    }
                    binding.videoContainer.addView(video);
                }

                binding.video.setFullscreen(false);

                fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                fullscreen = false;

                // Reads the theme's windowFullscreen attribute, defaulting to true, and clears
                // FLAG_FULLSCREEN only when the theme does not ask for fullscreen itself.
                int[] attrs = new int[]{android.R.attr.windowFullscreen};
                TypedArray a = fragment.getActivity().obtainStyledAttributes(attrs);
                boolean isTranslucentStatus = a.getBoolean(0, true);
                a.recycle();

                if (!isTranslucentStatus) {
                    fragment.getActivity().getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }

            } else {
                // A view may have only one parent and addView throws if it already has one, so the
                // video is detached from the container and then from any other parent.
                binding.videoContainer.removeView(binding.video);
                ViewParent parent = binding.video.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(binding.video);
                }

                ui.addView(binding.video);
                binding.video.setFullscreen(true);

                fragment.getActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                fullscreen = true;

                fragment.getActivity().getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // Picks the last row with view type 5, or 0 if none, and scrolls back to it; e.g. view
            // types 0, 2, 5, 6 give position 2.
            int position = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getIndex() == 5) {
                    position = i;
                }
            }

            fragment.binding.wikiList.smoothScrollToPosition(position);

        } else {
            // With no activity, it only restores portrait through the video's own context and
            // detaches the video from its parent.
            Logger2.info(TAG, "wiki fragment is exited on wiki video playing...");
            if (binding.video != null) {
                Context context = binding.video.getContext();
                if (context instanceof Activity)
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ViewParent parent = binding.video.getParent();
                if (parent instanceof ViewGroup)
                    ((ViewGroup) parent).removeView(binding.video);
            }
        }
    }

    /**
     * For the trailing position the view type passed here is -1.
     */
    public WikiViewHolders.ItemHolder createHolder(ViewGroup parent, int elementViewType) {
        return WikiViewHolders.createViewHolder(parent, elementViewType);
    }

    public void bindHolder(WikiViewHolders.ItemHolder holder, int position) {
        // The trailing position reports view type -1, and requireItem throws for it.
        final int viewType = getItemViewType(position);

        DataAdapter adapter = null;
        try {
            adapter = requireItem(position);
        } catch (Exception e) {
            // positions outside the wiki items (e.g. the footer) leave adapter null
        }

        if (adapter == null) {
            return;
        }

        switch (viewType) {
            case 0:
                // The flag is true only for pageType 1 with subMode 1.
                WikiViewBinder.bindWord(adapter, pageType == 1 && subMode == 1, itemBinder, holder, pageType);
                break;

            case 1:
                WikiViewBinder.bindWordDeforms(adapter, itemBinder, holder);
                break;

            case 2:
                WikiViewBinder.bindSentence(adapter, pageType == 1 && subMode == 1, itemBinder, holder, pageType, fragment);
                break;

            case 3:
                WikiViewBinder.bindMoreSentences(adapter, itemBinder, holder, pageType, fragment);
                break;

            case 4:
                WikiViewBinder.bindWordPlaceholder(adapter, itemBinder, holder);
                break;

            case 5: {
                WikiViewBinder.bindTv(adapter, itemBinder, holder);
                final WikiItemVideoBinding videoBinding = (WikiItemVideoBinding) holder.binding;
                // A different video view from the last bound one means the earlier row's video is
                // stopped before this one is tracked.
                if (videoView != null && videoView != ((WikiItemVideoBinding) holder.binding).video) {
                    videoView.stop();
                }

                videoView = ((WikiItemVideoBinding) holder.binding).video;

                // pendingScroll is cleared here. When fullscreen is still true, the posted toggle
                // runs after this bind and takes the exit path, putting the video back in this row
                // in portrait.
                if (pendingScroll) {
                    if (fullscreen) {
                        videoBinding.video.post(new Runnable() {
                            @Override
                            public void run() {
                                toggleFullscreen(videoBinding);
                            }
                        });
                    }

                    pendingScroll = false;
                }
            }
            break;

            case 6:
                WikiViewBinder.bindItem(adapter, holder);
                break;
            case 7:
                WikiViewBinder.bindText(adapter, holder, pageType, fragment);
                break;
            case 8:
                WikiViewBinder.bindThirdEnmean(adapter, holder);
                break;
            case 9:
                WikiViewBinder.bindPictogram(adapter, holder);
                break;
            case 10:
                WikiViewBinder.bindButton(holder, itemBinder);
                break;
            // Unknown view types, including -1, bind nothing.
            default:
                return;
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the rows, such as the trailing one, report -1.
        if (position >= 0 && position < items.size()) {
            return requireItem(position).getIndex();
        }
        return -1;
    }

    private DataAdapter requireItem(int position) {
        // Rejects the trailing position and any out-of-range index with an
        // IllegalArgumentException that names the position and row count.
        if (position < 0 || position >= items.size()) {
            throw new IllegalArgumentException("position is illegal! "
                    + "getItem(int position) is only used to wiki item type, "
                    + "cannot used to page foot type or others."
                    + position + "--" + items.size());
        }
        return items.get(position);
    }

    /**
     * Builds the list once per topic: if the word row (a BaseWord) is there already the call does
     * nothing, so a repeated call cannot wipe rows inserted later.
     */
    void bindTopic(TopicRecord word) {
        if (null == word) {
            return;
        }

        for (DataAdapter adapter : items) {
            if (adapter.getContent() instanceof BaseWord) {
                return;
            }
        }

        items.clear();

        // The word row is uncollapsed and highlighted except on page type 4; the sentences row
        // gets the same settings.
        DataAdapter baseWordAdapter = DataAdapters.createAdapter(
                BaseWord.fromTopicRecord(word), 0, -1);
        baseWordAdapter.setCollapsed(false);
        baseWordAdapter.setHighlighted(pageType != 4);
        items.add(baseWordAdapter);

        DataAdapter sentencesAdapter = DataAdapters.createAdapter(Sentence.fromTopicRecord(word), 2, 0);
        sentencesAdapter.setCollapsed(false);
        sentencesAdapter.setHighlighted(pageType != 4);
        items.add(sentencesAdapter);

        // isEmpty guards against null first, then getTrimmedLength drops whitespace-only text, so
        // a string of only spaces adds no row; the next two blocks test their fields the same way.
        if (!TextUtils.isEmpty(word.wordEtyma) && TextUtils.getTrimmedLength(word.wordEtyma) > 0) {
            DataAdapter etymaAdapter = DataAdapters.createAdapter(SingleText.fromText(word.wordEtyma),
                    7, 6);
            items.add(etymaAdapter);
        }

        if (!TextUtils.isEmpty(word.wordMeanEn) && TextUtils.getTrimmedLength(word.wordMeanEn) > 0) {
            DataAdapter thirdEnmeanAdapter = DataAdapters.createAdapter(SingleText.fromText(word.wordMeanEn),
                    7, 7);
            items.add(thirdEnmeanAdapter);
        }

        if (!TextUtils.isEmpty(word.deformationImagePath) && TextUtils.getTrimmedLength(word.deformationImagePath) > 0) {
            DataAdapter pictogramAdapter = DataAdapters.createAdapter(WordImg.fromTopicRecord(word),
                    9, 8);
            items.add(pictogramAdapter);
        }

        // The jump row goes after every content row, and then the whole list is rebound.
        addTailItem(word.topicId);

        notifyDataSetChanged();
    }

    void insertVideo(WordMediaRecord media) {
        // Needs a record with a non-empty tvpath.
        if (media == null || TextUtils.isEmpty(media.getTvpath())) {
            return;
        }

        int sentence = 0;
        // Finds the last row whose getCount() is 0, 9 or 1; a row with getCount() 2 anywhere ends
        // the method with no insertion.
        for (int i = 0; i < items.size(); i++) {
            int index = items.get(i).getCount();
            if ((index == 0 || index == 9 || index == 1) && sentence < i) {
                sentence = i;
            } else if (index == 2) {
                return;
            }
        }

        // A match only at position 0 inserts nothing. E.g. getCount() values -1, 0, 6 give
        // sentence 1, so the video row goes in at 2 and only that position is announced.
        if (sentence > 0) {
            DataAdapter adapter = DataAdapters.createAdapter(media,
                    5, 2);
            items.add(sentence + 1, adapter);
            notifyItemInserted(sentence + 1);
        }
    }

    void insertSimilarWords(List<SimilarWordRecord> similarWords) {
        // The null test comes first, so CollectionUtils2 only ever sees a list.
        if (similarWords != null && !CollectionUtils2.isEmpty(similarWords)) {
            int sentence = 0;

            // Same scan as insertVideo with the wider set 0, 9, 1, 2, 3, 4 and 5 as the stop
            // value; the new row goes right after the last match.
            for (int i = 0; i < items.size(); i++) {
                int index = items.get(i).getCount();
                if ((index == 0
                        || index == 9
                        || index == 1
                        || index == 2
                        || index == 3
                        || index == 4) && sentence < i) {
                    sentence = i;
                }
                else if (index == 5) {
                    return;
                }
            }

            if (sentence > 0) {
                DataAdapter adapter = DataAdapters.createAdapter(new SimilarWords(similarWords),
                        6, 5);
                items.add(sentence + 1, adapter);
                notifyItemInserted(sentence + 1);
            }

        } else {
            // Null or empty input logs an error and leaves items unchanged.
            Logger2.error(TAG, "");
        }
    }

    void onWordInfoLoaded(ExtendedWordInfo extendedInfo) {
        // A nonzero success goes to refreshItems; zero turns extendedInfo into new rows.
        if (extendedInfo.success != 0) {
            refreshItems();
        } else {
            loadExtraInfo(extendedInfo);
        }
    }

    /**
     * Only loaded rows with getCount() 2 are touched, and the full rebind happens only when at
     * least one changed.
     */
    void clearType2Selection() {
        if (items == null) return;
        boolean update = false;

        for (int i = 0; i < items.size(); ++i) {
            final DataAdapter adapter = items.get(i);
            if (adapter.getCount() == 2 && adapter.isLoaded()) {
                adapter.setExpanded(false);
                update = true;
            }
        }

        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike clearType2Selection, ignores isLoaded() and also sets playing true.
     */
    void collapseType2() {
        if (items == null) return;
        boolean update = false;

        for (int i = 0; i < items.size(); ++i) {
            final DataAdapter adapter = items.get(i);
            if (adapter.getCount() == 2) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
                update = true;
            }
        }

        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Rows from start to end inclusive keep their state. E.g. with 6 rows, start 2 and end 3, rows
     * 0, 1, 4 and 5 are checked. A negative start skips the first loop, and an end at or past the
     * last index skips the second.
     */
    void collapseOutside(int start, int end) {
        if (items == null || start >= items.size() || end < 0) return;
        boolean update = false;

        for (int i = 0; i < start; ++i) {
            final DataAdapter adapter = items.get(i);
            if (adapter.getCount() == 2) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
                update = true;
            }
        }

        for (int i = end + 1; i < items.size(); ++i) {
            final DataAdapter adapter = items.get(i);
            if (adapter.getCount() == 2) {
                adapter.setExpanded(false);
                adapter.setPlaying(true);
                update = true;
            }
        }

        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Acts only while fullscreen: if any row has getCount() 2, it raises pendingScroll and rebinds
     * everything, so the next bind of a view type 5 row posts toggleFullscreen.
     */
    void markPendingScroll() {
        if (items == null || !fullscreen) return;
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getCount() == 2) {
                pendingScroll = true;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Keeps the jump row (view type 10) in line with the dictionary state. It is removed once the
     * dictionary is installed and re-added when not installed and absent; the last type 10 row is
     * the one removed. addTailItem may still add nothing, but the list is rebound anyway.
     */
    void updateTailItem(int id) {
        if (items == null) return;
        DataAdapter adapter = null;
        for (DataAdapter item : items) {
            if (item.getIndex() == 10) {
                adapter = item;
            }
        }

        if (fragment.isDictInstalled()) {
            if (adapter != null) {
                items.remove(adapter);
                notifyDataSetChanged();
            }
        } else if (adapter == null) {
            addTailItem(id);
            notifyDataSetChanged();
        }
    }

    /**
     * The jump row needs a topic and, on page type 4, DownloadSwitch enabled; it is left out when
     * the dictionary is installed, or on page type 1 with sub-mode 1 for a word already learned.
     */
    private void addTailItem(int _id) {
        boolean hasTopic = UserManager.getInstance().shouldShowDownload();
        boolean powerEntries = pageType == 4 ? DownloadSwitch.isEnabled() : true;
        if ((powerEntries && hasTopic)
                && !fragment.isDictInstalled() &&
                !(pageType == 1
                        && subMode == 1
                        && LearnRecordManager.getInstance().isLearned(_id))) {
            // Adding at items.size() appends, so the jump row is the last row before the trailing
            // position.
            items.add(items.size(), DataAdapters.createJumpAdapter(10, 11));
        }
    }

    /**
     * Word and sentence rows (view types 0 and 2) whose isPlaying() is true are set uncollapsed,
     * and each is rebound on its own.
     */
    private void refreshItems() {
        if (items == null) return;
        for (int i = 0; i < items.size(); ++i) {
            final DataAdapter adapter = items.get(i);
            if ((adapter.getIndex() == 0 || adapter.getIndex() == 2)
                    && adapter.isPlaying()) {
                adapter.setCollapsed(false);
                notifyItemChanged(i);
            }
        }
    }

    private void loadExtraInfo(ExtendedWordInfo extendedInfo) {
        // Marked loaded and placed under the first view type 2 row; it is kept in the slot field,
        // so getSlotAdapter(3) returns it even when addSection does not insert it.
        moreSentenceAdapter = DataAdapters.createAdapter(new MoreSentence(extendedInfo), 3, 9);
        moreSentenceAdapter.setLoaded(true);
        addSectionDefault(moreSentenceAdapter, 2);

        // Goes under the first view type 0 row; addSection searches items again, so this insertion
        // above the sentences row does not upset the earlier one.
        deformAdapter = DataAdapters.createAdapter(WordDeforms.fromWordInfo(extendedInfo), 1, 10);
        addSectionDefault(deformAdapter, 0);
    }

    private void addSectionDefault(DataAdapter adapter, int parentType) {
        addSection(adapter, parentType, false);
    }

    /**
     * Links adapter to the first row of view type parentType, or to null if there is none. The
     * child goes right below the parent only if the parent is playing or showAlways is set. Either
     * way, a found parent is set uncollapsed and rebound, and its index stays valid because the
     * insertion lands after it. E.g. parent at 1: child at 2, notifyItemInserted(2), then
     * notifyItemChanged(1).
     */
    private void addSection(DataAdapter adapter, int parentType, boolean showAlways) {
        if (items == null) return;

        DataAdapter parent = null;
        int parentIndex = -1;

        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getIndex() == parentType) {
                parent = items.get(i);
                parentIndex = i;
                break;
            }
        }

        adapter.setParent(parent);

        if (parentIndex != -1 && parent != null) {
            if (parent.isPlaying() || showAlways) {
                parent.setSelected(true);
                items.add(parentIndex + 1, adapter);
                notifyItemInserted(parentIndex + 1);
            }

            parent.setCollapsed(false);
            notifyItemChanged(parentIndex);
        }
    }

    /**
     * True when any row's getIndex() equals type; a null list counts as none.
     */
    private boolean hasType(int type) {
        if (items == null) {
            return false;
        }

        for (DataAdapter adapter : items) {
            if (adapter.getIndex() == type) {
                return true;
            }
        }
        return false;
    }
}
