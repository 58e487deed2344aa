/*
 * Tests the mine tab of MainTabActivity for a signed-in user and the screens its rows lead to:
 * settings switches, clock-in mode, profile edits, vocabulary tests and code scanning, against the
 * Backend rule. setUp sets a current user in UserManager, builds the main screen and opens the
 * tab, leaving main and tab for each test. Navigation goes through a few helpers. tap finds a view
 * by its text and clicks the nearest clickable ancestor, started reads the last start that
 * Robolectric recorded, and follow builds that started screen so the next step can act on it.
 * Every built screen goes into screens, and tearDown destroys them and clears both the user and
 * the Thrift token.
 */
package com.cyvofen.main.activity.mytab;

import static com.cyvofen.online.server.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.store.NewMallActivity;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.business.webview.ui.BczWebActivity;
import com.cyvofen.client.wordtesting.activity.VocabTestActivity;
import com.cyvofen.client.wordtesting.activity.portrait.ListenVocabTestActivity;
import com.cyvofen.client.wordlock.prefs.WordLockPrefs;
import com.cyvofen.main.activity.EverydayNoticeSettingActivity;
import com.cyvofen.main.activity.IntroductionPageActivity;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.activity.SingleFragmentActivity;
import com.cyvofen.main.activity.daka.datasource.DakaDataSource;
import com.cyvofen.main.activity.myevaluationd.EvaluationFragment;
import com.cyvofen.main.activity.mytab.fragment.MyTabFragment;
import com.cyvofen.main.activity.setting.studysetting.StudySettingRepository;
import com.cyvofen.main.activity.userinfo.editname.UserEditActivity;
import com.cyvofen.main.activity.userinfo.school.main.EditSchoolActivity;
import com.cyvofen.main.auth.PhoneBindActivity;
import com.cyvofen.main.progress.UserSettings;
import com.cyvofen.main.wordlist.activity.WordListActivity;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.server.Backend;
import com.cyvofen.online.server.Screens;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.makeramen.roundedimageview.RoundedImageView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentMyEvaluationBinding;
import com.veldetro.andriod.care.databinding.FragmentMytabBinding;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import java.util.Arrays;

