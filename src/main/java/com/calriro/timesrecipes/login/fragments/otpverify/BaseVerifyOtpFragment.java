/*
 * Shared OTP entry screen. initUIFirstTime reads the email or mobile from the arguments, shows
 * where the code was sent, wires the resend link and the verify button, and starts a 30-second
 * countdown. A verify click trims the input into otp and calls verifyOTP only when LoginUtil
 * accepts it; a resend click calls resendOTP. Subclasses read mobile, email, otp and view and
 * restart or stop myCountDownTimer from their callbacks, so initUIFirstTime must run before either
 * hook.
 */
package com.calriro.timesrecipes.login.fragments.otpverify;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.login.LOGIN_EXTRA;
import com.calriro.timesrecipes.login.LoginUtil;
import com.calriro.timesrecipes.login.fragments.BaseLoginFragment;
import com.calriro.timesrecipes.login.views.TOIInputView;
import com.calriro.timesrecipes.utils.DeviceUtil;

/**
 * OTP entry screen for the address in the KEY_USER_EMAIL / KEY_USER_MOBILE arguments. Subclasses
 * send the OTP again and verify it; resending is offered only after the countdown ends.
 */
public abstract class BaseVerifyOtpFragment extends BaseLoginFragment implements View.OnClickListener {
    /**
     * Thirty seconds, counted down in one-second ticks.
     */
    private static final long OTP_WAIT_MILLIS = 30000;

    protected String email;
    protected String mobile;
    protected String otp;
    protected String message;
    protected View view;
    protected MyCountDownTimer myCountDownTimer;
    private TOIInputView mInputOtp;
    private TextView mResendOtp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_verify_otp, container, false);
        return view;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        if (mActionBar != null) {
            mActionBar.setTitle(getString(R.string.verify_otp));
        }
    }

    @Override
    protected void initUIFirstTime() {
        if (getArguments() != null) {
            email = getArguments().getString(LOGIN_EXTRA.KEY_USER_EMAIL);
            mobile = getArguments().getString(LOGIN_EXTRA.KEY_USER_MOBILE);
        }
        TextView sentTo = view.findViewById(R.id.tv_otp_sent_to);
        // The mobile is shown whenever it is non-empty; the email is shown only when no mobile was
        // passed.
        sentTo.setText(getString(R.string.otp_sent_to, TextUtils.isEmpty(mobile) ? email : mobile));
        mInputOtp = view.findViewById(R.id.input_otp);
        mResendOtp = view.findViewById(R.id.tv_resend_otp);
        mResendOtp.setOnClickListener(this);
        view.findViewById(R.id.button_verify_otp).setOnClickListener(this);
        // Created only after mResendOtp has been found, because the timer writes directly to that
        // view.
        myCountDownTimer = new MyCountDownTimer();
        // The previous screen has just sent an OTP, so a resend waits for the countdown.
        myCountDownTimer.startTimer();
    }

    @Override
    public void onClick(View v) {
        DeviceUtil.hideKeyboard(getActivity());
        if (v.getId() == R.id.tv_resend_otp) {
            resendOTP();
        } else {
            otp = mInputOtp.getText().trim();
            if (LoginUtil.isValidOTP(otp)) {
                verifyOTP();
            } else {
                mInputOtp.showError("Enter a valid OTP");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a running countdown so that no later tick writes to the view being torn down.
        myCountDownTimer.stopTimer();
        super.onDestroyView();
    }

    protected abstract void resendOTP();

    protected abstract void verifyOTP();

    /**
     * Counts down to the moment a new OTP may be asked for. While it runs the resend link is
     * disabled and shows the seconds left.
     */
    protected class MyCountDownTimer {
        private CountDownTimer mTimer;

        public void startTimer() {
            // Cancels any earlier countdown first, so a resend never leaves two timers updating
            // the link.
            stopTimer();
            mResendOtp.setEnabled(false);
            mTimer = new CountDownTimer(OTP_WAIT_MILLIS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, rounded down: 29400 ms remaining reads as 29.
                    mResendOtp.setText(mResendOtp.getContext().getString(R.string.resend_otp_in, millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    showResend();
                }
            }.start();
        }

        public void stopTimer() {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // Runs even when no timer is active, so stopping always leaves the link enabled with
            // its resend text.
            showResend();
        }

        private void showResend() {
            mResendOtp.setEnabled(true);
            mResendOtp.setText(R.string.resend_otp);
        }
    }
}
