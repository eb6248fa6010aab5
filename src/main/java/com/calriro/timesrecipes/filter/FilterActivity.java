/*
 * Hosts a single FilterFragment in filter_content, opening the tab passed as the "tab" extra, or
 * non when that extra is null. On recreation it reuses the restored fragment instead of adding a
 * second one. Back presses pop the fragment back stack when it has more than one entry and
 * otherwise finish the activity.
 */
package com.calriro.timesrecipes.filter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseActivity;

public class FilterActivity extends BaseActivity {

    private Fragment fragment;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        // getExtras() returns null when the intent has no extras, so callers must start this
        // activity with extras.
        FilterFragment.TabSelect mOpenTab = (FilterFragment.TabSelect) getIntent().getExtras().getSerializable("tab");

        // The FragmentManager restores the fragment itself, so adding a new one here would stack a
        // duplicate.
        if (savedInstanceState != null) {
            fragment = getSupportFragmentManager().findFragmentById(R.id.filter_content);
            return;
        }
        fragment = FilterFragment.newInstance(mOpenTab == null ? FilterFragment.TabSelect.non : mOpenTab);
        getSupportFragmentManager().beginTransaction().add(R.id.filter_content, fragment).commit();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void refresh() {
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        goBackClick();
    }

    public void goBackClick() {
        final FragmentManager fm = getSupportFragmentManager();
        // With one entry or none, the activity closes instead of popping.
        if (fm.getBackStackEntryCount() > 1)
            fm.popBackStackImmediate();
        else {
            finish();
        }
    }

    /**
     * Relies on fragment being the FilterFragment added or restored in onCreate.
     */
    public void notifyClear() {
        ((FilterFragment) fragment).isDataAvail();
    }
}
