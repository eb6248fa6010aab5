/*
 * Screen that changes the signed-in password. initUIFirstTime wires the layout that onCreateView
 * kept in view, and the base class calls it after setActionBar. On a click the three fields are
 * checked in order and only the first problem is shown. When all checks pass, the SSO helper is
 * called with the current and new passwords while the button shows progress.
 */
package com.calriro.timesrecipes.login.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.login.LoginUtil;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.login.views.ProgressButton;
import com.calriro.timesrecipes.login.views.TOIInputView;
import com.calriro.timesrecipes.utils.DeviceUtil;
import com.calriro.timesrecipes.utils.MessageHelper;

/**
 * Changes the SSO password: current password, new password checked by LoginUtil.validatePassword,
 * and its confirmation. On success it goes back to the profile form.
 */
public class ChangePasswordFragment extends BaseLoginFragment implements View.OnClickListener {
    private View view;
    private TOIInputView mInputCurrent, mInputNew, mInputConfirm;
    private ProgressButton mButtonChange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        return view;
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        mActionBar.setTitle(getString(R.string.change_password));
    }

    @Override
    protected void initUIFirstTime() {
        mInputCurrent = view.findViewById(R.id.input_current_password);
        mInputNew = view.findViewById(R.id.input_new_password);
        mInputConfirm = view.findViewById(R.id.input_confirm_password);
        mButtonChange = view.findViewById(R.id.button_change_password);
        mButtonChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        DeviceUtil.hideKeyboard(getActivity());
        // Passwords are taken as typed, without trimming, unlike the mobile number and OTP fields.
        String currentPassword = mInputCurrent.getText();
        String newPassword = mInputNew.getText();
        // Only the literal "OK" counts as a pass; any other returned text is shown as the error
        // under the new password field.
        String validation = LoginUtil.validatePassword(newPassword);
        // The order decides which error appears. With an empty current password and an invalid new
        // one, only the current field shows an error.
        if (TextUtils.isEmpty(currentPassword)) {
            mInputCurrent.showError("Enter your current password");
        } else if (!"OK".equals(validation)) {
            mInputNew.showError(validation);
        } else if (!newPassword.equals(mInputConfirm.getText())) {
            mInputConfirm.showError("Passwords do not match");
        } else {
            mButtonChange.startLoading();
            TOISSOUtils.changePassword(getActivity(), currentPassword, newPassword, new BaseSSOManager.OnSSORequest() {
                @Override
                public void onSuccess() {
                    mButtonChange.stopLoading();
                    MessageHelper.showSnackbar(view, "Password changed!");
                    // The reply can arrive after the user has left this screen, and
                    // getParentFragmentManager throws once the fragment is detached, so the pop is
                    // skipped in that case.
                    if (isAdded()) {
                        getParentFragmentManager().popBackStack();
                    }
                }

                @Override
                public void onFailure(SSOResponse error) {
                    mButtonChange.stopLoading();
                    MessageHelper.showSnackbar(view, error.getErrorMsg());
                }
            });
        }
    }
}
