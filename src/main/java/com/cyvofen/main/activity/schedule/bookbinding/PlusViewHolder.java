/*
 * Row holder that keeps the inflated plus-tile binding with its root view, so the adapter can
 * attach the click listener when binding.
 */
package com.cyvofen.main.activity.schedule.bookbinding;

import android.support.v7.widget.RecyclerView;

import com.veldetro.andriod.care.databinding.ScheduleBookItemPlusBinding;

public class PlusViewHolder extends RecyclerView.ViewHolder {
  private ScheduleBookItemPlusBinding binding;

  public PlusViewHolder(ScheduleBookItemPlusBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public ScheduleBookItemPlusBinding getBinding() {
    return this.binding;
  }
}
