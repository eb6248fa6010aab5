package com.library.asynctask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs queued jobs one after another on a single worker thread and posts each result to the main
 * thread.
 */
public class TaskManager {

    private static TaskManager mInstance;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private TaskManager() {
    }

    public static synchronized TaskManager getInstanse() {
        if (mInstance == null) {
            mInstance = new TaskManager();
        }
        return mInstance;
    }

    /**
     * doBackGroundTask runs on the worker thread, then onBackGroundTaskCompleted gets its result
     * on the main thread.
     */
    public void queueJob(final TaskListner taskListner) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Object result = taskListner.doBackGroundTask();
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        taskListner.onBackGroundTaskCompleted(result);
                    }
                });
            }
        });
    }

    public interface TaskListner {
        Object doBackGroundTask();

        void onBackGroundTaskCompleted(Object object);
    }
}
