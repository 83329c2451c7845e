// Small working replacement for corelibs' BaseActivity: a support FragmentActivity that is the MVP view
// (layout, ButterKnife, presenter attach/detach, rxlifecycle events, AppManager stack, loading dialog, toasts).
package com.corelibs.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import butterknife.ButterKnife;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends FragmentActivity
        implements BaseView, ActivityLifecycleProvider {
    protected P presenter;
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(ActivityEvent.CREATE);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView((V) this);
        init(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        hideLoading();
        if (presenter != null) presenter.detachView();
        ButterKnife.unbind(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycle.asObservable();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilActivityEvent(lifecycle, event);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return RxLifecycle.bindActivity(lifecycle);
    }

    @Override
    public void showLoading() {
        if (isFinishing()) return;
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setCancelable(false);
        }
        loading.show();
    }

    @Override
    public void showSingleRequestLoading() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    public void showToast(String msg) {
        ToastMgr.show(msg);
    }

    public String getText(TextView view) {
        return view.getText().toString().trim();
    }

    public String getText(EditText view) {
        return view.getText().toString().trim();
    }
}
