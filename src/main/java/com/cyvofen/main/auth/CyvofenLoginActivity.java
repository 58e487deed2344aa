/*
 * Runs the sign-in screen for account-and-password and Weibo logins, with both paths guarded by
 * one shared login lock. Text watchers keep the login button and the clear buttons in step with
 * the two fields. A login tap checks that the account is an email or a mobile number, hashes the
 * password into a UserRecord and passes it to AppUtils.login with a weakly held callback. The
 * Weibo path gets third-party user info from ThirdpartyAuthDelegate, then submits a Thrift request
 * that calls AppUtils.loginByClient. Both paths end in onLoginSucceeded or onLoginFailed, which
 * release the lock that acquireLoginLock took.
 */
package com.cyvofen.main.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.client.business.auth.login.ThirdPartyUserInfo;
import com.cyvofen.client.business.auth.login.ThirdpartyAuthDelegate;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.thrift.ThriftClientManager;
import com.cyvofen.client.business.thrift.ThriftRequest;
import com.cyvofen.client.business.util.ActivityLifeController;
import com.cyvofen.client.business.util.AuthCallback;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.view.ThrottledClickListener;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.business.widget.AlertDialogs;
import com.cyvofen.client.business.widget.EmailAutoCompleteEditText;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.UserFetchActivity;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.main.utils.ServerNoticeChecker;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityCyvofenLoginBinding;

import java.lang.ref.WeakReference;

import org.apache.thrift.TServiceClient;
import org.apache.thrift.transport.TTransportException;

/**
 * Relies on the superclass for the fetchUser field and the mHandler used by the protocol links.
 * The activity is its own touch listener so that touching the content background hides the
 * keyboard.
 */
public class CyvofenLoginActivity extends UserFetchActivity.AbstractTransmitActivity implements View.OnTouchListener {
    public static final String TAG = "CyvofenLoginActivity";

    /**
     * Limits how long a held login lock blocks retries: a login whose callback never arrives stops
     * new attempts for at most 10 seconds.
     */
    private static final int LOGIN_COOLDOWN_MILLIS = 10000;

    private ActivityCyvofenLoginBinding binding;
    private EmailAutoCompleteEditText accountInput;
    private View accountClearButton;
    private EditText passwordInput;
    private View passwordClearButton;
    private ImageView seeButton;
    private Button loginButton;
    private LoadingDialog progressDialog;
    private ServerNoticeChecker fetchHelper;
    private ThirdPartyLoginListener thirdPartyListener;

    /**
     * Records which input type the see button last applied. It starts false, so the first tap
     * switches the field to visible text.
     */
    private boolean passwordVisible = false;

