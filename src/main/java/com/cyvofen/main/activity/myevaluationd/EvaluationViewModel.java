/*
 * Holds the state, curve and score for the reading and listening cards and exposes click events
 * for the fragment. refresh starts both loads independently. Each load sets its state to loading,
 * subscribes to the repository, and then either publishes curve, score and success state or sets
 * the error state. Click handlers read the current state: an error retries that load, success
 * fires the test event, and loading or no state yet does nothing.
 */
package com.cyvofen.main.activity.myevaluationd;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.cyvofen.client.business.util.ClickProtectedEvent;

import java.util.List;
import rx.Subscriber;


public class EvaluationViewModel extends AndroidViewModel {

    /**
     * An unset state is read as 0 by the click handlers, which matches none of these values.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;

    public MutableLiveData<Integer> readingState = new MutableLiveData<>();
    public MutableLiveData<Integer> listeningState = new MutableLiveData<>();

    public MutableLiveData<List<Integer>> readingCurve = new MutableLiveData<>();
    public MutableLiveData<List<Integer>> listeningCurve = new MutableLiveData<>();

    public MutableLiveData<String> readingScore = new MutableLiveData<>();
    public MutableLiveData<String> listeningScore = new MutableLiveData<>();

    /**
     * Events the fragment observes to open the reading or listening test.
     */
    public ClickProtectedEvent<Void> readingTestClick = new ClickProtectedEvent<>();
    public ClickProtectedEvent<Void> listeningTestClick = new ClickProtectedEvent<>();

    private EvaluationRepository repository;

    public EvaluationViewModel(@NonNull Application application) {
        super(application);
        repository = new EvaluationRepository();
    }

    public void refresh() {
        loadReading();
        loadListening();
    }

    private void loadReading() {
        readingState.setValue(STATE_LOADING);

        // Callbacks arrive on the main thread because the repository observes there, which
        // setValue requires.
        repository.fetchReadingCurve(getApplication()).subscribe(new Subscriber<EvaluationRepository.CurveResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                readingState.setValue(STATE_ERROR);
            }

            @Override
            public void onNext(EvaluationRepository.CurveResult curveResult) {
                applyReadingResult(curveResult);
            }

            public void applyReadingResult(EvaluationRepository.CurveResult curveResult) {
                // State is set first here, so an observer of readingState sees success before the
                // curve and score change.
                readingState.setValue(STATE_SUCCESS);
                readingCurve.setValue(curveResult.curve);
                readingScore.setValue(String.valueOf(curveResult.lastScore));
            }
        });
    }

    private void loadListening() {
        listeningState.setValue(STATE_LOADING);

        repository.fetchListeningCurve(getApplication()).subscribe(new Subscriber<EvaluationRepository.CurveResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listeningState.setValue(STATE_ERROR);
            }

            @Override
            public void onNext(EvaluationRepository.CurveResult curveResult) {
                applyListeningResult(curveResult);
            }

            public void applyListeningResult(EvaluationRepository.CurveResult curveResult) {
                // Here curve and score are published before the state turns to success.
                listeningCurve.setValue(curveResult.curve);
                listeningScore.setValue(String.valueOf(curveResult.lastScore));
                listeningState.setValue(STATE_SUCCESS);
            }
        });
    }

    public void onReadingClicked() {
        // The state is null before the first load; mapping it to 0 keeps the unboxing from
        // throwing.
        int state = readingState.getValue() == null ? 0 : readingState.getValue();
        if (state == STATE_ERROR) {
            loadReading();
        } else if (state == STATE_SUCCESS) {
            readingTestClick.call();
        }
    }

    public void onListeningClicked() {
        int state = listeningState.getValue() == null ? 0 : listeningState.getValue();
        if (state == STATE_ERROR) {
            loadListening();
        } else if (state == STATE_SUCCESS) {
            listeningTestClick.call();
        }
    }
}
