/*
 * Base for phrase-training fragments. On attach it casts the host activity to FragmentListener for
 * callbacks. It defers subclass loadData calls through a Handler using a DelayedLoadTask that
 * holds the fragment weakly. onDestroyView cancels the pending load and onDetach drops the
 * listener.
 */
package com.cyvofen.main.phrasetraining.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

public abstract class PhraseBaseFragment extends Fragment {

    /**
     * Load state codes 0, 1 and 2, shared with subclasses in this package.
     */
    static final int STATE_LOADING = 0;

    static final int STATE_LOADED = 1;

    static final int STATE_FAILED = 2;

    protected FragmentListener listener;

    /**
     * Holds the task from the latest postLoadDelayed call so that onDestroyView can cancel it.
     */
    private DelayedLoadTask pendingTask;

    protected Handler handler = new Handler();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the saved state so that a recreated fragment can tell, through isExitState, that
        // it was restored rather than created fresh.
        outState.putBoolean("exit", true);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            listener = (FragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Returns true only for a bundle written by onSaveInstanceState; a null bundle, as on a first
     * creation, gives false.
     */
    protected boolean isExitState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return false;
        }
        return savedInstanceState.getBoolean("exit", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pendingTask != null) {
            // Keeps a deferred load from calling loadData after the view is gone.
            handler.removeCallbacks(pendingTask);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    protected void postLoad(boolean loadFlag) {
        postLoadDelayed(loadFlag, 400);
    }

    protected void postLoadDelayed(boolean flag, long delay) {
        pendingTask = new DelayedLoadTask(this, flag);
        handler.postDelayed(pendingTask, delay);
    }

    interface FragmentListener {

        void onBackToList();

        /** step 0: go on, 1: answered wrong, 2: the wiki card of a wiki-only pass was read. */
        void onNextStep(int step, Object arg1);

        void onContinueNextCourse(Fragment fragment);

        void onAnswer(boolean right);
    }

    protected abstract void loadData(boolean refresh);

    private static class DelayedLoadTask implements Runnable {

        /**
         * Weak so that a queued task does not keep a destroyed fragment reachable; run does
         * nothing once the fragment has been collected.
         */
        final WeakReference<PhraseBaseFragment> fragmentRef;

        boolean loadFlag;

        DelayedLoadTask(PhraseBaseFragment fragment, boolean flag) {
            fragmentRef = new WeakReference<>(fragment);
            loadFlag = flag;
        }

        @Override
        public void run() {
            PhraseBaseFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.loadData(loadFlag);
        }
    }
}
