/*
 * Hosts phone registration: the activity adds a PhoneRegisterFragment to its container and acts as
 * that flow's callback. On success it syncs user info, continues into the post-login start with
 * the inherited fetchUser value and finishes; on error it shows a toast for server or transport
 * failures and then checks for a server notice. A passed image verification is forwarded to the
 * fragment. The activity stays registered with ActivityLifeController for its lifetime, so a
 * global finishAll closes it too.
 */
package com.cyvofen.main.auth;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.util.ActivityLifeController;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.main.activity.UserFetchActivity;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.main.utils.ServerNoticeChecker;
import com.cyvofen.online.thrift.basic.LogicException;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityRegisterBinding;

import org.apache.thrift.transport.TTransportException;

public class RegisterActivity extends UserFetchActivity.AbstractTransmitActivity
        implements View.OnClickListener,
        AuthCallback2,
        ImageAuthDialogFragment.OnInteractionListener {

    private static final String DEFAULT_ACCOUNT_EXTRA   = "default_account";

    private ActivityRegisterBinding binding;
    private ServerNoticeChecker     fetchHelper;

    private String                  defaultAccount;
    private PhoneRegisterFragment fragment;

    /**
     * A caller that is itself a transmit activity copies its fetch-user flags onto the intent so
     * they carry into this screen; the default account later seeds the fragment.
     */
    public static void start(Context context, String defaultAccount) {
        final Intent intent = new Intent(context, RegisterActivity.class);
        if (context instanceof UserFetchActivity.AbstractTransmitActivity) {
            ((UserFetchActivity.AbstractTransmitActivity) context).applyFetchUserFlags(intent);
        }
        intent.putExtra(DEFAULT_ACCOUNT_EXTRA, defaultAccount);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and fetchHelper come before the early return, so onDestroy can unregister
        // and release without a null helper even when setup stops.
        ActivityLifeController.get().register(this);
        fetchHelper = new ServerNoticeChecker(this);

        if (UserManager.getInstance().checkAndFinish(this)) {
            return;
        }

        // Saved state wins over the intent, so a recreated activity keeps its default account.
        if (savedInstanceState != null) {
            defaultAccount = savedInstanceState.getString(DEFAULT_ACCOUNT_EXTRA);
        } else {
            defaultAccount = getIntent().getStringExtra(DEFAULT_ACCOUNT_EXTRA);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(DEFAULT_ACCOUNT_EXTRA, defaultAccount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityLifeController.get().unregister(this);
        fetchHelper.release();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onAuthSuccess(UserRecord user) {
        syncUserInfo();
        AppUtils.startAfterLogin(this, true, fetchUser);
        finish();
    }

    @Override
    public void onAuthError(Throwable e) {
        // Only LogicException and TTransportException produce a toast; other errors show nothing,
        // but the server notice check runs in every case.
        if (e instanceof LogicException) {
            ToastUtil.showToast(((LogicException) e).getMessage(), Toast.LENGTH_SHORT);
        } else if (e instanceof TTransportException) {
            ToastUtil.showToast(R.string.network_error_retry_later, Toast.LENGTH_SHORT);
        }

        // 检查服务器通知
        fetchHelper.checkServerNotice();
    }

    @Override
    public void onAuthFailed(Throwable e) {

    }

    @Override
    public void onAuthSucceeded() {
        // With no fragment attached the passed image check is simply dropped.
        if (fragment != null) {
            fragment.onAuthSucceeded();
        }
    }

    // internal

    private void onBack(View view) {
        finish();
    }

    private void initViews() {
        binding.actionBar.setLeftClickListener((view) -> onBack(view));

        // A recreated activity gets its fragment back from the fragment manager.
        fragment = (PhoneRegisterFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = PhoneRegisterFragment.newInstance(defaultAccount);
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        }
    }
}
