/*
 * Collects a phone number, an SMS verification code and, for some login types or in edit mode, a
 * password, then asks AccountBindingMgr to bind or change the phone of a given UserRecord and
 * returns the outcome to the caller as an activity result. The static starters build a description
 * and launch with startActivityForResult and REQUEST_CODE. onCreate reads the extras or saved
 * state, rejects unusable users, and initViews wires the watchers that enable the buttons.
 * sendAuthCode calls the unified user service over RPC off the main thread; a result that is not
 * true opens the image verification dialog, and that dialog's success re-enters sendAuthCode.
 * submit validates the input and subscribes to the bind or edit call, and BindResultSubscriber
 * sets resultCode, which finish turns into the returned result.
 */
package com.cyvofen.main.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.dataset.prefs.PreferenceHelper;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.util.ActivityLifeController;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.widget.AlertDialogs;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.IntroductionPageActivity;
import com.cyvofen.main.activity.userinfo.data.AccountBindingMgr;
import com.cyvofen.main.customview.CountDownButton;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.PhoneBindBinding;

import java.util.concurrent.Callable;

import org.apache.thrift.TException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements the image verification listener so a passed image check can retry sending the SMS
 * code.
 */
public class PhoneBindActivity extends BaseAppCompatActivity implements View.OnClickListener,
        View.OnTouchListener, ImageAuthDialogFragment.OnInteractionListener {

    public static final String TAG = "PhoneBindActivity";
    public static final String DESCRIPTION_EXTRA = "description";
    public static final String USER_EXTRA = "user";
    public static final String EDIT_EXTRA = "edit";

    /**
     * Both launchers use this code, so a caller matches it in onActivityResult whether it started
     * from an activity or a fragment.
     */
    public static final int REQUEST_CODE = 1023;

    /**
     * The code returned on success is RESULT_OK, so callers can test for either name.
     */
    public static final int RESULT_BOUND = RESULT_OK;
    public static final int RESULT_FAILED = 2;
    public static final int RESULT_CANCELED = 0;

    private EditText phoneInput;
    private View phoneClearButton;
    private EditText authCodeInput;
    private View authCodeClearButton;
    private CountDownButton authCodeButton;
    private EditText passwordInput;
    private View passwordClearButton;
    private ImageView passwordToggle;
    private Button bindButton;
    private LoadingDialog progressDialog;

    private boolean passwordVisible = false;
    private String description;
    private UserRecord user;
    private boolean edit = false;
    /**
     * Starts as RESULT_CANCELED, so leaving before any bind attempt reports 0; only
     * BindResultSubscriber changes it, and finish reads it.
     */
    private int resultCode = RESULT_CANCELED;

    private PhoneBindBinding binding;

    /**
     * While one of these is still subscribed, sendAuthCode and submit return early, so repeated
     * taps send no duplicate requests.
     */
    private Subscription captchaSubscription;
    private Subscription bindSubscription;
    private Subscription logoutSubscription;

    public static void start(Activity activity, boolean noRegisterWall, final @NonNull UserRecord user) {
        startWithEdit(activity, noRegisterWall, user, false);
    }

    public static void startWithEdit(Activity activity, boolean noRegisterWall, final @NonNull UserRecord user, boolean edit) {
        launch(activity, buildDescription(user, noRegisterWall, edit), user, edit);
    }

    public static void startFromFragment(Fragment fragment, boolean noRegisterWall, final @NonNull UserRecord user, boolean edit) {
        launchFromFragment(fragment, buildDescription(user, noRegisterWall, edit), user, edit);
    }

    /**
     * Returns an empty string in edit mode, which makes initViews hide the description view.
     * Otherwise login type 0 picks one pair of texts and every other type, or a null user, picks
     * the other; noRegisterWall selects the shorter text, which lacks the extra leading sentence
     * of the longer one.
     */
    private static String buildDescription(final UserRecord user, boolean noRegisterWall, boolean edit) {
        String description = "";

        if (!edit) {
            if (user != null && user.getLoginType() == 0){
                if (noRegisterWall) {
                    description = "绑定成功后，该手机号可作为帐号登录，与邮箱帐号共用密码。";
                } else {
                    description = "根据国家规定，相关操作需要绑定手机。绑定成功后，该手机号可作为帐号登录，与邮箱帐号共用密码。";
                }
            } else {
                if (noRegisterWall) {
                    description = "绑定成功后，该手机号和密码可直接用于登录。";
                } else {
                    description = "根据国家规定，相关操作需要绑定手机。绑定成功后，该手机号和密码可直接用于登录。";
                }
            }
        }

        return description;
    }

    /**
     * Unlike start and startWithEdit, this takes any description text, including an empty one that
     * hides the description view.
     */
    public static void launch(Activity activity, String description, final @NonNull UserRecord user, boolean edit) {
        final Intent intent = new Intent(activity, PhoneBindActivity.class);
        intent.putExtra(EDIT_EXTRA, edit);
        intent.putExtra(DESCRIPTION_EXTRA, description);
        intent.putExtra(USER_EXTRA, user);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void launchFromFragment(Fragment fragment, String description, final @NonNull UserRecord user, boolean edit) {
        final Intent intent = new Intent(fragment.getContext(), PhoneBindActivity.class);
        intent.putExtra(EDIT_EXTRA, edit);
        intent.putExtra(DESCRIPTION_EXTRA, description);
        intent.putExtra(USER_EXTRA, user);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When checkAndFinish returns true, nothing else is read or built.
        if (UserManager.getInstance().checkAndFinish(this)) {
            return;
        }

        // Saved state takes precedence over the intent, so a recreated activity keeps the same
        // three values under the same keys.
        if (savedInstanceState != null) {
            description = savedInstanceState.getString(DESCRIPTION_EXTRA);
            user = savedInstanceState.getParcelable(USER_EXTRA);
            edit = savedInstanceState.getBoolean(EDIT_EXTRA);
        } else {
            description = getIntent().getStringExtra(DESCRIPTION_EXTRA);
            user = getIntent().getParcelableExtra(USER_EXTRA);
            edit = getIntent().getBooleanExtra(EDIT_EXTRA, false);
        }

        // Both checks throw from onCreate: a null user, or login type 6 when not in edit mode.
        if (user == null) {
            throw new IllegalArgumentException("user record is null!");
        }

        if (user.getLoginType() == 6 && !edit) {
            throw new IllegalArgumentException("login type is phone, unnecessary to bind!");
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_phone_bind, null, false);
        // The layout's code-sent variable follows the edit flag before the views are wired.
        binding.setCodeSent(edit);
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(DESCRIPTION_EXTRA, description);
        outState.putParcelable(USER_EXTRA, user);
        outState.putBoolean(EDIT_EXTRA, edit);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels only the captcha and bind requests still running, so their subscribers do not
        // touch views after destruction.
        if (captchaSubscription != null && !captchaSubscription.isUnsubscribed()) {
            captchaSubscription.unsubscribe();
        }

        if (bindSubscription != null && !bindSubscription.isUnsubscribed()) {
            bindSubscription.unsubscribe();
        }
    }

    /**
     * Every exit, including the action-bar back arrow, passes through here. On RESULT_BOUND the
     * user is returned with the phone, and any password hash, that submit wrote into it; other
     * codes return no data.
     */
    @Override
    public void finish() {
        if(resultCode == RESULT_BOUND) {
            final Intent intent = new Intent();
            intent.putExtra(USER_EXTRA, user);
            setResult(resultCode, intent);
        } else {
            setResult(resultCode);
        }
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.see:
                // Changing the input type moves the cursor, which is why the selection is put back
                // at the end of the text afterwards.
                if (!passwordVisible) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordToggle.setImageResource(R.drawable.password_btn_display_normal_default);
                    passwordVisible = true;
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordToggle.setImageResource(R.drawable.password_btn_hide_normal_default);
                    passwordVisible = false;
                }
                passwordInput.setSelection(passwordInput.getText().length());
                break;

            case R.id.get_auth_code:
                sendAuthCode();
                break;

            case R.id.phone_clear:
                phoneInput.setText(null);
                phoneInput.requestFocus();
                break;

            case R.id.auth_code_clear:
                authCodeInput.setText(null);
                authCodeInput.requestFocus();
                break;

            case R.id.password_clear:
                passwordInput.setText(null);
                passwordInput.requestFocus();
                break;

            case R.id.bind:
                submit();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch is not consumed and the view still handles it after the
        // keyboard is hidden.
        SystemUtil.hideIME(phoneInput);
        return false;
    }

    private void onBack(View view) {
        finish();
    }

    private void initViews() {
        // The back arrow goes through finish so the current resultCode is still delivered.
        binding.actionBar.setLeftClickListener((view) -> onBack(view));

        TextView description = (TextView) findViewById(R.id.description);
        description.setVisibility(TextUtils.isEmpty(this.description) ? View.GONE : View.VISIBLE);
        description.setText(this.description);
        // The password row appears in edit mode or for any login type except 0; submit uses the
        // same condition to decide whether a password is required.
        findViewById(R.id.password_container).setVisibility(user.getLoginType() != 0 || edit ? View.VISIBLE : View.GONE);

        phoneClearButton = findViewById(R.id.phone_clear);
        phoneClearButton.setOnClickListener(this);
        authCodeClearButton = findViewById(R.id.auth_code_clear);
        authCodeClearButton.setOnClickListener(this);
        authCodeClearButton.setEnabled(true);
        passwordClearButton = findViewById(R.id.password_clear);
        passwordClearButton.setOnClickListener(this);

        authCodeButton = (CountDownButton) findViewById(R.id.get_auth_code);
        authCodeButton.setOnClickListener(this);
        // The listener greys the text once on the first tick, with colorChanged avoiding a repeat
        // on every tick, and when the countdown ends it re-enables the button only if a phone
        // number is present.
        authCodeButton.setNormalText("获取验证码").setResendText(getString(R.string.resend_num)).setOnCountDownListener(new CountDownButton.OnCountDownListener() {

            private boolean colorChanged = false;
            @Override
            public void onTick(CountDownButton button, int ms) {
                if (!colorChanged) {
                    authCodeButton.setTextColor(0xffb1b4b7);
                    colorChanged = true;
                }
            }
            @Override
            public void onFinish(CountDownButton button) {
                button.setEnabled(!TextUtils.isEmpty(phoneInput.getText()));
                authCodeButton.setTextColor(getResources().getColor(R.color.main_color_blue_light));
                colorChanged = false;
            }
        });
        authCodeButton.setEnabled(true);

        authCodeInput = (EditText) findViewById(R.id.auth_code);
        // Code and password share the same bind-button rule, so each gets its own
        // AuthInputWatcher.
        authCodeInput.addTextChangedListener(new AuthInputWatcher());

        passwordInput = (EditText) findViewById(R.id.password);
        passwordInput.addTextChangedListener(new AuthInputWatcher());

        passwordToggle = (ImageView) findViewById(R.id.see);
        passwordToggle.setOnClickListener(this);

        bindButton = (Button) findViewById(R.id.bind);
        bindButton.setOnClickListener(this);

        phoneInput = (EditText) findViewById(R.id.phone);
        phoneInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // While counting, edits to the phone keep the button disabled; otherwise it is
                // re-enabled even for an empty phone, which sendAuthCode then rejects with a
                // toast.
                if (authCodeButton.isCounting()) {
                    authCodeButton.setEnabled(false);
                } else {
                    authCodeButton.setEnabled(true);
                }

                // Bind needs a phone and a code, plus a password unless login type is 0. Example:
                // type 0 with phone and code filled enables the button with an empty password; in
                // edit mode submit still rejects an empty password.
                if (!TextUtils.isEmpty(phoneInput.getText())
                        && !TextUtils.isEmpty(authCodeInput.getText())
                        && (!TextUtils.isEmpty(passwordInput.getText())
                        || user.getLoginType() == 0)) {
                    bindButton.setEnabled(true);
                } else {
                    bindButton.setEnabled(false);
                }

                phoneClearButton.setVisibility(TextUtils.isEmpty(phoneInput.getText()) ? View.GONE : View.VISIBLE);
            }
        });
        // Posting delays focus and the keyboard until the view is attached, and puts the cursor
        // after any text already present.
        phoneInput.post(new Runnable() {
            @Override
            public void run() {
                // focus
                phoneInput.requestFocus();
                SystemUtil.showIME(phoneInput);

                // cursor
                final CharSequence text = phoneInput.getText();
                if (!TextUtils.isEmpty(text)) {
                    phoneInput.setSelection(text.length());
                }
            }
        });

        // Not cancelable, so the user cannot dismiss it while a bind or logout request runs.
        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onAuthSucceeded() {
        sendAuthCode();
    }

    @Override
    public void onAuthFailed(Throwable e) {

    }

    private void sendAuthCode() {
        // Trimming makes a number made only of spaces count as empty.
        String phoneNumber = phoneInput.getText() != null ? phoneInput.getText().toString().trim() : null;
        // verify
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("手机号不能为空", Toast.LENGTH_SHORT);
            return;
        }

        // A send still in flight turns further taps into no-ops; once it completes the
        // subscription reports unsubscribed and a new send is allowed.
        if (captchaSubscription != null && !captchaSubscription.isUnsubscribed()) {
            return;
        }

        SystemUtil.hideIME(passwordInput);
        // The RPC runs on the IO scheduler and results arrive on the main thread; flatMap turns
        // the client into the send_captcha result and converts a TException into an error emission
        // instead of throwing.
        captchaSubscription = RpcClient.observeClient(new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service"))
                .flatMap(new Func1<UnifiedUserService.Client, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(UnifiedUserService.Client client) {
                        try {
                            return Observable.just(client.send_captcha(phoneNumber, SendCaptchaAction.BIND_PHONE));
                        } catch (TException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A LogicException with code 9, while the current user has login type 3,
                        // shows the force-login dialog instead of a toast; other LogicExceptions
                        // show the server message and any other error shows generic failure text.
                        boolean logicError = e instanceof LogicException;
                        if (logicError && ((LogicException) e).getCode() == 9) {
                            if (UserManager.getInstance().getCurrentUser().getLoginType() == 3) {
                                showForceLoginDialog();
                                return;
                            }
                        }

                        ToastUtil.showToast(logicError ? e.getMessage() : "获取验证码失败", Toast.LENGTH_SHORT);
                        Logger2.error(TAG, "send captcha failed for register: " + e);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        handleCaptchaResult(result);
                    }

                    private void handleCaptchaResult(Boolean succ) {
                        // A false or null result without an error opens the image verification
                        // dialog, and only one copy is shown. When that succeeds,
                        // onAuthSucceeded calls sendAuthCode again.
                        if (succ != null && succ) {
                            // Starting the countdown makes isCounting true, so the phone watcher
                            // keeps the button disabled until onFinish.
                            authCodeButton.startCountDown();
                            ToastUtil.showToast("验证码已发送到您的手机，请查收", Toast.LENGTH_SHORT);
                        } else if (getSupportFragmentManager().findFragmentByTag("ImageAuthDialogFragment") == null) {
                            ImageAuthDialogFragment.newInstance(SendCaptchaAction.BIND_PHONE)
                                    .show(getSupportFragmentManager(), "ImageAuthDialogFragment");
                        }
                    }
                });
    }

    private void submit() {
        // A bind still running makes further taps no-ops.
        if (bindSubscription != null && !bindSubscription.isUnsubscribed()) {
            return;
        }

        String phoneNumber = phoneInput.getText() != null ? phoneInput.getText().toString().trim() : null;
        String password = passwordInput.getText() != null ? passwordInput.getText().toString().trim() : null;
        String code = authCodeInput.getText() != null ? authCodeInput.getText().toString().trim() : null;

        // The phone is written into the user before validation, so a rejected submit still leaves
        // it set.
        user.setPhone(phoneNumber);

        SystemUtil.hideIME(passwordInput);

        // Password rules apply in edit mode or for any login type but 0, matching the visibility
        // of the password row.
        if (edit || user.getLoginType() != 0) {
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(R.string.main_password_is_empty, Toast.LENGTH_SHORT);
                passwordInput.requestFocus();
                return;
            } else if ((password.length() < 6) || (password.length() > 35)) {
                ToastUtil.showToast(R.string.main_password_length_error, Toast.LENGTH_SHORT);
                passwordInput.requestFocus();
                return;
            }

            // Only the MD5 hex of the trimmed password is stored in the user, never the plain
            // text.
            user.setPasswordMD5(StringUtil.md5Hex(password, true));
        }

        // BindResultSubscriber dismisses this dialog on both its result and error paths.
        progressDialog.show();

        // Edit mode calls editPhone and otherwise bindPhone, with the same arguments and a fresh
        // BindResultSubscriber each time.
        bindSubscription = edit ? AccountBindingMgr.inst().editPhone(this, phoneNumber, code, user).subscribe(new BindResultSubscriber())
                : AccountBindingMgr.inst().bindPhone(this, phoneNumber, code, user).subscribe(new BindResultSubscriber());
    }

    /**
     * Both message placeholders receive the same account label; the positive button only
     * dismisses, the negative one starts logout.
     */
    private void showForceLoginDialog() {
        final String tip = getString(R.string.user_center_account_phone);
        new AlertDialogs.Builder(this)
                .setTitle(R.string.force_dialog_title)
                .setMessage(getString(R.string.force_dialog_message, tip, tip))
                .setPositiveButton(R.string.force_dialog_i_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.force_dialog_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).create()
                .show();
    }

    /**
     * Cancels any earlier logout, runs AppUtils.logout on the IO scheduler, then on the main
     * thread opens the introduction page with last-account extras and closes this and every
     * activity registered with ActivityLifeController.
     */
    private void logout() {
        // Read before logging out, so the extras can still describe the account being left.
        final UserRecord currentUser = UserManager.getInstance().getCurrentUser();

        if (logoutSubscription != null && !logoutSubscription.isUnsubscribed()) {
            logoutSubscription.unsubscribe();
        }

        progressDialog.show();
        // RxJava 1 lets fromCallable emit the null result, so onNext still runs after a successful
        // logout.
        logoutSubscription = Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                AppUtils.logout(PhoneBindActivity.this);
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(R.string.user_center_logout_failed, Toast.LENGTH_SHORT);
                        Logger2.error("", "logout failed.", e);
                    }

                    @Override
                    public void onNext(Object object) {
                        progressDialog.dismiss();
                        final Intent intent = new Intent(PhoneBindActivity.this, IntroductionPageActivity.class);
                        if (currentUser != null) {
                            // For login type 3 the account part is blank, leaving the verbose
                            // login type followed by a space.
                            String lastAccount = getString(R.string.last_login, currentUser.getVerboseLoginType(),
                                    " " + (currentUser.getLoginType() == 3 ? "" : currentUser.getUser()));
                            intent.putExtra("extra_last_account", lastAccount);
                            intent.putExtra("extra_last_account_name", currentUser.getUser());
                            Logger2.debug("test", "lastAccount " + lastAccount);
                            // The account name is remembered in preferences only for login types 0
                            // and 6.
                            if (currentUser.getLoginType() == 0 || 6 == currentUser.getLoginType()) {
                                PreferenceHelper.putString("pref_last_bcz_account", currentUser.getUser());
                            }
                        }
                        startActivity(intent);
                        finish();
                        ActivityLifeController.get().finishAll();
                    }
                });
    }

    // inner class

    private class AuthInputWatcher implements TextWatcher {
        /**
         * Uses the same bind-button rule as the phone watcher and also shows the code and password
         * clear buttons only when their fields have text; the phone clear button belongs to the
         * phone watcher.
         */
        @Override
        public void afterTextChanged(Editable s) {
            boolean sendAuthable = !TextUtils.isEmpty(phoneInput.getText());
            if (sendAuthable
                    && !TextUtils.isEmpty(authCodeInput.getText())
                    && (!TextUtils.isEmpty(passwordInput.getText())
                    || user.getLoginType() == 0)) {
                bindButton.setEnabled(true);
            } else {
                bindButton.setEnabled(false);
            }

            authCodeClearButton.setVisibility(TextUtils.isEmpty(authCodeInput.getText()) ? View.GONE : View.VISIBLE);
            passwordClearButton.setVisibility(TextUtils.isEmpty(passwordInput.getText()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Serves both the bind and the edit call; a failure leaves the screen open and only records
     * RESULT_FAILED for finish to report.
     */
    private class BindResultSubscriber extends Subscriber<Boolean> {

        /**
         * Evaluated when submit creates the subscriber, so it matches the call that subscriber is
         * handling.
         */
        final String label = edit ? "修改" : "绑定";

        public void onNext(Boolean result) {
            onBindResult(result);
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            progressDialog.dismiss();
            // LogicException messages come from the server and are shown as they are; any other
            // error shows the label followed by the failure text.
            String errMsg = e instanceof LogicException ? e.getMessage() : (label + "失败");
            ToastUtil.showToast(errMsg, Toast.LENGTH_SHORT);

            resultCode = RESULT_FAILED;
            Logger2.error(TAG, "bind phone failed: " + e);
        }

        public void onBindResult(Boolean result) {
            progressDialog.dismiss();

            // A null result counts as failure; success sets RESULT_OK and finishes, so the caller
            // receives the updated user.
            if (result != null && result) {
                resultCode = RESULT_OK;
                ToastUtil.showToast(label + "成功", Toast.LENGTH_SHORT);
                finish();
            } else {
                resultCode = RESULT_FAILED;
                ToastUtil.showToast(label + "失败", Toast.LENGTH_SHORT);
            }
        }
    }
}
