// Stand-in for the host IDE platform's MergingUpdateQueue: runs the queued tasks after the merging time span, a task
// replacing the queued ones it can eat.
package com.intellij.util.ui.update;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.swing.JComponent;

public class MergingUpdateQueue {
    public static final JComponent ANY_COMPONENT = null;
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "MergingUpdateQueue");
        thread.setDaemon(true);
        return thread;
    });

    private final String name;
    private volatile int mergingTimeSpan;
    private final boolean active;
    private final List<Update> queued = new ArrayList<>();

    public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
        this.name = name;
        this.mergingTimeSpan = mergingTimeSpan;
        this.active = isActive;
    }

    public void setMergingTimeSpan(int timeSpan) {
        mergingTimeSpan = timeSpan;
    }

    public void queue(Update update) {
        synchronized (queued) {
            queued.removeIf(update::canEat);
            queued.add(update);
        }
        if (active) timer.schedule(this::flush, mergingTimeSpan, TimeUnit.MILLISECONDS);
    }

    public void flush() {
        List<Update> toRun;
        synchronized (queued) {
            toRun = new ArrayList<>(queued);
            queued.clear();
        }
        toRun.forEach(Update::run);
    }
}
