/*
 * onCreate sends a signed-out user to the introduction screen. Otherwise it builds the four tabs,
 * restores the tab saved in onSaveInstanceState and selects it. Tab fragments are tagged "tab0" to
 * "tab3", made on first selection, and hidden rather than removed, so each keeps its state.
 * schedulePending is raised whenever the learn tab is made or rebuilt. prepareLearnTab, called
 * after each transaction and in onResumeFragments, then calls onSchedulePrepared once the tab's
 * view exists.
 */
package com.cyvofen.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.managers.config.StaticConfigLoader;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.framework.push.PushManager2;
import com.cyvofen.framework.push.PushMessage;
import com.cyvofen.main.activity.mytab.fragment.MyTabFragment;
import com.cyvofen.main.fragment.DiscoveryFragment;
import com.cyvofen.main.fragment.ReviewFragment;
import com.cyvofen.main.learntab.LearnTabFragment;
import com.cyvofen.main.utils.school.SchoolModeUtils;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityMainTabBinding;

/**
 * The signed-in home: a bottom navigation over the learn (home), review, discovery and mine tabs,
 * each a fragment shown or hidden in the container. It starts push, and serves the tabs a loading
 * dialog, a data refresh, the background colour, the rating page and the tab-bar guides.
 */
public class MainTabActivity extends BaseAppCompatActivity {

    /**
     * Positions in the bottom navigation. They index TITLES and ICONS and form the end of each
     * fragment tag.
     */
    public static final int TAB_LEARN = 0;
    public static final int TAB_REVIEW = 1;
    public static final int TAB_DISCOVERY = 2;
    public static final int TAB_MINE = 3;
    /** Extras of a launch from a push notification. */
    public static final String EXTRA_PUSH_TITLE = "push_title";
    public static final String EXTRA_PUSH_CONTENT = "push_content";

    /**
     * Used both as the saved-state key and as the fragment-tag prefix; the learn tab is tagged
     * "tab0".
     */
    private static final String KEY_TAB = "tab";
    /** Tab-bar guide: a dot on each tab not opened yet, cleared once the tab is opened. */
    private static final String PREF_TAB_OPENED = "pref_main_tab_opened_";
    /**
     * TITLES and ICONS run in tab order and must stay the same length, because the loops use
     * TITLES.length for both.
     */
    private static final int[] TITLES = {R.string.main_tab_learn, R.string.main_tab_review,
            R.string.main_tab_discovery, R.string.main_tab_mine};
    private static final int[] ICONS = {R.drawable.ic_mytab_plan, R.drawable.ic_mytab_test,
            R.drawable.ic_friends, R.drawable.ic_mytab_collection};

