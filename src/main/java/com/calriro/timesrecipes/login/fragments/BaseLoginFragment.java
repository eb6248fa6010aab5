package com.calriro.timesrecipes.login.fragments;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the sign-in screens. Each time the view is created it picks up the host's support action
 * bar through setActionBar, then lets the screen set itself up in initUIFirstTime.
 */
public abstract class BaseLoginFragment extends Fragment {

    /**
     * The host's support action bar; null when the host has none.
     */
    protected ActionBar mActionBar;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBar();
        initUIFirstTime();
    }

    public void setActionBar() {
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    protected abstract void initUIFirstTime();
}
