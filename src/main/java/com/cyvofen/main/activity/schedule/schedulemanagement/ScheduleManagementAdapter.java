/*
 * Connects the shared book list adapter to the schedule view model. Book taps and the plus button
 * are forwarded to the view model, and each book's selected and in-use state is read back from it,
 * so the list reflects the view model's current state.
 */
package com.cyvofen.main.activity.schedule.schedulemanagement;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.main.activity.schedule.bookbinding.BookListAdapter;

class ScheduleManagementAdapter extends BookListAdapter {

  private ScheduleManagementViewModel viewModel;

  public ScheduleManagementAdapter(ScheduleManagementViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  protected void onBookClick(BookRecord book) {
    viewModel.selectBook(book);
  }

  @Override
  protected boolean isMastered(BookRecord book) {
    // A book counts as mastered once finishCount reaches wordCount; for example, 300 words with
    // 300 finished is mastered.
    return book.wordCount <= book.finishCount;
  }

  @Override
  protected void onPlusClick() {
    viewModel.getOpenDetailEvent().call();
  }

  @Override
  protected boolean isSelected(BookRecord book) {
    Integer id = viewModel.getCurrentBookId().getValue();
    return id != null && book.bookId == id;
  }

  @Override
  protected boolean isStudying(BookRecord book) {
    return viewModel.isBookInUse(book);
  }

  @Override
  protected boolean isAdded(BookRecord book) {
    return false;
  }

  @Override
  protected boolean isLearningMode() {
    return true;
  }
}
