/*
 * Shows a dialog with no title bar that holds a title, a text field and submit/cancel buttons, and
 * passes the typed comment to the hosting activity. The host is cast to OnCommentListener on
 * attach. If the host does not implement it, the listener stays null and sending or dismissing
 * only closes the dialog. The title goes from newInstance into the arguments bundle and is stored
 * again in onSaveInstanceState, so a recreated fragment reads it back in onCreate. After the first
 * draw, focus and the keyboard are requested on the field, and every dismissal reports
 * onDismissed.
 */
package com.cyvofen.client.business.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.framework.log.Logger2;

public class CommentDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private String title;
    private EditText editText;
    private OnCommentListener listener;
    /**
     * Set only inside the posted runnable, so pre-draw passes that happen before it runs can post
     * further focus requests; passes after it has run skip the request.
     */
    private boolean hasRequestedFocus = false;

    /**
     * onCreate reads the title from these arguments when there is no saved state, and it would
     * fail if the arguments were null, so build instances here.
     */
    public static CommentDialogFragment newInstance(String title) {
        CommentDialogFragment fragment = new CommentDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnCommentListener) activity;
        } catch (ClassCastException e) {
            Logger2.error("", "comment fragment parent activity does not implement OnCommentSendListener [%s]", activity.getClass().getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.bczDialogStyle);
        // Saved state comes first because onSaveInstanceState writes the title under the same key.
        title = (savedInstanceState != null ? savedInstanceState : getArguments()).getString(ARG_TITLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_fragment_dialog, container);

        editText = (EditText) view.findViewById(R.id.edit);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions, and a send with empty text, are consumed by returning true
                // and leave the dialog open.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String comment = editText.getText().toString();
                    if (!TextUtils.isEmpty(comment)) {
                        if (listener != null) {
                            listener.onCommentSend(comment);
                        }
                        SystemUtil.hideIME(editText);
                        dismiss();
                    }
                }
                return true;
            }
        });

        editText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // request focus and pop ime with a little delay
                if (!hasRequestedFocus) {
                    editText.post(new Runnable() {
                        @Override
                        public void run() {
                            editText.requestFocus();
                            SystemUtil.showIME(editText);
                            hasRequestedFocus = true; // only request once!
                        }
                    });
                }
                return true;
            }
        });

        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(title);

        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Unlike the send action, the button forwards the text even when it is empty.
                    listener.onCommentSend(editText.getText().toString());
                }
                SystemUtil.hideIME(editText);
                dismiss();
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.hideIME(editText);
                dismiss();
            }
        });

        // When shown as a dialog, only outside touches are ignored and back still cancels; with no
        // dialog, cancelling is turned off entirely.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        } else {
            setCancelable(false);
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_TITLE, title);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after submit, send, cancel and back alike, so onDismissed follows onCommentSend
        // whenever a comment was sent.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public interface OnCommentListener {
        void onCommentSend(String comment);
        void onDismissed();
    }
}
