/*
 * Shows a middle card that lists review words as tags in a flow layout. The word list travels
 * through the fragment's argument Bundle as a Parcelable list and is read back in onCreate. When
 * the view is created, one inflated TextView is added per entry. Any tap on the card posts an
 * ItemClickEvent with position 0 on the default EventBus, and feedback toggling is ignored.
 */
package com.cyvofen.client.fm.item;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.client.fm.data.FmData;
import com.cyvofen.client.fm.event.FmEvents.ItemClickEvent;
import com.veldetro.andriod.care.R;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * FM列表的中间卡片，以流式布局展示复习单词。
 * 点击时发送 {@link ItemClickEvent}。
 */
public class FmMidItemFragment extends Fragment implements View.OnClickListener, FmItemStateListener {
    private static final String ARG_DATAS = "datas";

    private ArrayList<FmData> words;
    private FlowLayout wordsLayout;

    /**
     * Keeping the list in the arguments rather than only in a field lets a recreated fragment read
     * it back in onCreate.
     */
    public static FmMidItemFragment newInstance(ArrayList<FmData> words) {
        FmMidItemFragment fragment = new FmMidItemFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_DATAS, words);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, words stays null, and addWordViews iterates over it, so this card is
        // meant to be built through newInstance.
        if (getArguments() != null) {
            words = getArguments().getParcelableArrayList(ARG_DATAS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fm_line_item_mid, container, false);

        root.setOnClickListener(this);
        wordsLayout = (FlowLayout) root.findViewById(R.id.words);

        // Must run after wordsLayout is looked up, because the word views are added into it.
        addWordViews();

        return root;
    }

    /**
     * Each TextView is inflated with the flow layout as parent so it gets matching layout params,
     * but it is attached only by addView. An empty list leaves the layout without children.
     */
    private void addWordViews() {
        LayoutInflater inflater = getLayoutInflater();
        for (FmData data : words) {
            TextView text = (TextView) inflater.inflate(R.layout.item_fm_review_word, wordsLayout, false);
            text.setText(data.getWord());
            wordsLayout.addView(text);
        }
    }

    @Override
    public void onClick(View v) {
        ItemClickEvent event = new ItemClickEvent();
        event.setPosition(0);
        EventBus.getDefault().post(event);
    }

    @Override
    public void setFeedbackEnabled(boolean valid) {
        // NOP
    }
}
