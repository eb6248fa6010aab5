/*
 * Wraps the SSO manager singleton behind the isIntialized flag, which only initSSOSDK sets;
 * ToiTiLUtil calls initSSOSDK after installing the TilSDK singleton. Until then, most methods that
 * take a callback report onFailure with an empty SSOResponse at once, boolean checks return false,
 * checkCurrentUserFromPref returns null, and the rest return silently; setSSOConfig alone ignores
 * the flag. Once the flag is set, each call forwards its arguments to
 * SSOManagerFactory.getInstance(), and the background refresh methods first require a network
 * connection.
 */
package com.calriro.timesrecipes.login;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.library.utils.ConnectionUtil;
import com.melrodor.library.configs.SSOConstants;
import com.melrodor.library.manager.BaseSSOManager.OnLogutProcessed;
import com.melrodor.library.manager.BaseSSOManager.OnSSORequest;
import com.melrodor.library.manager.BaseSSOManager.OnSSORequestWithUser;
import com.melrodor.library.manager.SSOManagerFactory;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.application.TimesRecipe;

public class TOISSOUtils {

    /**
     * Starts false and is set true in initSSOSDK; nothing shown resets it, so once set every
     * wrapper forwards to the manager.
     */
    private static boolean isIntialized  = false;
    public static void setSSOConfig(Context mContext) {
        // The config is loaded only while SITE_ID is null, so later calls keep the values already
        // set.
        if (SSOConstants.SITE_ID == null) {
            SSOConstants.setSSOConfig(mContext);
        }
    }

    public static void logoutSensitiveUser() {
        if(!isIntialized){
            return;
        }

        // Uses the application context rather than a caller's, so no Activity is needed.
        SSOManagerFactory.getInstance().logoutSensitiveUser(TimesRecipe.getAppContext());
    }

