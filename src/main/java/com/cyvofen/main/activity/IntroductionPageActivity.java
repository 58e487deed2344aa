/*
 * onCreate leaves at once for a signed-in user. Otherwise it registers with
 * ActivityLifeController, which onDestroy undoes, and fills the data-bound layout from the two
 * extras. The login button is built in code and shares the activity's click handler with the
 * layout's views. onClick tells them apart only by comparing with nextButton and nextFrame.
 */
package com.cyvofen.main.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.ActivityLifeController;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.main.auth.CyvofenLoginActivity;
import com.cyvofen.main.auth.RegisterActivity;
import com.cyvofen.main.utils.AppUtils;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityIntroductionPageBinding;

/**
 * The launcher and the signed-out root screen: "next" starts registering, the button area holds
 * logging in, and after a logout the title names the last account, whose login "skip" reopens.
 * A signed-in user goes straight on to the main screen.
 */
public class IntroductionPageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /** Shown as the title after a logout, e.g. "Last login: phone 138...". */
    public static final String EXTRA_LAST_ACCOUNT = "extra_last_account";
    /** The account last signed in, offered to login and register. */
    public static final String EXTRA_LAST_ACCOUNT_NAME = "extra_last_account_name";

    private ActivityIntroductionPageBinding binding;
    private String lastAccountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a signed-in user never sees this screen. finish drops
        // it from the back stack.
        if (UserManager.getInstance().getCurrentUser() != null) {
            AppUtils.startAfterLogin(this, false, false);
            finish();
            return;
        }
        ActivityLifeController.get().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_introduction_page);
        String lastAccount = getIntent().getStringExtra(EXTRA_LAST_ACCOUNT);
        lastAccountName = getIntent().getStringExtra(EXTRA_LAST_ACCOUNT_NAME);
        // Without the last-account extra, the title falls back to the app name.
        binding.setTitle(lastAccount != null ? lastAccount : getString(R.string.app_name));
        // Skip shows only when a last account name came with the intent.
        binding.setShowSkip(lastAccountName != null);
        binding.setClickListener(this);
        binding.nextButton.setText(R.string.label_sign_up);
        TextView login = new TextView(this);
        // Neither nextButton nor nextFrame, so onClick sends this view to login.
        login.setId(R.id.login);
        login.setText(R.string.label_log_in);
        // The padding is 24 raw pixels, not dp.
        login.setPadding(24, 24, 24, 24);
        login.setGravity(Gravity.CENTER);
        login.setBackgroundResource(R.drawable.button_transparent_gray_round_stroke_selector);
        login.setOnClickListener(this);
        binding.buttonArea.addView(login);
        binding.protocolText.setOnClickListener(v -> BczWebActivityIntentFactory.BczProtocol.go(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityLifeController.get().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.nextButton || v == binding.nextFrame) {
            // lastAccountName is null here when the intent carried no last account.
            RegisterActivity.start(this, lastAccountName);
        } else {
            // the login button, or skip back to the last account's login
            CyvofenLoginActivity.start(this);
        }
    }
}
