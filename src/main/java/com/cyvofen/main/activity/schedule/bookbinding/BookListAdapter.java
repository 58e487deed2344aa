/*
 * Shows a grid or list of book records followed by one trailing plus tile, so the item count is
 * always the number of books plus one and the position equal to that number is the plus tile.
 * Subclasses supply click handling and the per-book state checks. Each bind feeds those checks
 * into the row's binding variables and into its BookView type, which picks the drawable state.
 * setBooks replaces the contents and refreshes every row.
 */
package com.cyvofen.main.activity.schedule.bookbinding;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ScheduleBookItemBinding;
import com.veldetro.andriod.care.databinding.ScheduleBookItemPlusBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材列表
 */
public abstract class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * 教材
   */
  private static final int TYPE_ITEM = 1;
  /**
   * 加号
   */
  private static final int TYPE_PLUS = 2;

  protected List<Object> books = new ArrayList<>();

  /**
   * Copies the elements into the adapter's own list, so later changes to the caller's list are not
   * seen until this is called again; the raw List type accepts any elements, but every book row is
   * cast to BookRecord when bound.
   */
  public void setBooks(List books) {
    this.books.clear();
    this.books.addAll(books);
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The view type comes from getItemViewType, so only the last position reaches the plus branch.
    if (viewType == TYPE_PLUS) {
      final ScheduleBookItemPlusBinding binding = DataBindingUtil.inflate(inflater, R.layout.schedule_book_item_plus, parent, false);
      return new PlusViewHolder(binding);
    } else if (viewType == TYPE_ITEM) {
      final ScheduleBookItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.schedule_book_item, parent, false);
      return new BookViewHolder(binding);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Dispatches on the holder's class, which matches the type chosen in onCreateViewHolder.
    if (holder instanceof PlusViewHolder) {
      final PlusViewHolder holder1 = (PlusViewHolder) holder;

      final ScheduleBookItemPlusBinding binding = holder1.getBinding();

      // Forwards to onPlusClick, which does nothing unless a subclass overrides it.
      binding.rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onPlusClick();
        }
      });

      // Applies the binding at once so a recycled row does not show its previous contents for a
      // frame.
      binding.executePendingBindings();

    } else if (holder instanceof BookViewHolder) {
      final BookViewHolder holder2 = (BookViewHolder) holder;
      final ScheduleBookItemBinding binding = holder2.getBinding();

      // Here position is below books.size(), because the position equal to the size is the plus
      // tile.
      final BookRecord book = (BookRecord) books.get(position);
      // The listener captures this book; binding the row again replaces it.
      binding.rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onBookClick(book);
        }
      });

      binding.setBook(book);

      // Maps the checks onto binding variables: selected from isMastered, finished from isAdded,
      // pending from isSelected, locked from isStudying, and today from isLearningMode, which is
      // the same for every row.
      binding.setSelected(isMastered(book));
      binding.setFinished(isAdded(book));
      binding.setPending(isSelected(book));
      binding.setToday(isLearningMode());
      binding.setLocked(isStudying(book));

      binding.bookView.setSelected(isSelected(book));

      // Studying takes priority over added: a book that is both gets STUDYING, and one that is
      // neither gets DEFAULT. The selected look comes from View.setSelected above, not from the
      // book type.
      if (isStudying(book)) {
        binding.bookView.setBookType(BookView.STUDYING);
      } else if (isAdded(book)) {
        binding.bookView.setBookType(BookView.ADDED);
      } else {
        binding.bookView.setBookType(BookView.DEFAULT);
      }

      binding.executePendingBindings();
    }
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 books, positions 0 to 2 are book rows and position 3 is the plus tile.
    if (position == books.size()) {
      return TYPE_PLUS;
    } else {
      return TYPE_ITEM;
    }
  }

  @Override
  public int getItemCount() {
    // An empty list still gives a count of 1, showing only the plus tile.
    return books.size() + 1;  // 加一 为了一个加号
  }

  protected abstract void onBookClick(BookRecord book);

  /**
   * Hook for the plus tile; the default ignores the click.
   */
  protected void onPlusClick() {

  }

  /**
   * The state checks run on every bind of a book row, several of them more than once.
   */
  protected abstract boolean isMastered(BookRecord book);

  protected abstract boolean isSelected(BookRecord book);

  protected abstract boolean isStudying(BookRecord book);

  protected abstract boolean isAdded(BookRecord book);

  protected abstract boolean isLearningMode();

}
