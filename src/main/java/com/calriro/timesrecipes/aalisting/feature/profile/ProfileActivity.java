/*
 * Hosts a ProfileFragment in the container layout and hands it the launching intent's extras as
 * its arguments. Those arguments tell the fragment whose profile to show and in which mode.
 */
package com.calriro.timesrecipes.aalisting.feature.profile;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;

public class ProfileActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWrapperContentView(R.layout.activity_fragment_container);
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            addFragment();
        }

    }

    private void addFragment(){
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.add(R.id.ll_list_container, profileFragment);
        fragmentTransaction.commit();
    }

}
