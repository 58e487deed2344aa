/*
 * Runs a password-reset screen: the user enters an account (email or mobile number), asks for a
 * captcha, types the code and a new password, then submits. Text watchers enable the confirm
 * button only while all three fields hold text, and show each field's clear button only while that
 * field has text. Both network calls reach the unified user service through RpcClient on an io
 * thread and report back on the main thread. Each call is kept in its own Subscription, which
 * blocks a second request while one is running and is cancelled in onDestroy. A false captcha
 * result opens an image-verification dialog whose success re-sends the captcha, and a successful
 * reset finishes with RESULT_OK carrying the account.
 */
package com.cyvofen.main.auth;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.widget.EmailAutoCompleteEditText;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.activity.UserFetchActivity;
import com.cyvofen.main.customview.CountDownButton;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityForgetPasswordPageBinding;

import org.apache.thrift.TException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 主要实现忘记密码的功能:
 *
 * - 输入注册的手机号码或者邮箱
 * - 获取验证码。
 * - 设置新的密码
 * - 确定提交新密码
 */
public class ForgetPasswordActivity extends BaseAppCompatActivity implements View.OnClickListener, View.OnTouchListener,
        ImageAuthDialogFragment.OnInteractionListener {

    public static final String TAG = "ForgetPasswordActivity";

    /**
     * One key serves both the incoming intent extra and the saved-instance bundle, so a recreated
     * activity reads its prefill from the same name.
     */
    private static final String DEFAULT_ACCOUNT_EXTRA = "default_account";

    /**
     * Result-intent key holding the trimmed account that was reset, set only on success.
     */
    public static final String RESET_ACCOUNT_EXTRA = "reset_account";

    /**
     * Passed to startActivityForResult when forResult is true; the caller matches it in its own
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * 拉起密码重置界面
     * @param fromActivity 调用来源
     * @param account 预制填写的帐号
     * @param forResult 是否需要Result
     */
    public static void start(Activity fromActivity, String account, boolean forResult) {
        Intent intent = new Intent(fromActivity, ForgetPasswordActivity.class);
        // Only an AbstractTransmitActivity caller gets its fetch-user flags copied onto the
        // intent; any other caller sends a plain intent.
        if (fromActivity instanceof UserFetchActivity.AbstractTransmitActivity) {
            ((UserFetchActivity.AbstractTransmitActivity)fromActivity).applyFetchUserFlags(intent);
        }

        intent.putExtra(DEFAULT_ACCOUNT_EXTRA, account);
        // With forResult false the caller never receives the RESET_ACCOUNT_EXTRA result set in
        // resetPassword.
        if (forResult) {
            fromActivity.startActivityForResult(intent, REQUEST_CODE);
        } else {
            fromActivity.startActivity(intent);
        }
    }

    //account : 输入的账户
    private String account;

    //是否要显示密码
    private boolean passwordVisible = false;

    /**
     * Shown only while a reset request runs. It is made non-cancelable and is dismissed on
     * success, on error and in onDestroy.
     */
    private LoadingDialog progressDialog;

    /**
     * While its countdown runs, the account watcher keeps it disabled so a new captcha cannot be
     * requested early.
     */
    private CountDownButton authCodeButton;

    //获取验证码请求
    private Subscription requestSubscription;

    //账号
    private EmailAutoCompleteEditText  accountInput;

    //验证码和新密码输入框
    private EditText authCodeInput, passwordInput;

    //三个输入框的“×”图片
    private View accountClearButton, authCodeClearButton, passwordClearButton;

    //可视密码
    private ImageView seePasswordButton;

    //确定按钮
    private Button confirmButton;

    //重置密码请求
    private Subscription resetSubscription;

    private ActivityForgetPasswordPageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here leaves every view field and the dialog unset; onDestroy null-checks the
        // dialog and both subscriptions before touching them.
        if (UserManager.getInstance().checkAndFinish(this)) {
            return;
        }

        // Restored state wins over the intent extra. The account field is never updated from
        // typing, so both paths hold only the original prefill.
        if (savedInstanceState != null) {
            account = savedInstanceState.getString(DEFAULT_ACCOUNT_EXTRA);
        } else {
            account = getIntent().getStringExtra(DEFAULT_ACCOUNT_EXTRA);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password_page);

        // 设置关闭界面按钮的点击事件
        binding.contentBinding.setLeftClickListener(view -> this.closeActivity(view));

        // The content container both takes clicks, which reach onClick's default branch and clear
        // account focus, and takes touches, which hide the keyboard.
        findViewById(R.id.forget_password_content).setOnClickListener(this);
        findViewById(R.id.forget_password_content).setOnTouchListener(this);

        //三个输入框的清除按钮的点击事件
        accountClearButton = findViewById(R.id.account_clear);
        accountClearButton.setOnClickListener(this);

        authCodeClearButton = findViewById(R.id.auth_code_clear);
        authCodeClearButton.setOnClickListener(this);

        passwordClearButton = findViewById(R.id.password_clear);
        passwordClearButton.setOnClickListener(this);

        authCodeButton = (CountDownButton) findViewById(R.id.get_auth_code);
        authCodeButton.setOnClickListener(this);
        authCodeButton.setNormalText(getString(R.string.send_num)).setResendText(getString(R.string.resend_num))
                .setOnCountDownListener(new CountDownButton.OnCountDownListener() {
                    // Makes the counting colour apply once per countdown instead of on every tick;
                    // onFinish clears it so the next countdown applies it again.
                    private boolean colorApplied = false;

                    @Override
                    public void onTick(CountDownButton button, int millisRemaining) {
                        if (!colorApplied) {
                            authCodeButton.setTextColor(0xFFB1B4B7);
                            colorApplied = true;
                        }
                    }

                    @Override
                    public void onFinish(CountDownButton button) {
                        // After a countdown the button is re-enabled only if the account field has
                        // text.
                        button.setEnabled(!TextUtils.isEmpty(accountInput.getText()));
                        authCodeButton.setTextColor(getResources().getColor(R.color.main_color_blue_light));
                        colorApplied = false;
                    }
                });

        authCodeButton.setEnabled(true);

        authCodeInput = (EditText) findViewById(R.id.auth_code);
        authCodeInput.addTextChangedListener(new InputWatcher());

        passwordInput = (EditText) findViewById(R.id.new_password);
        passwordInput.addTextChangedListener(new InputWatcher());
        // Set explicitly so the password starts masked, matching passwordVisible being false.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        seePasswordButton = (ImageView) findViewById(R.id.see);
        seePasswordButton.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        accountInput = (EmailAutoCompleteEditText) findViewById(R.id.account);
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The captcha button is enabled whenever no countdown runs, even with an empty
                // account; sendCaptcha then rejects the empty value with a toast.
                if (authCodeButton.isCounting()) {
                    authCodeButton.setEnabled(false);
                } else {
                    authCodeButton.setEnabled(true);
                }

                // Same three-field rule as InputWatcher. It is repeated here because the account
                // field uses this watcher, not InputWatcher.
                if (TextUtils.isEmpty(accountInput.getText())
                        || TextUtils.isEmpty(authCodeInput.getText())
                        || TextUtils.isEmpty(passwordInput.getText())) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }

                accountClearButton.setVisibility(TextUtils.isEmpty(accountInput.getText()) ? View.GONE : View.VISIBLE);
            }
        });

        // The prefill is used only if it passes the email or mobile check; for example "abc"
        // passes neither, so the field stays empty.
        if (!TextUtils.isEmpty(account) && (StringUtil.isValidEmailAddr(account) || StringUtil.isValidMobilePhone(account))) {
            accountInput.setText(account);
        }
        // Posted so focus and the keyboard request run after the view is laid out. The caret then
        // moves to the end of any prefilled text.
        accountInput.post(new Runnable() {
            @Override
            public void run() {
                accountInput.requestFocus();
                SystemUtil.showIME(accountInput);
                CharSequence chars = accountInput.getText();
                if (!TextUtils.isEmpty(chars)) {
                    accountInput.setSelection(chars.length());
                }
            }
        });

        progressDialog = AppUtils.createLoadingDialog(this);
        progressDialog.setCancelable(false);
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the prefill value, not what is currently typed in the field.
        outState.putString(DEFAULT_ACCOUNT_EXTRA, account);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Unsubscribing drops any pending onNext or onError, so callbacks do not update views or
        // show toasts for a destroyed activity.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            requestSubscription.unsubscribe();
        }

        if (resetSubscription != null && !resetSubscription.isUnsubscribed()) {
            resetSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.account_clear:
                accountInput.setText(null);
                accountInput.requestFocus();
                break;
            case R.id.auth_code_clear:
                authCodeInput.setText(null);
                authCodeInput.requestFocus();
                break;
            case R.id.confirm:
                resetPassword();
                break;
            case R.id.get_auth_code:
                sendCaptcha();
                break;
            case R.id.password_clear:
                passwordInput.setText(null);
                passwordInput.requestFocus();
                break;
            case R.id.see:
                if (!passwordVisible) {
                    // Adding the visible-password variation shows the text. The else branch
                    // restores the plain masked type, and the icon swaps to match.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    seePasswordButton.setImageResource(R.drawable.password_btn_display_normal_default);
                    passwordVisible = true;
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    seePasswordButton.setImageResource(R.drawable.password_btn_hide_normal_default);
                    passwordVisible = false;
                }
                // Changing the input type can move the caret, so it is put back at the end of the
                // text.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            // Any other registered view, here the content container, just drops focus from the
            // account field.
            default:
                accountInput.clearFocus();
        }
    }

    //重新获取验证码
    @Override
    public void onAuthSucceeded() {
        // After image verification passes, the captcha is requested again using whatever the
        // account field holds now.
        sendCaptcha();
    }

    /**
     * A failed image verification is ignored; the user can tap the captcha button again.
     */
    @Override
    public void onAuthFailed(Throwable error) {

    }

    /**
     * 发送验证码
     */
    private void sendCaptcha() {
        accountInput.clearFocus();
        // Reads getTextToComplete rather than getText, unlike resetPassword, which reads and trims
        // getText.
        String captchaAcc = accountInput.getTextToComplete();
        if (TextUtils.isEmpty(captchaAcc)) {
            ToastUtil.showToast("帐号不能为空", 0);
            return;
        }

        // A captcha request still in flight makes extra taps do nothing.
        if (requestSubscription != null && !requestSubscription.isUnsubscribed()) {
            return;
        }

        SystemUtil.hideIME(passwordInput);

        final String account = captchaAcc;
        // No token is required and the retry count is zero, so one failure goes straight to
        // onError.
        requestSubscription = RpcClient.observeClient(new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service")
                .setRequireToken(false).setRetryCount(0))
                .flatMap(new Func1<UnifiedUserService.Client, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(UnifiedUserService.Client client) {
                        try {
                            // A TException becomes an Observable error so it reaches onError on
                            // the main thread, not a crash on the io thread.
                            boolean result = client.send_captcha(account, SendCaptchaAction.RESET_PW);
                            return Observable.just(result);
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
                        // A LogicException's message is shown as is; any other failure shows a
                        // generic message and is logged.
                        String reason = e instanceof LogicException ? e.getMessage() : "获取验证码失败";
                        ToastUtil.showToast(reason, 0);
                        Logger2.error(TAG, "send captcha failed for reset password: " + e);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A null or false result counts as not sent. The countdown then does not
                        // start, and image verification is offered instead.
                        if (result != null && result) {
                            //发送成功
                            authCodeButton.startCountDown();
                            // The toast names email only when the account is a valid email
                            // address; any other account is treated as a phone number.
                            String sent = StringUtil.isValidEmailAddr(account) ? "验证码已发送到您的邮箱, 请查收" : "验证码已经发送到您的手机, 请查收";
                            ToastUtil.showToast(sent, 0);
                        } else {
                            //未发送成功时弹出图形验证对话框
                            if (getSupportFragmentManager().findFragmentByTag("ImageAuthDialogFragment") == null) {
                                ImageAuthDialogFragment.newInstance(SendCaptchaAction.RESET_PW)
                                        .show(getSupportFragmentManager(), "ImageAuthDialogFragment");
                            }
                        }
                    }
                });
    }

    //点击忘记密码界面中的"完成按钮"
    private void resetPassword() {
        SystemUtil.hideIME(accountInput);
        // All three values are trimmed, while the enable rule checks the untrimmed text.
        // Whitespace-only input can therefore enable confirm yet fail the empty checks below.
        final String account = accountInput.getText().toString().trim();
        final String authCode = authCodeInput.getText().toString().trim();
        final String password = passwordInput.getText().toString().trim();
        String reason = null;
        // Checks run in order, and only the first failing field gets a message and focus.
        if(TextUtils.isEmpty(account)){
            reason = "帐号不能为空";
            accountInput.requestFocus();
        }else if(TextUtils.isEmpty(authCode)){
            reason = "验证码不能为空";
            authCodeInput.requestFocus();
        }else if(TextUtils.isEmpty(password)){
            reason = "新密码不能为空";
            passwordInput.requestFocus();
        } else if (password.length() < 6 || password.length() > 35) {
            reason = getResources().getString(R.string.main_password_length_error);
            passwordInput.requestFocus();
        }

        if (!TextUtils.isEmpty(reason)) {
            ToastUtil.showToast(reason, 0);
            return;
        }

        // A reset still in flight makes repeated confirm taps do nothing.
        if (resetSubscription != null && !resetSubscription.isUnsubscribed()) {
            return;
        }

        final UserRecord record = new UserRecord();
        record.setUser(account);
        // Only the MD5 hex of the trimmed password goes into the record and is sent to the
        // service.
        record.setPasswordMD5(StringUtil.md5Hex(password, true));
        record.setLoginType(0);
        resetSubscription = RpcClient.observeClient(new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service")
                .setRequireToken(false).setRetryCount(0))
                .flatMap(new Func1<UnifiedUserService.Client, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(UnifiedUserService.Client client) {
                        try {
                            // The call's return value is not read, so success means no TException
                            // was thrown and true is emitted.
                            client.reset_password(record.getUser(), record.getPasswordMD5(), authCode);
                            return Observable.just(true);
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
                        String reason = e instanceof LogicException ? e.getMessage() : "重置密码失败";
                        ToastUtil.showToast(reason, 0);
                        // The dialog must be dismissed on error too; it is non-cancelable, so it
                        // would otherwise block the screen.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result != null && result) {
                            //给用户提示
                            ToastUtil.showToast("密码修改成功", 0);
                            Intent intent = new Intent();
                            // The returned account is the trimmed input, which can differ from the
                            // value the screen was started with.
                            intent.putExtra(RESET_ACCOUNT_EXTRA, account);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtil.showToast("重置密码失败", 0);
                        }
                        progressDialog.dismiss();
                    }
                });
        // Shown after subscribing. The callbacks are delivered later on this same main thread, so
        // their dismiss always comes after this show.
        progressDialog.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the container's click listener still
        // runs after the keyboard is hidden.
        SystemUtil.hideIME(v);
        return false;
    }

    /**
     * Shared by the auth-code and password fields. It applies the same confirm-button rule as the
     * account watcher and toggles those two fields' clear buttons.
     */
    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(accountInput.getText())
                    || TextUtils.isEmpty(authCodeInput.getText())
                    || TextUtils.isEmpty(passwordInput.getText())) {
                confirmButton.setEnabled(false);
            } else {
                confirmButton.setEnabled(true);
            }
            authCodeClearButton.setVisibility(TextUtils.isEmpty(authCodeInput.getText()) ? View.GONE : View.VISIBLE);
            passwordClearButton.setVisibility(TextUtils.isEmpty(passwordInput.getText()) ? View.GONE : View.VISIBLE);
        }
    }
}