    private ActivityMainTabBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Starts at -1 so the first selectTab call never matches and returns early.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before the binding is made, so a signed-out launch never touches the layout.
        if (UserManager.getInstance().getCurrentUser() == null) {
            startActivity(new Intent(this, IntroductionPageActivity.class));
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_tab);
        for (int i = 0; i < TITLES.length; i++) {
            binding.bottomNavigation.addItem(new AHBottomNavigationItem(getString(TITLES[i]), ICONS[i]));
        }
        binding.bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            selectTab(position);
            return true;
        });
        if (savedInstanceState == null) {
            // a fresh start: the learn tab's first card runs the once-a-launch prompts, and the
            // daily study notice is set as the settings have it
            UserManager.getInstance().setFromLaunch(true);
            EverydayNoticeSettingActivity.schedule(this);
        }
        // A restored activity reopens its saved tab. If KEY_TAB is missing, the learn tab is used.
        int tab = savedInstanceState == null ? TAB_LEARN : savedInstanceState.getInt(KEY_TAB, TAB_LEARN);
        // The bar is moved and then selectTab is called directly, so the fragment is shown whether
        // or not the bar's listener fires.
        binding.bottomNavigation.setCurrentItem(tab, false);
        selectTab(tab);
        // A launch from a notification hands its title and content to push start; otherwise null
        // is passed.
        PushManager2.start(this, pushMessage(getIntent()));
        StaticConfigLoader.fetch(SchoolModeUtils::reload);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // On restore, currentTab begins at -1 again, so selectTab in onCreate shows the saved tab.
        outState.putInt(KEY_TAB, currentTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    /** The message the app was opened with from a push notification, or null. */
    private static PushMessage pushMessage(Intent intent) {
        // Only the presence of the title extra decides; the content may still be null.
        if (!intent.hasExtra(EXTRA_PUSH_TITLE)) {
            return null;
        }
        PushMessage message = new PushMessage();
        message.setTitle(intent.getStringExtra(EXTRA_PUSH_TITLE));
        message.setContent(intent.getStringExtra(EXTRA_PUSH_CONTENT));
        return message;
    }

    /** The learn tab was made or rebuilt and has not yet been told to prepare its schedule. */
    private boolean schedulePending;

    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_REVIEW:
                return ReviewFragment.newInstance();
            case TAB_DISCOVERY:
                return DiscoveryFragment.newInstance(TAB_DISCOVERY);
            case TAB_MINE:
                return new MyTabFragment();
            default:
                // Any other position, like TAB_LEARN, gets the learn tab.
                return new LearnTabFragment();
        }
    }

    /** Shows the tab's fragment (made on first use) and hides the others. */
    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TITLES.length; i++) {
            Fragment fragment = fm.findFragmentByTag(KEY_TAB + i);
            // The fragment is made only on first selection. After a recreation the manager already
            // holds the tagged fragments, so they are found and shown instead.
            if (i == tab && fragment == null) {
                transaction.add(R.id.container, createTab(i), KEY_TAB + i);
                // Only making the learn tab raises the flag, and |= keeps a flag that is already
                // raised.
                schedulePending |= i == TAB_LEARN;
            } else if (i == tab) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Committed at once so prepareLearnTab can find the fragment straight away. Allowing state
        // loss lets the commit go through even after the state was saved.
        transaction.commitNowAllowingStateLoss();
        prepareLearnTab();
        currentTab = tab;
        // On a tab's first selection it is recorded as opened, and its guide mark is replaced.
        if (!PreferenceHelper.getBoolean(PREF_TAB_OPENED + tab, false)) {
            PreferenceHelper.putBoolean(PREF_TAB_OPENED + tab, true);
            binding.bottomNavigation.setNotification("", tab);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Marks each tab the user has not opened yet with a dot. */
    public void checkGuides() {
        for (int i = 0; i < TITLES.length; i++) {
            if (!PreferenceHelper.getBoolean(PREF_TAB_OPENED + i, false)) {
                // Tabs already opened are left alone, so calling this again adds no mark to them.
                binding.bottomNavigation.setNotification(" ", i);
            }
        }
    }

    public void setPagerBackgroundColor(int color) {
        binding.container.setBackgroundColor(color);
    }

    public void showLoading(String message) {
        // Made once and reused. It cannot be cancelled, so the user cannot dismiss it with back;
        // hideLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /** Rebuilds the current tab, which loads its data again, and ends the loading dialog. */
    public void refreshData() {
        // Detach then attach rebuilds the fragment's view while keeping the fragment. With no
        // fragment for the current tab, only the dialog is hidden.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(KEY_TAB + currentTab);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment)
                    .commitNowAllowingStateLoss();
            // A rebuilt learn tab needs the schedule hand-off again.
            schedulePending |= currentTab == TAB_LEARN;
            prepareLearnTab();
        }
        hideLoading();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Catches the case where the learn tab's view did not exist yet when selectTab or
        // refreshData ran.
        prepareLearnTab();
    }

    /** A new or rebuilt learn tab shows its card once its view is there and it is told the schedule is on its way. */
    private void prepareLearnTab() {
        Fragment learn = getSupportFragmentManager().findFragmentByTag(KEY_TAB + TAB_LEARN);
        // The flag is cleared before the call, so each time the tab is made or rebuilt it gets one
        // onSchedulePrepared.
        if (schedulePending && learn != null && learn.getView() != null) {
            schedulePending = false;
            ((LearnTabFragment) learn).onSchedulePrepared();
        }
    }

    /** Opens the app's page in the app store, to rate it. */
    public void openRating() {
        try {
            // The market link is opened by whichever installed app store handles it, in a new
            // task.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When no app handles the market link, a short toast is shown instead of letting the
            // exception escape.
            ToastUtil.showToast("没有可以打开的应用市场", Toast.LENGTH_SHORT);
        }
    }
}
