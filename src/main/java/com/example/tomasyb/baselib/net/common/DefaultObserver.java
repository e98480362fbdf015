/*
 * Adapts RxJava's Observer to a single onSuccess callback for BaseResponse items.
 */
package com.example.tomasyb.baselib.net.common;

import android.util.Log;

import com.example.tomasyb.baselib.net.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands each response to onSuccess; a failed request ends here, logged.
 */
public abstract class DefaultObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(BaseResponse<T> response);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Every emitted response reaches onSuccess whatever its code, so a non-zero code must be
        // checked there.
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        // The error is only logged, so a failed request never reaches onSuccess.
        Log.e("DefaultObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
