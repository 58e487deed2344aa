/*
 * Fetches the reading and listening vocabulary curves through CurveApi and turns each response
 * into a CurveResult that holds the score list and its latest value. Mapping runs on the upstream
 * scheduler and results are then delivered on the Android main thread. Any exception thrown by the
 * mapper reaches subscribers as onError.
 */
package com.cyvofen.main.activity.myevaluationd;

import android.content.Context;

import com.cyvofen.client.wordtesting.api.CurveApi;

import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;


public class EvaluationRepository {

    /**
     * Error code that means there is no curve data yet; it maps to an empty result instead of an
     * error.
     */
    private static final int ERROR_CODE_EMPTY = -9;

    public Observable<CurveResult> fetchReadingCurve(Context context) {
       // Type 0 is reading and type 1 is listening; results are delivered on the scheduler from
       // AndroidSchedulers.mainThread().
       return CurveApi.fetchCurve(context, 0).map(new CurveMapper()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CurveResult> fetchListeningCurve(Context context) {
        return CurveApi.fetchCurve(context, 1).map(new CurveMapper()).observeOn(AndroidSchedulers.mainThread());
    }

    private static class CurveMapper implements Func1 {
        @Override
        public Object call(Object o) {
            return toCurveResult((CurveApi.CurveResponse) o);
        }

        public CurveResult toCurveResult(CurveApi.CurveResponse response) {
            // A missing response body becomes an error for the subscriber.
            if (response.response == null) {
                throw new RuntimeException();
            }

            CurveResult result = new CurveResult();
            if (response.response.isValid()) {
                result.curve = response.response.getData().getVocabCurve();
                // The latest score is the last element of the curve.
                result.lastScore = result.curve.get(result.curve.size() - 1);
            } else if (response.response.getError() != null && response.response.getError().getCode() == ERROR_CODE_EMPTY) {
                // Empty case: score 0 with an empty list, which the chart adapter ignores.
                result.lastScore = 0;
                result.curve = new ArrayList<>();
            } else if (response.response.getError() != null) {
                // Any other error surfaces its message through onError.
                throw new RuntimeException(response.response.getError().getMsg());
            } else {
                throw new RuntimeException("invalid");
            }
            return result;
        }
    }

    static class CurveResult {
        public int lastScore;
        public List<Integer> curve;
    }
}
