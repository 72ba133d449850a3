package com.facebook.datasource;

/**
 * Stand-in for Fresco 0.9.0, whose image pipeline cannot load on a JVM (it needs Android-only
 * native libraries and com.android.internal.util.Predicate, which android-all lacks). It contacts
 * no outside service. Hears how a DataSource ends.
 */
public interface DataSubscriber<T> {
    void onNewResult(DataSource<T> dataSource);

    void onFailure(DataSource<T> dataSource);
}
