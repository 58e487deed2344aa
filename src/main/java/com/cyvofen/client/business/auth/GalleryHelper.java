/*
 * Saves the image at a share request's image path into the device gallery, reporting the result to
 * a share listener under the save-photo channel. Decoding and inserting run on the io scheduler,
 * and listener callbacks are delivered on the Android main thread. The one shared instance keeps
 * the latest subscription, so starting a new save cancels one still running.
 */
package com.cyvofen.client.business.auth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.cyvofen.client.business.auth.share.ShareChannel;
import com.cyvofen.client.business.auth.share.ShareDelegate;
import com.cyvofen.client.business.auth.share.ShareParams;
import com.cyvofen.common.picparser.PicParser;
import com.cyvofen.common.picparser.creator.PicCreator;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryHelper {
    public static final String TAG = "GalleryHelper";

    public static GalleryHelper getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Holds the most recent save so the next call can cancel it.
     */
    private Subscription subscription;
    public void saveToGallery(final Activity activity, final ShareParams params, final ShareDelegate.ShareListener callback){
        // Cancel a save that is still running before starting a new one
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object subscriber) {
                saveImage((Subscriber<? super Void>)subscriber);
            }

            public void saveImage(Subscriber<? super Void> subscriber){
                try {
                    subscriber.onStart();

                    // Decodes the bitmap off the main thread, since this runs on the io scheduler.
                    PicCreator parser = PicParser.loadAsBitmap(params.imagePath);
                    Bitmap bitmap = parser.get();

                    // The title uses whole seconds, e.g. 12345678 ms gives "img12345.jpg". A null
                    // result means the insert failed and is turned into an error.
                    String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "img" + System.currentTimeMillis()/1000L + ".jpg", null);
                    if (url == null) {
                        throw new IllegalStateException("Image could not be saved to the gallery");
                    }

                    subscriber.onNext(null);
                } catch (Exception e) {
                    subscriber.onError(e);
                }

                subscriber.onCompleted();
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {

            @Override
            public void onStart() {
                callback.onShareSend(ShareChannel.SAVE_PHOTO);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors from decoding or inserting reach the listener here, on the main thread.
                callback.onShareError(ShareChannel.SAVE_PHOTO, e);
            }

            @Override
            public void onNext(Void aVoid) {
                onSuccess(aVoid);
            }

            public void onSuccess(Void aVoid) {
                callback.onShareSuccess(ShareChannel.SAVE_PHOTO);
            }
        });


    }

    /**
     * Class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final GalleryHelper INSTANCE = new GalleryHelper();
    }

}
