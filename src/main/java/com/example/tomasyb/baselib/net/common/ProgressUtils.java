package com.example.tomasyb.baselib.net.common;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.ObservableTransformer;

/**
 * Shows a progress dialog until the request ends or is disposed; cancelling it disposes the request.
 */
public class ProgressUtils {

    public static <T> ObservableTransformer<T, T> applyProgressBar(Activity activity, boolean cancelable) {
        ProgressDialog dialog = ProgressDialog.show(activity, null, "加载中...", true, cancelable);
        return upstream -> upstream
                .doOnSubscribe(disposable -> dialog.setOnCancelListener(d -> disposable.dispose()))
                .doFinally(dialog::dismiss);
    }
}
