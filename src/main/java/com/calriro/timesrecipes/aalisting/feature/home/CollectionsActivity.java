/*
 * Hosts a CollectionsFragment inside the toolbar wrapper layout and passes the activity's intent
 * extras to it as arguments.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;
import com.calriro.timesrecipes.aalisting.feature.home.views.CollectionsFragment;

public class CollectionsActivity extends ToolBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWrapperContentView(R.layout.activity_fragment_container);
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        CollectionsFragment fragment = new CollectionsFragment();
        fragment.setArguments(getIntent().getExtras());
        transaction.add(R.id.ll_list_container, fragment);
        transaction.commit();
    }
}