    /**
     * Sends every click on the screen through the throttling superclass first, then dispatches it
     * by view id in handleClick.
     */
    private View.OnClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);
            handleClick(v);
        }
    };

    /**
     * Together with lastLoginAttemptMillis this forms the login lock; acquireLoginLock sets both
     * and releaseLoginLock clears only this flag.
     */
    private boolean loginInProgress = false;
    /**
     * A value of 0 means no recent attempt, so the cooldown check in acquireLoginLock passes at
     * once, because the current time minus 0 is far above 10000.
     */
    private long lastLoginAttemptMillis = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, CyvofenLoginActivity.class);
        // When the caller is another transmit activity, its fetch-user flags are copied onto the
        // intent so they carry over to this screen.
        if (context instanceof UserFetchActivity.AbstractTransmitActivity) {
            ((UserFetchActivity.AbstractTransmitActivity) context).applyFetchUserFlags(intent);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration and fetchHelper both come before the early return below, because onDestroy
        // still unregisters the activity and calls fetchHelper.release when the layout was never
        // set.
        ActivityLifeController.get().register(this);
        fetchHelper = new ServerNoticeChecker(this);
        // If checkAndFinish returns true, the activity returns before any views or the progress
        // dialog exist, which is why onDestroy checks progressDialog for null.
        if (UserManager.getInstance().checkAndFinish(this)) {
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cyvofen_login);
        binding.titleBar.setLeftClickListener(view -> onCloseClicked(view));
        findViewById(R.id.content).setOnTouchListener(this);

        accountClearButton = findViewById(R.id.account_clear);
        accountClearButton.setOnClickListener(clickListener);
        passwordClearButton = findViewById(R.id.password_clear);
        passwordClearButton.setOnClickListener(clickListener);
        seeButton = findViewById(R.id.see);
        seeButton.setOnClickListener(clickListener);

        accountInput = findViewById(R.id.account);
        accountInput.addTextChangedListener(new LoginTextWatcher());
        // Pressing Next on the account keyboard moves focus to the password field and opens the
        // keyboard there. passwordInput is assigned later in onCreate, but always before any
        // editor action can fire.
        accountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Logger2.info(TAG, "%d ", actionId);
                if (v == accountInput && actionId == EditorInfo.IME_ACTION_NEXT) {
                    passwordInput.requestFocus();
                    SystemUtil.showIME(passwordInput);
                    return true;
                }
                return false;
            }
        });
        // Runs after the text set further down in onCreate, so the cursor ends up after a
        // remembered account instead of at its start.
        accountInput.post(new Runnable() {
            @Override
            public void run() {
                CharSequence text = accountInput.getText();
                if (!TextUtils.isEmpty(text)) {
                    accountInput.setSelection(text.length());
                }
            }
        });

        passwordInput = findViewById(R.id.password);
        passwordInput.addTextChangedListener(new LoginTextWatcher());

        loginButton = findViewById(R.id.login);
        loginButton.setOnClickListener(clickListener);

        findViewById(R.id.go_register).setOnClickListener(clickListener);
        findViewById(R.id.forget_password).setOnClickListener(clickListener);
        findViewById(R.id.login_weibo).setOnClickListener(clickListener);
        // Dims the Weibo button to 0.6 alpha while it is pressed. Alpha returns to 1 on release,
        // on cancel, or when a move leaves the view's bounds. Returning false lets the click
        // listener still get the tap.
        findViewById(R.id.login_weibo).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getHitRect(new Rect());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        v.setAlpha(1f);
                        break;
                    default:
                        if (event.getX() < 0 || event.getX() > v.getWidth()
                                || event.getY() < 0 || event.getY() > v.getHeight()) {
                            v.setAlpha(1f);
                        }
                }
                return false;
            }
        });
        // Must come after loginButton and both clear buttons are assigned, since setText fires
        // LoginTextWatcher, which reads them to set the initial enabled and visible states.
        accountInput.setText(PreferenceHelper.getString("pref_last_bcz_account"));

        progressDialog = new LoadingDialog(this);
        // Set non-cancelable so a back press can't dismiss the dialog while a login is pending;
        // only releaseLoginLock or the Thrift callbacks close it.
        progressDialog.setCancelable(false);
        setupProtocolLinks();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK fills the account field from the reset_account extra,
        // ignoring an empty value. Every other result goes to ThirdpartyAuthDelegate, and code 1
        // also frees the login lock.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String account = data.getStringExtra("reset_account");
            if (!TextUtils.isEmpty(account)) {
                accountInput.setText(account);
            }
        } else {
            ThirdpartyAuthDelegate.onActivityResult(this, requestCode, resultCode, data);
            if (requestCode == 1) {
                releaseLoginLock();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ActivityLifeController.get().unregister(this);
        fetchHelper.release();
    }

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.account_clear:
                accountInput.setText(null);
                accountInput.requestFocus();
                break;

            case R.id.see:
                if (!passwordVisible) {
                    // Changing the input type moves the cursor, so the selection is put back at
                    // the end of the password after either branch.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    seeButton.setImageResource(R.drawable.password_btn_display_normal_default);
                    passwordVisible = true;
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    seeButton.setImageResource(R.drawable.password_btn_hide_normal_default);
                    passwordVisible = false;
                }
                passwordInput.setSelection(passwordInput.getText().length());
                break;

            case R.id.password_clear:
                passwordInput.setText(null);
                passwordInput.requestFocus();
                break;

            case R.id.login:
                attemptLogin();
                break;

            case R.id.forget_password:
                ForgetPasswordActivity.start(this, accountInput.getText().toString(), true);
                break;

            case R.id.go_register:
                openRegister();
                break;
            case R.id.login_weibo:
                loginWithWeibo();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Hides the keyboard on any touch of the content area. Returning false lets the touch
        // reach the views underneath.
        SystemUtil.hideIME(view);
        return false;
    }

    private class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Login is enabled only when both fields are non-empty; for example, clearing the
            // password disables the button even when an account is filled in.
            if (TextUtils.isEmpty(accountInput.getText())
                    || TextUtils.isEmpty(passwordInput.getText())) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }

            // 修改了文字之后，允许立即重新登录
            lastLoginAttemptMillis = 0;

            // Clear buttons are GONE for empty fields, so they take no space until there is text
            // to clear.
            accountClearButton.setVisibility(TextUtils.isEmpty(accountInput.getText()) ? View.GONE : View.VISIBLE);
            passwordClearButton.setVisibility(TextUtils.isEmpty(passwordInput.getText()) ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // acquireLoginLock already shows the progress dialog, so each validation failure below
        // hides it again and resets the timestamp to allow an immediate retry. loginInProgress
        // stays true, but the zero timestamp gets the next attempt past the cooldown check.
        if (!acquireLoginLock()) {
            return;
        }
        SystemUtil.hideIME(passwordInput);

        // Both values are trimmed, so an all-space account or password counts as empty.
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("帐号不能为空", Toast.LENGTH_SHORT);
            progressDialog.hide();
            accountInput.requestFocus();

            lastLoginAttemptMillis = 0;
            return;
        }

        // The account must pass either the email or the mobile phone check; anything else stops
        // here before any request is made.
        if (!StringUtil.isValidEmailAddr(account) && !StringUtil.isValidMobilePhone(account)) {
            ToastUtil.showToast("帐号格式错误", Toast.LENGTH_SHORT);
            progressDialog.hide();
            accountInput.requestFocus();

            lastLoginAttemptMillis = 0;
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("密码不能为空", Toast.LENGTH_SHORT);
            progressDialog.hide();
            passwordInput.requestFocus();

            lastLoginAttemptMillis = 0;
            return;
        }

        progressDialog.show();

        UserRecord userRecord = new UserRecord();
        userRecord.setUser(account);
        // The server receives only the hex digest from StringUtil.md5Hex, never the typed
        // password. The login type is 0 for an email account and 6 otherwise, which after the
        // check above means a mobile number.
        userRecord.setPasswordMD5(StringUtil.md5Hex(password, true));
        userRecord.setLoginType(StringUtil.isValidEmailAddr(account) ? 0 : 6);

        // The callback holds only a weak reference, so a finished activity is not kept alive by a
        // pending login and its result is dropped.
        AppUtils.login(this, userRecord, new LoginCallback(this), 0);
    }

    private void showReinputDialog(String message) {

        AlertDialogs.Builder b = new AlertDialogs.Builder(this);
        AlertDialogs alertDialog = b.setTitle(R.string.attention)
                .setMessage(message)
                .setPositiveButton(R.string.main_login_reinput_account, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountInput.requestFocus();
                        SystemUtil.showIME(accountInput);
                    }
                })
                .setNegativeButton(R.string.wordtesting_result_ctrl_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        accountInput.requestFocus();
                        SystemUtil.showIME(accountInput);
                    }
                }).create();

        alertDialog.show();
    }


    /**
     * 到注册界面
     */
    private void openRegister() {
        accountInput.clearFocus();
        // Passes whatever getTextToComplete returns for the account field, not the full trimmed
        // text used by attemptLogin.
        RegisterActivity.start(this, accountInput.getTextToComplete());
    }

    /**
     * Turns the AuthCallback result into onLoginSucceeded or onLoginFailed on the activity, if it
     * is still reachable through the weak reference.
     */
    private static class LoginCallback extends AuthCallback {
        final WeakReference<CyvofenLoginActivity> activityRef;

        LoginCallback(CyvofenLoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onSuccess(Object result) {
            handleLoginSuccess((UserRecord) result);
        }

        protected void handleLoginSuccess(UserRecord result) {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logger2.debug(TAG, "cyvofen login sucess");
            activity.onLoginSucceeded();
        }

        @Override
        protected void onError(Throwable error) {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The error is cast to Exception before onLoginFailed chooses a toast by its type.
            activity.onLoginFailed((Exception) error);
            Logger2.error(TAG, "cyvofen login error ", error);
        }
    }


    /**
     * Makes two ranges of the protocol string tappable: characters 9 to 15 open the service
     * protocol and characters 19 to 22 open the privacy page. These offsets must match the text of
     * R.string.main_login_protocol.
     */
    private void setupProtocolLinks() {
        TextView protocolText = findViewById(R.id.protocol);
        if (protocolText == null) {
            return;
        }

        final SpannableString spannableString = new SpannableString(getString(R.string.main_login_protocol));

        new UnderlineSpan();

        ClickableSpan protocolLink = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                // The tapped text view stays disabled for 1000 ms through mHandler before being
                // enabled again, so a quick second tap within that second doesn't open the page
                // twice.
                view.setEnabled(false);
                mHandler.postDelayed(() -> enableView(view), 1000);
                BczWebActivityIntentFactory.BczProtocol.go(CyvofenLoginActivity.this);
            }

            private void enableView(View view) {
                view.setEnabled(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Clears the underline that ClickableSpan draws by default, keeping only the link
                // color set below.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                view.setEnabled(false);
                mHandler.postDelayed(() -> enableView(view), 1000);
                BczWebActivityIntentFactory.PrivateProtocol.go(CyvofenLoginActivity.this);
            }

            private void enableView(View view) {
                view.setEnabled(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(protocolLink, 9, 9 + 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(privacyLink, 9 + 10, 9 + 10 + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocolText.setText(spannableString);
        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setLinkTextColor(getResources().getColor(R.color.main_color_main_word));
    }

    /**
     * Frees the lock first, then syncs user info and starts the next screen with the inherited
     * fetchUser value before closing this one.
     */
    private void onLoginSucceeded() {
        releaseLoginLock();
        syncUserInfo();
        AppUtils.startAfterLogin(this, true, fetchUser);
        finish();
    }

    private void onLoginFailed(Exception e) {
        releaseLoginLock();
        Logger2.warn(TAG, "onServerError ", e);

        // Only LogicException, showing the server's message, and TTransportException, showing a
        // network error, produce a toast. Any other failure is just logged. In every case the
        // server notice check runs afterwards.
        if (e instanceof LogicException) {
            LogicException ex = (LogicException) e;
            ToastUtil.showToast(ex.getMessage(), Toast.LENGTH_SHORT);
        } else if (e instanceof TTransportException) {
            ToastUtil.showToast(R.string.network_error_retry_later, Toast.LENGTH_SHORT);
        }

        fetchHelper.checkServerNotice();
    }

    private boolean acquireLoginLock() {
        long curMillis = System.currentTimeMillis();
        // The lock is granted when no login is running, or when the last attempt is at least 10000
        // ms old. Example: an attempt at t=1000 is still running; a tap at t=5000 gives 4000 and
        // is refused, while a tap at t=11000 gives 10000 and is allowed.
        if (!loginInProgress || curMillis - lastLoginAttemptMillis >= LOGIN_COOLDOWN_MILLIS) {
            progressDialog.show();
            loginInProgress = true;
            lastLoginAttemptMillis = curMillis;
            return true;
        }

        return false;
    }

    private void releaseLoginLock() {
        // Dismisses rather than hides, and leaves lastLoginAttemptMillis as it is, since the flag
        // is cleared and the cooldown is no longer consulted.
        progressDialog.dismiss();
        loginInProgress = false;
        Logger2.debug(TAG, "releaseLoginLock");
    }

    private void loginWithWeibo() {
        if (acquireLoginLock()) {
            // The listener is kept in a field while the activity only gets a weak reference from
            // it, so a finished activity ignores late Weibo results.
            thirdPartyListener = new ThirdPartyLoginListener(this);
            ThirdpartyAuthDelegate.loginWeibo(this, thirdPartyListener);
        }
    }

    private static class ThirdPartyLoginListener implements ThirdpartyAuthDelegate.LoginListener {
        final WeakReference<CyvofenLoginActivity> activityRef;

        ThirdPartyLoginListener(CyvofenLoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onComplete(ThirdPartyUserInfo info) {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            Logger2.info(TAG, "third party auth success: " + info);
            // The lock is freed once third-party auth finishes, so loginInProgress is false while
            // the server login that follows is running.
            activity.releaseLoginLock();

            UserRecord record = ThirdPartyUserInfo.thirdPartyInfoToUserRecord(info);
            ThirdPartyUserInfo.saveThirdPartyLoginCache(activity, info);
            activity.startServerLogin(record);
        }

        @Override
        public void onError(Throwable error) {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            Logger2.warn(TAG, "third party auth failed: " + error.getMessage());
            activity.releaseLoginLock();

            // A failed auth clears the cached third-party login info that onComplete would have
            // saved, and shows the error message in a toast.
            ThirdPartyUserInfo.clearThirdPartyLoginCache(activity);
            ToastUtil.showToast("认证失败 " + error.getMessage(), Toast.LENGTH_SHORT);
        }

        @Override
        public void onCancel() {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.releaseLoginLock();
            ToastUtil.showToast("取消认证", Toast.LENGTH_SHORT);
        }
    }

    private void startServerLogin(UserRecord userRecord) {

        try {
            // Showing a dialog for a finishing activity can fail, so that case is skipped and any
            // exception is only logged; the request is still submitted.
            if (!isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            Logger2.error(TAG, "", e);
        }

        ThriftRequest<UnifiedUserService.Client, Integer> request = new LoginRequest(this, userRecord);
        // Tags the request with the activity's TAG when it is submitted to ThriftClientManager.
        request.setTag(TAG);
        ThriftClientManager.getInstance().submit(request);
    }

    /**
     * Calls AppUtils.loginByClient from doInBackground with the unified user service client.
     * onResult and onError then report to the activity, if it is still reachable, after dismissing
     * its progress dialog.
     */
    static class LoginRequest extends ThriftRequest {
        final WeakReference<CyvofenLoginActivity> activityRef;

        final UserRecord userRecord;

        public LoginRequest(CyvofenLoginActivity activity, UserRecord userRecord) {
            super("/rpc/unified_user_service");
            activityRef = new WeakReference<>(activity);
            this.userRecord = userRecord;
        }

        protected Integer callLoginService(UnifiedUserService.Client client) throws Exception {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                // Returns 0 even when the activity is gone; handleLoginResult then finds no
                // activity and does nothing.
                return 0;
            }

            // Any exception thrown by loginByClient leaves callLoginService and doInBackground
            // without a result, so success is reported only when this call returns normally.
            AppUtils.loginByClient(activity, client, userRecord, 0);

            return 0;
        }

        @Override
        protected void onError(Exception e) {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.progressDialog.dismiss();
            activity.onLoginFailed(e);
        }

        protected void handleLoginResult(Integer result) {
            CyvofenLoginActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.progressDialog.dismiss();
            // A result of 0 counts as success; any other value is routed to onError with a generic
            // unknown-error exception, which ends in onLoginFailed.
            if (result == 0) {
                activity.onLoginSucceeded();
            } else {
                onError(new Exception("未知错误"));
            }
        }

        @Override
        protected Object doInBackground(TServiceClient protocol) throws Exception {
            // The raw TServiceClient is cast to the unified user service client this request was
            // built for.
            return callLoginService((UnifiedUserService.Client) protocol);
        }

        @Override
        protected void onResult(Object o) {
            handleLoginResult((Integer) o);
        }
    }
}
