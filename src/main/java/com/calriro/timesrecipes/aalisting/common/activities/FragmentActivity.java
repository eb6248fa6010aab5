package com.calriro.timesrecipes.aalisting.common.activities;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseActivity;

/**
 * An activity whose screens are fragments shown in its ll_list_container. Each fragment is added
 * under its tag, and a back stack entry carries the same tag as its name.
 */
public class FragmentActivity extends BaseActivity {

    protected Context mContext = this;

    @Override
    protected void initView() {

    }

    /**
     * Replaces the shown fragment. transition is a FragmentTransaction TRANSIT_* value, for
     * example 4097 for TRANSIT_FRAGMENT_OPEN, or 0 for none.
     */
    public void changeFragment(Fragment fragment, String tag, boolean addToBackStack, int transition) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(transition);
        transaction.replace(R.id.ll_list_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
