/*
 * Hosts a DiscoverFragment in the activity's container and passes the launching intent's extras
 * through as the fragment's arguments.
 */
package com.calriro.timesrecipes.aalisting.feature.discover;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;

public class DiscoverListActivity extends ToolBarActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setWrapperContentView(R.layout.activity_fragment_container);
        // Only a fresh start adds the fragment. After recreation the fragment manager restores the
        // existing one, and adding it again would stack a second copy.
        if (bundle == null) {
            addFragment();
        }
    }

    private void addFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        DiscoverFragment discoverFragment = new DiscoverFragment();
        discoverFragment.setArguments(getIntent().getExtras());
        beginTransaction.add(R.id.ll_list_container, discoverFragment);
        beginTransaction.commit();
    }
}
