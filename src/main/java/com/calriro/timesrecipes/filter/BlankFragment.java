package com.calriro.timesrecipes.filter;

import androidx.fragment.app.Fragment;

/**
 * Empty placeholder shown in the option pane until a subcategory is chosen.
 */
public class BlankFragment extends Fragment {

    public static BlankFragment newInstance() {
        return new BlankFragment();
    }
}
