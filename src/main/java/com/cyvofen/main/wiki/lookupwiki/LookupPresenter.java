/*
 * Loads a word's topic resource and turns it into the item list the lookup view displays. showWord
 * or onSizeChanged supply the ids, and refresh uses them. refresh shows a loading panel and loads
 * the topic. It builds a section header and content pair for each part the topic has, then hands
 * the list to the view on the main thread. Subscriptions sit in one CompositeSubscription so
 * release can drop pending loads. The view supplies the media controller and collect manager
 * later; these serve back handling and the collect state.
 */
package com.cyvofen.main.wiki.lookupwiki;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.util.CollectionUtils2;
import com.cyvofen.main.collect.CollectManager;
import com.cyvofen.main.wiki.OnWikiFinishListener;
import com.cyvofen.main.wiki.TopicResourceLoader;
import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.cyvofen.main.wiki.lookupwiki.data.BaseItem;
import com.cyvofen.main.wiki.lookupwiki.data.DeformList;
import com.cyvofen.main.wiki.lookupwiki.data.DeformationImage;
import com.cyvofen.main.wiki.lookupwiki.data.DetailedMean;
import com.cyvofen.main.wiki.lookupwiki.data.EnMeans;
import com.cyvofen.main.wiki.lookupwiki.data.Etyma;
import com.cyvofen.main.wiki.lookupwiki.data.MediaEntry;
import com.cyvofen.main.wiki.lookupwiki.data.RelatedWords;
import com.cyvofen.main.wiki.lookupwiki.data.SectionItem;
import com.cyvofen.main.wiki.lookupwiki.data.SentenceItem;
import com.cyvofen.main.wiki.lookupwiki.data.ShortPhrases;
import com.cyvofen.main.wiki.lookupwiki.data.WikiItem;
import com.cyvofen.main.wiki.lookupwiki.data.WordEntry;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.cyvofen.online.resource_api.TopicResourceV2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

public class LookupPresenter implements LookupContract.LookupPresenter {
    public static final String TAG = "LookupPresenter";
    /**
     * Set only by showWord; when present, refresh shows a provisional entry at once and delays the
     * full list.
     */
    private Word word;
    private int bookId;
    private int topicId;

    /**
     * Told about retries; set by showGroup and may stay null.
     */
    private OnWikiFinishListener host;
    private CollectManager collectManager;
    private CompositeSubscription subscriptions;
    private MediaController dataSource;

    private int type;

    private LookupContract.LookupView view = null;

    /**
     * The presenter registers itself with the view inside the constructor, so the view already
     * holds it when the factory returns; ids start at 0 until showWord or onSizeChanged sets them.
     */
    public LookupPresenter(LookupContract.LookupView lookupView, int category) {
        view = lookupView;
        subscriptions = new CompositeSubscription();
        topicId = bookId = 0;

        view.onResult(this);
        this.type = category;
    }

    @Override
    public void showGroup(OnWikiFinishListener onWikiFinishListener) {
        host = onWikiFinishListener;
    }

    @Override
    public void showMediaController(MediaController mediaController) {
        dataSource = mediaController;
    }

    @Override
    public boolean isVisible() {

        if (dataSource == null) {
            return false;
        }

        if (dataSource.toggleIfReady()) {
            return true;
        }

        if (view.getBottomSheet() != null &&
            view.getBottomSheet().isSheetShowing()) {
            view.getBottomSheet().dismissSheet();
            return true;
        }

        return false;
    }

    @Override
    public void release() {
        // Cleared, not unsubscribed: a view made again loads through the same presenter.
        subscriptions.clear();
        if (collectManager != null) {
            collectManager.cancelSubscription();
        }
        dataSource.release();
    }

