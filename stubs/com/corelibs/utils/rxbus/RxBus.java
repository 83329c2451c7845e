// Small working replacement for corelibs' RxBus: an event bus on a serialized subject; events are found by class and tag.
package com.corelibs.utils.rxbus;

import android.text.TextUtils;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus instance = new RxBus();
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return instance;
    }

    public void send(Object event, String tag) {
        bus.onNext(new TaggedEvent(event, tag));
    }

    /** 指定类及tag的事件 */
    public <T> Observable<T> toObservable(Class<T> type, String tag) {
        return select(type, tag, true);
    }

    /** 指定类的事件, 不论tag */
    public <T> Observable<T> toObservable(Class<T> type) {
        return select(type, null, false);
    }

    private <T> Observable<T> select(final Class<T> type, final String tag, final boolean byTag) {
        return bus.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                TaggedEvent e = (TaggedEvent) o;
                return type.isInstance(e.event) && (!byTag || TextUtils.equals(tag, e.tag));
            }
        }).map(new Func1<Object, T>() {
            @Override
            public T call(Object o) {
                return type.cast(((TaggedEvent) o).event);
            }
        });
    }

    private static class TaggedEvent {
        final Object event;
        final String tag;

        TaggedEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
