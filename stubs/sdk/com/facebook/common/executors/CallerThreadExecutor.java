package com.facebook.common.executors;

import java.util.concurrent.Executor;

/**
 * Stand-in for Fresco 0.9.0, whose image pipeline cannot load on a JVM (it needs Android-only
 * native libraries and com.android.internal.util.Predicate, which android-all lacks). It contacts
 * no outside service. Runs each task at once on the thread that hands it over.
 */
public class CallerThreadExecutor implements Executor {
    private static final CallerThreadExecutor INSTANCE = new CallerThreadExecutor();

    private CallerThreadExecutor() {
    }

    public static CallerThreadExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
