/*
 * Verify and resend for a new mobile number; both call the SSO helper with the mobile field that
 * the base class sets. Each reply is stored in message and shown in a snackbar.
 */
package com.calriro.timesrecipes.login.fragments.otpverify;

import androidx.fragment.app.FragmentManager;

import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.utils.MessageHelper;

/**
 * Verifies a mobile number added or changed on the profile screen. On success every screen stacked
 * over the profile form is popped, and the form reloads the user with the verified number.
 */
public class UpdateMobileVerifyOtpFragment extends BaseVerifyOtpFragment {

    @Override
    protected void resendOTP() {
        TOISSOUtils.addUpdateMobile(getActivity(), mobile, new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                // Only a successfully sent OTP restarts the wait. After a failed resend the link
                // stays enabled for another try.
                myCountDownTimer.startTimer();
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
        TOISSOUtils.verifyAddedOrUpdatedMobile(getActivity(), mobile, otp, new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                myCountDownTimer.stopTimer();
                message = "Mobile number verified";
                MessageHelper.showSnackbar(view, message);
                if (isAdded()) {
                    // A null name with the inclusive flag pops every back-stack entry at once, not
                    // just this screen.
                    getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }

            @Override
            public void onFailure(SSOResponse response) {
                // Stopping the timer on failure re-enables resend at once, so a wrong code can be
                // followed by a request for a fresh OTP without waiting.
                myCountDownTimer.stopTimer();
                message = response.getErrorMsg();
                MessageHelper.showSnackbar(view, message);
            }
        });
    }
}
