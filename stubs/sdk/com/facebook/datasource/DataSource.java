package com.facebook.datasource;

import java.util.concurrent.Executor;

/**
 * Stand-in for Fresco 0.9.0, whose image pipeline cannot load on a JVM (it needs Android-only
 * native libraries and com.android.internal.util.Predicate, which android-all lacks). It contacts
 * no outside service. The result of a fetch, delivered to its subscribers when it is ready.
 */
public interface DataSource<T> {
    /** The result, or null while the fetch runs or when it failed. */
    T getResult();

    /** The subscriber hears of the result or the failure through the executor. */
    void subscribe(DataSubscriber<T> subscriber, Executor executor);
}
