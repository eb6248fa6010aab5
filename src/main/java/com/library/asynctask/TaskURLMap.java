/*
 * Holds a task id and the url strings tied to it.
 */
package com.library.asynctask;

import java.util.ArrayList;

/**
 * The urls requested under one activity task id.
 */
public class TaskURLMap {

    private int mTaskId;
    private ArrayList<String> mArrLstUrl = new ArrayList<>();

    public int getTaskId() {
        return mTaskId;
    }

    public void setTaskId(int taskId) {
        mTaskId = taskId;
    }

    /**
     * Returns the live list, so callers add urls to it directly.
     */
    public ArrayList<String> getArrLstUrl() {
        return mArrLstUrl;
    }
}
