/*
 * A themed dialog wrapping a DatePicker whose confirm and cancel buttons dismiss it and then
 * report the chosen date or the cancellation to a Callback. Builder collects mode, date bounds and
 * either a fixed year or an initial time. create() builds the dialog and applies these in order:
 * hide spinners in year-only mode, set the bounds, set the shown date, recolor the spinner
 * dividers and block focus on the picker's children. An exception at any step is logged, the steps
 * after it are skipped, and the dialog is still returned.
 */
package com.cyvofen.client.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.databinding.DialogDatePickerBinding;
import com.cyvofen.client.framework.log.Logger2;

import java.lang.reflect.Field;
import java.util.Calendar;

public class DatePickupDialog extends Dialog {

  public interface Callback {
    /**
     * month comes straight from DatePicker.getMonth and is zero-based, so January arrives as 0.
     */
    public void onDateSelected(int year, int month, int day);
    public void onCancel();
  }

  public static class Builder {
    public static final int MODE_YEAR_MONTH_DAY = 1;
    public static final int MODE_YEAR_ONLY = 2;
    private Callback callback;
    private int mode = MODE_YEAR_MONTH_DAY;
    /**
     * -1 means unset for both bounds; create then leaves that bound on the picker untouched.
     */
    private long maxDate = -1;
    private long minDate = -1;
    /**
     * 0 means no fixed year; otherwise the picker opens at month 0, day 1 of that year and
     * initialTime is ignored.
     */
    private int year = 0;

    /**
     * Captured when the Builder is constructed, not when create is called.
     */
    private long initialTime = System.currentTimeMillis();

    public Builder setCallback(Callback callback) {
      this.callback = callback;
      return this;
    }

    public Builder setInitialTime(long initialTime) {
      this.initialTime = initialTime;
      return this;
    }

    public Builder setYear(int year) {
      this.year = year;
      return this;
    }

    public Builder setMode(int mode) {
      this.mode = mode;
      return this;
    }

    public Builder setMaxDate(long maxDate) {
      this.maxDate = maxDate;
      return this;
    }

    public Builder setMinDate(long minDate) {
      this.minDate = minDate;
      return this;
    }

    public Dialog create(Context context) {
      final DatePickupDialog dialog = new DatePickupDialog(context, callback);
      try {
        if (mode == MODE_YEAR_ONLY) {
          // hide the second and third spinner of the picker's inner layout
          ((ViewGroup) ((ViewGroup) dialog.binding.picker.getChildAt(0)).getChildAt(0)).getChildAt(1)
              .setVisibility(View.GONE);
          ((ViewGroup) ((ViewGroup) dialog.binding.picker.getChildAt(0)).getChildAt(0)).getChildAt(2)
              .setVisibility(View.GONE);
        }

        // Bounds are applied before init so that the initial date is set against the final range.
        if (maxDate != -1) {
          dialog.binding.picker.setMaxDate(maxDate);
        }

        if (minDate != -1) {
          dialog.binding.picker.setMinDate(minDate);
        }

        if (year != 0) {
          dialog.binding.picker.init(year, 0, 1, null);
        } else {
          // Calendar.MONTH is zero-based, the same convention DatePicker.init expects.
          Calendar c = Calendar.getInstance();
          c.setTimeInMillis(initialTime);
          dialog.binding.picker.init(
                  c.get(Calendar.YEAR),
                  c.get(Calendar.MONTH),
                  c.get(Calendar.DAY_OF_MONTH),
                  null);
        }

        tintDividers(dialog.binding.picker);
        // Keeps the picker's descendants, such as the spinners' number text fields, from taking
        // focus.
        dialog.binding.picker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
      } catch (Exception e) {
        Logger2.error("", "");
      }
      return dialog;
    }


    /**
     * Looks up the framework ids "day", "month" and "year"; findViewById returns null for any the
     * picker does not use, and setDividerColor skips null.
     */
    public static void tintDividers(DatePicker dp) {
      Resources system = Resources.getSystem();
      int dayId = system.getIdentifier("day", "id", "android");
      int monthId = system.getIdentifier("month", "id", "android");
      int yearId = system.getIdentifier("year", "id", "android");

      NumberPicker dayPicker = (NumberPicker) dp.findViewById(dayId);
      NumberPicker monthPicker = (NumberPicker) dp.findViewById(monthId);
      NumberPicker yearPicker = (NumberPicker) dp.findViewById(yearId);

      setDividerColor(dayPicker);
      setDividerColor(monthPicker);
      setDividerColor(yearPicker);
    }

    private static void setDividerColor(NumberPicker picker) {
      if (null == picker)
        return;

      final int count = picker.getChildCount();
      // The same divider is set on each pass over the child count, so a picker with no children is
      // left untouched.
      for (int i = 0; i < count; i++){
        try{
          // getDeclaredField searches only the runtime class itself, so this succeeds only when
          // the picker is exactly NumberPicker; failures are logged at debug level.
          Field dividerField = picker.getClass().getDeclaredField("mSelectionDivider");
          dividerField.setAccessible(true);
          ColorDrawable colorDrawable = new ColorDrawable(picker.getResources().getColor(R.color.login_bg_blue));
          dividerField.set(picker, colorDrawable);
          picker.invalidate();
        } catch(Exception e){
          Logger2.debug("setDividerColor", "", e);
        }
      }
    }
  }

  public DatePickupDialog(@NonNull Context context, Callback callback) {
    super(context, R.style.bczDatePickup);
    listener = callback;

    binding = DialogDatePickerBinding.inflate(getLayoutInflater());
    // Both buttons dismiss first and then notify the listener; the picker's values are still
    // readable after dismissal because the binding outlives the window.
    binding.confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DatePickupDialog.this.dismiss();
        if (null != listener) {
          listener.onDateSelected(
                  binding.picker.getYear(),
                  binding.picker.getMonth(),
                  binding.picker.getDayOfMonth());
        }
      }
    });

    binding.cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DatePickupDialog.this.dismiss();
        if (null != listener) {
          listener.onCancel();
        }
      }
    });

    setContentView(binding.getRoot());
  }

  @Override
  public void dismiss() {
    try {
      super.dismiss();
    } catch (Exception e) {
      Logger2.error("DatePickupDialog", "", e);
    }
  }

  private Callback listener;
  private DialogDatePickerBinding binding;
}
