/*
 * Hosts a SeeAllFragment inside the toolbar wrapper layout and passes it the launching intent's
 * extras as arguments.
 */
package com.calriro.timesrecipes.aalisting.feature.see_all;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.feature.home.SeeAllFragment;

public class SeeAllActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWrapperContentView(R.layout.activity_fragment_container);
        // On recreation, the FragmentManager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        FragmentManager manager =  getSupportFragmentManager();
        FragmentTransaction fragment = manager.beginTransaction();
        SeeAllFragment seeAllFragment = new SeeAllFragment();
        seeAllFragment.setArguments(getIntent().getExtras());
        fragment.add(R.id.ll_list_container,seeAllFragment);
        fragment.commit();
    }
}
