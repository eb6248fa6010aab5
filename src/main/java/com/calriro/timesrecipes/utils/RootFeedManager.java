/*
 * Fetches the root feed, caches it, and decides whether the master feed must be fetched too,
 * reporting the outcome through the listener. getRootFeedData stores the root feed first and then
 * either reports success at once or calls getMasterFeedData. That method saves the update time,
 * the check time and the URL items in preferences, and the two private checks read these on the
 * next run.
 */
package com.calriro.timesrecipes.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.TOISharedPreferenceUtil;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.model.MasterFeedItems;
import com.calriro.timesrecipes.model.RootFeedItems;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import io.reactivex.Single;

import java.util.Date;

public class RootFeedManager {

    private static final String MASTER_FEED_UPDATE_TIME = "MASTER_FEED_UPDATE_TIME";
    private static final String MASTER_FEED_CHECK_TIME = "MASTER_FEED_CHECK_TIME";
    /**
     * In hours: isObsoleteMasterFeedData multiplies it out to 48 * 60 * 60 * 1000 = 172,800,000
     * ms.
     */
    private static final int REFRESH_TIME = 48;

    public interface MasterFeedManagerListener {
        void onMasterFeedSuccess();
        void onMasterFeedFailure(String message, ErrorCode errorCode);
    }



    public void getRootFeedData(final Context context, final MasterFeedManagerListener onMasterFeedManagerListener){
        AppLib.getAppLib().getNetworkClient().getRootFeedData(context.getResources().getString(R.string.ROOT_FEED), new UiCallBack<RootFeedItems>() {
            @Override
            public void onSuccess(RootFeedItems rootFeedItems) {
                TimesRecipe.getInstance().setRootFeed(rootFeedItems);
                TOISharedPreferenceUtil.writeToPrefrencesAsync(context, "ROOT_FEED", rootFeedItems);

                // The master feed is skipped only when there is a listener, cached URLs exist and
                // the last check is under 48 hours old. In every other case it is fetched; with a
                // null listener the fetch still runs but nothing is notified.
                if(onMasterFeedManagerListener != null && TimesRecipe.getInstance().getUrls() != null && !isObsoleteMasterFeedData()){
                    final String masterUpdatedTime = rootFeedItems.getMasterFeedUpdateTime();
                    // A root-feed update time equal to the stored one means the cached URL items
                    // are current, so no master-feed request is made.
                    if(isUpdatedMasterFeed(masterUpdatedTime)){
                        onMasterFeedManagerListener.onMasterFeedSuccess();
                    } else {
                        getMasterFeedData(rootFeedItems, onMasterFeedManagerListener);
                    }
                } else {
                    getMasterFeedData(rootFeedItems, onMasterFeedManagerListener);
                }
            }

            @Override
            public void onError(String errMsg, ErrorCode errCode) {
                if(onMasterFeedManagerListener != null){
                    onMasterFeedManagerListener.onMasterFeedFailure(errMsg, errCode);
                }
            }
        });
    }


    private void getMasterFeedData(final RootFeedItems rootFeedItems, final MasterFeedManagerListener onMasterFeedManagerListener){
        AppLib.getAppLib().getNetworkClient().getMasterFeedData(rootFeedItems.getMasterFeedUrl(), new UiCallBack<MasterFeedItems>() {

            @Override
            public void onSuccess(MasterFeedItems masterFeedItems) {

                // These two values are what isUpdatedMasterFeed and isObsoleteMasterFeedData
                // compare against later; the check time is in epoch milliseconds.
                TimesRecipe.preferences.putObject(MASTER_FEED_UPDATE_TIME, rootFeedItems.getMasterFeedUpdateTime());
                TimesRecipe.preferences.putObject(MASTER_FEED_CHECK_TIME, new Date().getTime());
                MasterFeedItems.UrlItems urlItems = masterFeedItems.getUrlItems();
                // The URLs are set in memory and also persisted, so the getUrls check in
                // getRootFeedData passes while the app is running.
                TimesRecipe.getInstance().setUrls(urlItems);
                TimesRecipe.preferences.putObject("DATA_URLS", urlItems);
                TimesRecipe.preferences.putObject("IS_UA_DEVELOPMENT_ACTIVE", masterFeedItems.getSwitchItems().isUADevelopmentActive());

                resetMasterFeedValues();

                if(onMasterFeedManagerListener != null){
                    onMasterFeedManagerListener.onMasterFeedSuccess();
                }
            }

            @Override
            public void onError(String errMsg, ErrorCode errCode) {
                if(onMasterFeedManagerListener != null){
                    onMasterFeedManagerListener.onMasterFeedFailure(errMsg, errCode);
                }
            }
        });
    }

    private void resetMasterFeedValues() {
    }


    private boolean isObsoleteMasterFeedData(){
        Long currentTime = new Date().getTime();
        Long checkTime = TimesRecipe.preferences.getObject(MASTER_FEED_CHECK_TIME, Long.class);
        Long timeDelta = REFRESH_TIME * 60 * 60 * 1000L;

        // With no stored check time the data never counts as obsolete. For example, a check stored
        // at 0 ms is obsolete at 172,800,001 ms but not at 172,800,000 ms.
        if(checkTime != null){
            if(currentTime > checkTime + timeDelta)
                return true;
        }

        return false;
    }

    private boolean isUpdatedMasterFeed(String updateTime) {
        String updateTimeObject = TimesRecipe.preferences.getObject(MASTER_FEED_UPDATE_TIME, String.class);
        // A missing stored time counts as not updated, which forces a refetch. If a stored time
        // exists, updateTime must not be null, or equals throws.
        if(updateTimeObject != null && updateTime.equals(updateTimeObject)){
            return true;
        }

        return false;
    }

    public Single<String> locate(String jsonFilePath) {
        return AppLib.getAppLib().getNetworkClient().getLocation(jsonFilePath);
    }

    public String validateRegion(String region){
        // A null or empty region becomes "non-eu"; any other value is returned unchanged.
        if (TextUtils.isEmpty(region)) {
            region = "non-eu";
        }

        return region;
    }
}
