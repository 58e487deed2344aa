/*
 * Runs a phone-number registration screen: the user enters a number, requests a verification code,
 * sets a password, and registers through the unified user RPC service, after which the app logs in
 * with the same credentials. Text watchers keep the send and register buttons and the clear icons
 * in step with which fields hold text. sendCaptcha and register each run one RPC on an IO thread
 * and deliver results on the main thread, and each keeps a subscription field so only one call of
 * that kind is in flight; both are cancelled in onDestroyView. When the server declines to send a
 * code, an image verification dialog is shown, and its success callback retries sendCaptcha. Login
 * results go to the host activity through loginCallback.
 */
package com.cyvofen.main.auth;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.client.business.dataset.models.UserRecord;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.util.AuthCallback;
import com.cyvofen.client.business.util.StringUtil;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.webview.ui.BczWebActivityIntentFactory;
import com.cyvofen.client.business.widget.LoadingDialog;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.main.customview.CountDownButton;
import com.cyvofen.main.utils.AppUtils;
import com.cyvofen.online.thrift.basic.LogicException;
import com.cyvofen.online.unified_user_service.BczLoginRequest;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.cyvofen.online.unified_user_service.UserLoginResult;
import com.veldetro.andriod.care.R;

import java.lang.ref.WeakReference;

import org.apache.thrift.TException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 手机用户注册 ui
 */
