/*
 * Shows the current user's avatar and name, a vocabulary estimate for the read and listen tabs,
 * and a two-page pager of VocabCurveFragment children. Stats come from CurveApi on every resume,
 * and also when the fragment becomes visible before any data has loaded. Results are observed on
 * the main thread. Each response updates one summary number and is passed to the child fragment
 * whose tabType matches. Three flags coordinate the work: fetching blocks overlapping requests,
 * dataLoaded stops error placeholders from replacing loaded charts, and visibleToUser limits error
 * toasts to when the page is shown.
 */
package com.cyvofen.client.wordtesting.activity.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.PicassoUtil;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.util.ThemeUtil;
import com.cyvofen.client.business.widget.LockableViewPager;
import com.cyvofen.client.business.widget.RoundedButton;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.FrameworkStartupModule;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.client.wordtesting.R;
import com.cyvofen.client.wordtesting.api.CurveApi;
import android.support.v4.view.ViewCompat;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MyEvaluationFragment extends Fragment implements View.OnClickListener {

    private RoundedButton readTabButton;

    private RoundedButton listenTabButton;

    private TextView readVocabView;

    private TextView listenVocabView;

    private LockableViewPager vocabPager;

    /**
     * Both child fields are captured from the pager adapter and may be null until the pager has
     * created that page. Every use checks them first.
     */
    private VocabCurveFragment readFragment;

    private VocabCurveFragment listenFragment;

    /**
     * Holds the current stats request so it can be cancelled before a new fetch or when the view
     * is destroyed.
     */
    private Subscription statsSubscription;

    /**
     * Set in onStart and cleared on success, error or view destruction, so that concurrent
     * fetches are skipped.
     */
    private boolean fetching = false;

    /**
     * Set on the first successful load and never cleared in this class. Once set, setVisibleToUser
     * no longer triggers fetches and showLoadError leaves the charts alone.
     */
    private boolean dataLoaded = false;

    /**
     * Changed only through setVisibleToUser, so it stays false until the host calls that method.
     */
    private boolean visibleToUser = false;

    public static MyEvaluationFragment newInstance() {
        return new MyEvaluationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_evaluation, container, false);
        initViews(root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        fetchVocabStats();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (statsSubscription != null && !statsSubscription.isUnsubscribed()) {
            statsSubscription.unsubscribe();
        }
        fetching = false;
    }

    @Override
    public void onClick(View view) {
        int targetRes = view.getId();
        if (R.id.read_tab == targetRes) {
            readTabButton.setSelected(true);
            listenTabButton.setSelected(false);
            vocabPager.setCurrentItem(0, true);
        } else if (R.id.listen_tab == targetRes) {
            readTabButton.setSelected(false);
            listenTabButton.setSelected(true);
            vocabPager.setCurrentItem(1, true);
        }
    }

    private void initViews(View root) {
        // With no current user, the avatar loader gets an empty string and the nickname view shows
        // empty text.
        UserRecord user = UserManager.getInstance().getCurrentUser();
        String avatar = "";
        String name = "";
        if (user != null) {
            avatar = user.getImage();
            name = user.getDisplayName();
        }

        ImageView userAvatar = (ImageView) root.findViewById(R.id.avatar);
        PicassoUtil.loadAccountUserImage(getActivity(), avatar, userAvatar, R.drawable.defaultavatarbig_normal_default);

        TextView nicknameView = (TextView) root.findViewById(R.id.nickname);
        nicknameView.setText(name);

        readVocabView = (TextView) root.findViewById(R.id.read_vocab);
        listenVocabView = (TextView) root.findViewById(R.id.listen_vocab);

        // A stroked shape is built here, with a 1.0 stroke in the theme's color_bcz_blue, a fixed
        // fill color and corner 2. It is applied through ViewCompat so the call works across API
        // levels.
        GradientDrawable strokedBackground = new ThemeResUtil.ShapeDrawableBuilder()
                .with(getActivity())
                .setStroke(1.0F, R.attr.color_bcz_blue)
                .setColor(16711680)
                .setCorner(2)
                .build();

        ViewCompat.setBackground(root.findViewById(R.id.tab_stroke), strokedBackground);

        // Both tab buttons share one text color list and one fill color list. The selected state,
        // set just below, chooses which entry each list applies.
        ColorStateList tabTextColors = createReadTabColors(getActivity());
        ColorStateList tabBgColors = createListenTabColors(getActivity());

        readTabButton = (RoundedButton) root.findViewById(R.id.read_tab);
        readTabButton.setOnClickListener(this);
        readTabButton.setTextColor(tabTextColors);
        readTabButton.setFillColor(tabBgColors);
        readTabButton.setSelected(true);

        listenTabButton = (RoundedButton) root.findViewById(R.id.listen_tab);
        listenTabButton.setOnClickListener(this);
        listenTabButton.setTextColor(tabTextColors);
        listenTabButton.setFillColor(tabBgColors);
        listenTabButton.setSelected(false);

        // The pager is set locked and has exactly two pages: page 0 for read with curve type 0 and
        // page 1 for listen with curve type 1.
        vocabPager = (LockableViewPager) root.findViewById(R.id.vocab_curve_pager);
        vocabPager.setLocked(true);
        vocabPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    readFragment = VocabCurveFragment.newInstance(0);
                    return readFragment;
                }

                listenFragment = VocabCurveFragment.newInstance(1);
                return listenFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    readFragment = (VocabCurveFragment) item;
                } else {
                    listenFragment = (VocabCurveFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        vocabPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                readTabButton.setSelected(position == 0);
                listenTabButton.setSelected(position != 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A ColorStateList uses the first state set that matches. A selected view gets the color_white
     * theme color and an unselected one gets color_bcz_blue.
     */
    private static ColorStateList createReadTabColors(Context context) {
        int[][] states = new int[4][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_pressed};
        states[3] = new int[]{-android.R.attr.state_pressed};

        int white = ThemeUtil.getThemeColorWithAttr(context, R.attr.color_white);
        int blue = ThemeUtil.getThemeColorWithAttr(context, R.attr.color_bcz_blue);
        int[] colors = new int[]{
                white, blue,
                white, blue
        };

        return new ColorStateList(states, colors);
    }

    /**
     * Under the same first-match rule, selected views get the color_bcz_blue theme color and
     * unselected views get the fixed constant.
     */
    private static ColorStateList createListenTabColors(Context context) {
        int[][] states = new int[4][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{-android.R.attr.state_selected};
        states[2] = new int[]{android.R.attr.state_pressed};
        states[3] = new int[]{-android.R.attr.state_pressed};

        int white = ThemeUtil.getThemeColorWithAttr(context, R.attr.color_bcz_blue);
        int blue = 16711680;
        int[] colors = new int[]{
                white, blue,
                white, blue
        };

        return new ColorStateList(states, colors);
    }

    private void fetchVocabStats() {
        // While a request is in flight, later calls return early. onDestroyView clears the flag
        // when it unsubscribes, so a later call can fetch again.
        if (fetching) {
            return;
        }

        // Any earlier request that is still subscribed is cancelled before a new one starts, so at
        // most one callback chain updates the views.
        if (statsSubscription != null && !statsSubscription.isUnsubscribed()) {
            statsSubscription.unsubscribe();
        }

        statsSubscription = CurveApi.getVocabStats(FrameworkStartupModule.getContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CurveApi.CurveResponse>>() {
                    @Override
                    public void onNext(List<CurveApi.CurveResponse> data) {
                        onStatsReceived(data);
                    }

                    @Override
                    public void onStart() {
                        fetching = true;
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger2.error("", "fetch vocab stats failed.", error);
                        // A response can arrive after detach. In that case it is dropped without
                        // updating views; onDestroyView has already cleared fetching.
                        if (getActivity() == null) {
                            return;
                        }

                        fetching = false;
                        showLoadError();
                    }

                    // Results that arrive after detach are dropped, and the flag is cleared only
                    // while attached.
                    public void onStatsReceived(List<CurveApi.CurveResponse> data) {
                        if (getActivity() == null) {
                            return;
                        }

                        fetching = false;
                        showVocabStats(data);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void showVocabStats(List<CurveApi.CurveResponse> data) {
        // The flag is set before parsing, so even a response whose curve fails to parse counts as
        // loaded.
        dataLoaded = true;
        for (CurveApi.CurveResponse response: data) {
            // Any parsing failure is logged and leaves the value at 0. Causes include a missing
            // response or data, and an empty curve, where get(-1) throws.
            int currentVocab = 0;
            try {
                List<Integer> curve = response.response.getData().getVocabCurve();
                currentVocab = curve.get(curve.size() - 1); // use the last point data as current vocab estimation
            } catch (Throwable e) {
                Logger2.error("", "parse vocab stats failed.", e);
            }

            // A zero estimate is shown as "--". For example, a curve of [1200, 1500, 1800] shows
            // "1800", while an empty curve shows "--".
            String value = currentVocab == 0 ? "--" : String.valueOf(currentVocab);
            // Responses are routed by tabType, and any value other than 0 or 1 is ignored. A child
            // page that does not exist yet gets no chart, but the summary text is still updated.
            if (response.tabType == 0) {
                readVocabView.setText(value);
                if (readFragment != null) {
                    readFragment.showStats(response.response);
                }
            } else if (response.tabType == 1) {
                listenVocabView.setText(value);
                if (listenFragment != null) {
                    listenFragment.showStats(response.response);
                }
            }
        }
    }

    private void showLoadError() {
        // The message depends on whether the network is reachable. The toast appears only while
        // the page is visible. The error is pushed to the charts only if nothing has loaded yet,
        // so earlier data stays on screen.
        String msg = getString(NetworkUtil.isNetworkAvailable(getActivity()) ? R.string.vocab_load_failed : R.string.vocab_load_failed_nonet);
        if (visibleToUser) {
            ToastUtil.showToast(msg, Toast.LENGTH_SHORT);
        }

        if (dataLoaded) {
            return;
        }

        if (readFragment != null) {
            readFragment.showError(msg);
        }

        if (listenFragment != null) {
            listenFragment.showError(msg);
        }
    }

    /**
     * Becoming visible triggers a fetch only until the first successful load. The fetching flag
     * still stops duplicate requests while one is in flight.
     */
    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
        if (visibleToUser && !dataLoaded) {
            fetchVocabStats();
        }
    }
}
