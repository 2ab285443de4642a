/*
 * doAsync runs a Task on a shared thread pool and gives it a TaskLoader that holds the target
 * weakly. The task posts work back through uiThread, which runs the Callback on the main looper
 * only if the target has not been collected. A throw from the task goes to onError on the worker
 * thread, not the main one. Throws from onError itself, and exceptions from a callback, are logged
 * and dropped.
 */
package com.nornenix.im.util;

import android.os.Handler;
import android.os.Looper;

import com.nornenix.im.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task on a background thread and hands results back to the main thread while the target
 * (usually an activity, held weakly) is still alive.
 */
public class AsyncLoader {
    /**
     * A cached pool makes threads as needed and reuses idle ones; it sets no upper limit on tasks
     * running at once.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface Callback<T> {
        void call(T target) throws Exception;
    }

    public interface ErrorCallback {
        void onError(Throwable e) throws Exception;
    }

    public interface Task<T> {
        void run(TaskLoader<T> loader) throws Exception;
    }

    public static class TaskLoader<T> {
        /**
         * Held weakly so a pending task does not keep an activity alive. Once the target is
         * collected, its callbacks are skipped.
         */
        private final WeakReference<T> target;

        TaskLoader(T target) {
            this.target = new WeakReference<>(target);
        }

        public void uiThread(Callback<T> callback, long delayMs) {
            // target.get is read when the posted code runs, not when it is posted, so a target
            // collected during the delay is skipped.
            new Handler(Looper.getMainLooper()).postDelayed(() -> call(target.get(), callback), delayMs);
        }
    }

    public static <T> void doAsync(T target, ErrorCallback onError, Task<T> task) {
        TaskLoader<T> loader = new TaskLoader<>(target);
        executor.execute(() -> {
            try {
                task.run(loader);
            } catch (Throwable e) {
                try {
                    // This runs on the worker thread, so code that touches views must post to the
                    // main thread itself.
                    onError.onError(e);
                } catch (Throwable e2) {
                    Logger.error("AsyncLoader onError", e2);
                }
            }
        });
    }

    /**
     * The same main-thread path with no delay, for callers that are not inside a task.
     */
    public static <T> void runOnUiThread(T target, Callback<T> callback) {
        new TaskLoader<>(target).uiThread(callback, 0);
    }

    private static <T> void call(T target, Callback<T> callback) {
        if (target == null) {
            return;
        }
        // Only Exceptions are caught here; an Error thrown by the callback still reaches the main
        // thread.
        try {
            callback.call(target);
        } catch (Exception e) {
            Logger.error("AsyncLoader callback", e);
        }
    }
}
