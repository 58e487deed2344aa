/*
 * Shows a word search panel: an animated search bar whose text drives dictionary lookups, a result
 * list with the typed keyword highlighted, and a tip for empty or failed searches. Every text
 * change restarts a lookup through lookup(), which cancels the previous subscription. Results come
 * back on the main thread to LookupSubscriber, which sets the shared results and keyword fields
 * that ResultAdapter reads. Choosing a word or closing is reported to the parent fragment when it
 * implements SearchHost. The closing flag makes close() run once and stops the entrance animation
 * from opening the keyboard after a close, and onDestroy undoes the EventBus registration made in
 * onCreate.
 */
package com.cyvofen.client.wordlock.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.client.business.lookup.Word;
import com.cyvofen.client.business.lookup.rx.LookupEngine;
import com.cyvofen.client.business.util.SimpleSpannableBuilder;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.util.animation.EasingType;
import com.cyvofen.client.business.util.animation.ElasticInterpolator;
import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.client.framework.statusbar.StatusBarUtil;
import com.cyvofen.client.wordlock.R;
import com.cyvofen.client.wordlock.stat.WordLockStat;
import com.cyvofen.client.wordlock.view.CometProgressView;

import java.lang.ref.WeakReference;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SearchFragment extends Fragment implements View.OnClickListener {

    /**
     * The arguments bundle is empty, but setting it lets the system recreate the fragment the same
     * way.
     */
    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onEventMainThread receive posted KeyEvents; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
    }

    private View rootView;
    private View searchBar;
    private EditText searchEdit;
    private CometProgressView progressView;
    private TextView tipView;
    private View cancelButton;
    private View clearButton;

    private ListView resultList;
    private ResultAdapter resultAdapter;

    /**
     * LookupSubscriber writes results and keyword together, so keyword is the one the shown
     * results belong to and highlighting matches the list rather than the current edit text.
     */
    private List<Word> results;
    private String keyword;
    private Subscription idleSubscription;
    private Subscription pendingSubscription;

    /**
     * Holds only the latest lookup; lookup() unsubscribes it before starting a new one, so results
     * for an older keyword are not delivered over newer ones.
     */
    private Subscription lookupSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wordlock_search_list, container, false);

        initViews();

        startEntranceAnimation();

        return rootView;
    }

    private void initViews() {
        // Touching the background hides the keyboard, and a click on it closes the panel through
        // onClick.
        rootView.setOnTouchListener(new TouchHideListener());
        rootView.setOnClickListener(this);

        clearButton = rootView.findViewById(R.id.wordlock_search_clear);
        clearButton.setOnClickListener(this);

        View statusBar = rootView.findViewById(R.id.status_bar_bg);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        // The status bar placeholder takes the real status bar height so the search bar sits below
        // it.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
        statusBar.setLayoutParams(layoutParams);

        searchBar = rootView.findViewById(R.id.wordlock_search_bar);
        searchEdit = (EditText) rootView.findViewById(R.id.wordlock_search_edit);

        Drawable leftDrawable = getResources().getDrawable(R.drawable.dict_search_white_normal_default);
        // The icon is drawn at three quarters of its intrinsic size with integer math, e.g. 48x48
        // becomes 36x36; setCompoundDrawables needs these bounds set.
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth()*3/4, leftDrawable.getMinimumHeight()*3/4);
        searchEdit.setCompoundDrawables(leftDrawable, null, null, null);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the tip at once, since the tip described the previous keyword's
                // result.
                showTip(0, false);
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
                // Typing runs a mode 0 lookup on every change, including the change to empty made
                // by the clear button, which looks up the empty string.
                lookup(text, 0);
                searched = true;
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a mode 1 lookup; returning true consumes
                // every editor action, so none goes on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchNow();
                    searched = true;
                }
                return true;
            }
        });

        cancelButton = rootView.findViewById(R.id.wordlock_cancel_search);
        cancelButton.setOnClickListener(this);

        resultList = (ListView) rootView.findViewById(R.id.wordlock_search_result_list);
        resultList.setOnTouchListener(new TouchHideListener());
        resultAdapter = new ResultAdapter();
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes straight into results; see ResultAdapter.getWordAt.
                onWordChosen(resultAdapter.getWordAt(position));
            }
        });

        progressView = (CometProgressView) rootView.findViewById(R.id.wordlock_search_progress);
        tipView = (TextView) rootView.findViewById(R.id.wordlock_search_tip);
    }

    private void startEntranceAnimation() {
        // The search bar slides down from 75dp above its place over 400ms with an elastic
        // ease-out, while the cancel button fades in.
        Animation animation = new TranslateAnimation(0, 0, -DensityUtil.dipToPx(getActivity(), 75), 0);
        animation.setDuration(400);
        animation.setInterpolator(new ElasticInterpolator(EasingType.Type.OUT, 0, 0.65f));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If close() ran during the slide, the keyboard and the first lookup are skipped.
                if (closing) {
                    return;
                }
                // we show ime and do initial lookup when animation is finished
                showIme();
                lookup("", 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        searchBar.startAnimation(animation);

        Animation animFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.wordlock_fade_in_short);
        cancelButton.startAnimation(animFadeIn);
    }

    private boolean closing = false;
    private boolean searched = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adds one per fragment in which any text change or search action happened, however many
        // searches were made.
        if (searched) {
            WordLockStat.getInstance().accumulate("search_word_count", 1, true);
        }
        EventBus.getDefault().unregister(this);
        hideIme();
        LockScreenController.setSearchActive(false);
    }

    /**
     * mode is 0 for live typing and 1 for the explicit search action; the fixed 5 is passed to
     * LookupEngine unchanged.
     */
    private void lookup(String keyword, int mode) {
        Subscription subscription = lookupSubscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            lookupSubscription.unsubscribe();
        }

        // observeOn moves delivery to the main thread because LookupSubscriber touches views.
        lookupSubscription = LookupEngine.lookup(getActivity(), keyword, mode, 5)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LookupSubscriber(this));
    }

    /**
     * A textRes of 0 or less keeps the current text. Visibility changes only when it differs from
     * show, with a 200ms fade, so repeated calls do not restart the animation; hiding uses
     * INVISIBLE, which keeps the tip's space in the layout.
     */
    private void showTip(int textRes, boolean show) {
        if (textRes > 0) {
            tipView.setText(textRes);
        }

        if (tipView.getVisibility() == View.VISIBLE && !show) {
            tipView.setVisibility(View.INVISIBLE);
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(200);
            tipView.startAnimation(animation);
        } else if (tipView.getVisibility() != View.VISIBLE && show) {
            tipView.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(200);
            tipView.startAnimation(animation);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A click on the root view closes the panel just as the cancel button does.
        if (id == R.id.wordlock_cancel_search || id == R.id.wordlock_search_list) {
            close();
        } else if (id == R.id.wordlock_search_clear) {
            // Setting null text fires afterTextChanged, which hides this button and looks up the
            // empty string.
            searchEdit.setText(null);
            showIme();
        }
    }

    /**
     * EventBus calls this on the main thread for posted KeyEvents; only the back key acts, and it
     * closes the panel.
     */
    public void onEventMainThread(KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            close();
        }
    }

    private void searchNow() {
        String keyword = searchEdit.getText().toString();
        // An empty box does nothing, so the keyboard stays up.
        if (!TextUtils.isEmpty(keyword)) {
            lookup(keyword, 1);
            hideIme();
        }
    }

    private void onWordChosen(Word word) {
        hideIme();
        android.support.v4.app.Fragment fragment = getParentFragment();
        // Nothing is reported when there is no parent fragment or it is not a SearchHost.
        if (fragment != null && fragment instanceof SearchHost) {
            ((SearchHost) fragment).onSearchWordChosen(this, word);
        }
    }

    private void close() {
        // The back key, the cancel button and a background click can all call this; the flag tells
        // the host only once.
        if (closing) {
            return;
        }
        closing = true;
        searchEdit.clearAnimation();
        hideIme();

        android.support.v4.app.Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof SearchHost) {
            ((SearchHost) fragment).onSearchClosed(this);
        }
    }

    private void showIme() {
        // Does nothing once the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        searchEdit.requestFocus();
        SystemUtil.showIME(searchEdit);
    }

    private void hideIme() {
        if (getActivity() == null) {
            return;
        }
        SystemUtil.hideIME(searchEdit);
    }
    private class TouchHideListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideIme();
            // Returning false leaves the touch to the view, so list scrolling and item clicks
            // still work.
            return false;
        }
    }

    private static class ResultViewHolder {
        private TextView wordText;
        private TextView meaningText;
    }

    private class ResultAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Zero when there is no result list yet or it is empty.
            return (results != null && !results.isEmpty()) ? results.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getWordAt(position);
        }

        public Word getWordAt(int position) {
            return (results != null) ? results.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ResultViewHolder holder;
            if (convertView == null) {
                // Row views are inflated once and reused with their holder kept in the tag;
                // inflating with a null parent drops the item root's layout params.
                view = getActivity().getLayoutInflater().inflate(R.layout.wordlock_search_result_item, null);
                holder = new ResultViewHolder();
                holder.wordText = (TextView) view.findViewById(R.id.wordlock_search_result_word);
                holder.meaningText = (TextView) view.findViewById(R.id.wordlock_search_result_cnmean);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ResultViewHolder) view.getTag();
            }
            bindView(holder, getWordAt(position));
            return view;
        }

        private void bindView(ResultViewHolder holder, Word word) {
            String mainWord = word.getWord();
            // With no keyword, as after the initial empty lookup, the word is shown plain.
            if (TextUtils.isEmpty(mainWord) || TextUtils.isEmpty(keyword)) {
                holder.wordText.setText(word.getWord());
            } else {
                // The match ignores case but is cut from the original word: word "Apple" with
                // keyword "pp" gives index 1, prefix "A", highlighted "pp" and postfix "le".
                int index = mainWord.toLowerCase().indexOf(keyword.toLowerCase());
                if (index >= 0) {
                    String prefix = "";
                    if (index > 0) {
                        prefix = mainWord.substring(0, index);
                    }
                    String main = mainWord.substring(index, index + keyword.length());
                    String postfix = mainWord.substring(index + keyword.length());
                    SimpleSpannableBuilder builder = new SimpleSpannableBuilder();
                    builder.append(prefix)
                            .append(main, new ForegroundColorSpan(getResources().getColor(R.color.C32)))
                            .append(postfix);
                    holder.wordText.setText(builder.build());
                } else {
                    // When the keyword is not inside the word, the whole word is coloured.
                    SimpleSpannableBuilder builder = new SimpleSpannableBuilder();
                    builder.append(word.getWord(), new ForegroundColorSpan(getResources().getColor(R.color.C32)));
                    holder.wordText.setText(builder.build());
                }
            }
            holder.meaningText.setText(word.getCnmean());
        }
    }

    /**
     * Static with a weak reference so an unfinished lookup does not keep a destroyed fragment
     * alive; results for a collected fragment are ignored.
     */
    private static class LookupSubscriber extends Subscriber<LookupEngine.Params> {
        final WeakReference<SearchFragment> fragmentRef;
        LookupSubscriber(SearchFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e) {}

        @Override
        public void onNext(LookupEngine.Params params) {
            handleResult(params);
        }

        public void handleResult(LookupEngine.Params params) {
            SearchFragment thiz = fragmentRef.get();
            if (thiz == null) {
                return;
            }
            // A searching emission only shows the progress view, and the list keeps its previous
            // results until a final emission arrives.
            if (params.searching) {
                thiz.progressView.setVisibility(View.VISIBLE);
            } else {
                if (thiz.progressView.getVisibility() == View.VISIBLE) {
                    thiz.progressView.setVisibility(View.GONE);
                }
                // The tip shows only for a non-empty keyword with no results; errcode -100 picks
                // the network error text and any other code picks the no-results text.
                if (!TextUtils.isEmpty(params.keyword) && (params.results == null || params.results.isEmpty())) {
                    thiz.showTip(-100 == params.errcode ? R.string.wordlock_search_neterr : R.string.wordlock_search_none, true);
                }

                // keyword and results are replaced together even when results are null or empty,
                // so the list clears and highlighting follows the keyword the results belong to.
                thiz.keyword = params.keyword;
                thiz.results = params.results;
                thiz.resultAdapter.notifyDataSetChanged();
            }
        }
    }
}
