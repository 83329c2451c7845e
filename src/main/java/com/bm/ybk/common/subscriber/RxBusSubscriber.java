/*
 * Adapts an RxJava Subscriber to event-bus use: every onNext value is passed to receive,
 * completion is ignored and errors are only printed.
 */
package com.bm.ybk.common.subscriber;

import rx.Subscriber;

/**
 * RxBus事件的订阅者
 */
public abstract class RxBusSubscriber<T> extends Subscriber<T> {

    public abstract void receive(T data);

    @Override
    public void onNext(T t) {
        receive(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only printed, but in RxJava an error still ends this subscription, so later events are
        // not received.
        e.printStackTrace();
    }
}
