/*
 * Makes a blank row for a WikiItem that fills the width and is 72dp tall. It is built in code as
 * an empty FrameLayout, with no layout file or binding. Binding does nothing because the row has
 * no content to update.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cyvofen.client.framework.util.DensityUtil;
import com.cyvofen.main.wiki.lookupwiki.data.WikiItem;

import me.drakeet.multitype.ItemViewBinder;

public class SpacerAdapter extends ItemViewBinder {

    @NonNull
    protected SpacerViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        FrameLayout v = new FrameLayout(parent.getContext());
        // The height is converted from dp for the screen density each time a holder is created.
        // For example, a 2x screen gives 144px.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(parent.getContext(), 72)));
        return new SpacerViewHolder(v);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindSpacer(@NonNull SpacerViewHolder holder, @NonNull WikiItem item) {
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Nothing is read from the item, so any WikiItem registered here shows the same gap.
        bindSpacer((SpacerViewHolder) holder, (WikiItem) item);
    }

    class SpacerViewHolder extends RecyclerView.ViewHolder {

        public SpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
