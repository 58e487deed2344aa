/*
 * Creates view models by reflection: it finds a public (Application, LoadingViewModel) constructor
 * and passes the fragment's application and a new LoadingViewModel.
 */
package com.cyvofen.client.business.view.loadingview;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

/**
 * Makes the view models of screens with a loading view: each gets the application and a fresh
 * LoadingViewModel through its (Application, LoadingViewModel) constructor.
 */
public class LoadingViewModelFactory implements ViewModelProvider.Factory {

    private final Fragment fragment;

    public LoadingViewModelFactory(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructor sees only public constructors, and requireActivity throws
            // IllegalStateException when the fragment is not attached.
            return modelClass.getConstructor(Application.class, LoadingViewModel.class)
                    .newInstance(fragment.requireActivity().getApplication(), new LoadingViewModel());
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an IllegalArgumentException that names the class and
            // keeps the cause.
            throw new IllegalArgumentException(modelClass + " has no (Application, LoadingViewModel) constructor", e);
        }
    }
}
