/*
 * Binds the mine tab's layout to MyTabViewModel and to the activity-wide
 * MainNotificationViewModel, and turns each one-shot event from the view model into a navigation
 * call. The profile data reloads whenever the tab becomes visible, either on resume or when the
 * fragment is shown again after being hidden. Signing out runs AppUtils.logout on an IO thread. It
 * then clears the task and opens the introduction page with the departed account's name.
 */
package com.cyvofen.main.activity.mytab.fragment;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.store.NewMallActivity;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.activity.IntroductionPageActivity;
import com.cyvofen.main.activity.MainTabActivity;
import com.cyvofen.main.activity.SingleFragmentActivity;
import com.cyvofen.main.activity.myevaluationd.EvaluationFragment;
import com.cyvofen.main.activity.mytab.CaptureActivity;
import com.cyvofen.main.activity.mytab.MyTabViewModel;
import com.cyvofen.main.activity.schedule.schedulemanagement.ScheduleManagementActivity;
import com.cyvofen.main.activity.setting.studysetting.StudySettingFragment;
import com.cyvofen.main.activity.userinfo.UserInfoFragment;
import com.cyvofen.main.model.live.MainNotificationViewModel;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.main.wordlist.activity.WordListActivity;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentMytabBinding;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The "mine" tab of MainTabActivity: the user's profile and achievements (MyTabViewModel), and
 * the screens its items open: study settings, the QR scanner, my plan, the vocabulary tests, the
 * collections, the store, messages, feedback, rating, and signing out back to the introduction page.
 */
public class MyTabFragment extends Fragment {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it lives as long as the
     * fragment does and survives configuration changes.
     */
    private MyTabViewModel viewModel;
    /**
     * Kept only so that onDestroyView can cancel a sign-out that is still in progress.
     */
    private Subscription logoutSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(MyTabViewModel.class);
        FragmentMytabBinding binding = FragmentMytabBinding.inflate(inflater, container, false);
        // Lets LiveData in the bound view models update the layout while this fragment's lifecycle
        // is active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The notification model is taken from the activity, so this tab shares one instance with
        // the rest of the host activity.
        binding.setNotificationViewModel(ViewModelProviders.of(getActivity()).get(MainNotificationViewModel.class));
        // Every event observer uses this fragment as its lifecycle owner. SingleFragmentActivity
        // opens the given fragment class under a title taken from resources.
        viewModel.getSettingsEvent().observe(this, v -> SingleFragmentActivity.start(getActivity(),
                StudySettingFragment.class, null, getString(R.string.label_settings)));
        viewModel.getQrScanEvent().observe(this, v -> CaptureActivity.start(getActivity()));
        viewModel.getMyScheduleEvent().observe(this, v -> ScheduleManagementActivity.start(getActivity(), false));
        viewModel.getEvaluationEvent().observe(this, v -> SingleFragmentActivity.start(getActivity(),
                EvaluationFragment.class, null, getString(R.string.my_tab_item_word_tests)));
        viewModel.getUserConfigEvent().observe(this, v -> SingleFragmentActivity.start(getActivity(),
                UserInfoFragment.class, null, getString(R.string.label_profile)));
        viewModel.getMessageEvent().observe(this, v -> BczWebActivityIntentFactory.Notification.go(getActivity()));
        viewModel.getRibbonEvent().observe(this, v -> openWordList());
        // The about event opens the store for the current user, and the help event opens rating.
        viewModel.getAboutEvent().observe(this, v -> openStoreCollect());
        // getActivity is cast to MainTabActivity, so this fragment must be hosted there or the
        // cast throws a ClassCastException.
        viewModel.getHelpEvent().observe(this, v -> ((MainTabActivity) getActivity()).openRating());
        viewModel.getFeedbackEvent().observe(this, v -> BczWebActivityIntentFactory.CyvofenFeedback.go(getActivity()));
        viewModel.getLogoutEvent().observe(this, v -> logout());
        viewModel.getCopiedMessage().observe(this, message -> ToastUtil.showToast(message, Toast.LENGTH_SHORT));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments switched by show/hide still get onResume while hidden. The check keeps a
        // hidden tab from reloading, and onHiddenChanged loads it once it is shown.
        if (!isHidden()) {
            viewModel.loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // show/hide does not resume the fragment, so a returning tab reloads here.
        if (!hidden) {
            viewModel.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (logoutSubscription != null) {
            logoutSubscription.unsubscribe();
        }
    }

    /** Signs out and returns to the introduction page, which names the account just left. */
    private void logout() {
        final Activity activity = getActivity();
        // The user is read before AppUtils.logout runs, so the introduction page can still name
        // the account being signed out.
        final UserRecord user = UserManager.getInstance().getCurrentUser();
        logoutSubscription = Observable.fromCallable(() -> {
            AppUtils.logout(activity);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(done -> {
            Intent intent = new Intent(activity, IntroductionPageActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (user != null) {
                // The user name is passed with a leading space as the second format argument of
                // last_login, after the login type label.
                intent.putExtra(IntroductionPageActivity.EXTRA_LAST_ACCOUNT,
                        getString(R.string.last_login, user.getVerboseLoginType(), " " + user.getUser()));
                intent.putExtra(IntroductionPageActivity.EXTRA_LAST_ACCOUNT_NAME, user.getUser());
                // For these two login types only, the account name is also saved to preferences.
                // This write runs on the main thread after logout has finished.
                if (user.getLoginType() == 0 || user.getLoginType() == 6) {
                    PreferenceHelper.putString("pref_last_bcz_account", user.getUser());
                }
            }
            activity.startActivity(intent);
            // activity was captured before the background work, so it is still used here to start
            // the new task and close the current screen.
            activity.finish();
        }, error -> ToastUtil.showToast(R.string.user_center_logout_failed, Toast.LENGTH_SHORT));
    }

    /** The collected words (fragment_mycollection). */
    public void openWordList() {
        WordListActivity.start(getActivity());
    }

    /** The collected little classes, kept in the store. */
    public void openLittleClassCollect() {
        NewMallActivity.launch(getActivity(), UserManager.getInstance().getCurrentUser());
    }

    /** The collected store goods. */
    public void openStoreCollect() {
        // Reads the current user at tap time and passes it to the store.
        NewMallActivity.launch(getActivity(), UserManager.getInstance().getCurrentUser());
    }
}
