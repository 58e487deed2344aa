/*
 * Feeds the picker's RecyclerView from one flat list that mixes BookCategory headers with
 * BookListInfo.BookInfo rows, told apart by instanceof. setItems receives the list from the
 * bookItems binding adapter whenever the view model's items are rebound, and each call redraws
 * every row. Category rows get the view model itself, so their layout can call its button methods.
 * Book rows are turned into a BookRecord for the book-item layout, and a tap sends the book to
 * pickBook.
 */
package com.cyvofen.main.activity.schedule.newbookpickup;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.client.business.dataset.models.BookCategory;
import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.managers.booklist.BookListInfo;
import com.veldetro.andriod.care.databinding.ScheduleBookItemBinding;
import com.veldetro.andriod.care.databinding.ScheduleCategoryItemBinding;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-book picker's rows: a category header (with its sub-category button) or a book, which
 * a tap picks.
 */
public class NewBookPickupAdapter extends RecyclerView.Adapter<NewBookPickupAdapter.Holder> {

    private static final int CATEGORY = 0;
    private static final int BOOK = 1;

    private final NewBookPickupViewModel viewModel;
    /**
     * The adapter's own copy of the rows. Anything that is not a BookCategory is treated as a book
     * and cast when bound.
     */
    private final List<Object> items = new ArrayList<>();

    public NewBookPickupAdapter(NewBookPickupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Copies the list, so later changes to the source reach the view only through another setItems
     * call. A null list clears the rows.
     */
    void setItems(List<Object> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-category object counts as a book, which matches the cast in onBindViewHolder.
        return items.get(position) instanceof BookCategory ? CATEGORY : BOOK;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // onBindViewHolder casts back to the binding type chosen here. A holder is reused only for
        // rows of the same view type, so the casts always match.
        return new Holder(viewType == CATEGORY ? ScheduleCategoryItemBinding.inflate(inflater, parent, false)
                : ScheduleBookItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof BookCategory) {
            ((ScheduleCategoryItemBinding) holder.binding).setViewModel(viewModel);
            ((ScheduleCategoryItemBinding) holder.binding).setCategory((BookCategory) item);
        } else {
            BookListInfo.BookInfo info = (BookListInfo.BookInfo) item;
            // Builds a fresh BookRecord on every bind, holding only the id, name and word count
            // for the layout. It is not kept after the bind.
            BookRecord book = new BookRecord();
            book.bookId = info.id;
            book.bookName = info.name;
            book.wordCount = info.total_words_count;
            ((ScheduleBookItemBinding) holder.binding).setBook(book);
            // The listener is replaced on every bind, so a recycled row never picks the book it
            // showed before.
            holder.itemView.setOnClickListener(v -> viewModel.pickBook(info));
        }
        // Applies the variables now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        holder.binding.executePendingBindings();
    }

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Kept as the base type; which generated binding it holds depends on the view type.
         */
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
