/*
 * Lets code that holds only a Context swap the shown fragment: if the Context is the app's
 * FragmentActivity the call is forwarded, otherwise nothing happens.
 */
package com.calriro.timesrecipes.login;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calriro.timesrecipes.aalisting.common.activities.FragmentActivity;

public class FragmentActivityHelper {



    public static void changeFragment(Context context, Fragment fragment, String title, boolean addtoBackStack, int containner) {
        if (context instanceof FragmentActivity) {
            ((FragmentActivity)  context).changeFragment(fragment, title, addtoBackStack, containner);
        }
    }
}
