/*
 * Starts the TIL SDK on a background job and then enables the SSO wrappers, so TOISSOUtils calls
 * fail or return defaults until that job has run.
 */
package com.calriro.timesrecipes.login;

import com.library.asynctask.TaskManager;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.utils.LoggerUtil;

import in.til.core.TilSDK;
import in.til.sdk.android.identity.sso.SSOIntegration;

import java.util.HashMap;

public class ToiTiLUtil {

    private static final String TAG = "TAG_INIT_SDK";

    /**
     * Becomes true only when the background job finishes, after the SSO wrappers have been
     * enabled.
     */
    private static boolean isInitialized = false;

    public static void initTILSDK() {
        if(isInitialized){
            return;
        }

        TaskManager.getInstanse().queueJob(new TaskManager.TaskListner() {
            @Override
            public Object doBackGroundTask() {
                LoggerUtil.d(TAG,"init TILSDK start");

                // The config maps the integration name "nsso" to {"enabled": "true"}, and the
                // built instance is installed as the TilSDK singleton before initSSOSDK runs.
                HashMap<String,HashMap<String,String>> integrationConfig = new HashMap<>();
                HashMap<String,String > ssoConfig = new HashMap<>();
                ssoConfig.put("enabled","true");
                integrationConfig.put("nsso",ssoConfig);
                TilSDK tilSDK = new TilSDK.Builder(TimesRecipe.getAppContext()).use(SSOIntegration.FACTORY).build(integrationConfig);
                TilSDK.setSingletonInstance(tilSDK);
                TOISSOUtils.initSSOSDK();

                LoggerUtil.d(TAG,"init TILSDK end");

                isInitialized = true;

                LoggerUtil.d(TAG, "init TilSdk");

                return null;
            }

            @Override
            public void onBackGroundTaskCompleted(Object o) {

            }
        });
    }
}
