/*
 * A DialogFragment that shows a title and message from its arguments with an OK button. It
 * forwards its dismissal to an optional listener.
 */
package com.cyvofen.main.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** Shows an emergency notice from the server (title and text) with one button to close it. */
public class ServerNoticeDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_CONTENT = "content";

    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Title and content go into the arguments rather than fields, so the framework can rebuild the
     * dialog from them after recreation.
     */
    public static ServerNoticeDialog show(FragmentManager manager, String title, String content, String tag) {
        ServerNoticeDialog dialog = new ServerNoticeDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, content);
        dialog.setArguments(args);
        dialog.show(manager, tag);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // The listener is only a field, not an argument, so a dialog recreated by the framework
        // has none until it is set again.
        onDismissListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing a null click listener still closes the dialog, because AlertDialog buttons
        // dismiss it by default.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(ARG_TITLE))
                .setMessage(getArguments().getString(ARG_CONTENT))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