    @Override
    public void refresh() {
        view.setFullscreen(true);
        view.setLoading(false);
        Subscription subscription =
                TopicResourceLoader.loadTopicResource(topicId, bookId, type == 4)
                        .map(new Func1<TopicResourceV2, List<BaseItem>>() {

                            @Override
                            public List<BaseItem> call(TopicResourceV2 topic) {
                                return buildItems(topic);
                            }
                        })
                        .delay(word == null ? 0 : 500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<BaseItem>>() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger2.error(TAG, "", e);
                                view.setFullscreen(false);
                                view.setLoading(true);
                            }

                            @Override
                            public void onNext(List<BaseItem> items) {
                                showItems(items);
                            }

                            private void showItems(List<BaseItem> items) {
                                view.setFullscreen(false);
                                view.showItems(items);
                            }
                        });
        // Runs right after subscribing, while the built list is still to come on the main thread,
        // so this single-entry list shows first and is later replaced.
        if (word != null) {
            view.showItems(new ArrayList<BaseItem>() {{
                add(WordEntry.fromWord(word));
            }});
        }
        // Kept so release can drop the load if the view goes away first.
        subscriptions.add(subscription);
    }

    @Override
    public void retry() {
        // The word loads again here; the host is told as well.
        refresh();
        if (host != null) {
            host.onRetry();
        }
    }

    @Override
    public void syncCollectState() {
        if (collectManager != null) {
            collectManager.syncCollectState();
        }
    }

    @Override
    public void showWord(Word word) {
        this.word = word;
        topicId = Integer.valueOf(word.getId());
        bookId = word.getBookId();
    }

    @Override
    public void onSizeChanged(int topicId, int bookId) {
        this.topicId = topicId;
        this.bookId = bookId;
    }

    @Override
    public void showCard(CollectManager collectManager) {
        this.collectManager = collectManager;
    }

    /**
     * Each part the topic has becomes a header and content pair; absent parts, and a deform list
     * with no entries, are skipped. The word entry and the trailing WikiItem are appended last,
     * but the adapter sorts the list by BaseItem's ordering, so this is not the screen order.
     * Example: a topic with only sentences and a movie gives six items.
     */
    private List<BaseItem> buildItems(TopicResourceV2 topic) {
        List<BaseItem> result = new ArrayList<>();

        WordEntry entry = WordEntry.fromTopic(topic, bookId);
        // The entry shows its star when the topic is already in the user's collected words.
        entry.expanded = CollectWordsManager.getInstance().isCollected(entry.topicId);

        DeformList deforms = DeformList.fromTopic(topic);
        if (deforms != null && !CollectionUtils2.isEmpty(deforms.getDeforms())) {
            addSection(result, deforms);
        }

        SentenceItem sentence = SentenceItem.fromTopic(topic);
        if (sentence != null) {
            addSection(result, sentence);
        }

        DetailedMean detail = DetailedMean.fromTopic(topic);
        if (detail != null) {
            addSection(result, detail);
        }

        MediaEntry movie = MediaEntry.fromTopic(topic);
        if (movie != null) {
            addSection(result, movie);
        }

        ShortPhrases phrases = ShortPhrases.fromTopic(topic);
        if (phrases != null) {
            addSection(result, phrases);
        }

        RelatedWords.SimilarWords2 similar = RelatedWords.SimilarWords2.fromTopic(topic);
        if (similar != null) {
            addSection(result, similar);
        }

        RelatedWords.Antonyms antonyms = RelatedWords.Antonyms.fromTopic(topic);
        if (antonyms != null) {
            addSection(result, antonyms);
        }

        RelatedWords.Synonyms synonyms = RelatedWords.Synonyms.fromTopic(topic);
        if (synonyms != null) {
            addSection(result, synonyms);
        }

        Etyma etyma = Etyma.fromTopic(topic);
        if (etyma != null) {
            addSection(result, etyma);
        }

        EnMeans enMeans = EnMeans.fromTopic(topic);
        if (enMeans != null) {
            addSection(result, enMeans);
        }

        DeformationImage deformationImage = DeformationImage.fromTopic(topic);
        if (deformationImage != null) {
            addSection(result, deformationImage);
        }

        result.add(entry);
        result.add(new WikiItem());

        return result;
    }

    private void addSection(List<BaseItem> result, BaseItem item) {
        // The header is marked selected, and the content row added is whatever the header returns
        // from getItem.
        SectionItem so = SectionItem.fromObject(item);
        so.setSelected(true);

        result.add(so);
        result.add(so.getItem());
    }

    @Override
    public void stop() {

    }


}
