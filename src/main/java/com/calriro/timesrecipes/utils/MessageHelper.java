package com.calriro.timesrecipes.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.snackbar.Snackbar;
import com.library.network.feed.FeedResponse;
import com.calriro.timesrecipes.R;

public class MessageHelper extends ErrorHelper {

    /**
     * Create a snackbar in view and show with snack_msg
     */
    public static Snackbar showSnackbar(View view, final String snack, String strAction, final int length, View.OnClickListener listener){
        // Returns null instead of a Snackbar when the target is a non-empty NestedScrollView or
        // when any step throws, so callers must check the result.
        try{
            Context context = view.getContext();
            int color = ContextCompat.getColor(context, R.color.color_snackbar_background_default);

            // A NestedScrollView can come back only as the FrameLayout fallback. That happens when
            // neither a CoordinatorLayout nor the content view lies above view.
            ViewGroup parent = findSuitableParent(view);

            //Check for nested scroll view available
            if (parent != null && parent instanceof NestedScrollView) {
                //No SnackBar is shown inside a non-empty Nested Scroll View.
                if(parent.getChildCount() > 0){
                    return null;
                }
            }

            Snackbar snackbar = Snackbar.make(view, snack, length);
            if(listener != null){
                // strAction is used only together with a listener; with none, the Snackbar has no
                // action.
                snackbar = snackbar.setAction(strAction, listener);
            }
            snackbar.getView().setBackgroundColor(color);
            snackbar.show();

            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.snackbar_action_text_color));

            return snackbar;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * message is a string resource id. Unlike the five-argument overload, a null view throws here
     * because this call is outside its try.
     */
    public static Snackbar showSnackbar(View view, int message){
        Context context = view.getContext();
        String message_str = context.getString(message);
        return showSnackbar(view, message_str);
    }

    /**
     * Create a snackbar in view and show with snack_msg
     */
    public static Snackbar showSnackbar(View view, final String snack){
        return showSnackbar(view, snack, Snackbar.LENGTH_SHORT);
    }

    public static Snackbar showSnackbar(View view, final String snack, final int length){
        return showSnackbar(view, snack, "", length, null);
    }

    public static Snackbar showLongSnackbar(View view, final String snack){
        return showSnackbar(view, snack, "", Snackbar.LENGTH_LONG, null);
    }

    /**
     * Any failure, including one in getErrorMsg, is swallowed. Without a view the message goes to
     * a long Toast instead of a short Snackbar.
     */
    public static void showFeedErrorMsg(FeedResponse response, Context context, View view){
        try {
            String errorMsg = getErrorMsg(response);

            if(view != null){
                showSnackbar(view, errorMsg, Snackbar.LENGTH_SHORT);
            }else{
                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){

        }
    }

    /**
     * Walks up starting from view itself. Returns the first CoordinatorLayout or the
     * android.R.id.content frame. Otherwise it returns the highest other FrameLayout seen, or null
     * if there was none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                view = parent instanceof View 
                        ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Static helpers only; instances are not allowed.
     */
    private MessageHelper() {
    }
}
