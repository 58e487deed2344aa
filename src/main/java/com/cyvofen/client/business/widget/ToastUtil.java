/*
 * Shows toasts with a custom inflated layout and turns exceptions into messages for the user,
 * using the module's context. Following the class note, call it only on the UI thread. An error
 * message comes from walking the exception's cause chain, with a string resource as the fallback.
 */
package com.cyvofen.client.business.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.cyvofen.client.business.BusinessModule;
import com.cyvofen.client.business.R;
import com.cyvofen.client.business.databinding.ToastBinding;
import com.cyvofen.client.framework.FrameworkStartupModule;
import com.cyvofen.online.structs.BELogicException;
import com.cyvofen.online.thrift.basic.LogicException;

import java.net.UnknownHostException;

import org.apache.thrift.transport.TTransportException;

/**
 * 仅限UI线程调用
 */

public class ToastUtil {
    public static void showToast(String tip, int duration) {
        final Toast toast = Toast.makeText(BusinessModule.getContext(), tip, duration);
        styleToast(toast, tip);
        toast.show();
    }

    public static void showToast(int tipResId, int duration) {
        final Toast toast = Toast.makeText(BusinessModule.getContext(), tipResId, duration);
        // The resource is resolved to text here because the custom view replaces the one makeText
        // filled with the text.
        styleToast(toast, BusinessModule.getContext().getString(tipResId));
        toast.show();
    }

    private static void styleToast(Toast toast, String tip) {
        ToastBinding binding = ToastBinding.inflate(LayoutInflater.from(BusinessModule.getContext()));
        binding.textView.setText(tip);

        // FILL_HORIZONTAL stretches the custom view across the screen width, and the zero offsets
        // keep it centred.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.setView(binding.getRoot());
    }

    public static String getErrorMessage() {
        return getErrorMessage(null, R.string.base_toast_failed);
    }

    public static String getErrorMessage(Throwable ex) {
        return getErrorMessage(ex, R.string.base_toast_failed);
    }

    public static String getErrorMessage(Throwable ex, int defaultErrorMsgResId) {
        String message = resolveErrorMessage(ex);
        if (TextUtils.isEmpty(message) && ex != null && ex.getCause() != null) {
            message = resolveErrorMessage(ex.getCause());
        }
        // An empty result covers a logic exception with no message, so that case also falls back
        // to the default string.
        return TextUtils.isEmpty(message) ?
                FrameworkStartupModule.getContext().getString(defaultErrorMsgResId) : message;
    }

    private static String resolveErrorMessage(Throwable ex) {
        if (ex == null) {
            return null;
        }
        Throwable t = ex;
        // The outermost exception is checked first. A wrapper around a LogicException yields that
        // exception's message, a wrapper around an UnknownHostException yields the no-network
        // text, and a chain with neither returns null.
        while (t != null) {
            if (t instanceof BELogicException || t instanceof LogicException) {
                return t.getMessage();
            }
            if (t instanceof TTransportException || t instanceof UnknownHostException) {
                return BusinessModule.getContext().getString(R.string.base_toast_no_network);
            }
            t = t.getCause();
        }
        return null;
    }
}
