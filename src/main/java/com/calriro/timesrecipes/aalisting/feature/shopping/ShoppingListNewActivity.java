/*
 * Hosts a ShoppingListFragment in the container layout and passes the launching intent's extras to
 * it as arguments.
 */
package com.calriro.timesrecipes.aalisting.feature.shopping;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.ToolBarActivity;

public class ShoppingListNewActivity extends ToolBarActivity { // create container (shopping list fragment)

        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setWrapperContentView(R.layout.activity_fragment_container);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier fragment, so adding it again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            addFragment();
        }
}

private void addFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        ShoppingListFragment homeScreenFragment = new ShoppingListFragment();
        homeScreenFragment.setArguments(getIntent().getExtras());
        fragmentTransaction.add(R.id.ll_list_container, homeScreenFragment);
        fragmentTransaction.commit();
        }

}