    public static void checkCurrentUser(Context mContext, OnSSORequestWithUser onSSORequestWithUser) {

        if(!isIntialized){
            // The callback runs on the caller's thread before this method returns, so callers must
            // be ready for onFailure during the call itself.
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().checkCurrentUser(mContext, onSSORequestWithUser);
    }

    /**
     * Returns the manager's stored-preference user without a callback; before initialization it
     * returns null, so callers must handle null.
     */
    public static User checkCurrentUserFromPref() {
        if(!isIntialized){
            return null;
        }
        return SSOManagerFactory.getInstance().checkCurrentUserFromPref(TimesRecipe.getAppContext());
    }

    public static void initSSOSDK() {
        // The flag goes up before init is called; init's outcome is not reported, since both
        // callbacks are empty and an exception is only printed.
        isIntialized = true;
        try {
            SSOManagerFactory.getInstance().init(TimesRecipe.getInstance(), new OnSSORequest() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(SSOResponse error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before initialization this returns false, so callers cannot tell "not initialized" from "not
     * logged in".
     */
    public static boolean isUserLoggedIn(Context context) {
        if(!isIntialized){
            return false;
        }

        return SSOManagerFactory.getInstance().isUserLoggedIn(context);
    }

    public static void validateLoginSession(Context context, OnSSORequest onSSORequest) {
        if(!isIntialized){
            onSSORequest.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().validateLoginSession(context, onSSORequest);
    }

    /**
     * Fire-and-forget refresh: it runs only when connected, discards the result through empty
     * callbacks and swallows any exception, so callers learn nothing of its outcome.
     */
    public static void getLatestUserData() {
        if(!isIntialized){
            return;
        }
        try {
            // When offline the request is skipped, not queued for later.
            if (ConnectionUtil.isConnected(TimesRecipe.getAppContext())) {
                SSOManagerFactory.getInstance().getLatestUserData(TimesRecipe.getAppContext(), new OnSSORequestWithUser() {
                    @Override
                    public void onSuccess(User user) {

                    }

                    @Override
                    public void onFailure(SSOResponse error) {

                    }
                });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Same guards as getLatestUserData, but reaches the manager's fetchLatestUserData instead.
     */
    public static void fetchLatestUserData() {
        if(!isIntialized){
            return;
        }
        try {
            if (ConnectionUtil.isConnected(TimesRecipe.getAppContext())) {
                SSOManagerFactory.getInstance().fetchLatestUserData(TimesRecipe.getAppContext(), new OnSSORequestWithUser() {
                    @Override
                    public void onSuccess(User user) {

                    }

                    @Override
                    public void onFailure(SSOResponse error) {

                    }
                });
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Goes through the two-argument overload with the application context and empty callbacks, so
     * the flag is checked twice and any failure is ignored.
     */
    public static void validateLoginSession() {
        if(!isIntialized){
            return;
        }
        try {
            if (ConnectionUtil.isConnected(TimesRecipe.getAppContext())) {
                TOISSOUtils.validateLoginSession(TimesRecipe.getAppContext(), new OnSSORequest() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(SSOResponse error) {

                    }
                });
            }
        } catch (Exception ignored) {

        }
    }

    public static void getGlobalSession(Context context, OnSSORequestWithUser requestWithUser) {
        if(!isIntialized){
            requestWithUser.onFailure(new SSOResponse());
            return;
        }

        SSOManagerFactory.getInstance().getGlobalSession(context, requestWithUser);
    }

    /**
     * Does nothing before initialization; afterwards the manager frees its resources, and nothing
     * here stops later calls from reaching the manager again.
     */
    public static void releaseResources() {
        if(!isIntialized){
            return;
        }
        SSOManagerFactory.getInstance().releaseResources();
    }

    public static void addUpdateMobile(Context context,String mobile, OnSSORequestWithUser onSSORequestWithUser) {
        if(!isIntialized){
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().addUpdateMobile(context,mobile,onSSORequestWithUser);
    }

    public static void changePassword(Context context,String oldPassword, String newPassword, OnSSORequest onSSORequest) {
        if(!isIntialized){
            onSSORequest.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().changePassword(context,oldPassword,newPassword,onSSORequest);
    }

    public static void loginWithGlobalUser(Context context, OnSSORequestWithUser onSSORequestWithUser) {
        if(!isIntialized){
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().loginWithGlobalUser(context, onSSORequestWithUser);
    }

    public static void getLoginOtp(Context context,String mobile, OnSSORequest onSSORequest) {
        if(!isIntialized){
            onSSORequest.onFailure(new SSOResponse());
            return;
        }

        SSOManagerFactory.getInstance().getLoginOtp(context,mobile,onSSORequest);
    }

    /**
     * Needs an Activity rather than a plain Context, along with the SSOConstants.ClientType to
     * use.
     */
    public static void loginWithSocial(Activity context, SSOConstants.ClientType clientType, OnSSORequestWithUser onSSORequestWithUser) {
        if(!isIntialized){
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().loginWithSocial(context,clientType,onSSORequestWithUser);
    }


    /**
     * FragmentActivity here is the androidx class, not the app's own FragmentActivity that
     * FragmentActivityHelper checks for; updateUserDetail takes the same androidx type.
     */
    public static void loginWithIndiaTimes(FragmentActivity context, String email, String password, OnSSORequestWithUser onSSORequestWithUser) {
        if(!isIntialized){
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().loginWithIndiaTimes(context, email,password, onSSORequestWithUser);

    }


    public static void getForgotPasswordOTP(Activity context, String userInfo, OnSSORequest onSSORequest) {
        if(!isIntialized){
            onSSORequest.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().getForgotPasswordOTP(context, userInfo,onSSORequest);
    }

    /**
     * Forwards every field unchanged, including receiveNews; no LoginUtil check runs here, so
     * callers validate email, mobile and password beforehand if needed.
     */
    public static void signUpWithIndiaTimes(Activity context, String userName, String email, String mobile, String password,
                                            String gender, boolean receiveNews, OnSSORequest onSSORequest) {
        if(!isIntialized){
            onSSORequest.onFailure(new SSOResponse());
            return;
        }

        SSOManagerFactory.getInstance().signUpWithIndiaTimes(context, userName,email,mobile,password,gender,receiveNews,onSSORequest);
    }

    public static boolean isLoggedinWithSocial(Context context) {
        if(!isIntialized){
            return false;
        }
        return SSOManagerFactory.getInstance().isLoggedinWithSocial(context);
    }

    /**
     * Needs an Activity; on success the updated User comes back through the callback.
     */
    public static void updateProfilePic(Activity context, OnSSORequestWithUser onSSORequestWithUser) {
        if(!isIntialized){
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }

        SSOManagerFactory.getInstance().updateProfilePic(context,onSSORequestWithUser);
    }

    public static void updateUserDetail(FragmentActivity context, String name, String gender, String dob,
                                        String city, OnSSORequestWithUser onSSORequestWithUser) {

        if(!isIntialized){
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }

        SSOManagerFactory.getInstance().updateUserDetail(context,name,gender, dob, city, onSSORequestWithUser);
    }

    /**
     * The password and its confirmation are passed through unchanged; this wrapper does not
     * compare them.
     */
    public static void verifyForgotPasswordOTP(Activity context,String password,String conPassword,String mobileNumberEmail, OnSSORequest onSSORequest) {
        if(!isIntialized){
            onSSORequest.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().verifyForgotPasswordOTP(context,password,conPassword,mobileNumberEmail,onSSORequest);
    }

    /**
     * Sends the mobile number together with its OTP to the manager; on success the callback
     * receives the User.
     */
    public static void verifyAddedOrUpdatedMobile(Activity activity, String mobileNumber, String otp, OnSSORequestWithUser requestWithUser) {
        if(!isIntialized){
            requestWithUser.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().verifyAddedOrUpdatedMobile(activity,mobileNumber,otp,requestWithUser);
    }

    public static void resendSignUpOTP(Activity context,String email,String mobile, OnSSORequest onSSORequest) {
        if(!isIntialized){
            onSSORequest.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().resendSignUpOTP(context,mobile,null,onSSORequest );
    }

    public static void verifySignUpWithOTP(Activity signUpActivity, String mobile, String email, String otp, OnSSORequestWithUser onSSORequestWithUser) {
        if(!isIntialized){
            onSSORequestWithUser.onFailure(new SSOResponse());
            return;
        }
        SSOManagerFactory.getInstance().verifySignUpWithOTP(signUpActivity,mobile,null,otp,onSSORequestWithUser);
    }

    /**
     * Unlike the callback wrappers, this returns before initialization without calling
     * onLogutProcessed, so code waiting on that callback is never notified.
     */
    public static void logout(Context context, OnLogutProcessed onLogutProcessed) {
        if(!isIntialized){
            return;
        }
        SSOManagerFactory.getInstance().logout(context, onLogutProcessed);
    }
}
