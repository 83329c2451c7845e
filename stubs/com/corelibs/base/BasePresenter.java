// Small working replacement for corelibs' BasePresenter: holds its view and binds requests to the view's lifecycle.
package com.corelibs.base;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import rx.Observable;

public abstract class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void detachView() {
        view = null;
    }

    protected void onViewAttached() {
    }

    protected <T> Observable.Transformer<T, T> bindToLifeCycle() {
        if (view instanceof ActivityLifecycleProvider) return ((ActivityLifecycleProvider) view).bindToLifecycle();
        if (view instanceof FragmentLifecycleProvider) return ((FragmentLifecycleProvider) view).bindToLifecycle();
        return noBinding();
    }

    protected <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        if (view instanceof ActivityLifecycleProvider) return ((ActivityLifecycleProvider) view).bindUntilEvent(event);
        return noBinding();
    }

    protected <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        if (view instanceof FragmentLifecycleProvider) return ((FragmentLifecycleProvider) view).bindUntilEvent(event);
        return noBinding();
    }

    private static <T> Observable.Transformer<T, T> noBinding() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable;
            }
        };
    }

    protected boolean stringIsNull(String s) {
        return TextUtils.isEmpty(s);
    }

    protected Context getContext() {
        return view.getViewContext();
    }
}
