/*
 * Shows a non-cancelable dialog with praise, criticism and refuse buttons. Each button dismisses
 * it and logs a button event. The host activity, if it implements PraiseSelectListener, is told
 * about praise or criticism, while refuse only closes the dialog. Whichever way it closes,
 * onDismiss clears feature flag 8192.
 */
package com.cyvofen.main.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.stats.StatsManager;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.utils.FeatureFlags;
import com.veldetro.andriod.care.R;

public class PraiseSelectDialogFragment extends DialogFragment implements View.OnClickListener {

    private PraiseSelectListener listener;

    public static PraiseSelectDialogFragment showDialog(@NonNull FragmentManager manager, String tag) {
        PraiseSelectDialogFragment fragment = new PraiseSelectDialogFragment();
        // Because it cannot be canceled, the back key and outside touches do not close the dialog;
        // only the three buttons do.
        fragment.setCancelable(false);
        fragment.show(manager, tag);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // If the activity does not implement the interface, the error is logged and listener
            // stays null. Buttons then still dismiss the dialog and log, but there is no callback.
            listener = (PraiseSelectListener) activity;
        } catch (ClassCastException e) {
            Logger2.error("", "PraiseSelectDialogFragment's activity does not implement OnPraiseSelectInteractionListener...");
        }
    }

    public interface PraiseSelectListener {
        void onPraise();
        void onCriticism();
    }

    @Override public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.praise_select_dialog, container);
        view.findViewById(R.id.give_praise).setOnClickListener(this);
        view.findViewById(R.id.give_criticism).setOnClickListener(this);
        view.findViewById(R.id.refuse).setOnClickListener(this);

        return view;
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // This runs on each close, so the flag is cleared whichever button was pressed.
        FeatureFlags.clearFlag(8192);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.give_praise:
                notifyPraise();
                break;
            case R.id.give_criticism:
                notifyCriticism();
                break;
            case R.id.refuse:
                notifyRefuse();
                break;
            default:
                break;
        }
    }

    private void notifyPraise() {
        if (listener != null) {
            // The callback runs before dismiss, while the dialog is still attached.
            listener.onPraise();
        }
        dismiss();

        StatsManager.getInstance().logButtonEvent(
                getActivity(),
                1,
                "praise_option_praise",
                "main_study",
                "btn_click",
                "b_praise_option_praise");
    }

    private void notifyCriticism() {
        if (listener != null) {
            listener.onCriticism();
        }

        dismiss();

        StatsManager.getInstance().logButtonEvent(
                getActivity(),
                1,
                "praise_option_criticism",
                "main_study",
                "btn_click",
                "b_praise_option_criticism");
    }

    /**
     * Refuse has no listener callback; it only closes the dialog and logs.
     */
    private void notifyRefuse() {
        dismiss();

        StatsManager.getInstance().logButtonEvent(
                getActivity(),
                1,
                "praise_option_refuse",
                "main_study",
                "btn_click",
                "b_praise_option_refuse");
    }
}
