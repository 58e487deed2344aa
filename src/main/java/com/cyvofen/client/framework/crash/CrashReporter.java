/*
 * Uncaught-exception handler that passes throwables which are Exceptions, not Errors, to
 * DebugConfig2.reportException, then forwards every throwable to the handler given at construction
 * until detach clears that handler.
 */
package com.cyvofen.client.framework.crash;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previousHandler;

    public CrashReporter(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    public void detach() {
        previousHandler = null;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable != null && throwable instanceof Exception) {
            DebugConfig2.reportException((Exception) throwable);
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

}
