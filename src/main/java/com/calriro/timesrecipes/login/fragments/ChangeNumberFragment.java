/*
 * Screen that sends an OTP to a new mobile number. The base class calls setActionBar and then
 * initUIFirstTime after onCreateView has stored the inflated layout in view, so both methods can
 * rely on it. A click checks the number, shows progress on the button and asks the SSO helper to
 * add or update the mobile. On success the OTP screen opens with the number; on failure the
 * service's message is shown.
 */
package com.calriro.timesrecipes.login.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.login.FragmentActivityHelper;
import com.calriro.timesrecipes.login.LOGIN_EXTRA;
import com.calriro.timesrecipes.login.LoginUtil;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.login.fragments.otpverify.UpdateMobileVerifyOtpFragment;
import com.calriro.timesrecipes.login.views.ProgressButton;
import com.calriro.timesrecipes.login.views.TOIInputView;
import com.calriro.timesrecipes.utils.DeviceUtil;
import com.calriro.timesrecipes.utils.MessageHelper;

/**
 * Adds a mobile number (arg ADD_MOBILE true) or replaces the verified one. The SSO service sends
 * an OTP to the number, and the OTP screen then verifies it.
 */
public class ChangeNumberFragment extends BaseLoginFragment implements View.OnClickListener {
    private View view;
    private TOIInputView mInputMobile;
    private ProgressButton mButtonSendOtp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_number, container, false);
        return view;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        // Absent arguments count as a change, so the title is change_number unless ADD_MOBILE is
        // true.
        boolean addNew = getArguments() != null && getArguments().getBoolean(LOGIN_EXTRA.ADD_MOBILE);
        mActionBar.setTitle(getString(addNew ? R.string.add_mobile_number : R.string.change_number));
    }

    @Override
    protected void initUIFirstTime() {
        mInputMobile = view.findViewById(R.id.input_mobile);
        // The phone input type brings up the phone keypad for the number field.
        mInputMobile.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mButtonSendOtp = view.findViewById(R.id.button_send_otp);
        mButtonSendOtp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DeviceUtil.hideKeyboard(getActivity());
        // Trimmed so that spaces around a pasted number do not fail the check. The variable is
        // final so the callback can capture it.
        final String mobile = mInputMobile.getText().trim();
        if (!LoginUtil.isValidMobile(mobile)) {
            mInputMobile.showError("Enter a valid 10 digit mobile number");
            return;
        }
        // Each callback below calls stopLoading, so the button leaves its loading state however
        // the request ends.
        mButtonSendOtp.startLoading();
        TOISSOUtils.addUpdateMobile(getActivity(), mobile, new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                mButtonSendOtp.stopLoading();
                Bundle args = new Bundle();
                // The OTP screen reads this key in initUIFirstTime and uses it as the number to
                // verify and to resend to.
                args.putString(LOGIN_EXTRA.KEY_USER_MOBILE, mobile);
                UpdateMobileVerifyOtpFragment verifyMobileFrag = new UpdateMobileVerifyOtpFragment();
                verifyMobileFrag.setArguments(args);
                FragmentActivityHelper.changeFragment(getActivity(), verifyMobileFrag, LOGIN_EXTRA.FRAG_TAG_VERIFY_OTP, true, 0);
            }

            @Override
            public void onFailure(SSOResponse error) {
                mButtonSendOtp.stopLoading();
                MessageHelper.showSnackbar(view, error.getErrorMsg());
            }
        });
    }
}
