/*
 * Header view that shows either a login prompt or the signed-in user's name and picture, based on
 * TimesObjectStore. It looks up its children and wires its clicks once inflation finishes, then
 * redraws the same display whenever an SSO event arrives through LocalBroadcastManager. The
 * receiver is registered at inflation, registered again on attach and removed on detach. Taps open
 * the profile, start SSO login or open settings.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.Utils;
import com.calriro.timesrecipes.setting.SettingActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.melrodor.library.event.SSOEvents;
import com.sybezo.imageloader.imageview.TOIImageView;

public class HeaderLeftLoginView extends LinearLayout implements View.OnClickListener {

    private LinearLayout llLogin;
    private TextView mViewProfile;
    private ImageView ivuserSetting;
    private TOIImageView ivuserProfileImage;
    private TextView tvUserName;
    /**
     * A sign-in finishes after its screen has resumed, so the header follows the SSO user-saved event.
     */
    private final BroadcastReceiver mUserSaved = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The login state is re-read for every SSO event action, whatever the intent carries.
            populateUserDetails();
        }
    };

    public HeaderLeftLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadData();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUserSaved, new IntentFilter(SSOEvents.ACTION_SSO_EVENT));
    }

    /**
     * Detaching unregisters the receiver, so attaching registers it again, once.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unregistering first drops the registration made in onFinishInflate;
        // LocalBroadcastManager simply returns when the receiver is not registered.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUserSaved);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mUserSaved, new IntentFilter(SSOEvents.ACTION_SSO_EVENT));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super stops events from reaching a view that is leaving its window.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mUserSaved);
        super.onDetachedFromWindow();
    }

    /**
     * Must run after the children are inflated, since every field is found by id here; calling it
     * again finds the views again, rebinds the placeholder and redraws the user details.
     */
    public void loadData() {
        llLogin = findViewById(R.id.login);
        mViewProfile = findViewById(R.id.see_profile);
        tvUserName = findViewById(R.id.tvUser_name);
        ivuserSetting = findViewById(R.id.ivuserSetting);
        ivuserProfileImage = findViewById(R.id.ivuserProfileImage);
        Utils.bindPlaceHolder(getContext(), ivuserProfileImage, R.drawable.profile_place_holder);
        mViewProfile.setOnClickListener(this);
        llLogin.setOnClickListener(this);
        ivuserSetting.setOnClickListener(this);
        populateUserDetails();
    }

    /*
     * Show/Hide login/profile views
     */
    private void populateUserDetails() {
        if (TimesObjectStore.isLoggedIn()) {
            llLogin.setVisibility(GONE);
            mViewProfile.setVisibility(VISIBLE);
            // If the store reports a login but holds no user details, the login row is hidden and
            // the profile link is shown, while the name and picture keep their previous values.
            if (TimesObjectStore.getUserDetails() != null) {
                ivuserProfileImage.bindImageURL(TimesObjectStore.getUserDetails().getImgUrl());
                // The name is built in two steps: the first name plus a trailing space, then the
                // last name appended. A first name F and a last name L give "F L"; a last name
                // stored as the text "null" is skipped, which gives "F ".
                tvUserName.setText("");

                if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getFirstName())) {
                    tvUserName.setText(TimesObjectStore.getUserDetails().getFirstName() + " ");
                }
                if ((TimesObjectStore.getUserDetails().getLastName() != null && !"null".equals(TimesObjectStore.getUserDetails().getLastName()) && !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getLastName()))) {
                    tvUserName.append(TimesObjectStore.getUserDetails().getLastName());
                }
                tvUserName.setVisibility(VISIBLE);
            }
        } else {
            llLogin.setVisibility(VISIBLE);
            mViewProfile.setVisibility(GONE);
            tvUserName.setVisibility(GONE);
            ivuserProfileImage.bindImageURL(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.see_profile:
                // The profile link only acts when the view's context is HomeActivity; anywhere
                // else the tap does nothing.
                if (getContext() instanceof HomeActivity)
                    ((HomeActivity) getContext()).openProfileFragment();
                break;
            case R.id.login:
                // The context is cast to Activity, so this view must be inflated with an Activity
                // context for the login tap to work.
                CommonUtils.initSSOLogin((Activity) getContext());
                break;
            case R.id.ivuserSetting:
                Intent intent = new Intent(getContext(), SettingActivity.class);
                intent.putExtra(CommonUtils.SOURCE, "Setting");
                getContext().startActivity(intent);
                break;
        }
    }
}
