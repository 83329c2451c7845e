// Small working replacement for corelibs' ResponseTransformer: lifecycle binding, work on io, answers on the main thread.
package com.corelibs.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResponseTransformer<T> implements Observable.Transformer<T, T> {
    private final Observable.Transformer<T, T> lifecycle;

    public ResponseTransformer(Observable.Transformer<T, T> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.compose(lifecycle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
