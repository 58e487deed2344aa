/*
 * Hosts the word lookup screen, rendering items from LookupPresenter in a RecyclerView through
 * WikiAdapter. The factories create the presenter, whose constructor hands itself back through
 * onResult, so the presenter exists before any view does. onCreateView then builds the list and
 * asks the presenter to load, and onDestroyView releases it. The presenter drives the screen
 * through showItems, setFullscreen and setLoading. Video rows call bindVideo to move their player
 * between the list and the window for full screen playback.
 */
package com.cyvofen.main.wiki.lookupwiki;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.util.CustomFont;
import com.cyvofen.client.business.widget.WikiVideoView;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.wiki.OnWikiFinishListener;
import com.cyvofen.main.wiki.WikiHost;
import com.cyvofen.main.wiki.lookupwiki.contract.LookupContract;
import com.cyvofen.main.wiki.lookupwiki.data.BaseItem;
import com.cyvofen.main.wiki.lookupwiki.data.MediaItem;
import com.cyvofen.main.wiki.lookupwiki.support.MediaController;
import com.cyvofen.main.wiki.lookupwiki.support.VoiceAnimationCache;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.BaseWikiLookupBinding;
import com.veldetro.andriod.care.databinding.WikiVideoItemBinding;

import java.util.List;

public class LookupFragment extends Fragment implements WikiHost, LookupContract.LookupView {
  public static final String TAG = "LookupFragment";

  private LookupContract.LookupPresenter presenter;
  private BaseWikiLookupBinding binding;
  private int type;
  private WikiAdapter adapter;

  /**
   * Uses category 4, which the presenter turns into the true flag it passes to the topic loader.
   */
  public static LookupFragment newInstance(Word word) {
    return newInstance(word, 4);
  }

  /**
   * A given word supplies the topic and book ids for the load; with null both stay 0. The
   * presenter needs no local kept, since it reaches the fragment through onResult during its own
   * constructor.
   */
  public static LookupFragment newInstance(Word word, int category) {
    if (word != null) {
      Logger2.info(TAG, "%s", new Gson().toJson(word));
    }

    LookupFragment fragment = new LookupFragment();
    fragment.type = category;
    // Bind presenter.
    LookupPresenter presenter = new LookupPresenter(fragment, category);
    if (word != null) {
      presenter.showWord(word);
    }
    return fragment;
  }


  /**
   * Builds the screen from ids alone, so no provisional word entry is shown and the presenter's
   * load is not delayed.
   */
  public static LookupFragment newTopicInstance(int topicId, int bookId, int category) {
    Logger2.info(TAG, "[topic, bookId, type] [%d, %d, %d]", topicId, bookId, category);
    LookupFragment fragment = new LookupFragment();
    fragment.type = category;
    LookupPresenter presenter = new LookupPresenter(fragment, category);
    presenter.onSizeChanged(topicId, bookId);
    return fragment;
  }

  @Override
  public Activity getHostActivity() {
    return super.getActivity();
  }


  @Override
  public AudioPlayer getAudioPlayer() {
    return null;
  }

  /**
   * Called from the presenter's constructor; a null presenter is logged as an error but still
   * stored, and the other callbacks check for null.
   */
  @Override
  public void onResult(LookupContract.LookupPresenter o) {
    if (null == o) {
      Logger2.error(TAG, "null == WikiContract.Presenter");
    }
    this.presenter = o;
  }

  /**
   * Releasing the presenter clears its pending loads, which could otherwise call back into a view
   * that no longer exists, and all running voice animations are stopped.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (presenter != null) {
      presenter.release();
    }
    VoiceAnimationCache.stopAll();
  }

  @Override
  public void refreshHeader() {
    // The collected words changed elsewhere: the word entry shows the new state.
    if (presenter != null) {
      presenter.syncCollectState();
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Without a presenter the layout is still inflated, but the list and the load are never set
    // up, so it stays empty.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lookup_wiki_new, container,
        false);
    if (presenter != null) {
      initViews();
      presenter.refresh();
    }

    return binding.getRoot();
  }

  private void initViews() {
    binding.setTypeface(CustomFont.getFont(3));
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    MediaController mediaController = new MediaController(getContext(), this);
    // A new adapter goes with each new MediaController: the old controller was released with the
    // old view.
    adapter = new WikiAdapter(mediaController, this, presenter);
    presenter.showMediaController(mediaController);
    // After the adapter is set, change animations are turned off, so notifyItemChanged from media
    // callbacks rebinds a row in place instead of cross-fading it.
    binding.recyclerView.setAdapter(adapter);

    ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(
        false);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.setSelectedIndex(type);
    binding.setWikiItem(presenter);
  }

  @Override
  public void onResume() {
    super.onResume();
    resumeAdapter();
  }

  /** Back on screen (from the report or another word's page): the word entry shows its collect state again. */
  @Override
  public void resumeAdapter() {
    if (presenter != null) {
      presenter.syncCollectState();
    }
  }

