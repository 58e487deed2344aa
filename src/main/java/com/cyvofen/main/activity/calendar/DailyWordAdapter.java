/*
 * Row 0 is the head, rows 1 to n hold the n words, and row n+1 is the tail, so there are n+2 rows
 * even with no words. The adapter keeps its own copy of the view model's words, replaced in full
 * by the dailyWords binding adapter. Binding the tail, which happens as it scrolls into view, is
 * what asks the view model for the next page.
 */
package com.cyvofen.main.activity.calendar;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvofen.online.user_study_api.CalendarDailyWord;
import com.veldetro.andriod.care.databinding.CalendarHeaderItemBinding;
import com.veldetro.andriod.care.databinding.LearningCalendarTailItemBinding;
import com.veldetro.andriod.care.databinding.LearningCalendarviewWordItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The study calendar's list: the month on top, then the day's words, then a tail that fetches
 * more words when it shows.
 */
public class DailyWordAdapter extends RecyclerView.Adapter<DailyWordAdapter.Holder> {

    private static final int HEAD = 0;
    private static final int WORD = 1;
    private static final int TAIL = 2;

    private final DakaCalendarViewModel viewModel;
    private final List<CalendarDailyWord> words = new ArrayList<>();

    public DailyWordAdapter(DakaCalendarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Copies the list and rebinds every row, the tail too, so a refresh may itself ask for more.
     */
    void setWords(ObservableList<CalendarDailyWord> list) {
        words.clear();
        if (list != null) {
            words.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 words: row 0 is the head, rows 1 to 3 are words, row 4 is the tail.
        return position == 0 ? HEAD : position > words.size() ? TAIL : WORD;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the head and the tail.
        return words.size() + 2;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == HEAD) {
            CalendarHeaderItemBinding head = CalendarHeaderItemBinding.inflate(inflater, parent, false);
            // Head and tail get their view models once, when created; onBindViewHolder leaves them
            // alone.
            head.setHeadItemViewModel(viewModel.getHeadItemViewModel());
            return new Holder(head);
        } else if (viewType == TAIL) {
            LearningCalendarTailItemBinding tail = LearningCalendarTailItemBinding.inflate(inflater, parent, false);
            tail.setViewModel(viewModel);
            return new Holder(tail);
        }
        return new Holder(LearningCalendarviewWordItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (holder.binding instanceof LearningCalendarviewWordItemBinding) {
            // Minus one for the head row.
            CalendarDailyWord word = words.get(position - 1);
            ((LearningCalendarviewWordItemBinding) holder.binding).setTitle(word.word);
            ((LearningCalendarviewWordItemBinding) holder.binding).setSubtitle(word.mean_cn);
        } else if (holder.binding instanceof LearningCalendarTailItemBinding && viewModel.headerState.get() == 0) {
            viewModel.requestMore();
        }
        // Binds now, so the row has its content before it is measured.
        holder.binding.executePendingBindings();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
