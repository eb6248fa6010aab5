package com.calriro.timesrecipes.aalisting.common.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.interfaces.DrawerIndicator;

/**
 * A ToolBarActivity with a navigation drawer. The toolbar's home button opens the drawer while the
 * drawer indicator is shown, and goes back otherwise; fragments switch between the two through
 * DrawerIndicator.
 */
public class NavigationFragmentActivity extends ToolBarActivity implements DrawerIndicator {

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * The layout must hold drawer_layout, toolbar and ll_list_container. Subclasses may put their
     * own layout in place by overriding setContentView(int).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * Shows the first fragment, as the first back stack entry.
     */
    public void setContentViewAsFragment(Fragment fragment, String tag) {
        changeFragment(fragment, tag, true, FragmentTransaction.TRANSIT_NONE);
    }

    @Override
    public void setDrawerIndicatorBack(boolean isDrawerIndicator) {
        mDrawerToggle.setDrawerIndicatorEnabled(isDrawerIndicator);
    }

    public void closeDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // With the back arrow shown, home pops the fragment back stack instead of finishing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        super.onBackPressed();
    }
}
