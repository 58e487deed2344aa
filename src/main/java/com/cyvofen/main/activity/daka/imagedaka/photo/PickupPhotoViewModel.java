/*
 * Turns the picker's three choices into one event stream that carries the chosen source code.
 */
package com.cyvofen.main.activity.daka.imagedaka.photo;

import android.arch.lifecycle.ViewModel;

import com.cyvofen.client.business.util.SingleLiveEvent;

/**
 * The photo source picker of the image check-in: the camera, the gallery, or none (cancel), told
 * to the host through pickEvent.
 */
public class PickupPhotoViewModel extends ViewModel {

    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_GALLERY = 2;

    /**
     * Carries SOURCE_NONE, SOURCE_CAMERA or SOURCE_GALLERY. The host tells a cancel from a real
     * choice by comparing the value with SOURCE_NONE.
     */
    public final SingleLiveEvent<Integer> pickEvent = new SingleLiveEvent<>();

    /** Closes the picker without a source. */
    public void firePick() {
        pickEvent.setValue(SOURCE_NONE);
    }

    public void fireCamera() {
        pickEvent.setValue(SOURCE_CAMERA);
    }

    public void fireGallery() {
        pickEvent.setValue(SOURCE_GALLERY);
    }
}
