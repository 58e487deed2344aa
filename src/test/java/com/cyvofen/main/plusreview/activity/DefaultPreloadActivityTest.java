/*
 * Opens each review-tab exercise from its row as a signed-in user, plays one round over four
 * learned words, and checks the toast count, the stored per-mode count and the results sent to the
 * Backend rule. setUp marks words 101 to 104 of book 1 as learned and records each word's meaning,
 * so spelling questions can be answered. playRound answers through answer, which picks spell or
 * choose depending on whether a spelling submit button exists; choose finds options by the
 * result-mark drawable they hold. assertSynced runs the sync service that the finished screen
 * started by hand. Shared singletons (current user, collected words, test cache) are reset around
 * each test.
 */
package com.cyvofen.main.plusreview.activity;

import static android.os.Looper.getMainLooper;
import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.cyvofen.client.business.dataset.models.CollectWordRecord;
import com.cyvofen.client.business.dataset.models.TopicRecord;
import com.cyvofen.client.business.dataset.models.UniverseTopicId;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.dataset.prefs.PrefsDb;
import com.cyvofen.client.business.managers.CollectWordsManager;
import com.cyvofen.client.business.managers.LearnRecordManager;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.plusreview.data.MatchTestCache;
import com.cyvofen.main.plusreview.data.load.MatchTestSyncService;
import com.cyvofen.main.progress.ReviewPlanner;
import com.cyvofen.main.rx.TopicObservables;
import com.cyvofen.main.wordlist.activity.WordListActivity;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.veldetro.andriod.care.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Each exercise of the review tab, opened from its row as a signed-in user: a round over four
 * learned words with one wrong answer ends with its count, and its results reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultPreloadActivityTest {

    /**
     * choose accepts either drawable id in a list as the mark of a right or wrong option.
     */
    private static final List<Integer> RIGHT_MARKS = Arrays.asList(R.drawable.ic_result_mid_right, R.drawable.ic_study_result_pic_right);
    private static final List<Integer> WRONG_MARKS = Arrays.asList(R.drawable.ic_result_mid_wrong, R.drawable.ic_study_result_pic_wrong);

    @Rule
    public final Backend backend = new Backend(true);
    /**
     * Maps each learned word's meaning to the word. Double spaces in the meaning are turned into
     * newlines so the key matches the text spell reads from the meaning view. Example: a meaning
     * "a  b" is stored under "a\nb".
     */
    private final Map<String, String> wordOfMeaning = new HashMap<>();
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        backend.signIn("13700000012", true);
        PreferenceHelper.putBoolean("need_show_guider", false);
        // The cached test library is cleared so results from an earlier test cannot reach
        // assertSynced, which expects the cache to end with no result records.
        MatchTestCache.getCache().setTestlib(null);
        // Four learned words give the four questions that roundFromRow expects per round.
        for (int id = 101; id <= 104; id++) {
            LearnRecordManager.getInstance().addLearned(id, 1, 0);
            TopicRecord word = TopicObservables.loadTopic(null, 1, id).toBlocking().single();
            wordOfMeaning.put(word.wordMean.replace("  ", "\n"), word.word);
        }
    }

    @After
    public void tearDown() {
        // The built screens are destroyed before the user and the collected words are cleared.
        screens.destroy();
        UserManager.getInstance().setCurrentUser(null);
        CollectWordsManager.getInstance().reset();
    }

    /** Opens the review tab of the main screen, taps the row and starts the screen it asks for. */
    private DefaultPreloadActivity openRow(int row) {
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(MainTabActivity.TAB_REVIEW);
        shadowOf(getMainLooper()).idle();
        main.findViewById(row).performClick();
        return start(main);
    }

    private DefaultPreloadActivity start(Activity from) {
        return screens.setup(DefaultPreloadActivity.class, shadowOf(from).getNextStartedActivity()).get();
    }

    /** The first view in the tree that takes taps, or null. */
    private static View tappable(View view) {
        // Depth-first, pre-order: the view itself wins over its children, and the first child
        // subtree with a click listener wins over later ones.
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the option holds a result mark (shown once it is picked) from the marks given. */
    private static boolean marked(View view, List<Integer> marks) {
        // A mark is recognised through the Robolectric shadow of the bitmap, by the resource id it
        // was created from. Only ImageViews holding a BitmapDrawable are checked; every other view
        // is only searched through its children.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return marks.contains(shadowOf(((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap()).getCreatedFromResId());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (marked(((ViewGroup) view).getChildAt(i), marks)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the right option, or a wrong one, of a choice question; false while none takes taps. */
    private static boolean choose(Activity activity, boolean right) {
        ViewGroup options = activity.findViewById(R.id.option_container);
        // The first option that has a tappable view and holds one of the wanted marks is clicked.
        // While the options have no listeners yet, this returns false and lets await poll again.
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = tappable(options.getChildAt(i));
            if (option != null && marked(options.getChildAt(i), right ? RIGHT_MARKS : WRONG_MARKS)) {
                option.performClick();
                return true;
            }
        }
        return false;
    }

    /** Types the word of the meaning shown (or a wrong one) and checks it; false while it can't be. */
    private boolean spell(Activity activity, boolean right) {
        View submit = activity.findViewById(R.id.spell_submit);
        String meaning = ((TextView) activity.findViewById(R.id.topic_word_mean_cn)).getText().toString();
        // False until submit is enabled and the meaning shown is one of the four recorded, so a
        // question that is not ready yet is retried instead of typed into.
        if (!submit.isEnabled() || !wordOfMeaning.containsKey(meaning)) {
            return false;
        }
        ((EditText) activity.findViewById(R.id.spell_input)).setText(right ? wordOfMeaning.get(meaning) : "wrong");
        submit.performClick();
        return true;
    }

    private boolean answer(Activity activity, boolean right) {
        // The presence of a spell submit button is what marks the screen as a spelling question;
        // every other screen is treated as a choice question.
        return activity.findViewById(R.id.spell_submit) != null ? spell(activity, right) : choose(activity, right);
    }

    /** Answers every question, the first one wrong at first, until the round ends; returns the questions. */
    private int playRound(DefaultPreloadActivity activity) throws Exception {
        // The first question is answered wrong and then right at once. Every later question is
        // answered right. done keeps await from answering twice, because once it is true the poll
        // short-circuits. The count is returned when the screen is finishing. Example with four
        // words: questions 0 to 3 are answered, then the loop sees finishing at 4 and returns 4.
        for (int questions = 0; ; questions++) {
            final boolean right = questions > 0;
            final boolean[] done = {false};
            await(10, () -> done[0] || (done[0] = activity.isFinishing() || answer(activity, right)));
            if (activity.isFinishing()) {
                return questions;
            }
            if (!right) {
                // The wrong answer's reaction is run on the main looper first. The right answer
                // must then be accepted immediately, not after polling.
                shadowOf(getMainLooper()).idle();
                assertTrue(answer(activity, true));
            }
        }
    }

    /** A round from the row: 3 of 4 first answers right, counted for the mode, and sent to the stand-in. */
    private void roundFromRow(int row, int mode) throws Exception {
        DefaultPreloadActivity activity = openRow(row);
        // Four questions with only the first answered wrong on the first try give the toast "答对
        // 3/4". The count stored under book 1 and the mode is 4.
        assertEquals(4, playRound(activity));
        assertEquals("答对 3/4", ShadowToast.getTextOfLatestToast());
        assertEquals(4, PrefsDb.getInt(activity, ReviewPlanner.getCountKey(1, mode)));
        assertSynced(activity, "3/4");
    }

    /** Follows the started sync service: the results reach the stand-in and the service stops. */
    private void assertSynced(Activity activity, String right) throws Exception {
        // Robolectric only records the started service, so it is built and created here from that
        // Intent. backend.logged returns the regex group from the logged review results, and the
        // test then waits until the service stops itself.
        Intent sync = shadowOf(activity).getNextStartedService();
        MatchTestSyncService service = Robolectric.buildService(MatchTestSyncService.class, sync).create().get();
        assertEquals(right, backend.logged("review results: (\\d+/\\d+) right"));
        await(() -> shadowOf(service).isStoppedBySelf());
        // After the upload, the cached result records must be empty.
        assertTrue(MatchTestCache.getCache().getTestlib().getResult_records().isEmpty());
    }

    @Test
    public void wordToPicture() throws Exception {
        roundFromRow(R.id.en_mean, DefaultPreloadActivity.MODE_EN_MEAN);
    }

    @Test
    public void meaningToWord() throws Exception {
        roundFromRow(R.id.cn_word, DefaultPreloadActivity.MODE_MEAN_TO_WORD);
    }

    /** A listening round: after the first word's wrong answer played its sentence, the next words play their own sound. */
    private void listenRoundFromRow(int row, int mode) throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Every data source that is prepared is recorded in order, each reported with a duration
        // of 500 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        List<DataSource> words = new ArrayList<>();
        List<DataSource> sentences = new ArrayList<>();
        for (int id = 101; id <= 104; id++) {
            TopicRecord word = TopicObservables.loadTopic(null, 1, id).toBlocking().single();
            words.add(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(word.wordAudio)));
            sentences.add(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(word.sentenceAudio)));
        }
        roundFromRow(row, mode);
        // the wrong answer's hint played the first word's sentence; each of the three next words plays its own sound
        List<DataSource> next = played.subList(played.size() - 3, played.size());
        assertTrue(sentences.contains(played.get(0)));
        assertTrue(words.containsAll(next));
        assertEquals(3, new HashSet<>(next).size());
    }

    @Test
    public void listenAndChoose() throws Exception {
        listenRoundFromRow(R.id.hear_recognize, DefaultPreloadActivity.MODE_LISTEN);
    }

    @Test
    public void listenOnTheGo() throws Exception {
        listenRoundFromRow(R.id.walk_listen, DefaultPreloadActivity.MODE_SPEED_LISTEN);
    }

    @Test
    public void readingReview() throws Exception {
        roundFromRow(R.id.read_review, DefaultPreloadActivity.MODE_READ);
    }

    @Test
    public void spelling() throws Exception {
        roundFromRow(R.id.spell, DefaultPreloadActivity.MODE_SPELL);
    }

    @Test
    public void spellingReview() throws Exception {
        roundFromRow(R.id.spell_review, DefaultPreloadActivity.MODE_SPELL_COMBINE);
    }

    @Test
    public void fullSpelling() throws Exception {
        roundFromRow(R.id.full_spell, DefaultPreloadActivity.MODE_FULL_SPELL);
    }

    /** Wrong answers on a word-to-picture question show its hints one after another. */
    @Test
    public void wrongAnswersShowTheNextHint() throws Exception {
        DefaultPreloadActivity activity = openRow(R.id.en_mean);
        ViewAnimator switcher = activity.findViewById(R.id.hint_switcher);
        View etyma = activity.findViewById(R.id.topic_etyma);
        final boolean[] done = {false};
        // done makes sure only one wrong option is tapped, however often await evaluates the
        // condition.
        await(10, () -> done[0] || (done[0] = choose(activity, false)));
        shadowOf(getMainLooper()).idle();
        // The hint state is captured as etyma visibility, switcher visibility and displayed child.
        // After the second wrong tap the switcher must be visible and the captured string must
        // differ.
        String first = hint(etyma, switcher);
        assertTrue(etyma.getVisibility() == View.VISIBLE || switcher.getVisibility() == View.VISIBLE);
        assertTrue(choose(activity, false));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, switcher.getVisibility());
        assertNotEquals(first, hint(etyma, switcher));
    }

    private static String hint(View etyma, ViewAnimator switcher) {
        return etyma.getVisibility() + "/" + switcher.getVisibility() + "/" + switcher.getDisplayedChild();
    }

    /**
     * The word list's review entry: a collected word answered wrong comes back unscored in the
     * next batch; answered right, it is scored and the review ends.
     */
    @Test
    public void collectedWordsReview() throws Exception {
        CollectWordsManager.getInstance().reset();
        TopicRecord apple = TopicObservables.loadTopic(null, 1, 101).toBlocking().single();
        // The collect call runs asynchronously; the wait below ensures word 101 is stored before
        // the main screen is built.
        CollectWordsManager.getInstance().addCollectWordAsync(CollectWordRecord.fromTopicRecord(apple)).subscribe();
        await(() -> CollectWordsManager.getInstance().isCollected(101));
        // the learn tab's word list entry, then the list's review entry
        MainTabActivity main = screens.setup(MainTabActivity.class, null).get();
        main.findViewById(R.id.wordlist).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WordListActivity.class.getName(), started.getComponent().getClassName());
        WordListActivity list = screens.setup(WordListActivity.class, started).get();
        // the list has loaded the collected words, as a user sees before tapping its review entry
        await(() -> CollectWordsManager.getInstance().isLoaded() && CollectWordsManager.getInstance().isCollected(101));
        list.findViewById(R.id.collect_word_review).performClick();
        DefaultPreloadActivity activity = start(list);
        // With one collected word, the wrong first answer brings the word back once more, so the
        // round has two questions with one right. The word's score is 1 afterwards.
        assertEquals(2, playRound(activity));
        assertEquals("答对 1/2", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CollectWordsManager.getInstance().getRecord(UniverseTopicId.make(1, 101)).score);
        assertSynced(activity, "1/2");
    }
}