public class PhoneRegisterFragment extends Fragment implements View.OnClickListener,
        View.OnTouchListener, ImageAuthDialogFragment.OnInteractionListener {

    /**
     * Bundle key used both for the newInstance arguments and for onSaveInstanceState, so onCreate
     * can read the account from either source.
     */
    private static final String DEFAULT_ACCOUNT_KEY = "default_account";

    public static final String TAG = "PhoneRegisterFragment";

    private View phoneClearButton, authCodeClearButton, passwordClearButton;
    private ImageView seeButton;
    private CountDownButton getAuthCodeButton;
    private Button registerButton;
    private EditText phoneInput, authCodeInput, passwordInput;

    /**
     * In-flight RPC subscriptions; a non-null, still-subscribed value makes a second tap return
     * early, and both are cancelled in onDestroyView.
     */
    private Subscription registerSubscription;
    private Subscription captchaSubscription;
    /**
     * Non-cancelable dialog covering the whole register-then-login sequence; dismissed on register
     * error or by RegisterLoginCallback after login.
     */
    private LoadingDialog loadingDialog;

    /**
     * Phone number handed in by newInstance; prefilled into the phone field only when
     * StringUtil.isValidMobilePhone accepts it.
     */
    private String defaultAccount;

    /**
     * Whether the password currently shows as plain text; flipped by the see button.
     */
    private boolean passwordVisible = false;
    /**
     * Host activity cast in onAttach; stays null when the host doesn't implement AuthCallback2,
     * and then login results are not forwarded anywhere.
     */
    private AuthCallback2 loginCallback;


    public PhoneRegisterFragment() {
        // Required empty public constructor
    }

    /**
     * The account, which may be null, goes into the arguments so it is still there when the
     * framework recreates the fragment through the empty constructor.
     */
    public static PhoneRegisterFragment newInstance(String defaultAccount) {
        final PhoneRegisterFragment fragment = new PhoneRegisterFragment();

        final Bundle args = new Bundle();
        args.putString(DEFAULT_ACCOUNT_KEY, defaultAccount);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            loginCallback = (AuthCallback2) activity;
        } catch (ClassCastException e) {
            Logger2.error("", "PhoneRegisterFragment's activity does not implement ILoginCallback...");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is preferred over the arguments; onSaveInstanceState and newInstance write
        // the same key, so either yields the account.
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            defaultAccount = args.getString(DEFAULT_ACCOUNT_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_phone_register, container, false);

        initViews(v);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(DEFAULT_ACCOUNT_KEY, defaultAccount);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops the subscribers, whose callbacks touch views and the dialog, from
        // running after the view hierarchy is gone.
        if (captchaSubscription != null && !captchaSubscription.isUnsubscribed())
            captchaSubscription.unsubscribe();
        if (registerSubscription != null && !registerSubscription.isUnsubscribed())
            registerSubscription.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.see:
                // Swapping the input type between visible and masked password toggles masking; the
                // icon and flag are updated to match.
                if (!passwordVisible) {
                    // show
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    seeButton.setImageResource(R.drawable.password_btn_display_normal_default);
                    passwordVisible = true;
                } else {
                    // hide
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    seeButton.setImageResource(R.drawable.password_btn_hide_normal_default);
                    passwordVisible = false;
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.get_auth_code:
                sendCaptcha();
                break;
            case R.id.register:
                register();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch on the container closes the keyboard; returning false leaves the event
        // unconsumed so normal touch handling continues.
        SystemUtil.hideIME(v);
        return false;
    }

    @Override
    public void onAuthSucceeded() {
        // Called when the image verification dialog passes; repeats the code request that the
        // server had declined.
        sendCaptcha();
    }

    @Override
    public void onAuthFailed(Throwable t) {
    }

    private void initViews(final View root) {
        root.findViewById(R.id.container).setOnTouchListener(this);
        phoneClearButton = root.findViewById(R.id.phone_clear);
        phoneClearButton.setOnClickListener(this);
        authCodeClearButton = root.findViewById(R.id.auth_code_clear);
        authCodeClearButton.setOnClickListener(this);
        passwordClearButton = root.findViewById(R.id.password_clear);
        passwordClearButton.setOnClickListener(this);

        getAuthCodeButton = (CountDownButton) root.findViewById(R.id.get_auth_code);
        getAuthCodeButton.setOnClickListener(this);
        getAuthCodeButton.setNormalText(getString(R.string.send_num))
                .setResendText(getString(R.string.resend_num))
                .setOnCountDownListener(new CountDownButton.OnCountDownListener() {

                    // Makes the colour change happen once per countdown instead of on every tick;
                    // onFinish resets it so the next countdown changes it again.
                    private boolean colorChanged = false;

                    @Override
                    public void onTick(CountDownButton button, int time) {
                        if (!colorChanged) {
                            getAuthCodeButton.setTextColor(-5131081);//java 转换16进制值的颜色
                            colorChanged = true;
                        }
                    }

                    @Override
                    public void onFinish(CountDownButton button) {
                        // After a countdown the button is re-enabled only if a phone number is
                        // present.
                        button.setEnabled(!TextUtils.isEmpty(phoneInput.getText()));

                        getAuthCodeButton.setTextColor(getContext().getResources().getColor(R.color.main_color_blue_light));

                        colorChanged = false;
                    }
                });
        // Starts enabled; the phone watcher then disables it while a countdown is running.
        getAuthCodeButton.setEnabled(true);

        authCodeInput = (EditText) root.findViewById(R.id.auth_code);
        // Auth code and password share InputWatcher; the phone field gets its own watcher because
        // it also controls the send button.
        authCodeInput.addTextChangedListener(new InputWatcher());
        passwordInput = (EditText) root.findViewById(R.id.password);
        passwordInput.addTextChangedListener(new InputWatcher());

        seeButton = (ImageView) root.findViewById(R.id.see);
        seeButton.setOnClickListener(this);

        registerButton = (Button) root.findViewById(R.id.register);
        registerButton.setOnClickListener(this);

        phoneInput = (EditText) root.findViewById(R.id.phone);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sending is allowed whenever no countdown is running, even with an empty field;
                // sendCaptcha then rejects an empty number with a toast.
                if (getAuthCodeButton.isCounting())
                    getAuthCodeButton.setEnabled(false);
                else
                    getAuthCodeButton.setEnabled(true);

                // Register is enabled only when all three fields hold text, the same rule as
                // InputWatcher, so whichever watcher fires last leaves the button consistent.
                // Whitespace-only text counts as filled here.
                if (TextUtils.isEmpty(phoneInput.getText()) || TextUtils.isEmpty(authCodeInput.getText()) || TextUtils.isEmpty(passwordInput.getText()))
                    registerButton.setEnabled(false);
                else
                    registerButton.setEnabled(true);

                phoneClearButton.setVisibility(TextUtils.isEmpty(phoneInput.getText()) ? View.GONE : View.VISIBLE);
            }
        });

        // Runs after every watcher is attached and the auth code and password fields are assigned,
        // so setting the text fires the phone watcher, which reads those fields, and updates the
        // buttons and the clear icon.
        if (!TextUtils.isEmpty(defaultAccount) && StringUtil.isValidMobilePhone(defaultAccount))
            phoneInput.setText(defaultAccount);

        // Created once per view; setCancelable(false) keeps the user from dismissing it while a
        // request runs.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);

        setupProtocolText((TextView) root.findViewById(R.id.protocol));
    }

    private void setupProtocolText(TextView protocol) {
        if (protocol == null) {
            return;
        }

        SpannableString spannableString = new SpannableString(getString(R.string.main_register_protocol));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ClickableSpan blueBczClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The link's view is disabled for 1000 ms so a quick double tap doesn't open the
                // page twice.
                widget.setEnabled(false);
                widget.postDelayed(() -> restoreEnabled(widget), 1000);

                BczWebActivityIntentFactory.BczProtocol.go(getContext());
            }

            private void restoreEnabled(View v) {
                // The delayed restore can fire after the host activity is gone or finishing; it
                // then does nothing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                v.setEnabled(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Same double-tap guard and styling as the span above, but opens PrivateProtocol.
        ClickableSpan bluePrivateClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.setEnabled(false);
                widget.postDelayed(() -> restoreEnabled(widget), 1000);

                BczWebActivityIntentFactory.PrivateProtocol.go(getContext());
            }

            private void restoreEnabled(View v) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                v.setEnabled(true);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Clickable ranges are fixed character offsets into the main_register_protocol string,
        // [9,16) and [19,23); changing that string's text means updating these offsets, and
        // offsets past its length make setSpan throw.
        spannableString.setSpan(blueBczClickSpan, 9, 16, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(bluePrivateClickSpan, 19, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        protocol.setText(spannableString);

        // Without LinkMovementMethod the TextView doesn't deliver taps to the ClickableSpans.
        protocol.setMovementMethod(LinkMovementMethod.getInstance());

        protocol.setLinkTextColor(getResources().getColor(R.color.main_color_main_word));
    }

    private void sendCaptcha() {
        //send_captcha
        final String phoneNumber = phoneInput.getText() != null ? phoneInput.getText().toString().trim() : null;
        // The number is trimmed first, so a whitespace-only entry counts as empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showToast("手机号不能为空", 0);
            return;
        }
        // Ignores taps while a previous request is running; once it terminates, the subscriber is
        // unsubscribed and a new request is allowed.
        if (captchaSubscription != null && !captchaSubscription.isUnsubscribed())
            return;

        SystemUtil.hideIME(passwordInput);

        // The request is built with setRequireToken(false); the client arrives as Object and is
        // cast inside flatMap.
        captchaSubscription = RpcClient.observeClient(new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service").setRequireToken(false))
                .flatMap(new Func1<Object, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Object o) {
                        final UnifiedUserService.Client client = (UnifiedUserService.Client) o;
                        try {
                            // A TException becomes an error notification so it reaches onError
                            // instead of being thrown from the operator.
                            return Observable.just(client.send_captcha(phoneNumber, SendCaptchaAction.REGISTER));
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
                        // LogicException messages are shown to the user as they are; any other
                        // error gets a generic failure toast.
                        final String toast = (e instanceof LogicException) ? e.getMessage() : "获取验证码失败";
                        ToastUtil.showToast(toast, 0);
                        Logger2.error(TAG, "send captcha failed for register: " + e);
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // null or false means no code was sent: the image verification dialog
                        // opens, and its success calls onAuthSucceeded, which runs this method
                        // again.
                        if (isSuccess != null && isSuccess) {
                            getAuthCodeButton.startCountDown();
                            ToastUtil.showToast("验证码已发送到您的手机，请查收", 0);
                        } else {
                            //show ImageAuthDialog
                            FragmentManager fm = getChildFragmentManager();
                            // The tag lookup keeps a second dialog from stacking on one that is
                            // already showing.
                            if (fm.findFragmentByTag("ImageAuthDialogFragment") == null) {
                                ImageAuthDialogFragment.newInstance(SendCaptchaAction.REGISTER)
                                        .show(getChildFragmentManager(), "ImageAuthDialogFragment");
                            }
                        }
                    }
                });
    }

    private void register() {
        // Same in-flight guard as sendCaptcha: repeated taps are ignored until the current
        // register call terminates.
        if (registerSubscription != null && !registerSubscription.isUnsubscribed())
            return;

        SystemUtil.hideIME(passwordInput);

        final String username = phoneInput.getText() != null ? phoneInput.getText().toString().trim() : null;
        final String password = passwordInput.getText() != null ? passwordInput.getText().toString().trim() : null;
        final String authCode = authCodeInput.getText() != null ? authCodeInput.getText().toString().trim() : null;

        // Only the password is checked here; an empty phone or code is kept out by the register
        // button's enablement rule.
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(R.string.main_password_is_empty, 0);
            return;
        }
        // Bounds are inclusive and apply after trimming: a 5-character password is rejected, 6
        // through 35 characters pass, 36 is rejected.
        if (password.length() < 6 || password.length() > 35) {
            ToastUtil.showToast(R.string.main_password_length_error, 0);
            return;
        }
        // Shown before the RPC and kept through the following login; the register error path and
        // RegisterLoginCallback dismiss it.
        loadingDialog.show();

        //user register and login
        final UserRecord user = new UserRecord();
        // The phone number serves as both account name and phone; only the StringUtil.md5Hex
        // digest of the password is stored in the record and sent.
        user.setUser(username);
        user.setPhone(username);
        user.setPasswordMD5(StringUtil.md5Hex(password, true));
        user.setLoginType(6);

        registerSubscription = RpcClient.observeClient(new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service").setRequireToken(false))
                .flatMap(new Func1<Object, Observable<UserLoginResult>>() {
                    @Override
                    public Observable<UserLoginResult> call(Object o) {
                        final UnifiedUserService.Client client = (UnifiedUserService.Client) o;
                        final BczLoginRequest request = new BczLoginRequest();
                        // The register request carries the same account and digest that the later
                        // login reuses, plus the typed code.
                        request.account = user.getUser();
                        request.password = user.getPasswordMD5();
                        request.code = authCode;
                        try {
                            return Observable.just(client.register_user(request));
                        } catch (TException e) {
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLoginResult>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        final String toast = (e instanceof LogicException) ? e.getMessage() : "注册失败";
                        ToastUtil.showToast(toast, 0);
                        Logger2.error(TAG, "register user failed: " + e);
                        // The dialog is dismissed only on failure here; on success it stays up
                        // until the login finishes.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNext(UserLoginResult result) {
                        // The returned UserLoginResult is not used; login runs afresh with the
                        // same UserRecord, and its outcome arrives in RegisterLoginCallback.
                        ToastUtil.showToast("注册成功，正在登录中....", 1);
                        AuthCallback<UserRecord> loginCallback = new RegisterLoginCallback(PhoneRegisterFragment.this);
                        AppUtils.login(getActivity(), user, loginCallback, 0);
                    }
                });
    }

    /**
     * Holds the fragment only through a WeakReference, so a slow login does not keep a destroyed
     * fragment alive; each callback returns early if the fragment was collected or no longer has
     * an activity.
     */
    private static class RegisterLoginCallback extends AuthCallback<UserRecord> {

        final WeakReference<PhoneRegisterFragment> activityRef;

        RegisterLoginCallback(PhoneRegisterFragment activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onSuccess(UserRecord data) {
            PhoneRegisterFragment root = activityRef.get();
            if (root == null || root.getActivity() == null) {
                return;
            }
            // The dialog is dismissed before the host is told, and the result is forwarded only
            // when the host implements AuthCallback2.
            root.loadingDialog.dismiss();
            Logger2.info(TAG, "phone login sucess");
            if (root.loginCallback != null){
                root.loginCallback.onAuthSuccess(data);
            }
        }

        @Override
        protected void onError(Throwable e) {
            PhoneRegisterFragment root = activityRef.get();
            if (root == null || root.getActivity() == null) {
                return;
            }
            root.loadingDialog.dismiss();
            // Login failure after a successful registration is passed on to the host as an auth
            // error; the account already exists at this point.
            if (root.loginCallback != null){
                root.loginCallback.onAuthError(e);
            }
        }
    }

    /**
     * Shared by the auth code and password fields; every edit recomputes the register button and
     * both fields' clear icons, while the phone clear icon stays with the phone watcher.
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
            if (TextUtils.isEmpty(phoneInput.getText()) || TextUtils.isEmpty(authCodeInput.getText()) || TextUtils.isEmpty(passwordInput.getText()))
                registerButton.setEnabled(false);
            else
                registerButton.setEnabled(true);

            authCodeClearButton.setVisibility(TextUtils.isEmpty(authCodeInput.getText()) ? View.GONE : View.VISIBLE);
            passwordClearButton.setVisibility(TextUtils.isEmpty(passwordInput.getText()) ? View.GONE : View.VISIBLE);

        }
    }

}
