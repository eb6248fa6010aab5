/*
 * Hosts a CollectionListingFragment inside the toolbar wrapper layout and passes the launching
 * intent's extras to it as its arguments.
 */
package com.calriro.timesrecipes.aalisting.feature.collections;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;

public class CollectionListingActivity extends ToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWrapperContentView(R.layout.activity_fragment_container);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only on first creation; adding one again would stack a duplicate list
        // in the container.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CollectionListingFragment mFragment = new CollectionListingFragment();
        // The fragment reads collection id, source, owner id and title from these extras in its
        // initExtras.
        mFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.add(R.id.ll_list_container, mFragment);
        fragmentTransaction.commit();
    }
}
