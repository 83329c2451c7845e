/*
 * Handles API responses in RxJava subscribers. A BaseData result with status 0 goes to success,
 * and any other status goes to operationError, which may handle it itself or let the message be
 * toasted. A non-BaseData result always goes to success. When a view is supplied, both completion
 * and failure hide its loading indicator, so the caller need not do it on either path.
 */
package com.bm.ybk.common.subscriber;

import com.bm.ybk.common.model.bean.BaseData;
import com.corelibs.base.BaseView;
import com.corelibs.utils.ToastMgr;

import rx.Subscriber;

/**
 * 接口请求的订阅者：status为0时回调success，否则交给operationError
 */
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    /**
     * Only this status counts as success; every other value is treated as a business error.
     */
    private static final int SUCCESS_STATUS = 0;

    /**
     * Optional view whose loading indicator is hidden when the stream ends; null when the no-arg
     * constructor is used.
     */
    private BaseView view;

    public ResponseSubscriber() {
    }

    public ResponseSubscriber(BaseView view) {
        this.view = view;
    }

    public abstract void success(T t);

    /**
     * 业务出错时调用，返回false时提示msg
     */
    public boolean operationError(T t, int status, String msg) {
        return false;
    }

    /**
     * True only when both the response and its data payload are non-null.
     */
    public boolean checkDataNotNull(BaseData data) {
        return data != null && data.data != null;
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseData) {
            BaseData data = (BaseData) t;
            if (data.status == SUCCESS_STATUS) {
                success(t);
            } else if (!operationError(t, data.status, data.msg)) {
                ToastMgr.show(data.msg);
            }
        } else {
            success(t);
        }
    }

    @Override
    public void onCompleted() {
        // Under the Rx contract onCompleted does not follow onError, so onError hides the loading
        // indicator too.
        if (view != null) view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (view != null) view.hideLoading();
        ToastMgr.show("网络异常，请稍后重试");
    }
}
