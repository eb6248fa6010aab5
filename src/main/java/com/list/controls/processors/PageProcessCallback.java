/*
 * Callback that receives a finished page together with the execution reason it carries.
 */
package com.list.controls.processors;

import androidx.lifecycle.LifecycleOwner;

import com.list.controls.presenter.ExecutionReason;

public interface PageProcessCallback<PAGE extends LifecycleOwner> {
    void onPageProcessed(PAGE page, @ExecutionReason int executionReason);
}
