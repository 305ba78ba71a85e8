package com.talrivel.cartoon.utils;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands each value to onSuccess. Errors are only logged.
 */
public abstract class RxObserverAbs<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxObserverAbs", "onError", e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);
}
