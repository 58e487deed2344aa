/*
 * Shows one word card: the word, its word type with cnmean, and an example sentence with the word
 * highlighted. The FmData entry travels through the argument Bundle, is read in onCreate and is
 * bound to views in onCreateView. Every tap posts an ItemClickEvent at position 0. The error
 * button also posts SendErrEvent and opens a feedback dialog, and the retry button posts
 * RetryEvent and swaps itself for a progress view. The host then drives both buttons through
 * setFeedbackEnabled and setRetryVisible.
 */
package com.cyvofen.client.fm.item;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.widget.WordErrFeedbackFragment;
import com.cyvofen.client.fm.data.FmData;
import com.cyvofen.client.fm.event.FmEvents.ItemClickEvent;
import com.cyvofen.client.fm.event.FmEvents.RetryEvent;
import com.cyvofen.client.fm.event.FmEvents.SendErrEvent;
import com.cyvofen.main.AppContextHolder;
import com.cyvofen.main.utils.RichTextUtils;
import android.support.v4.view.ViewCompat;
import com.veldetro.andriod.care.R;

import de.greenrobot.event.EventBus;

/**
 * FM列表的单词卡片。
 * 点击时发送 {@link ItemClickEvent}。
 * 错误反馈按钮发送 {@link SendErrEvent} 并打开单词报错页；重试按钮发送 {@link RetryEvent}。
 */
public class FmNormalItemFragment extends Fragment implements View.OnClickListener, FmItemStateListener {
    private static final String ARG_FMDATA = "fmdata";

    private FmData data;

    private TextView wordView;
    private TextView cnmeanView;
    private TextView exampleView;
    private Button sendErrButton;

    /**
     * Shown as alternatives: a retry tap hides the button and shows the progress, and
     * setRetryVisible hides the progress again.
     */
    private View retryButton;
    private View retryProgress;

    public static FmNormalItemFragment newInstance(FmData data) {
        FmNormalItemFragment fragment = new FmNormalItemFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FMDATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable(ARG_FMDATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fm_line_item_normal, container, false);

        root.setOnClickListener(this);

        wordView = (TextView) root.findViewById(R.id.fm_line_word);
        cnmeanView = (TextView) root.findViewById(R.id.fm_line_cnmean);
        exampleView = (TextView) root.findViewById(R.id.fm_line_example);
        sendErrButton = (Button) root.findViewById(R.id.fm_line_send_err);
        sendErrButton.setOnClickListener(this);
        retryButton = root.findViewById(R.id.fm_line_retry);
        retryButton.setOnClickListener(this);
        retryProgress = root.findViewById(R.id.retry_progress);

        // The stroke color comes from a theme attribute, which is why the activity is passed in to
        // resolve it.
        GradientDrawable stroke = new ThemeResUtil.ShapeDrawableBuilder()
                .with(getActivity())
                .setStroke(1, R.attr.color_button_oval)
                .setColor(0xFF0000)
                .setCorner(10)
                .build();

        ViewCompat.setBackground(sendErrButton, stroke);

        wordView.setText(data.getWord());
        // Word type and meaning are joined by a colon, so type "n." and meaning "cat" display as
        // "n.: cat".
        cnmeanView.setText(data.getWordType() + ": " + data.getCnmean());

        RichTextUtils.RichTextBuilder.of(data.getExample())
                .color(AppContextHolder.getContext().getResources().getColor(R.color.main_blue))
                .highlight(data.getWord())
                .bold()
                .italic()
                .enableClick()
                .into(exampleView);

        return root;
    }

    @Override
    public void onClick(View v) {
        ItemClickEvent event = new ItemClickEvent();
        event.setPosition(0);
        EventBus.getDefault().post(event);

        // Buttons are matched by reference to the views stored in onCreateView. A tap on the root
        // matches neither, so only the ItemClickEvent goes out.
        if (v == sendErrButton) {
            SendErrEvent errEvent = new SendErrEvent();
            errEvent.setPosition(0);
            EventBus.getDefault().post(errEvent);

            WordErrFeedbackFragment.Word word = new WordErrFeedbackFragment.Word();
            word.setId(Integer.valueOf(data.getWordid()));
            word.setWord(data.getWord());
            FragmentManager fm = getActivity().getSupportFragmentManager();
            WordErrFeedbackFragment errFeedback = WordErrFeedbackFragment.newInstance(word, true);
            errFeedback.show(fm, "feedback");
        } else if (v == retryButton) {
            RetryEvent retryEvent = new RetryEvent();
            EventBus.getDefault().post(retryEvent);

            // setRetryVisible is the only method that hides retryProgress again.
            retryButton.setVisibility(View.GONE);
            retryProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFeedbackEnabled(boolean valid) {
        // Skips the work once the activity is gone or finishing, so a late call from the host
        // leaves the views alone.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // INVISIBLE keeps the error button's space in the layout. Enabling feedback does not bring
        // retry back.
        sendErrButton.setVisibility(valid ? View.VISIBLE : View.INVISIBLE);

        if (!valid) {
            retryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Has no activity check, so it expects onCreateView to have run. It always hides the progress,
     * ending a retry started in onClick.
     */
    public void setRetryVisible(boolean flag) {
        retryButton.setVisibility(flag ? View.VISIBLE : View.GONE);
        retryProgress.setVisibility(View.GONE);
    }
}
