/*
 * Three factory methods return lambdas that apply subscribeOn(io) and observeOn(main thread) to
 * the Single, Completable or Flowable they are composed into. Each call builds a new transformer.
 */
package com.dalronix.piiics.utils;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers that run the work on the io scheduler and deliver the result on the main thread.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static <T> SingleTransformer<T, T> ioToMainTransformerSingle() {
        // subscribeOn sets where the upstream work starts; observeOn moves only later signals, so
        // operators added after compose also run on the main thread.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer ioToMainTransformerCompletable() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> ioToMainTransformerFlowable() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
