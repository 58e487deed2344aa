/*
 * Row holder that keeps the inflated book-item binding with its root view, so the adapter can set
 * variables and reach child views when binding.
 */
package com.cyvofen.main.activity.schedule.bookbinding;

import android.support.v7.widget.RecyclerView;

import com.veldetro.andriod.care.databinding.ScheduleBookItemBinding;

public class BookViewHolder extends RecyclerView.ViewHolder {
  private ScheduleBookItemBinding binding;

  public BookViewHolder(ScheduleBookItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public ScheduleBookItemBinding getBinding() {
    return this.binding;
  }
}
