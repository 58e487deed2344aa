/*
 * Confirms a scanned QR sign-in at the server. The code read by the scanner arrives as an extra,
 * and the main button sends it through the unified user service's scan_login_confirm call on an IO
 * thread. Success shows the done message and failure shows the error's message; both then finish
 * the screen. The sub button finishes without calling the server.
 */
package com.cyvofen.main.activity.mytab;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.Toast;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.business.thrift.RpcRequest;
import com.cyvofen.client.business.widget.ToastUtil;
import com.cyvofen.online.unified_user_service.UnifiedUserService;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.ActivityScanLoginConfirmBinding;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks whether the computer whose QR code was scanned may sign in (layout
 * activity_scan_login_confirm): the main button confirms it for the signed-in account at the server
 * and shows the server's answer, the sub button cancels; either closes the screen.
 */
public class ScanLoginConfirmActivity extends BaseAppCompatActivity {

    private static final String EXTRA_CODE = "code";

    public static void start(Context context, String code) {
        context.startActivity(new Intent(context, ScanLoginConfirmActivity.class).putExtra(EXTRA_CODE, code));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanLoginConfirmBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_login_confirm);
        // The code is read from the intent at click time. If the extra is absent, getStringExtra
        // gives null and null is sent.
        binding.setMainClickListener(v -> confirm(getIntent().getStringExtra(EXTRA_CODE)));
        binding.setSubClickListener(v -> finish());
    }

    private void confirm(String code) {
        // The blocking RPC call runs inside flatMap, so a thrown exception becomes an error
        // emission that reaches the second subscribe lambda.
        RpcClient.observeClient(new RpcRequest<UnifiedUserService.Client>("/rpc/unified_user_service"))
                .flatMap(client -> {
                    try {
                        client.scan_login_confirm(code);
                        // The call's result is not used. Emitting true only signals success to the
                        // subscriber.
                        return Observable.just(true);
                    } catch (Exception e) {
                        return Observable.<Boolean>error(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(done -> {
                    ToastUtil.showToast(R.string.scan_login_done, Toast.LENGTH_SHORT);
                    finish();
                }, error -> {
                    ToastUtil.showToast(ToastUtil.getErrorMessage(error), Toast.LENGTH_SHORT);
                    // The screen closes on failure too, so a failed confirm can only be retried by
                    // scanning again.
                    finish();
                });
    }
}
