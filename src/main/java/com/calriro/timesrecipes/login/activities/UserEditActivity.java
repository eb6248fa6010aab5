package com.calriro.timesrecipes.login.activities;

import android.os.Bundle;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.login.LOGIN_EXTRA;
import com.calriro.timesrecipes.login.fragments.UserInfoEditFragment;

/**
 * Hosts the profile edit form. The change number, change password and OTP screens are stacked over
 * it in the same container through FragmentActivityHelper.
 */
public class UserEditActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWrapperContentView(R.layout.activity_fragment_container);
        // A re-created activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            changeFragment(new UserInfoEditFragment(), LOGIN_EXTRA.FRAG_TAG_USER_INFO, false, 0);
        }
    }
}
