/*
 * Shows the closing card of the list and reports taps over the default EventBus. Any tap on the
 * card or on its listen-more view posts an ItemClickEvent with position 0. A tap on listen-more
 * then also posts a ListenMoreEvent. Feedback toggling from the host is ignored.
 */
package com.cyvofen.client.fm.item;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.fm.event.FmEvents.ItemClickEvent;
import com.cyvofen.client.fm.event.FmEvents.ListenMoreEvent;
import com.veldetro.andriod.care.R;

import de.greenrobot.event.EventBus;

/**
 * FM列表的结束卡片。
 * 点击时发送 {@link ItemClickEvent}；listen more 按钮额外发送 {@link ListenMoreEvent}。
 */
public class FmEndItemFragment extends Fragment implements View.OnClickListener, FmItemStateListener {

    public static FmEndItemFragment newInstance() {
        return new FmEndItemFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fm_line_item_end, container, false);
        root.setOnClickListener(this);
        // The root and the listen-more view share this fragment as their click listener, and
        // onClick tells them apart by view id.
        View listenMore = root.findViewById(R.id.fm_end_listen_more);
        listenMore.setOnClickListener(this);

        return root;
    }

    @Override
    public void onClick(View v) {
        ItemClickEvent event = new ItemClickEvent();
        event.setPosition(0);
        EventBus.getDefault().post(event);
        // The ItemClickEvent above is posted for every tap first, so subscribers see it before any
        // ListenMoreEvent.
        if (R.id.fm_end_listen_more == v.getId()) {
            EventBus.getDefault().post(new ListenMoreEvent());
        }
    }

    @Override
    public void setFeedbackEnabled(boolean valid) {
        // NOP
    }
}
