/*
 * Shows a DeformList as one card: a title row with the word, then one row per deform. All rows are
 * built by hand inside the card's container instead of as a nested list. On each bind, the
 * container's child count minus the title is compared with the number of deforms. A mismatch
 * clears the container and inflates every row again. A match rebinds the existing rows, which it
 * finds through their view tags.
 */
package com.cyvofen.main.wiki.lookupwiki.binder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.main.wiki.lookupwiki.data.DeformList;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.LookupWikiWordDeformElementTitleBinding;
import com.veldetro.andriod.care.databinding.WikiItemNewDeformBinding;
import com.veldetro.andriod.care.databinding.WikiWordDeformElementBinding;

import me.drakeet.multitype.ItemViewBinder;

public class DeformAdapter extends ItemViewBinder {

    @NonNull
    protected DeformViewHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        WikiItemNewDeformBinding binding = DataBindingUtil.inflate(inflater, R.layout.lookup_wiki_item_new_deform, parent, false);
        return new DeformViewHolder(binding);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindDeform(@NonNull DeformViewHolder holder, @NonNull DeformList item) {
        holder.bindDeform(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindDeform((DeformViewHolder) holder, (DeformList) item);
    }

    class DeformViewHolder extends RecyclerView.ViewHolder {

        private WikiItemNewDeformBinding binding;

        public DeformViewHolder(WikiItemNewDeformBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindDeform(DeformList item) {

            // Recomputed on every bind. For example, a card that shows 2 deforms has 3 children,
            // so size is 2; bound to a list of 3 deforms, it rebuilds.
            int DeformSize = item.getDeforms().size();
            // The title row is subtracted. An empty container gives -1, so a new holder always
            // rebuilds, even for zero deforms.
            int size = binding.container.getChildCount() - 1;
            // The title is set on a rebuild and also updated in place when the deform count matches.
            if (size != DeformSize) {
                // 重新填充 -- container中的顺序是 title child1 child2
                binding.container.removeAllViews();

                LookupWikiWordDeformElementTitleBinding titleItem = DataBindingUtil.inflate(LayoutInflater.from(binding.container.getContext()), R.layout.lookup_wiki_word_deform_element_title, binding.container, false);
                titleItem.title.setText(item.word);
                binding.container.addView(titleItem.getRoot());

                for (int i = 0; i < DeformSize; i++) {
                    WikiWordDeformElementBinding deformItem = DataBindingUtil.inflate(LayoutInflater.from(binding.container.getContext()), R.layout.lookup_wiki_word_deform_element, binding.container, false);
                    deformItem.setDeform(item.getDeforms().get(i));
                    // Each row's binding is stored as its view's tag so the in-place branch can
                    // get it back directly.
                    deformItem.getRoot().setTag(deformItem);
                    binding.container.addView(deformItem.getRoot());
                }

            } else {
                // 数量相同，更新title和已有的条目
                LookupWikiWordDeformElementTitleBinding titleItem = DataBindingUtil.getBinding(binding.container.getChildAt(0));
                titleItem.title.setText(item.word);
                for (int i = 0; i < DeformSize; i++) {
                    // i + 1 skips the title. For example, with 3 deforms the rows are children 1
                    // to 3.
                    WikiWordDeformElementBinding deformItem = (WikiWordDeformElementBinding) binding.container.getChildAt(i + 1).getTag();
                    deformItem.setDeform(item.getDeforms().get(i));
                }
            }
        }
    }
}
