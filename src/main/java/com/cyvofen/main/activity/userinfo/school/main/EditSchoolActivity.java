/*
 * Activity for the user's school page. It binds the layout to a MainViewModel and answers the
 * model's click events with pickers. The school row opens SchoolPickerFragment in a
 * SingleFragmentActivity, education shows a list of EducationLevel labels, enrollment shows the
 * last ten years and major shows a text box. Each picker hands its value to a model setter, which
 * saves it and refreshes the rows.
 */
package com.cyvofen.main.activity.userinfo.school.main;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.main.activity.SingleFragmentActivity;
import com.cyvofen.main.activity.userinfo.data.EducationLevel;
import com.cyvofen.main.activity.userinfo.school.picker.SchoolPickerFragment;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.EditSchoolBinding;

import java.util.Calendar;

/**
 * The user's school page (MainViewModel): the school row opens the school picker, the other rows
 * open small pickers for education, major and enrollment year.
 */
public class EditSchoolActivity extends BaseAppCompatActivity {

    private MainViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditSchoolActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.userinfo_school);
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        EditSchoolBinding binding = DataBindingUtil.setContentView(this, R.layout.fragment_edit_school);
        binding.setMainViewModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.pickSchoolEvent.observe(this, v -> {
            SingleFragmentActivity.start(this, SchoolPickerFragment.class, null,
                    getString(R.string.userinfo_edit_school__select_title));
            // This page closes once the picker opens; later it is started anew, for example by
            // CategoryFragment's reloadEvent, rather than resumed.
            finish();
        });
        viewModel.educationEvent.observe(this, v -> {
            // Each level is stored at index level - 1, so dialog position which maps back to level
            // which + 1 in setEducation.
            String[] labels = new String[EducationLevel.PHD_LEVEL];
            for (int level = EducationLevel.COLLEGE_LEVEL; level <= EducationLevel.PHD_LEVEL; level++) {
                labels[level - 1] = EducationLevel.getLabel(this, level);
            }
            new AlertDialog.Builder(this).setTitle(R.string.userinfo_edit_education)
                    .setItems(labels, (dialog, which) -> viewModel.setEducation(which + 1)).show();
        });
        viewModel.enrollmentEvent.observe(this, v -> {
            // The list runs from this year down: position 0 is this year and position 3 is three
            // years earlier, so which turns back into thisYear - which.
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            String[] years = new String[10];
            for (int i = 0; i < years.length; i++) {
                years[i] = String.valueOf(thisYear - i);
            }
            new AlertDialog.Builder(this).setTitle(R.string.userinfo_edit_enrollment)
                    .setItems(years, (dialog, which) -> viewModel.setEnrollmentYear(thisYear - which)).show();
        });
        viewModel.majorEvent.observe(this, v -> {
            EditText input = new EditText(this);
            // The box starts with the stored major; OK passes its text to setMajor, which trims
            // it, and cancel keeps the old value.
            input.setText(viewModel.majorName.getValue());
            new AlertDialog.Builder(this).setTitle(R.string.userinfo_edit_major).setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> viewModel.setMajor(input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the rows show values saved while another screen was on top.
        viewModel.load();
    }
}
