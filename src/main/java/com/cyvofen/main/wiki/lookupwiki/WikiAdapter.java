/*
 * Shows lookup items in a RecyclerView by mapping each item class to its own binder. It keeps a
 * reference to the sorted list so it can find positions for single-row updates. The media
 * controller gets the same sorted list and reports back through onItemReady, which redraws just
 * that item's row. addItem and removeItem change the list and announce the one affected position.
 */
package com.cyvofen.main.wiki.lookupwiki;

import android.support.annotation.NonNull;

import com.cyvofen.main.wiki.lookupwiki.binder.BasicWordAdapter;
import com.cyvofen.main.wiki.lookupwiki.binder.DeformAdapter;
import com.cyvofen.main.wiki.lookupwiki.binder.DetailAdapter;
import com.cyvofen.main.wiki.lookupwiki.binder.DetailedMeanAdapter;
import com.cyvofen.main.wiki.lookupwiki.binder.PhraseBinder;
import com.cyvofen.main.wiki.lookupwiki.binder.PictogramAdapter;
import com.cyvofen.main.wiki.lookupwiki.binder.SentenceBinder;
import com.cyvofen.main.wiki.lookupwiki.binder.SpacerAdapter;
import com.cyvofen.main.wiki.lookupwiki.binder.TextAdapter;
import com.cyvofen.main.wiki.lookupwiki.binder.TitleBinder;
import com.cyvofen.main.wiki.lookupwiki.binder.TvBinder;
import com.cyvofen.main.wiki.lookupwiki.binder.WordCompareBinder;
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

import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class WikiAdapter extends MultiTypeAdapter implements MediaController.Callback {

  private List<BaseItem> items;
  private MediaController mediaController;

  /**
   * Registering as the controller's callback here routes onItemReady to refreshItem.
   */
  public WikiAdapter(MediaController mediaController, LookupContract.LookupView view,
                     LookupContract.LookupPresenter presenter) {
    this.mediaController = mediaController;
    this.mediaController.setCallback(this);
    registerBinders(view, presenter);
  }

  /**
   * An item class without a binder registered here cannot be shown; the three related word classes
   * each get their own WordCompareBinder instance.
   */
  private void registerBinders(LookupContract.LookupView view, LookupContract.LookupPresenter presenter) {
    register(WordEntry.class, new BasicWordAdapter(presenter, mediaController));
    register(SectionItem.class, new TitleBinder());
    register(DeformList.class, new DeformAdapter());
    register(SentenceItem.class, new SentenceBinder(view, mediaController));
    register(DetailedMean.class, new DetailedMeanAdapter(view, mediaController));
    register(MediaEntry.class, new TvBinder(mediaController));
    register(ShortPhrases.class, new PhraseBinder());
    register(RelatedWords.Antonyms.class, new WordCompareBinder(mediaController));
    register(RelatedWords.Synonyms.class, new WordCompareBinder(mediaController));
    register(RelatedWords.SimilarWords2.class, new WordCompareBinder(mediaController));
    register(Etyma.class, new TextAdapter());
    register(EnMeans.class, new DetailAdapter(view));
    register(DeformationImage.class, new PictogramAdapter());
    register(WikiItem.class, new SpacerAdapter());
  }

  @Override
  public void setItems(@NonNull List<?> items) {
    this.items = (List<BaseItem>) items;
    Collections.sort(this.items);
    mediaController.setItems(this.items);
    super.setItems(items);
  }

  @Override
  public void onItemReady(Object data) {
    if (data instanceof BaseItem) {
      refreshItem((BaseItem) data);
    }
  }

  /**
   * Matches by equals through indexOf; an item not in the list is ignored.
   */
  public void refreshItem(BaseItem data) {
    int index = items.indexOf(data);
    if (index >= 0) {
      notifyItemChanged(index);
    }
  }

  public void addItem(BaseItem data) {
    // An item already present by equals is ignored, so adding it twice inserts one row.
    if (items.contains(data)) {
      return;
    }

    items.add(data);
    Collections.sort(items);

    int index = items.indexOf(data);
    // The item's sorted position is announced as inserted, including the top position.
    if (index >= 0) {
      notifyItemInserted(index);
    }
  }

  public void removeItem(BaseItem data) {
    if (!items.contains(data)) {
      return;
    }

    // Position is read before removal because it is unknown once the item is gone.
    int index = items.indexOf(data);
    if (index >= 0) {
      notifyItemRemoved(index);
    }
    items.remove(data);
  }

  public void release() {

  }

}
