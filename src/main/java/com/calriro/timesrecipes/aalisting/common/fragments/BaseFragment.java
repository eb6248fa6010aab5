/*
 * Base fragment that wires a screen into its host activity: once the activity exists, it sets the
 * drawer indicator, reads the subclass's screen name and selects the home bottom tab. On the first
 * onStart of the instance it reports that screen name to GATracker, which works because
 * onActivityCreated runs before onStart and has already filled mScreenName. Feed callbacks keyed
 * by this fragment's hashCode are dropped when its view is destroyed.
 */
package com.calriro.timesrecipes.aalisting.common.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.library.network.feed.FeedManager;
import com.calriro.timesrecipes.aalisting.common.interfaces.DrawerIndicator;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.analytics.GATracker;

public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected String mScreenName;
    protected View mView;
    private boolean isFirstTime = true;
    private boolean isHomeAsUpEnabled;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBar();
        initGAScreen();
        setBottomNavigation(HomeActivity.BOTTOM_HOME);
    }

    protected abstract String getScreenName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        FeedManager.getInstance().removeCallBacks(hashCode());
        super.onDestroyView();
    }

    private void initGAScreen(){
        mScreenName = getScreenName();
    }

    protected boolean isGAtobePassed(){
        return true;
    }

    protected void setActionBar(){
        // Passes true unless home-as-up has been enabled through setHomeAsUpEnabled, so by default
        // the drawer indicator is requested.
        if (getActivity() instanceof DrawerIndicator) {
            ((DrawerIndicator) getActivity()).setDrawerIndicatorBack(!isHomeAsUpEnabled);
        }
    }

    protected void setBottomNavigation(int position){
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity)getActivity()).bottomNavigationSelected(position);
        }
    }

    public void setHomeAsUpEnabled(boolean homeAsUpEnabled) {
        isHomeAsUpEnabled = homeAsUpEnabled;
    }

    @Override
    public void onStart() {
        super.onStart();
        // isFirstTime belongs to the instance, so a fragment restarted from the back stack is
        // tracked once, not on every start.
        if (isFirstTime) {
            onStartFirstTime();
            isFirstTime = false;
        }
    }

    protected void onStartFirstTime() {
        if (TextUtils.isEmpty(mScreenName)){
            return;
        }
        GATracker.trackScreen(mContext, "/" + mScreenName);
    }

}
