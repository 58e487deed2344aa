/*
 * Shows a dialog that fetches an image captcha over a Thrift RPC, lets the user type the code, and
 * checks it with the same service. The outcome goes to the host activity. The captcha purpose
 * travels as an int through the arguments bundle or saved state, and onCreate reads it back.
 * onCreateView starts the first image load, and the refresh and confirm buttons rerun the load and
 * the check. Both requests run on the io scheduler and deliver on the main thread through
 * subscriptions kept in fields, which onDestroyView cancels. The captcha returned by the load
 * supplies the trace id and token that the check sends.
 */
package com.cyvofen.main.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.util.SystemUtil;
import com.cyvofen.client.business.widget.BaseDialogFragment;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.client.framework.log.Logger2;
import com.cyvofen.online.unified_user_service.ImgCaptcha;
import com.cyvofen.online.unified_user_service.SendCaptchaAction;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.veldetro.andriod.care.R;

import org.apache.thrift.TException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ImageAuthDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "ImageAuthDialogFragment";

    private static final String KEY_AUTH_ACTION = "auth_action";

    public interface OnInteractionListener {
        void onAuthSucceeded();

        void onAuthFailed(Throwable e);
    }

    /**
     * Host activity, cast in onAttach. It stays null if the activity does not implement the
     * interface, and every callback checks for that.
     */
    private OnInteractionListener listener;

    /**
     * Purpose of the captcha; it is sent with both the load and the check requests.
     */
    private SendCaptchaAction action;

    private EditText authCodeInput;

    private ImageView codeImage;

    private View progressView;

    private ImageView resultImage;

    /**
     * Last captcha whose image arrived; its trace_id and captcha fields go into the verify call. A
     * failed or empty load leaves the previous value in place.
     */
    private ImgCaptcha captcha;

    /**
     * Image load subscription; non-null and still subscribed means a load is pending.
     */
    private Subscription codeSubscription;

    /**
     * Verify subscription; starting a new check cancels the one held here.
     */
    private Subscription verifySubscription;

    public static ImageAuthDialogFragment newInstance(SendCaptchaAction action) {
        final ImageAuthDialogFragment dialog = new ImageAuthDialogFragment();

        final Bundle args = new Bundle();
        // Stored as the enum's int value, which onCreate maps back with findByValue.
        args.putInt(KEY_AUTH_ACTION, action.getValue());
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            listener = (OnInteractionListener) activity;
        } catch (ClassCastException e) {
            // Only logs; the dialog still works, but nobody receives the result.
            Logger2.error("", "ImageAuthDialogFragment's activity does not implement OnInteractionListener...");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over the arguments so the action survives recreation;
        // onSaveInstanceState writes the same key.
        Bundle args = savedInstanceState == null ? getArguments() : savedInstanceState;
        // With no bundle at all, the action falls back to REGISTER.
        action = args != null ? SendCaptchaAction.findByValue(args.getInt(KEY_AUTH_ACTION)) : SendCaptchaAction.REGISTER;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_auth_dialog, container);

        codeImage = (ImageView) v.findViewById(R.id.auth_code_image);
        authCodeInput = (EditText) v.findViewById(R.id.image_auth_code);
        // Posted so focus and the keyboard are requested once the view is attached. The caret
        // moves to the end of any restored text.
        authCodeInput.post(new Runnable() {
            @Override
            public void run() {
                authCodeInput.requestFocus();
                SystemUtil.showIME(authCodeInput);
                Editable editable = authCodeInput.getText();
                if (!TextUtils.isEmpty(editable)) {
                    authCodeInput.setSelection(editable.length());
                }
            }
        });
        progressView = v.findViewById(R.id.image_auth_progress);
        resultImage = (ImageView) v.findViewById(R.id.image_auth_result);

        v.findViewById(R.id.cancel).setOnClickListener(this);
        v.findViewById(R.id.refresh).setOnClickListener(this);
        v.findViewById(R.id.image_auth).setOnClickListener(this);

        animationHelper.fadeIn(v);

        // Starts an image fetch each time the view is created.
        loadCaptcha();

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (action != null)
            outState.putInt(KEY_AUTH_ACTION, action.getValue());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels pending requests so their callbacks never touch views that are gone.
        if (codeSubscription != null && !codeSubscription.isUnsubscribed())
            codeSubscription.unsubscribe();

        if (verifySubscription != null && !verifySubscription.isUnsubscribed()) {
            verifySubscription.unsubscribe();
        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard and fades the root view out; the dialog is dismissed when the fade ends.
        SystemUtil.hideIME(authCodeInput);

        animationHelper.fadeOut(getView());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
               dismiss();
                break;
            case R.id.refresh:
                loadCaptcha();
                break;
            case R.id.image_auth:
                verifyCaptcha();
                break;
        }
    }

    private void loadCaptcha() {

        // A pending load wins, so extra refresh taps are ignored until it ends. RxJava marks the
        // subscription unsubscribed once it terminates, which lets the next tap reload.
        if (codeSubscription != null && !codeSubscription.isUnsubscribed()) {
            return;
        }

        // The captcha endpoints are called without a login token.
        final RpcRequest<UnifiedUserService.Client> rpcRequest = new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service").setRequireToken(false);
        codeSubscription = RpcClient.observeClient(rpcRequest)
                .flatMap(new Func1<UnifiedUserService.Client, Observable<ImgCaptcha>>() {
                    @Override
                    public Observable<ImgCaptcha> call(UnifiedUserService.Client client) {
                        try {
                            // Blocking Thrift call; it runs on the io scheduler set below.
                            return Observable.just(client.get_img_captcha(action));
                        } catch (TException e) {
                            Logger2.error(TAG, "get_mobile_pre_captcha error: " + e);
                            // Becomes an error so onError shows the placeholder image.
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ImgCaptcha>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No activity means the fragment is detached, so its views are left alone.
                        if (getActivity() == null) {
                            return;
                        }
                        // Shows the broken-code placeholder; captcha keeps whatever value it had
                        // before.
                        codeImage.setImageResource(R.drawable.code_lose_normal_default);
                    }

                    @Override
                    public void onNext(ImgCaptcha code) {
                        if (getActivity() == null) {
                            return;
                        }
                        // A reply without image bytes is handled like a failed load.
                        if (code != null && code.image != null) {
                            captcha = code;
                            // Copies the bytes from the buffer's current position to its limit.
                            // get advances the position, so the buffer is consumed by this read.
                            byte[] codeBytes = new byte[code.image.remaining()];
                            code.image.get(codeBytes);
                            // If the bytes do not decode, the bitmap is null and the image view is
                            // left empty.
                            Bitmap codeBitmap = BitmapFactory.decodeByteArray(codeBytes, 0, codeBytes.length);

                            codeImage.setImageBitmap(codeBitmap);
                        } else {
                            codeImage.setImageResource(R.drawable.code_lose_normal_default);
                        }
                    }
                });
    }

    private void verifyCaptcha() {
        // An empty entry shows a warning and sends no request.
        String code = authCodeInput.getText() != null ? authCodeInput.getText().toString() : null;
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(R.string.user_center_image_auth_empty_warn, 0);
            return;
        }

        // Unlike the load, a new check replaces one still running, so only the latest code's
        // answer updates the view.
        if (verifySubscription != null && !verifySubscription.isUnsubscribed()) {
            verifySubscription.unsubscribe();
        }

        // The spinner replaces the result mark until the answer arrives.
        progressView.setVisibility(View.VISIBLE);
        resultImage.setVisibility(View.GONE);
        final String authCode = code;

        final RpcRequest<UnifiedUserService.Client> rpcRequest = new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service").setRequireToken(false);
        verifySubscription = RpcClient.observeClient(rpcRequest)
                .flatMap(new Func1<UnifiedUserService.Client, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(UnifiedUserService.Client client) {
                        try {
                            // Sends the typed code with the trace id and token from the last
                            // loaded captcha; the server answers whether they match.
                            boolean ans = client.verify_img_captcha(authCode, captcha.trace_id, captcha.captcha, action);
                            return Observable.just(ans);
                        } catch (TException e) {
                            Logger2.error(TAG, "verify_mobile_pre_captcha error: " + e);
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
                        if (getActivity() == null) {
                            return;
                        }
                        // Hides the spinner and shows the fail mark.
                        progressView.setVisibility(View.GONE);
                        resultImage.setVisibility(View.VISIBLE);
                        resultImage.setImageResource(R.drawable.code_check_fail_normal_default);
                        // Thrift errors show their own message; any other error gets a generic
                        // string.
                        if (e instanceof TException) {
                            ToastUtil.showToast(e.getMessage(), 0);
                        } else {
                            ToastUtil.showToast(R.string.user_center_image_auth_error, 0);
                        }

                        // An error reports failure to the host, but the dialog stays open for
                        // another try.
                        if (listener != null) {
                            listener.onAuthFailed(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean accepted) {
                        if (getActivity() == null) {
                            return;
                        }
                        progressView.setVisibility(View.GONE);
                        resultImage.setVisibility(View.VISIBLE);
                        // A null answer counts as a rejection.
                        if (accepted != null && accepted) {
                            resultImage.setImageResource(R.drawable.code_check_right_normal_default);
                            if (listener != null) {
                                // The host hears of success before the dialog begins fading out.
                                listener.onAuthSucceeded();
                            }
                            dismiss();
                        } else {
                            // A rejected code warns the user and keeps the dialog open so they can
                            // refresh or retype.
                            ToastUtil.showToast(R.string.user_center_image_auth_failed, 0);
                            resultImage.setImageResource(R.drawable.code_check_fail_normal_default);
                            if (listener != null) {
                                // A rejection carries no exception of its own, so a generic one is
                                // passed.
                                listener.onAuthFailed(new Exception("Unknown error!"));
                            }
                        }
                    }
                });
    }
}
