package com.calriro.timesrecipes.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.utils.DeviceUtil;

/**
 * Base of the plain content fragments. refresh() runs once the view is created unless
 * doRefreshOnLoad() returns false, and errors go to the hosting BaseActivity's error handling.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog mProgressDialog;

    protected abstract void initView(View view);

    /**
     * No-op by default. It is the load hook run after onViewCreated.
     */
    protected void refresh() {

    }

    protected boolean doRefreshOnLoad() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (doRefreshOnLoad()) {
            refresh();
        }
    }

    protected void showProgressDialog() {
        dismissProgressDialog();
        if (getActivity() != null) {
            mProgressDialog = BaseActivity.createProgressDialog(getActivity());
        }
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Outside a BaseActivity only the progress dialog is dismissed.
     */
    public void showErrorDialog(String message, ErrorCode errorCode) {
        dismissProgressDialog();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showErrorDialog(message, errorCode);
        }
    }

    protected void noItem() {
        dismissProgressDialog();
    }

    public void hideSoftKeyboard(Activity activity) {
        if (activity != null) {
            DeviceUtil.hideKeyboard(activity);
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }
}
