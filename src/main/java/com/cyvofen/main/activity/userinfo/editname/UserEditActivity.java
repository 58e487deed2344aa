/*
 * Screen that edits the nickname. onCreate binds the layout to a UserEditViewModel and wires the
 * title bar's left button to cancel and its subtitle button to save. It finishes on either of the
 * model's close or finish events and shows the model's toast events. The text box is filled from
 * the model once, and after that every edit is pushed into the model's nameText.
 */
package com.cyvofen.main.activity.userinfo.editname;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.widget.ToastUtil;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.UserEditActivityBinding;

/**
 * Edits the nickname (UserEditViewModel): the text box starts with the current one, "save" in the
 * title bar keeps a changed, non-empty name and closes.
 */
public class UserEditActivity extends BaseAppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserEditActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserEditViewModel viewModel = ViewModelProviders.of(this).get(UserEditViewModel.class);
        UserEditActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        binding.toolbar.setTitle(getString(R.string.userinfo_nickname));
        binding.toolbar.setSubtitle(getString(R.string.label_save));
        binding.toolbar.setLeftClickListener(v -> viewModel.onCancel());
        binding.toolbar.setShareClickListener(v -> viewModel.saveNickname());
        // Typing past MAX_NAME_LENGTH characters is cut off, so the model never receives a longer
        // name from the box.
        binding.nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(UserEditViewModel.MAX_NAME_LENGTH)});
        viewModel.closeEvent.observe(this, v -> finish());
        viewModel.finishEvent.observe(this, v -> finish());
        viewModel.toastEvent.observe(this, text -> ToastUtil.showToast(text, Toast.LENGTH_SHORT));
        // loadNickname must run before setText so the box starts with the current name.
        viewModel.loadNickname();
        binding.nameEdit.setText(viewModel.nameText.getValue());
        // The watcher is attached after the first setText, so filling the box does not write back
        // into the model; from here on nameText follows every edit.
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.nameText.setValue(s.toString());
            }
        });
    }
}
