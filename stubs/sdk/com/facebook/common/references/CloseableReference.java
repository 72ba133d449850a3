package com.facebook.common.references;

/**
 * Stand-in for Fresco 0.9.0, whose image pipeline cannot load on a JVM (it needs Android-only
 * native libraries and com.android.internal.util.Predicate, which android-all lacks). It contacts
 * no outside service. A reference to a fetched value.
 */
public final class CloseableReference<T> {
    private final T value;

    private CloseableReference(T value) {
        this.value = value;
    }

    public static <T> CloseableReference<T> of(T value) {
        return new CloseableReference<>(value);
    }

    public T get() {
        return value;
    }
}