/** The "mine" tab of a signed-in user, its rows and the settings and profile pages they open. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public final Backend backend = new Backend(true);

    private MainTabActivity main;
    private FragmentMytabBinding tab;
    /** The screens the test built, destroyed after it. */
    private final Screens screens = new Screens();

    @Before
    public void setUp() {
        UserRecord user = new UserRecord();
        user.setUser("13700000011");
        user.setUniqueId(7);
        user.setToken("token-7");
        user.setLoginType(6);
        UserManager.getInstance().setCurrentUser(user);
        // setup takes the activity through create, start and resume. Adding it to screens lets
        // tearDown destroy it.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        screens.add(controller);
        main = controller.get();
        openMineTab();
    }

    /** Taps the main screen's mine tab; tab is then its binding. */
    private void openMineTab() {
        // tap settles first, so the main screen has bound its tab labels before the label is
        // searched for.
        tap(main, main.getString(R.string.main_tab_mine));
        settle();
        // tab stays null if no MyTabFragment is attached, and tests then fail on its fields. If
        // several were attached, the last one would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTabFragment) {
                tab = DataBindingUtil.getBinding(f.getView());
            }
        }
    }

    @After
    public void tearDown() {
        screens.destroy();
        UserManager.getInstance().setCurrentUser(null);
        // signIn sets the token on the shared ThriftClientManager instance, so it is cleared here
        // as well as the user.
        ThriftClientManager.getInstance().setToken(null);
    }

    /** Lets the screens bind their views (on the next frame) and the clock pass the taps' guard. */
    private static void settle() {
        // idleFor moves the main looper's virtual clock and runs the work that falls due, so no
        // real second passes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the view showing the text. */
    private static void tap(Activity activity, String text) {
        settle();
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        tap(view);
    }

    /** Taps the view: the view itself or the nearest parent that takes clicks. */
    private static void tap(View view) {
        // The climb stops at a view with a click listener or at a CompoundButton, which toggles
        // itself on performClick without one. The text is therefore expected to sit inside
        // something clickable.
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks the view, after forgetting the screens asked for before. */
    private static void click(View view) {
        settle();
        // The empty loop drains every recorded start, so started afterwards sees only what this
        // click opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // an earlier start
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // The search is depth-first, with children in order, so the first match in view order
        // wins. The whole displayed text must equal the given text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The loop condition also does the type check: for a view that is not a group the loop
        // never runs, and null is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen last asked for (the app records every start; the activity is kept for reading). */
    private static Intent started(Activity from) throws InterruptedException {
        // The helper waits until at least one start is recorded, then keeps the last of them,
        // since one click can record several starts.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = null;
        for (Intent later; (later = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = later;
        }
        return next;
    }

    /** Starts the screen that the activity opened last, as the system would. */
    private ActivityController<Activity> follow(Activity from) throws Exception {
        Intent intent = started(from);
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start and resume with the recorded intent, much as a real launch
        // would deliver it.
        ActivityController<Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        // Settling lets the new screen bind its views before the caller reads them.
        settle();
        return controller;
    }

    private static String className(Intent intent) {
        // Implicit intents have no component, so their action is returned for comparison instead.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    private Activity settings() throws Exception {
        // The settings icon is clicked straight from the binding rather than found by text.
        click(tab.rightIcon);
        return follow(main).get();
    }

    /** The settings page that the study settings' row of this title opens. */
    private Activity settingsPage(int title) throws Exception {
        Activity settings = settings();
        tap(settings, settings.getString(title));
        return follow(settings).get();
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        // Each pair holds a row's label and the name that className should return for its start;
        // the rating row has only an action. click drains earlier starts before each tap, so each
        // check sees only that row's start.
        String[][] rows = {
                {main.getString(R.string.my_tab_item_my_collection), WordListActivity.class.getName()},
                {main.getString(R.string.my_tab_item_mall), NewMallActivity.class.getName()},
                {main.getString(R.string.label_messages), BczWebActivity.class.getName()},
                {main.getString(R.string.my_tab_item_help_feedback), BczWebActivity.class.getName()},
                {main.getString(R.string.my_tab_item_give_praise), Intent.ACTION_VIEW},
        };
        for (String[] row : rows) {
            tap(main, row[0]);
            // The label is the assertion message, so a failing row names itself.
            assertEquals(row[0], row[1], className(started(main)));
        }
        click(tab.rightIcon);
        Intent settings = started(main);
        assertEquals(SingleFragmentActivity.class.getName(), className(settings));
        // Settings open in a generic fragment host, and the title extra tells which page it shows.
        assertEquals(main.getString(R.string.label_settings), settings.getStringExtra("title"));
    }

    @Test
    public void logoutOffersTheLastAccountAtLogin() throws Exception {
        tap(main, main.getString(R.string.my_tab_item_logout));
        // Logging out leads to the introduction page, from which login is opened.
        Activity intro = follow(main).get();
        assertTrue(intro instanceof IntroductionPageActivity);
        tap(intro, intro.getString(R.string.label_log_in));
        Activity login = follow(intro).get();
        // The login screen's account field should be filled with the account that just signed out.
        assertEquals("13700000011", ((EditText) login.findViewById(R.id.account)).getText().toString());
    }

    @Test
    public void studySwitchesAreStored() throws Exception {
        Activity page = settings();
        // The stored value is read first, and the test checks only that the tap flips it, so any
        // earlier stored state still passes.
        boolean autoNext = new StudySettingRepository().isAutoNext();
        tap(page, page.getString(R.string.setting_study_auto_next));
        await(() -> new StudySettingRepository().isAutoNext() != autoNext);
        tap(page, page.getString(R.string.setting_study_sentence));
        // One tap must leave the sentence setting stored as false, and the auto-play switch is
        // expected checked without being touched.
        await(() -> !new StudySettingRepository().isSentence());
        assertTrue(((CompoundButton) find(page.getWindow().getDecorView(), page.getString(R.string.setting_study_auto_play))).isChecked());
    }

    @Test
    public void extraQuestionSwitchesAreStored() throws Exception {
        Activity page = settingsPage(R.string.setting_study_extra_problem);
        tap(page, page.getString(R.string.setting_extra_problem_first));
        // getSetting(2) is expected to hold 1 after the first tap and -1 after the second, so the
        // switch toggles between those two stored values.
        await(() -> UserSettings.getInstance().getSetting(2).getValue() == 1);
        tap(page, page.getString(R.string.setting_extra_problem_first));
        await(() -> UserSettings.getInstance().getSetting(2).getValue() == -1);
    }

    /** The page built again (as on rotation) keeps its view model: a tap still saves once, with one toast. */
    @Test
    public void studyPageBuiltAgainSavesOncePerTap() throws Exception {
        click(tab.rightIcon);
        ActivityController<Activity> study = follow(main);
        // recreate rebuilds the activity as on a configuration change, and study.get() then
        // returns the new instance, so page is read after it.
        study.recreate();
        Activity page = study.get();
        boolean autoNext = new StudySettingRepository().isAutoNext();
        // The toast count is reset after the rebuild and before the tap, so the expected count of
        // one covers this tap alone.
        ShadowToast.reset();
        tap(page, page.getString(R.string.setting_study_auto_next));
        await(() -> new StudySettingRepository().isAutoNext() != autoNext);
        // Settling again lets any toast posted after the store show before the count is taken.
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void checkInModeChangesWithItsRows() throws Exception {
        Activity page = settingsPage(R.string.setting_daka_mode);
        // Poster mode is stored as clock-in disabled and classic mode as not disabled. Choosing
        // either one finishes the mode page.
        assertFalse(DakaDataSource.isDakaDisabled());
        tapRow(page, page.getString(R.string.label_poster_check_in));
        await(() -> DakaDataSource.isDakaDisabled() && page.isFinishing());

        // The first page finished, so the mode page is opened again through settings for the
        // second choice.
        Activity again = settingsPage(R.string.setting_daka_mode);
        tapRow(again, again.getString(R.string.label_classic_check_in));
        await(() -> !DakaDataSource.isDakaDisabled() && again.isFinishing());
    }

    /** The clock-in rows: the clickable view that names the mode in its description. */
    private static void tapRow(Activity page, String mode) {
        java.util.ArrayList<View> rows = new java.util.ArrayList<>();
        // Matching on content description rather than on shown text, the assertion fails if the
        // mode's label describes no view or more than one.
        page.getWindow().getDecorView().findViewsWithText(rows, mode, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, rows.size());
        click(rows.get(0));
    }

    @Test
    public void lockScreenSwitchTurnsOnPostersToo() throws Exception {
        Activity page = settingsPage(R.string.setting_post);
        tap(page, page.getString(R.string.setting_post_add));
        // Turning on the lock-screen switch also enables posters, and the second switch then turns
        // both off.
        await(() -> WordLockPrefs.isPosterEnabled() && WordLockPrefs.isLockEnabled());
        tap(page, page.getString(R.string.setting_post_lock));
        await(() -> !WordLockPrefs.isPosterEnabled() && !WordLockPrefs.isLockEnabled());
    }

    /** Makes the tab's user an account at the stand-in (password "secret1") and signs it in there; returns its token. */
    private String signIn() throws Exception {
        // register gets StringUtil.md5Hex of the password, while signInAgain types the plain text
        // at login, so the two forms must agree for that login to pass.
        String token = backend.register("13700000011", StringUtil.md5Hex("secret1", true)).access_token;
        UserRecord user = UserManager.getInstance().getCurrentUser();
        // The token goes onto both the current UserRecord and the shared Thrift client, so both
        // the screens' calls and direct calls carry it.
        user.setToken(token);
        UserManager.getInstance().setCurrentUser(user);
        ThriftClientManager.getInstance().setToken(token);
        return token;
    }

    @Test
    public void reminderShowsItsStatusAndOpensTheNoticeSetting() throws Exception {
        // the stand-in answers the reminder status to a signed-in account only
        signIn();
        Activity page = settingsPage(R.string.remind_study_dialog_title);
        // The test waits until some view reads label_on, the shown status, before tapping the
        // daily reminder row.
        await(50, () -> find(page.getWindow().getDecorView(), page.getString(R.string.label_on)) != null);
        tap(page, page.getString(R.string.setting_remind_daily));
        assertEquals(EverydayNoticeSettingActivity.class.getName(), className(started(page)));
    }

    private ActivityController<Activity> profile() throws Exception {
        // The tab's avatar opens the profile page.
        click(tab.avatarImage);
        return follow(main);
    }

    @Test
    public void nicknameEditShowsOnTheProfile() throws Exception {
        signIn();
        ActivityController<Activity> profile = profile();
        Activity page = profile.get();
        tap(page, page.getString(R.string.userinfo_nickname));
        Activity edit = follow(page).get();
        assertTrue(edit instanceof UserEditActivity);
        EditText name = first(edit.getWindow().getDecorView(), EditText.class);
        // Input of only spaces must be refused: the edit page stays open and warns by toast.
        name.setText("   ");
        tap(edit, edit.getString(R.string.label_save));
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.user_center_nickname_empty_warn), ShadowToast.getTextOfLatestToast());
        // Surrounding spaces are expected to be trimmed, since the profile is later searched for
        // the name without them.
        name.setText(" Zhang Wei ");
        tap(edit, edit.getString(R.string.label_save));
        await(edit::isFinishing);
        // Pausing and resuming the profile, as on return from the edit page, is expected to make
        // it show the saved name.
        profile.pause().resume();
        settle();
        assertNotNull(find(page.getWindow().getDecorView(), "Zhang Wei"));

        // a phone user changes the bound phone there
        tap(page, page.getString(R.string.label_phone_number));
        Activity phone = follow(page).get();
        assertTrue(phone instanceof PhoneBindActivity);
        // A phone user gets both the phone and password fields on the bind page.
        assertTrue(phone.findViewById(R.id.phone).isShown());
        assertTrue(phone.findViewById(R.id.password).isShown());

        // signed in again, the tab shows the name that the account keeps
        signInAgain();
        assertNotNull(find(main.getWindow().getDecorView(), "Zhang Wei"));
    }

    /** Signs out on the mine tab and in again at the login screen; main and tab are then the new ones. */
    private void signInAgain() throws Exception {
        tap(main, main.getString(R.string.my_tab_item_logout));
        Activity intro = follow(main).get();
        tap(intro, intro.getString(R.string.label_log_in));
        Activity login = follow(intro).get();
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        // Only the password is typed, because the account field comes filled with the last
        // account, as logoutOffersTheLastAccountAtLogin checks.
        click(login.findViewById(R.id.login));
        // main is replaced by the new main screen, and openMineTab rebinds tab, so callers keep
        // using those fields.
        main = (MainTabActivity) follow(login).get();
        openMineTab();
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        signIn();
        Activity page = profile().get();
        RoundedImageView picture = first(page.getWindow().getDecorView(), RoundedImageView.class);
        // If the image has no listener of its own, tap climbs to its clickable parent.
        tap(picture);
        Intent pick = started(page);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // the system picker hands back a picture of 37 x 23
        File picked = new File(page.getCacheDir(), "picked.png");
        // The test writes a black 37 by 23 PNG into the cache directory; that size is what shows
        // looks for later.
        ImageIO.write(new BufferedImage(37, 23, BufferedImage.TYPE_INT_RGB), "png", picked);
        // receiveResult hands the picker's answer, a file Uri to the picture, to the profile as
        // onActivityResult.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        backend.logged("account \\d+ avatar: (\\S+)");
        await(() -> shows(picture, 37, 23));

        // the tab shows it too when it is back
        tap(main, main.getString(R.string.main_tab_learn));
        tap(main, main.getString(R.string.main_tab_mine));
        await(() -> shows(tab.avatarImage, 37, 23));

        // signed in again, the tab and the profile opened again show it
        signInAgain();
        await(() -> shows(tab.avatarImage, 37, 23));
        RoundedImageView again = first(profile().get().getWindow().getDecorView(), RoundedImageView.class);
        await(() -> shows(again, 37, 23));
    }

    /** Whether the picture shows an image of this size. */
    private static boolean shows(RoundedImageView picture, int width, int height) {
        Drawable image = picture.getDrawable();
        // The check compares the size of the bitmap that the RoundedDrawable was made from, not
        // its drawn bounds. Any other drawable counts as not shown.
        return image instanceof RoundedDrawable && ((RoundedDrawable) image).getSourceBitmap().getWidth() == width
                && ((RoundedDrawable) image).getSourceBitmap().getHeight() == height;
    }

    @Test
    public void schoolFoundBySearchShowsOnTheSchoolPage() throws Exception {
        Activity page = profile().get();
        tap(page, page.getString(R.string.userinfo_school));
        Activity school = follow(page).get();
        // The school page's own row with the same title opens the picker.
        tap(school, school.getString(R.string.userinfo_school));
        Activity picker = follow(school).get();
        tap(picker, picker.getString(R.string.label_search_school));
        Activity search = follow(picker).get();
        first(search.getWindow().getDecorView(), EditText.class).setText("北京");
        // The list is expected to offer 北京大学 for the typed 北京, and its row is tapped once it
        // shows.
        tapInList(search, "北京大学");
        await(search::isFinishing);
        // When the search finishes, the start it recorded is the school edit page carrying the
        // choice.
        Activity edited = follow(search).get();
        assertTrue(edited instanceof EditSchoolActivity);
        assertNotNull(find(edited.getWindow().getDecorView(), "北京大学"));
    }

    @Test
    public void locationPickedBySearchShowsOnTheProfile() throws Exception {
        ActivityController<Activity> profile = profile();
        Activity page = profile.get();
        tap(page, page.getString(R.string.userinfo_location));
        Activity search = follow(page).get();
        EditText input = first(search.getWindow().getDecorView(), EditText.class);
        // The input is used only once it is visible, which happens after the page has loaded.
        await(() -> input.getVisibility() == View.VISIBLE);
        input.setText("上海");
        tapInList(search, "上海市");
        await(search::isFinishing);
        profile.pause().resume();
        settle();
        assertNotNull(find(page.getWindow().getDecorView(), "上海市"));
    }

    /** Taps the row of the screen's list that shows the text, once the list shows it. */
    private static void tapInList(Activity activity, String text) throws InterruptedException {
        // Only the first RecyclerView in the view tree is searched.
        RecyclerView list = first(activity.getWindow().getDecorView(), RecyclerView.class);
        // The list is laid out at 480 by 800 on each poll, so rows bound from new results exist as
        // views that find can reach.
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return find(list, text) != null;
        });
        View row = find(list, text);
        // The climb goes from the text to the row that takes clicks. Unlike tap, it does not stop
        // at a CompoundButton.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /**
     * A depth-first search for the first view of the type, the view itself included; null when
     * there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void vocabularyTestsPageOpens() throws Exception {
        // the account has two reading results and no listening one
        THttpClient http = new THttpClient(backend.url() + "/rpc/studys");
        http.setCustomHeader("access_token", signIn());
        BSStudys.Client studys = new BSStudys.Client(new TCompactProtocol(http));
        // Two reading scores are saved, 3500 then 4100, so the chart should hold two points and
        // the note the latest, 4100.
        studys.save_vocab_info_v2(3500, 50, "", "", false);
        studys.save_vocab_info_v2(4100, 50, "", "", false);

        tap(main, main.getString(R.string.my_tab_item_word_tests));
        ActivityController<Activity> controller = follow(main);
        FragmentActivity page = (FragmentActivity) controller.get();
        Fragment tests = page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(tests instanceof EvaluationFragment);
        FragmentMyEvaluationBinding cards = DataBindingUtil.getBinding(tests.getView());
        await(() -> cards.firstItem.chart.isShown() && cards.secondItem.titleView.isShown());
        assertEquals("4100", cards.firstItem.noteView.getText().toString());
        // The first point's y is the first score saved, 3500, so the points come in save order.
        List<Entry> points = ((LineDataSet) cards.firstItem.chart.getData().getDataSetByIndex(0)).getValues();
        assertEquals(2, points.size());
        assertEquals(3500f, points.get(0).getY(), 0f);
        assertEquals(page.getString(R.string.evaluation_test), cards.secondItem.titleView.getText().toString());

        assertEquals(page.getString(R.string.label_test_again), cards.firstItem.unitView.getText().toString());
        tap(cards.firstItem.unitView);
        // The first card's unit view reads label_test_again and opens the reading test.
        assertEquals(VocabTestActivity.class.getName(), className(started(page)));

        // the listening test's page (made, not destroyed: it ends the process) sends a score with the token of its address
        tap(cards.secondItem.titleView);
        Intent listen = started(page);
        assertEquals(ListenVocabTestActivity.class.getName(), className(listen));
        // create alone builds the page far enough for its WebView to load the address whose token
        // is read next.
        Activity test = Robolectric.buildActivity(ListenVocabTestActivity.class, listen).create().get();
        String address = shadowOf(first(test.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // A body of token and score, url-encoded, is posted to that address as the test page would
        // post it, and 200 is expected.
        HttpURLConnection form = (HttpURLConnection) new URL(address).openConnection();
        form.setDoOutput(true);
        form.getOutputStream().write(("token=" + Uri.parse(address).getQueryParameter("token") + "&score=2800")
                .getBytes(StandardCharsets.UTF_8));
        assertEquals(200, form.getResponseCode());
        // Pausing and resuming the evaluation page is expected to make it fetch again and show the
        // listening score of 2800.
        controller.pause().resume();
        await(() -> cards.secondItem.chart.isShown());
        assertEquals("2800", cards.secondItem.noteView.getText().toString());
    }

    @Test
    public void scannedCodeSignsInOnceAtTheServer() throws Exception {
        signIn();
        // The same code is scanned twice. The first confirm must show scan_login_done, and the
        // second must show the message that the code was already used.
        String[] answers = {main.getString(R.string.scan_login_done), "二维码已使用，请刷新"};
        for (String answer : answers) {
            click(tab.leftIcon);
            ActivityController<Activity> scanner = follow(main);
            CaptureActivity capture = (CaptureActivity) scanner.get();
            SurfaceView surface = first(capture.getWindow().getDecorView(), SurfaceView.class);
            // the surface comes up, as the device's window would bring it
            for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
                // Calling surfaceCreated lets the capture screen start the camera that
                // capture.camera then holds.
                callback.surfaceCreated(surface.getHolder());
            }
            // The frame is built at the preview size that the camera reports, so the callback gets
            // data of the size it expects.
            Camera.Size size = capture.camera.getParameters().getPreviewSize();
            shadowOf(capture.camera).invokePreviewCallback(frame(size.width, size.height, "care-login:7f3a"));
            ActivityController<Activity> confirm = follow(capture);
            tap(confirm.get(), confirm.get().getString(R.string.label_confirm));
            await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(capture.isFinishing() && confirm.get().isFinishing());
        }
        // contains checks that the backend logged the QR sign-in line at least once.
        assertTrue(backend.log().contains(" signed in by QR code care-login:7f3a"));
    }

    /** A camera preview frame (NV21: luminance, then grey colour) showing the text's QR code. */
    private static byte[] frame(int width, int height, String text) throws Exception {
        // The code is drawn height/2 pixels square from the top-left corner. For example, a 640 by
        // 480 preview gets a 240 by 240 code.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, height / 2, height / 2);
        // NV21 holds width*height luminance bytes plus half as many interleaved chroma bytes; for
        // 640 by 480 that is 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // 128 is the neutral chroma value, so the colour stays grey. The luminance part is
        // overwritten below.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels outside the code's matrix are written as 255, white; dark modules inside
                // it are written as 0.
                boolean dark = x < code.getWidth() && y < code.getHeight() && code.get(x, y);
                frame[y * width + x] = dark ? 0 : (byte) 255;
            }
        }
        return frame;
    }
}
