/*
 * Shows a dialog where the user reports an error in a word, given as an id and its text, and sends
 * that report to a server. The word and the layout orientation come from the fragment arguments or
 * from saved state in onCreate, and onCreateView builds the view from them, adding one check box
 * per optional section name. On submit, the checked section labels and the typed text are combined
 * into one report string. The report is sent through a Thrift request to the "/rpc/users" service,
 * and the outcome is shown as a toast. When the fragment detaches, it notifies the host activity
 * if that activity implements DismissListener.
 */
package com.cyvofen.client.business.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.BusinessModule;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.framework.network.NetworkUtil;
import com.cyvofen.online.bs_users.BSUsers;

import org.apache.thrift.TServiceClient;

import java.util.ArrayList;
import java.util.List;

public class WordErrFeedbackFragment extends BaseDialogFragment implements
        View.OnClickListener, View.OnTouchListener {

    /**
     * Used both by the input length filter and by the limit text shown to the user, so changing it
     * updates both.
     */
    private final static int MAX_LENGTH = 400;

    /**
     * KEY_WORD and KEY_PORTRAIT are read from the arguments and also from the saved-state bundle,
     * while KEY_SECTIONS is read only from the arguments.
     */
    private final static String KEY_WORD = "word";
    private final static String KEY_PORTRAIT = "portrait";
    private final static String KEY_SECTIONS = "sections";

    private EditText mEditText;
    /**
     * Null when there are no arguments and no saved state, but onCreateView and submit both
     * dereference it, so a word must be supplied through newInstance.
     */
    private Word mWord;
    private View mSubmitBtn;
    private View mCancelBtn;
    private DismissListener mListener;

    private boolean mPortrait = false;
    /**
     * Filled in onCreateView with one box per section, in the order of the list, and read back in
     * submitFeedback.
     */
    private final List<CheckBox> mSectionBoxes = new ArrayList<>();


    /**
     * The host activity implements this to learn when the dialog has gone; it is called from
     * onDetach.
     */
    public static interface DismissListener {
        void onDismiss();
    }


    /**
     * Parcelable so it can travel inside the argument and saved-state bundles.
     */
    public static class Word implements Parcelable {
        private int mId;
        private String mWord;
        public int getId() {
            return mId;
        }
        public void setId(int _id) {
            mId = _id;
        }
        public String getWord() {
            return mWord;
        }
        public void setWord(String word) {
            mWord = word;
        }
        public Word() {}

        /**
         * Reads the int and then the string, in the same order writeToParcel writes them; the two
         * must change together.
         */
        public Word(Parcel source) {
            mId = source.readInt();
            mWord = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mId);
            dest.writeString(mWord);
        }
        public static final Creator<Word> CREATOR = new Creator<Word>() {
            @Override
            public Word createFromParcel(Parcel source) {
                return new Word(source);
            }
            @Override
            public Word[] newArray(int size) {
                return new Word[size];
            }
        };
    }


    /**
     *
     * @param word with word info. like id, text
     */
    public static WordErrFeedbackFragment newInstance(Word word, boolean portrait) {
        // Stores the word and the orientation as arguments, which onCreate reads when there is no
        // saved state.
        WordErrFeedbackFragment fragment = new WordErrFeedbackFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_WORD, word);
        args.putBoolean(KEY_PORTRAIT, portrait);
        fragment.setArguments(args);
        return fragment;
    }

    /** sections: the names of the parts of the word's page that the user may mark as wrong. */
    public static WordErrFeedbackFragment newInstance(Word word, boolean portrait, ArrayList<String> sections) {
        // Builds on the two-argument form and then adds the section names; a null list simply
        // yields no check boxes.
        WordErrFeedbackFragment fragment = newInstance(word, portrait);
        fragment.getArguments().putStringArrayList(KEY_SECTIONS, sections);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement DismissListener, the cast fails, mListener stays null
        // and onDetach skips the callback.
        try {
            mListener = (DismissListener) activity;
        } catch (ClassCastException e) {
            // Ignore
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the arguments, so a recreated dialog keeps the word
        // and orientation it was showing.
        if (savedInstanceState != null) {
            mWord = savedInstanceState.getParcelable(KEY_WORD);
            mPortrait = savedInstanceState.getBoolean(KEY_PORTRAIT);
        } else {
            mWord = getArguments() != null ? (Word) getArguments().getParcelable(KEY_WORD) : null;
            // With no arguments, mPortrait keeps its default of false and the landscape layout is
            // used.
            mPortrait = getArguments() != null ? getArguments().getBoolean(KEY_PORTRAIT) : mPortrait;
        }
        setDismissOnClick(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(mPortrait ? R.layout.fragment_word_error_feedback_portrait : R.layout.fragment_word_error_feedback, container);
        // onClick matches neither button for this view, so clicks on the window itself are taken
        // without effect.
        root.findViewById(R.id.fb_window).setOnClickListener(this);

        TextView titleTv = (TextView) root.findViewById(R.id.fb_title);
        titleTv.setText(getString(R.string.word_error_feedback_title, mWord.getWord()));

        TextView limitTv = (TextView) root.findViewById(R.id.fb_limit);
        limitTv.setText(getString(R.string.word_error_feedback_limit, MAX_LENGTH));

        mSubmitBtn = root.findViewById(R.id.fb_submit);
        ThemeResUtil.setSubmitBtnShape(getActivity(), mSubmitBtn);
        mSubmitBtn.setOnClickListener(this);

        // For example, ["Meaning", "Example"] adds two check boxes labelled in that order; a
        // missing list leaves the container empty.
        ArrayList<String> sections = getArguments() != null ? getArguments().getStringArrayList(KEY_SECTIONS) : null;
        LinearLayout sectionList = (LinearLayout) root.findViewById(R.id.fb_sections);
        for (int i = 0; sections != null && i < sections.size(); i++) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(sections.get(i));
            sectionList.addView(box);
            mSectionBoxes.add(box);
        }

        mCancelBtn = root.findViewById(R.id.fb_cancel);
        mCancelBtn.setOnClickListener(this);

        mEditText = (EditText) root.findViewById(R.id.fb_edit);
        // At most MAX_LENGTH characters, as the limit text says.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The GO action submits the report; any other editor action only hides the
                // keyboard, and returning true consumes every action.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    submitFeedback(mWord.getId());
                } else {
                    SystemUtil.hideIME(v);
                }
                return true;
            }
        });

        View maskEdgeView = root.findViewById(R.id.fb_bg_mask);
        animationHelper.bindDismissOnClick(maskEdgeView);
        animationHelper.fadeIn(root);
        // onTouch returns false, so touching the mask hides the keyboard without blocking the
        // mask's other touch handling.
        maskEdgeView.setOnTouchListener(this);

        return root;
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Sections are not saved here, because onCreateView reads them from the arguments each
        // time.
        savedInstanceState.putParcelable(KEY_WORD, mWord);
        savedInstanceState.putBoolean(KEY_PORTRAIT, mPortrait);
    }


    @Override
    public void onResume() {
        super.onResume();
        animationHelper.enableBackDismiss();
    }


    /**
     * Dismissal fades the window out first (animationHelper.fadeOut), so every close path here
     * uses that fade.
     */
    @Override
    public void dismiss() {
        animationHelper.fadeOut(getView());
    }


    @Override
    public void onDetach() {
        // The listener is called after detaching and then cleared, so the fragment no longer holds
        // the activity.
        super.onDetach();
        if (mListener != null) {
            mListener.onDismiss();
        }
        mListener = null;
    }


    @Override
    public void onClick(View v) {
        if (v == mSubmitBtn) {
            submitFeedback(mWord.getId());

        } else if (v == mCancelBtn) {
            dismiss();
        }
    }

    /**
     * Steps: hide the keyboard, collect the checked labels, build the report, reject empty text or
     * no network, then queue the request and dismiss. For example, with "Meaning" and "Example"
     * checked and the text "typo", the report is "Meaning, Example: typo"; with nothing checked it
     * is just "typo".
     */
    private void submitFeedback(final int wordId) {
        SystemUtil.hideIME(mEditText);
        final String text = mEditText.getText().toString();
        List<String> marked = new ArrayList<>();
        for (CheckBox box : mSectionBoxes) {
            if (box.isChecked()) {
                marked.add(box.getText().toString());
            }
        }
        // the report names the marked parts of the page before the text
        final String report = marked.isEmpty() ? text : TextUtils.join(", ", marked) + ": " + text;
        // The check looks at the typed text alone, so checked boxes without any text still count
        // as no content.
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.word_error_feedback_no_content);
            dismiss();
            return;
        }

        // Without a network there is no request; the user sees the failure toast and the dialog
        // closes.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            showToast(R.string.word_error_feedback_failed_net);
            dismiss();
            return;
        }

        showToast(R.string.word_error_feedback_start);
        ThriftRequest feedbackRequest = new ThriftRequest("/rpc/users") {
            @Override
            protected Object doInBackground(TServiceClient client) throws Exception {
                // The cast assumes that the manager supplies a BSUsers.Client for the "/rpc/users"
                // path.
                return addFeedback((BSUsers.Client) client);
            }

            @Override
            protected void onResult(Object result) {
                // The server's int result arrives boxed as an Object and is unboxed here.
                handleResult((Integer) result);
            }

            protected Integer addFeedback(BSUsers.Client client) throws Exception {
                return client.add_word_friend_feedback(wordId, report);
            }

            @Override
            protected void onError(Exception e) {
                // An exception produces the same failure toast as a nonzero result.
                showToast(R.string.word_error_feedback_failed);
            }

            protected void handleResult(Integer result) {
                // Only a result of 0 counts as success; any other value shows the failure toast.
                if (0 == result.intValue()) {
                    showToast(R.string.word_error_feedback_success);
                } else {
                    showToast(R.string.word_error_feedback_failed);
                }
            }
        };
        ThriftClientManager.getInstance().submit(feedbackRequest);
        // The dialog closes without waiting for the reply; the result toasts still appear because
        // showToast does not depend on this fragment.
        dismiss();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SystemUtil.hideIME(v);
        return false;
    }

    private static void showToast(int text) {
        // Returns silently when the module has no context, so no toast is shown.
        if (BusinessModule.getContext() == null) {
            return;
        }
        ToastUtil.showToast(text, Toast.LENGTH_SHORT);
    }
}
