/*
 * Each Builder setter writes straight into the one AlertDialogs instance made in the Builder's
 * constructor, and create returns that same instance. Nothing is copied, so calling create twice
 * returns the same dialog, and setters called after create still change it.
 */
package com.cyvofen.client.business.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

/**
 * The app's message dialog: an optional picture, a title, a message and up to three buttons.
 */
public class AlertDialogs extends AlertDialog {

    protected AlertDialogs(Context context) {
        super(context);
    }

    /** Builds an AlertDialogs. */
    public static class Builder {
        private final AlertDialogs dialog;

        public Builder(Context context) {
            dialog = new AlertDialogs(context);
        }

        public Builder setTitle(int title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setContent(int message) {
            // Resolves the string resource through the dialog's context, then takes the same path
            // as the String form.
            return setMessage(dialog.getContext().getString(message));
        }

        public Builder setImage(int drawable) {
            // The image becomes the dialog's custom view, so a second call replaces the first
            // image. adjustViewBounds keeps the picture's aspect ratio when it is scaled to the
            // dialog's width.
            ImageView image = new ImageView(dialog.getContext());
            image.setImageResource(drawable);
            image.setAdjustViewBounds(true);
            dialog.setView(image);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(dialog.getContext().getString(text), listener);
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // Setting the same button again replaces both its text and its listener.
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(dialog.getContext().getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setNeutralButton(int text, DialogInterface.OnClickListener listener) {
            // The neutral button has only the resource-id form, resolved here directly.
            dialog.setButton(BUTTON_NEUTRAL, dialog.getContext().getString(text), listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public AlertDialogs create() {
            return dialog;
        }
    }
}
