/*
 * Data-binding setter for the booklist attribute: it passes the list to the RecyclerView's
 * adapter, which must already be a BookListAdapter when binding runs.
 */
package com.cyvofen.main.activity.schedule.bookbinding;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;

import com.cyvofen.client.business.dataset.models.BookRecord;

import java.util.List;

public class BookListBindings {
  @BindingAdapter("booklist")
  public static void bindBookList(RecyclerView view, List<BookRecord> books) {
    BookListAdapter adapter = (BookListAdapter) view.getAdapter();
    adapter.setBooks(books);
  }
}
