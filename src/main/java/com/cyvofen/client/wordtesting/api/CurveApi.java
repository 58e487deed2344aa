/*
 * Each fetchCurve subscription gets a client, reads the current book and calls get_vocab_curve,
 * all on an io thread. toStats turns the Thrift result into a VocabStats, with null lists becoming
 * empty ones. getVocabStats pairs the two types, so a subscriber receives nothing until both have
 * answered. Because LogicException is turned into a value, only transport and other failures end
 * the stream with an error.
 */
package com.cyvofen.client.wordtesting.api;

import android.content.Context;

import com.cyvofen.client.business.dataset.models.BookRecord;
import com.cyvofen.client.business.managers.UserManager;
import com.cyvofen.client.business.thrift.RpcClient;
import com.cyvofen.client.wordtesting.bean.VocabStats;
import com.cyvofen.online.bs_studys.BSStudys;
import com.cyvofen.online.bs_studys.VocabCurve;
import com.cyvofen.online.bs_studys.VocabEndPoint;
import com.cyvofen.online.thrift.basic.LogicException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The user's vocabulary curves from /rpc/studys (get_vocab_curve), fetched on an io thread: type 0
 * the reading test, 1 the listening test. A server LogicException becomes an invalid VocabStats
 * carrying its code; other failures reach onError.
 */
public final class CurveApi {
    private CurveApi() {
    }

    /** Both curves, reading first. */
    public static Observable<List<CurveResponse>> getVocabStats(Context context) {
        // zip emits once both have emitted and pairs them in argument order; an error in either
        // one ends the combined stream.
        return Observable.zip(fetchCurve(context, 0), fetchCurve(context, 1),
                new Func2<CurveResponse, CurveResponse, List<CurveResponse>>() {
                    @Override
                    public List<CurveResponse> call(CurveResponse read, CurveResponse listen) {
                        return Arrays.asList(read, listen);
                    }
                });
    }

    public static Observable<CurveResponse> fetchCurve(Context context, final int type) {
        // subscribeOn moves the client lookup and the map onto an io thread; the caller chooses
        // where to observe.
        return RpcClient.<BSStudys.Client>observeClient("/rpc/studys")
                .subscribeOn(Schedulers.io())
                .map(new Func1<BSStudys.Client, CurveResponse>() {
                    @Override
                    public CurveResponse call(BSStudys.Client client) {
                        CurveResponse curve = new CurveResponse();
                        curve.tabType = type;
                        // The book is read on every call, with 0 sent when there is none, so each
                        // subscription uses whichever book is current then.
                        BookRecord book = UserManager.getInstance().getCurrentBook();
                        try {
                            curve.response = toStats(client.get_vocab_curve(type, book == null ? 0 : book.bookId));
                        } catch (LogicException e) {
                            // Turned into a value rather than an error, so zip still gets both
                            // answers and the invalid tab carries the server's code.
                            curve.response = new VocabStats(e.code, e.message);
                        } catch (Exception e) {
                            // Other exceptions are wrapped so that map can throw them, and they
                            // reach the subscriber's onError.
                            throw new RuntimeException(e);
                        }
                        return curve;
                    }
                });
    }

    private static VocabStats toStats(VocabCurve curve) {
        List<VocabStats.VocabEndPoint> points = new ArrayList<>();
        if (curve.coordinate != null) {
            for (VocabEndPoint point : curve.coordinate) {
                // Each score is cast to float and paired with its vocabulary, in the server's
                // order.
                points.add(new VocabStats.VocabEndPoint(point.vocabulary, (float) point.score));
            }
        }
        return new VocabStats(new VocabStats.StatsContent(
                curve.vocab_curve == null ? new ArrayList<Integer>() : new ArrayList<>(curve.vocab_curve), points));
    }

    /** One test type's answer. */
    public static class CurveResponse {
        public int tabType;
        public VocabStats response;
    }
}
