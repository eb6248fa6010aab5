package com.calriro.timesrecipes.login;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import com.library.asynctask.TaskManager;
import com.melrodor.library.clients.FacebookLogin;
import com.calriro.timesrecipes.application.TimesRecipe;

public class TOIFacebookUtil {
    private static final String TAG = "TOIFacebookUtil";


    private static volatile boolean isInitialized = false;

    private static final AtomicBoolean isQueued = new AtomicBoolean(false);


    /**
     * The SDK is set up on a background job. Until that job finishes, isInitialized stays false;
     * a call in that window does not queue a second job.
     */
    public static void initFacebook() {
        if(isInitialized || !isQueued.compareAndSet(false, true)){
            return;
        }

        TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
            @Override
            public Object doBackGroundTask() {
                FacebookLogin.initializeSDK(TimesRecipe.getInstance());
                isInitialized = true;
                return null;
            }

            @Override
            public void onBackGroundTaskCompleted(Object o) {
            }
        });

    }

    /**
     * Results that arrive before initialisation has finished are dropped.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(!isInitialized){
            return;
        }

        FacebookLogin.getInstance().onActivityResult(requestCode, resultCode, data);
    }

}
