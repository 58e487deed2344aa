/*
 * Scans QR codes from the live camera preview. The camera is opened when the surface is created
 * and released when it is destroyed, and every preview frame goes to a ZXing QRCodeReader. Frames
 * without a code are dropped silently. The first decoded text stops further frames and is passed
 * to ScanLoginConfirmActivity, and then this screen finishes.
 */
package com.cyvofen.main.activity.mytab;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.cyvofen.base.BaseAppCompatActivity;
import com.cyvofen.client.framework.log.Logger2;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.veldetro.andriod.care.R;
import com.veldetro.andriod.care.databinding.CaptureBinding;

import java.io.IOException;

/**
 * The QR scanner that the mine tab's scan icon opens (layout capture): the camera previews into
 * the surface while it exists, each preview frame is read as a QR code, and the first code read
 * opens the login confirm screen in its place; the action bar's back closes it.
 */
public class CaptureActivity extends BaseAppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureActivity";

    /** Open while the surface exists. */
    Camera camera;

    /**
     * A single reader is kept and reused for every frame instead of being built per frame.
     */
    private final QRCodeReader reader = new QRCodeReader();

    public static void start(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaptureBinding binding = DataBindingUtil.setContentView(this, R.layout.capture);
        binding.actionBar.setTitle(getString(R.string.label_scan));
        binding.actionBar.setLeftClickListener(v -> finish());
        binding.surface.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open with no argument opens the first back-facing camera.
        camera = Camera.open();
        try {
            // If setting the display fails, the error is only logged and the preview still starts.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Logger2.error(TAG, "preview display failed", e);
        }
        // Frames start arriving after startPreview, and each one goes to onPreviewFrame.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The callback is cleared before stopping so that no frame arrives for a released camera.
        // release frees the camera for other apps.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    /** Frames come in the preview's default format, NV21, whose first plane is the luminance. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame size comes from the camera's current parameters. The luminance source crops
        // from 0,0 across the whole frame, unmirrored, reading width × height bytes from the start
        // of data. For example, a 640×480 preview gives 307200 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false))));
        } catch (ReaderException e) {
            // no code in this frame: the next one is read
            return;
        }
        // Clearing the callback stops later frames, which would otherwise open the confirm screen
        // again before finish takes effect.
        camera.setPreviewCallback(null);
        ScanLoginConfirmActivity.start(this, result.getText());
        finish();
    }
}
