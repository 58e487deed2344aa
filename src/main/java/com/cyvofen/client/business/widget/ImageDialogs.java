/*
 * Builds a themed dialog that shows one image, taken from either a bitmap or a drawable resource,
 * with a close button. Both public factories go through buildDialog. It sizes the image relative
 * to the screen and wires the caller's listener to the two clickable views.
 */
package com.cyvofen.client.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvofen.client.business.R;
import com.cyvofen.client.business.databinding.ImageDialogBinding;
import com.cyvofen.client.framework.util.DensityUtil;

public class ImageDialogs {
    public static final String TAG = "BczImgDialog";

    public static Dialog createDialog(@NonNull Context context, @DrawableRes int imgResId, @NonNull DialogInterface.OnClickListener listener) {
        return buildDialog(context, null, imgResId, listener);
    }

    public static Dialog createDialog(@NonNull Context context, @NonNull Bitmap bitmap, @NonNull DialogInterface.OnClickListener listener) {
        return buildDialog(context, bitmap, 0, listener);
    }

    private static Dialog buildDialog(Context context, @Nullable Bitmap bitmap, @DrawableRes int imgResId, @NonNull final DialogInterface.OnClickListener listener) {
        final Dialog dialog = new Dialog(context, R.style.bczDialogStyle);
        ImageDialogBinding binding = ImageDialogBinding.inflate(LayoutInflater.from(context));
        // A bitmap wins over a resource id; with a null bitmap and id 0, no image is set here.
        if (bitmap != null)  {
            binding.imageView.setImageBitmap(bitmap);
        } else if (imgResId != 0) {
            binding.imageView.setImageResource(imgResId);
        }
        // Close reports BUTTON_NEGATIVE and then dismisses. Tapping the image reports
        // BUTTON_POSITIVE and leaves the dialog open, so the listener must dismiss it if needed.
        if (listener != null) {
            binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    dialog.dismiss();
                }
            });

            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        // Width is the screen width minus 72dp, and height keeps a 3:4 ratio using integer
        // division. For example, a 1080px screen at density 3 gives 1080 - 216 = 864 wide and 864
        // * 4 / 3 = 1152 tall.
        layoutParams.width = DensityUtil.getScreenWidth(context) - DensityUtil.dipToPx(context, 72.0F);
        layoutParams.height = layoutParams.width * 4 / 3;
        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}
