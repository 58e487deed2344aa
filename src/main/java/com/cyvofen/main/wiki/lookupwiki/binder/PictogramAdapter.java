/*
 * Shows a DeformationImage as a single image row by loading its deformationImage through PicParser
 * into the binding's image view.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.main.wiki.lookupwiki.data.DeformationImage;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.WikiItemNewPictogramBinding;

import me.drakeet.multitype.ItemViewBinder;

public class PictogramAdapter extends ItemViewBinder {

    @NonNull
    protected PictogramViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiItemNewPictogramBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_pictogram, parent, false);
        return new PictogramViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindPictogram(@NonNull PictogramViewHolder holder, @NonNull DeformationImage item) {
        // A placeholder drawable shows while the image loads, and a broken-image drawable shows if
        // the load fails. The request is made on every bind, so a recycled row asks for the new
        // item's picture.
        PicParser.load(item.deformationImage).placeholder(R.drawable.wiki_xiangxing_defult).error(R.drawable.wiki_xiangxing_broken).into(holder.binding.image);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast is unchecked, so only DeformationImage items may be registered with this
        // binder.
        bindPictogram((PictogramViewHolder) holder, (DeformationImage) item);
    }

    class PictogramViewHolder extends RecyclerView.ViewHolder {

        WikiItemNewPictogramBinding binding;

        public PictogramViewHolder(WikiItemNewPictogramBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
