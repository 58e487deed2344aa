/*
 * Binds UserInfoViewModel to the profile layout and turns each editEvent code into the matching
 * editor. The avatar uses a system content picker whose result returns through onActivityResult.
 * Nickname, school and location start screens directly. Gender and birthday use dialogs whose
 * choice goes straight into the view model. The phone row is wired in code. Values reload in
 * onResume, so edits made on other screens show when the user returns.
 */
package com.cyvofen.main.activity.userinfo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.main.activity.SingleFragmentActivity;
import com.cyvofen.main.activity.userinfo.editname.UserEditActivity;
import com.cyvofen.main.activity.userinfo.school.location.SearchPositionFragment;
import com.cyvofen.main.activity.userinfo.school.main.EditSchoolActivity;
import com.cyvofen.main.auth.PhoneBindActivity;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.FragmentUserinfoBinding;

import java.util.Calendar;
import java.util.Locale;

/**
 * Hosts the profile page (UserInfoViewModel) and opens each row's editor: the system's image
 * picker for the avatar, the nickname screen, a gender list, a date picker, the location search,
 * the school page and the phone binding.
 */
public class UserInfoFragment extends Fragment {

    /**
     * Request code that onActivityResult matches for the avatar picker.
     */
    private static final int PICK_AVATAR = 1;

    private UserInfoViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment, so a recreated view while the fragment lives keeps the same
        // model.
        viewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        FragmentUserinfoBinding binding = FragmentUserinfoBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // Each EDIT_* code maps to one branch of openEditor.
        viewModel.editEvent.observe(this, this::openEditor);
        // a phone user (login type 6) changes the bound phone
        binding.getRoot().findViewById(R.id.phone_row).setOnClickListener(v -> PhoneBindActivity.startFromFragment(
                this, true, UserManager.getInstance().getCurrentUser(),
                UserManager.getInstance().getCurrentUser().getLoginType() == 6));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which covers coming back from the nickname, school and location
        // screens that report no result here.
        viewModel.load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a content Uri is uploaded. A cancelled picker or
        // missing data does nothing.
        if (requestCode == PICK_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            viewModel.uploadAvatar(data.getData());
        }
    }

    private void openEditor(Integer row) {
        if (row == UserInfoViewModel.EDIT_AVATAR) {
            // ACTION_GET_CONTENT with an image type lets any app that offers images answer. Its
            // Uri arrives in onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
        } else if (row == UserInfoViewModel.EDIT_NICKNAME) {
            UserEditActivity.start(getContext());
        } else if (row == UserInfoViewModel.EDIT_SCHOOL) {
            EditSchoolActivity.start(getContext());
        } else if (row == UserInfoViewModel.EDIT_LOCATION) {
            SingleFragmentActivity.start(getContext(), SearchPositionFragment.class, null, getString(R.string.userinfo_location));
        } else if (row == UserInfoViewModel.EDIT_SEX) {
            // The order must follow the 1 male, 2 female, 3 secret codes, because the chosen index
            // is sent as which + 1. The second item, female, sends 2.
            String[] names = {getString(R.string.label_male), getString(R.string.label_female), getString(R.string.label_secret)};
            new AlertDialog.Builder(getContext()).setTitle(R.string.userinfo_sex)
                    .setItems(names, (dialog, which) -> viewModel.setSex(which + 1)).show();
        } else if (row == UserInfoViewModel.EDIT_BIRTHDAY) {
            Calendar today = Calendar.getInstance();
            // The picker's month counts from zero, so it is shifted for the yyyy-MM-dd text: month
            // index 4 and day 9 give -05-09. The dialog opens on the first day of the year
            // eighteen years before the current one.
            new DatePickerDialog(getContext(), (picker, year, month, day) -> viewModel.setBirthday(
                    String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                    today.get(Calendar.YEAR) - 18, 0, 1).show();
        }
    }
}
