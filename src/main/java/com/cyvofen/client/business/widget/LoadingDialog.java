/*
 * Provides a themed loading dialog: a spinner image plus an optional message line on a white
 * shaped background. The constructor inflates its own layout and installs it through the
 * superclass, and the public content and title setters throw. Callers set the message before
 * show(), which decides whether the message is visible from its text at that moment. The
 * createAndShow helpers do this in one step.
 */
package com.cyvofen.client.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.util.ThemeResUtil;
import com.cyvofen.client.business.util.ThemeUtil;

public class LoadingDialog extends Dialog {
    private Context themeContext;
    private RelativeLayout rootLayout;
    private TextView messageText;
    private ImageView loadingCircle;


    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.bczDialogStyle);

        // Inflation, the background colour and setMessage(int) all resolve through this context,
        // which ThemeUtil derives from the caller's context.
        themeContext = ThemeUtil.ensureThemeContext(context);

        rootLayout = (RelativeLayout) LayoutInflater.from(themeContext).inflate(R.layout.bcz_loading_dialog, null);
        ThemeResUtil.setBackgroundShape(themeContext, rootLayout, R.attr.color_common_white, 4);
        loadingCircle = (ImageView) rootLayout.findViewById(R.id.loading_circle);
        messageText = (TextView) rootLayout.findViewById(R.id.bcz_dialog_messageText);

        // Calls super because this class's own setContentView overloads throw.
        super.setContentView(rootLayout);
    }

    @Override
    public void show() {
        // Visibility is decided only here. A message set or cleared while the dialog is already
        // showing keeps the old visibility until the next show().
        if (TextUtils.isEmpty(messageText.getText().toString())) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    public void setMessage(CharSequence message) {
        if (message != null) {
            messageText.setText(message);
        } else {
            // Null is stored as empty text, which show() then hides.
            messageText.setText("");
        }
    }

    public void setMessage(@StringRes int messageId) {
        setMessage(themeContext.getText(messageId));
    }

    public Context getThemeContext() {
        return themeContext;
    }

    //////////////////////////////// not support ////////////////////////////////

    @Override
    public void setContentView(View view) {
        throw new UnsupportedOperationException("this method is not support");
    }

    @Override
    public void setContentView(int layoutResID) {
        throw new UnsupportedOperationException("this method is not support");
    }

    @Override
    public void setTitle(int titleId) {
        throw new UnsupportedOperationException("this method is not support");
    }

    @Override
    public void setTitle(CharSequence title) {
        throw new UnsupportedOperationException("this method is not support");
    }

    ///////////////////////////////// util method /////////////////////////////////

    public static LoadingDialog createAndShow(@NonNull Context context, @NonNull CharSequence message) {
        return createAndShow(context, message, false, null);
    }

    public static LoadingDialog createAndShow(@NonNull Context context, @NonNull CharSequence message, boolean cancelable) {
        return createAndShow(context, message, cancelable, null);
    }

    /**
     * The shorter overloads pass cancelable false, which stops back presses and outside touches
     * from closing the dialog; the cancel listener may be null.
     */
    public static LoadingDialog createAndShow(@NonNull Context context, @NonNull CharSequence message, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setOnCancelListener(cancelListener);
        loadingDialog.show();
        return loadingDialog;
    }
}
