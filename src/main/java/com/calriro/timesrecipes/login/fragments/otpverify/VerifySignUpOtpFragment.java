/*
 * Handles the resend and verify actions of the sign-up OTP screen. Both call the sign-up helpers
 * with email, mobile, otp and the shared message, view and timer fields inherited from the base
 * fragment, and react in callbacks. A successful resend restarts the countdown timer, and any
 * verify result stops it. Failures put the server's error text in a snackbar and keep the screen
 * open.
 */
package com.calriro.timesrecipes.login.fragments.otpverify;

import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.login.activities.UserEditActivity;
import com.calriro.timesrecipes.utils.MessageHelper;

public class VerifySignUpOtpFragment extends BaseVerifyOtpFragment {

    @Override
    protected void resendOTP() {

        TOISSOUtils.resendSignUpOTP(getActivity(), email, mobile, new BaseSSOManager.OnSSORequest() {
            @Override
            public void onSuccess() {
                myCountDownTimer.startTimer();
                // The text goes into the shared message field before it is shown, so the field
                // always holds the last message the user saw.
                message = "OTP Sent Successfully";
                MessageHelper.showSnackbar(view, message);
            }

            @Override
            public void onFailure(SSOResponse response) {
                message = response.getErrorMsg();
                MessageHelper.showSnackbar(view, message);
            }
        });
    }

    @Override
    protected void verifyOTP() {
        // A null email or mobile becomes an empty string, so the verify helper always gets
        // non-null values for both; otp is passed as it is.
        if (email == null) {
            email = "";
        }
        if (mobile == null) {
            mobile = "";
        }

        // The argument order here is mobile then email, the reverse of the resend call above.
        TOISSOUtils.verifySignUpWithOTP(getActivity(), mobile, email, otp, new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                myCountDownTimer.stopTimer();
                // Inside UserEditActivity the screen stays open; in any other attached activity it
                // returns result code 9001 with its own intent and finishes.
                if (getActivity() != null && !(getActivity() instanceof UserEditActivity)) {
                    getActivity().setResult(9001, getActivity().getIntent());
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(SSOResponse response) {
                myCountDownTimer.stopTimer();
                message = response.getErrorMsg();
                MessageHelper.showSnackbar(view, message);
            }
        });
    }

}
