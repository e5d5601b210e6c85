package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the consumer SDK's shaded thread factory builder: threads named by a format with
 * one number in it ({@code "Background-%d"}), at a given priority.
 */
public final class zzame {
    private String nameFormat;
    private Integer priority;

    /**
     * Unlike Guava's ThreadFactoryBuilder, which formats the name once here to fail early on a bad
     * or null format, this stub checks nothing.
     */
    public zzame zza(String nameFormat) {
        this.nameFormat = nameFormat;
        return this;
    }

    public zzame zzc(int priority) {
        if (priority < Thread.MIN_PRIORITY || priority > Thread.MAX_PRIORITY) {
            throw new IllegalArgumentException("Thread priority " + priority + " out of range");
        }
        this.priority = priority;
        return this;
    }

    public ThreadFactory zzd() {
        String format = nameFormat;
        Integer threadPriority = priority;
        ThreadFactory base = Executors.defaultThreadFactory();
        AtomicLong count = format == null ? null : new AtomicLong();
        return runnable -> {
            Thread thread = base.newThread(runnable);
            if (format != null) thread.setName(String.format(format, count.getAndIncrement()));
            if (threadPriority != null) thread.setPriority(threadPriority);
            return thread;
        };
    }
}
