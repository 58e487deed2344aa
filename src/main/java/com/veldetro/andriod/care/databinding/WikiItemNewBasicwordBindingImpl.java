/*
 * Maps a WordEntry and three other variables onto the basic-word item and routes its clicks to the
 * ItemPresenter. Setters mark bits in mDirtyFlags (actions 0x1, typeface 0x2, meanVisible 0x4,
 * item 0x8) and request a rebind. executeBindings snapshots the bits, derives texts, visibilities
 * and the favorite drawable from the item, and writes only the groups whose masks are dirty.
 * Clicks on the tag layout and the two buttons go through ClickHandler instances that call back
 * into _internalCallbackOnClick with a fixed id.
 */
package com.veldetro.andriod.care.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.veldetro.andriod.care.generated.callback.ClickHandler;

public class WikiItemNewBasicwordBindingImpl extends WikiItemNewBasicwordBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // mean_container is located by its id rather than by a binding tag and stored in slot 9. It is
    // the one view passed to the superclass whose tag is not cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.veldetro.andriod.care.R.id.mean_container, 9);
  }
  // views
  @NonNull
  private final android.widget.ImageView favoriteView;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener leftClickListener;
  @Nullable
  private final android.view.View.OnClickListener rightClickListener;
  @Nullable
  private final android.view.View.OnClickListener tagClickListener;

  public WikiItemNewBasicwordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The ten slots are: 0 headerLayout, 1 sentenceText, 2 tagLayout, 3 wordText, 4 iconView, 5
    // exampleText, 6 leftButton, 7 favoriteView, 8 rightButton, 9 meanContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WikiItemNewBasicwordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.wefika.flowlayout.FlowLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[9]
        , (android.support.v7.widget.AppCompatTextView) bindings[1]
        );
    this.wordText.setTag(null);
    this.tagLayout.setTag(null);
    this.iconView.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.exampleText.setTag(null);
    this.headerLayout.setTag(null);
    this.favoriteView = (android.widget.ImageView) bindings[7];
    this.favoriteView.setTag(null);
    this.sentenceText.setTag(null);
    setRootTag(root);
    // listeners
    leftClickListener = new ClickHandler(this, 2);
    // Each ClickHandler id is a case that _internalCallbackOnClick switches on: 1 is the tag
    // layout (refresh), 2 the left button (release2) and 3 the right button (retry).
    rightClickListener = new ClickHandler(this, 3);
    tagClickListener = new ClickHandler(this, 1);
    // Sets only the full-refresh bit 0x10, which every mask in executeBindings contains, so the
    // first pass writes all views and attaches the three listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 74 is cast straight to boolean, so its value must be a non-null Boolean. Unknown ids
    // change nothing and return false.
    if (44 == variableId) {
      setActions((com.cyvofen.main.wiki.lookupwiki.contract.ItemContract.ItemPresenter) variable);
    }
    else if (81 == variableId) {
      setTypeface((android.graphics.Typeface) variable);
    }
    else if (74 == variableId) {
      setMeanVisible((boolean) variable);
    }
    else if (92 == variableId) {
      setItem((com.cyvofen.main.wiki.lookupwiki.data.WordEntry) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActions(@Nullable com.cyvofen.main.wiki.lookupwiki.contract.ItemContract.ItemPresenter Actions) {
    // Bit 0x1 appears in no mask in executeBindings. The presenter is read when a click arrives,
    // so a new one takes effect without rebinding.
    this.mActions = Actions;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  @Override
  public void setTypeface(@Nullable android.graphics.Typeface Typeface) {
    this.mTypeface = Typeface;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }
  @Override
  public void setMeanVisible(boolean MeanVisible) {
    this.mMeanVisible = MeanVisible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setItem(@Nullable com.cyvofen.main.wiki.lookupwiki.data.WordEntry Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cyvofen.main.wiki.lookupwiki.contract.ItemContract.ItemPresenter actions = mActions;
    android.graphics.Typeface typeface = mTypeface;
    boolean meanVisible = mMeanVisible;
    com.cyvofen.main.wiki.lookupwiki.data.WordEntry item = mItem;
    java.lang.String itemExams = null;
    java.lang.String itemAccentUsa = null;
    boolean itemExpanded = false;
    java.lang.String itemWord = null;
    boolean itemHasUsaAudio = false;

    int iconVisibility = 0;
    android.graphics.drawable.Drawable favoriteDrawable = null;
    int itemExamsVisibility = 0;
    int itemAccentUsaVisibility = 0;

    // Bit 0x4000 records that meanVisible is true, which is the only case where the item's
    // usaAudio is read further down.
    if ((dirtyFlags & 0x1cL) != 0) {
      if(meanVisible) {
          dirtyFlags |= 0x4000L;
      }
      else {
          dirtyFlags |= 0x2000L;
      }
    }
    // Mask 0x18 means item or full refresh. With a null item every string stays null and
    // itemExpanded stays false, so the texts clear, both optional texts go GONE and favorite_no is
    // chosen.
    if ((dirtyFlags & 0x18L) != 0) {
      if (item != null) {
        // read item.exams
        itemExams = item.exams;
        // read item.expanded
        itemExpanded = item.expanded;
        // read item.accentUsa
        itemAccentUsa = item.accentUsa;
        // read item.word
        itemWord = item.word;
      }
      if((dirtyFlags & 0x18L) != 0) {
        if(itemExpanded) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
      }
      boolean itemExamsEmpty = android.text.TextUtils.isEmpty(itemExams);
      // Example: item.expanded true selects favorite_yes for favoriteView; false selects
      // favorite_no.
      favoriteDrawable = ((itemExpanded) ? (getDrawableFromResource(favoriteView, com.veldetro.andriod.care.R.drawable.favorite_yes)) : (getDrawableFromResource(favoriteView, com.veldetro.andriod.care.R.drawable.favorite_no)));
      boolean itemAccentUsaEmpty = android.text.TextUtils.isEmpty(itemAccentUsa);
      if(itemExamsEmpty) {
          dirtyFlags |= 0x400L;
      }
      else {
          dirtyFlags |= 0x200L;
      }
      if(itemAccentUsaEmpty) {
          dirtyFlags |= 0x1000L;
      }
      else {
          dirtyFlags |= 0x800L;
      }
      // Example: exams that are null or empty make exampleText GONE, and any other string makes it
      // VISIBLE. The same rule ties accentUsa to wordText.
      itemExamsVisibility = ((itemExamsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      itemAccentUsaVisibility = ((itemAccentUsaEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Reached only when meanVisible is true; a null item or a null usaAudio gives false.
    if ((dirtyFlags & 0x4000L) != 0) {
      itemHasUsaAudio = (item != null ? item.usaAudio : null) != null;
    }
    // Mask 0x1c means meanVisible, item or full refresh. Example: meanVisible true with
    // item.usaAudio set makes iconView VISIBLE. meanVisible false forces GONE even when audio
    // exists.
    if ((dirtyFlags & 0x1cL) != 0) {
      if (!meanVisible) {
        itemHasUsaAudio = false;
      }
      if(itemHasUsaAudio) {
          dirtyFlags |= 0x40L;
      }
      else {
          dirtyFlags |= 0x20L;
      }
      iconVisibility = ((itemHasUsaAudio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // wordText shows accentUsa and sentenceText shows word. Each text view is written together
    // with its visibility from the same pass.
    if ((dirtyFlags & 0x18L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.wordText, itemAccentUsa);
      this.wordText.setVisibility(itemAccentUsaVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.exampleText, itemExams);
      this.exampleText.setVisibility(itemExamsVisibility);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favoriteView, favoriteDrawable);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceText, itemWord);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.wordText.setTypeface(typeface);
    }
    // The listeners are final and depend on no variable, so they are attached only on a full
    // refresh.
    if ((dirtyFlags & 0x10L) != 0) {
      this.tagLayout.setOnClickListener(tagClickListener);
      this.leftButton.setOnClickListener(leftClickListener);
      this.rightButton.setOnClickListener(rightClickListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.iconView.setVisibility(iconVisibility);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackId, android.view.View sourceView) {
    // Each case reads mActions at click time and does nothing when it is null, so clicks before
    // setActions are dropped.
    switch(callbackId) {
      case 1: {
        com.cyvofen.main.wiki.lookupwiki.contract.ItemContract.ItemPresenter actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {


            actions.refresh();
        }
        break;
      }
      case 2: {
        com.cyvofen.main.wiki.lookupwiki.contract.ItemContract.ItemPresenter actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {


            actions.release2();
        }
        break;
      }
      case 3: {
        com.cyvofen.main.wiki.lookupwiki.contract.ItemContract.ItemPresenter actions = mActions;
        // actions != null
        boolean actionsJavaLangObjectNull = false;



        actionsJavaLangObjectNull = (actions) != (null);
        if (actionsJavaLangObjectNull) {


            actions.retry();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): actions
      flag 1 (0x2L): typeface
      flag 2 (0x4L): meanVisible
      flag 3 (0x8L): item
      flag 4 (0x10L): null
    flag mapping end*/
}
