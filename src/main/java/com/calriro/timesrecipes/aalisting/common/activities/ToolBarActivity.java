package com.calriro.timesrecipes.aalisting.common.activities;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.calriro.timesrecipes.R;

/**
 * A FragmentActivity with a toolbar as its action bar and up navigation shown.
 */
public class ToolBarActivity extends FragmentActivity {

    /**
     * Puts layoutId below the toolbar of the wrapper layout. The toolbar is set up afterwards, so
     * layoutId itself needs no toolbar.
     */
    public void setWrapperContentView(int layoutId) {
        super.setContentView(R.layout.activity_toolbar_wrapper);
        ViewGroup container = findViewById(R.id.wrapper_container);
        getLayoutInflater().inflate(layoutId, container, true);
    }

    @Override
    protected Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        return toolbar;
    }

    /**
     * Does nothing while no action bar is set.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
