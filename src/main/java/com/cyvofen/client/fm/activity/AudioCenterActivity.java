/*
 * onCreate wires the pager, the AudioPlayer and EventBus, then loadWords requests wordLimit words,
 * and each result replaces the word list and rebuilds every card and the adapter. Selecting a page
 * stops the player and plays that card's word, and a Completed state moves the pager on, which
 * plays the next word. Card fragments post ItemClick, ListenMore, Retry and SendErr events, which
 * the onEventMainThread methods handle. Position 0 is the overview, positions 1 to n map to
 * words[position-1], and n+1 is the end card.
 */
package com.cyvofen.client.fm.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.fm.data.FmData;
import com.cyvofen.client.fm.event.FmEvents;
import com.cyvofen.client.fm.item.FmEndItemFragment;
import com.cyvofen.client.fm.item.FmItemStateListener;
import com.cyvofen.client.fm.item.FmMidItemFragment;
import com.cyvofen.client.fm.item.FmNormalItemFragment;
import com.cyvofen.client.framework.audio.AudioPlayer;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.wordlock.data.BookMediaRequest;
import com.cyvofen.client.wordlock.data.WordInfo;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.AudioCenterBinding;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The word FM: the current book's words as cards in a pager (an overview card, one card per word,
 * an end card), the selected word's audio playing and the pager moving on when it ends. A card
 * tap pauses or resumes, "listen more" loads the next words, an error report stops it, retry plays
 * the word again.
 */
public class AudioCenterActivity extends AppCompatActivity implements AudioPlayer.OnPlayStateChangedListener,
        AudioPlayer.OnPlayErrorListener {
    /**
     * The step by which each "listen more" grows the request.
     */
    private static final int PAGE_WORDS = 10;

    private AudioCenterBinding binding;
    private AudioPlayer player;
    private final ArrayList<FmData> words = new ArrayList<>();
    /**
     * After showCards, this always holds words.size() + 2 cards: the overview, one card per word,
     * and the end card.
     */
    private final List<Fragment> cards = new ArrayList<>();
    /**
     * The total number of words requested. Each request fetches from the start again, so results
     * replace the list rather than append to it.
     */
    private int wordLimit = PAGE_WORDS;
    /**
     * True only while the last reported player state was Playing.
     */
    private boolean playing;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AudioCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_center);
        binding.tabsBinding.setTitle("单词电台");
        binding.tabsBinding.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page selection is what starts playback, whether the change comes from a swipe, a
                // tab or code.
                playCard(position);
            }
        });
        player = new AudioPlayer(this);
        player.setOnPlayStateChangeListener(this);
        player.setOnPlayErrorListener(this);
        // Registered before loading, and unregistered in onDestroy before the player is released.
        EventBus.getDefault().register(this);
        loadWords();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        player.release();
        super.onDestroy();
    }

    private void loadWords() {
        ThriftClientManager.getInstance().submit(new BookMediaRequest(this, wordLimit) {
            @Override
            protected void onResult(List<WordInfo> infos) {
                // Cleared because the request already covers every word up to wordLimit.
                words.clear();
                for (WordInfo info : infos) {
                    words.add(new FmData(info.media));
                }
                showCards(true);
            }

            @Override
            protected void onError(Exception e) {
                Logger2.error("AudioCenterActivity", "load fm words failed", e);
                // The cards are still rebuilt from the previous words, or only the overview and
                // end card if there were none, with feedback turned off.
                showCards(false);
            }
        });
    }

    private void showCards(final boolean valid) {
        // A result that arrives after the screen starts finishing is dropped.
        if (isFinishing()) {
            return;
        }
        cards.clear();
        // The overview gets its own copy of the list, so clearing words later does not change it.
        cards.add(FmMidItemFragment.newInstance(new ArrayList<>(words)));
        for (FmData data : words) {
            cards.add(FmNormalItemFragment.newInstance(data));
        }
        cards.add(FmEndItemFragment.newInstance());
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return cards.get(position);
            }

            @Override
            public int getCount() {
                return cards.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // With 3 words, position 0 is the overview, 1 to 3 are the words, and 4 is the end
                // card, since 4 > 3.
                return position == 0 ? "列表" : position > words.size() ? "完" : words.get(position - 1).getWord();
            }
        });
        // Posted so the pages the pager creates have views first. Cards without a view yet are
        // skipped, and every card is treated as an FmItemStateListener.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                for (Fragment card : cards) {
                    if (card.getView() != null) {
                        ((FmItemStateListener) card).setFeedbackEnabled(valid);
                    }
                }
            }
        });
    }

    /** Plays the word of a word card; other cards are silent. */
    private void playCard(int position) {
        // Stopping first keeps the previous word from overlapping. The overview, the end card and
        // words without audio stay silent. With 3 words, only positions 1 to 3 can play.
        player.stop();
        if (position >= 1 && position <= words.size() && words.get(position - 1).getAudio() != null) {
            player.play(words.get(position - 1).getAudio());
        }
    }

    @Override
    public void onPlayStateChanged(AudioPlayer.State state) {
        playing = state == AudioPlayer.State.Playing;
        int current = binding.viewPager.getCurrentItem();
        // Hides retry on the current word card once playback succeeds.
        if (state == AudioPlayer.State.Playing && cards.get(current) instanceof FmNormalItemFragment) {
            ((FmNormalItemFragment) cards.get(current)).setRetryVisible(false);
        } else if (state == AudioPlayer.State.Completed && current + 1 < cards.size()) {
            // Moving on fires onPageSelected, which plays the next word. From the last word
            // (position 3 of 3) it moves to the silent end card, and the end card does not advance
            // further.
            binding.viewPager.setCurrentItem(current + 1);
        }
    }

    @Override
    public void onPlayError(int what, int extra) {
        Fragment card = cards.get(binding.viewPager.getCurrentItem());
        // Retry is shown only on a word card whose view exists.
        if (card instanceof FmNormalItemFragment && card.getView() != null) {
            ((FmNormalItemFragment) card).setRetryVisible(true);
        }
    }

    public void onEventMainThread(FmEvents.ItemClickEvent event) {
        // A tap on a word card pauses or resumes it. A tap on the overview jumps to the first word
        // when there is one.
        if (cards.get(binding.viewPager.getCurrentItem()) instanceof FmNormalItemFragment) {
            togglePlay();
        } else if (binding.viewPager.getCurrentItem() == 0 && words.size() > 0) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void togglePlay() {
        if (playing) {
            player.pause();
        } else {
            // Resuming goes through playCard, which stops the player and plays the word's audio
            // again.
            playCard(binding.viewPager.getCurrentItem());
        }
    }

    public void onEventMainThread(FmEvents.ListenMoreEvent event) {
        // For example, 10 becomes 20, and the reload fetches the first 20 words and rebuilds all
        // cards.
        wordLimit += PAGE_WORDS;
        loadWords();
    }

    public void onEventMainThread(FmEvents.RetryEvent event) {
        playCard(binding.viewPager.getCurrentItem());
    }

    /** The tap's ItemClickEvent came first and may have started the clip loading: stop it too. */
    public void onEventMainThread(FmEvents.SendErrEvent event) {
        player.stop();
    }
}
