/*
 * Keeps process-wide static holders for lifecycle listeners, handlers, callbacks, configs and
 * names, plus one disposed flag that callers read through isDisposed and isActive and change
 * through setDisposed. Static initializers run in textual order, so holders declared before the
 * static block exist before the flag is set, and the rest are created after it.
 */
package com.intellij.ide.lifecycle;

import com.intellij.base.error.ErrorHandler;
import com.intellij.ide.core.UiConfig;
import com.intellij.ide.core.ready.ReadyCallback;
import com.intellij.ide.core.state.ComponentListener;

/**
 * Shared holders for application lifecycle callbacks, and the disposed flag.
 */
public final class ApplicationLifecycle {
    public static final Holder<ComponentListener> componentListeners = new Holder<>();

    public static final Holder<LifecycleHandler> stateListeners = new Holder<>();

    public static final Holder<LifecycleHandler> disposeActions = new Holder<>();

    // The flag starts set; this runs between the holders above and below.
    static {
        setDisposed(true);
    }

    public static final Holder<LifecycleHandler> pendingTasks = new Holder<>();

    public static final Holder<LifecycleHandler> resultHolders = new Holder<>();

    public static final Holder<Callback<ErrorHandler>> cancelCallbacks = new Holder<>();

    public static final Holder<ReadyCallback> readyCallbacks = new Holder<>();

    public static final Holder<ErrorHandler> errorHandlers = new Holder<>();

    public static final Holder<Runnable> runnables = new Holder<>();

    public static final Holder<UiConfig> configHolders = new Holder<>();

    public static final Holder<String> nameHolders = new Holder<>();

    /**
     * This field has no initializer, so the true written by the earlier static block stays in
     * place; an explicit value such as false would run after that block and overwrite it.
     */
    private static boolean disposed;

    /**
     * The parameter shadows the field, hence the class-qualified assignment.
     */
    public static void setDisposed(final boolean disposed) {
        ApplicationLifecycle.disposed = disposed;
    }

    public static boolean isDisposed() {
        return disposed;
    }

    /**
     * Negates isDisposed, so this is false right after class initialization until
     * setDisposed(false) is called.
     */
    public static boolean isActive() {
        return !isDisposed();
    }
}