  /** The presenter's "loading" flag is the failed state: the layout then shows its error view. */
  @Override
  public void setLoading(boolean b) {
    binding.setExpanded(b);
  }

  /** The full-screen panel with its progress bar, shown while the word loads. */
  @Override
  public void setFullscreen(boolean b) {
    binding.setShowPanel(b);
  }

  @Override
  public void showItems(List<BaseItem> items) {
    // Relies on initViews having created the adapter; the whole list is redrawn because the new
    // list can differ from the old one at any position.
    adapter.setItems(items);
    adapter.notifyDataSetChanged();
  }

  @Override
  public BottomSheetLayout getBottomSheet() {
    return binding.bottomSheetLayout;
  }

  @Override
  public void bindVideo(WikiVideoItemBinding videoItemBinding, MediaItem item, boolean isFullScreen) {
    // The fragment is detached while a video still plays: the video's own context is put back to
    // portrait and the video view is taken out of whatever parent holds it, with no scroll.
    if (getActivity() == null) {
      Logger2.debug(TAG, "wiki fragment is exited on wiki video playing...");

      if (videoItemBinding.video != null) {
        Context context = videoItemBinding.video.getContext();
        if (context instanceof Activity) {
          ((Activity) context).setRequestedOrientation(
              ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ViewParent viewParent = videoItemBinding.video.getParent();
        if (viewParent instanceof ViewGroup) {
          ((ViewGroup) viewParent).removeView(videoItemBinding.video);
        }
      }
      return;
    }
    ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();

    // For full screen, the same video view object leaves its list row and is added to the window's
    // decor view; the screen then turns landscape and the status bar is hidden.
    if (isFullScreen) {
      // mount video view to root view
      videoItemBinding.videoContainer.removeView(videoItemBinding.video);
      decorView.addView(videoItemBinding.video);
      videoItemBinding.video.setFullscreen(true);
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      // remove video view from root view and mount to recyclerview
      WikiVideoView videoView = null;
      // Searches from the last child down, so the most recently added WikiVideoView on the decor
      // view is the one taken back.
      int count = decorView.getChildCount();
      for (int i = count - 1; i >= 0; i--) {
        View view = decorView.getChildAt(i);
        if (view instanceof WikiVideoView) {
          videoView = (WikiVideoView) view;
          break;
        }
      }
      if (videoView != null) {
        decorView.removeView(videoView);
        // When the video in the decor view is not this row's own, the row's video is removed first
        // so the container holds only the returned one.
        if (videoView != videoItemBinding.video) {
          videoItemBinding.videoContainer.removeView(videoItemBinding.video);
        }
        videoItemBinding.videoContainer.addView(videoView);
      }
      videoItemBinding.video.setFullscreen(false);
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      // FLAG_FULLSCREEN is cleared only when the activity theme is not full screen itself; a theme
      // lacking the attribute reads as true, so the flag then stays.
      int[] attrs = new int[]{android.R.attr.windowFullscreen};
      TypedArray typedArray = getActivity().obtainStyledAttributes(attrs);
      boolean isFullscreenTheme = typedArray.getBoolean(0, true);
      typedArray.recycle();

      if (!isFullscreenTheme) {
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    }

    // scroll to video position
    binding.recyclerView.scrollToPosition(adapter.getItems().indexOf(item));
  }

  /**
   * Returns true when the presenter consumed the back press, by toggling the media controller or
   * closing the bottom sheet; false leaves the press to the host.
   */
  @Override
  public boolean onBackPressed() {
    if (presenter == null) {
      return false;
    }
    return this.presenter.isVisible();
  }

  @Override
  public void setListener(OnWikiFinishListener onWikiFinishListener) {
    if (null == presenter) {
      return;
    }
    presenter.showGroup(onWikiFinishListener);
  }

}
