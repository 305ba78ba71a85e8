/*
 * Adapts a lambda to an RxJava Observer that forwards only onNext values, ignoring subscription,
 * completion and errors.
 */
package com.talrivel.cartoon.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class Callback<T>(val callback: (T) -> Unit) : Observer<T> {
    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) {
        callback(t)
    }
    override fun onError(t: Throwable) {}
}
