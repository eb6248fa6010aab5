/*
 * Hosts the converter and cheat-sheet fragments as two tabs over a ViewPager, under a toolbar with
 * an up arrow and a search action. initView gives the pager an adapter holding the two pages in
 * tab order, then links the TabLayout to it. Both the up arrow and the back key go through
 * onBackPressed, which opens HomeActivity first when no other activity is in this task.
 */
package com.calriro.timesrecipes.measurementConverter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.home.PagerAdapter;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class MeasurementConverterActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private Intent intent;
    private boolean isNotify;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.measurement_layout);
        if (getIntent().getExtras()!=null)
        {
            // Read only when the launching intent carries extras; otherwise isNotify stays false.
            isNotify=getIntent().getExtras().getBoolean("isNotify");
        }
        initView();
    }

    @Override
    protected void initView() {

        mTabLayout = (TabLayout) findViewById(R.id.tabs_);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(mViewPager);
        // Runs after setupViewPager so the TabLayout builds its tabs from the adapter pages just
        // set.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void refresh() {
        // Only closes the progress dialog; this activity starts no request here.
        dismissProgressDialog();

    }

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in tab order: converter first, cheat sheet second.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ConverterFragment(), getString(R.string.converter_));
        adapter.addFragment(new CheatSheetFragment(), getString(R.string.cheet_sheet));
        viewPager.setAdapter(adapter);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_actions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow is routed through onBackPressed, so it gets the same HomeActivity
            // fallback as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_search:
                intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // When logged in and mIndex is above zero, user data is refreshed and addRecipeNavigate
        // runs one second later through a Handler on the calling thread.
        if (TimesObjectStore.isLoggedIn() && mIndex > 0) {
            CommonUtils.refreshUserData(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRecipeNavigate();
                }
            }, 1000);
        }
    }
    @Override
    public void onBackPressed() {
        // isTaskRoot is true when no other activity is in this task, so finishing alone would
        // leave the app; HomeActivity is started first in that case.
        if(isTaskRoot()) {
            intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
