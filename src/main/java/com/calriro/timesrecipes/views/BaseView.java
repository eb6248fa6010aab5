/*
 * Base LinearLayout for the app's custom views. The constructor gets a LayoutInflater and a
 * DeviceResourceManager, then inflates the subclass's layout into this view. Empty click and
 * recycler-holder callbacks let subclasses override only what they use, and a static helper
 * reports network connectivity.
 */
package com.calriro.timesrecipes.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.viewhelpers.DeviceResourceManager;
import com.obbenor.recyclerview.MultiListInterfaces;

public abstract class BaseView extends LinearLayout implements View.OnClickListener, MultiListInterfaces.OnRecycleViewHolderListner {

    final String TAG = getClass().getSimpleName();

    public LayoutInflater mInflater = null;
    protected Context mContext;
    protected String currentNavPath;
    /**
     * Fetched on the first hasInternetAccess call and shared by every instance after that.
     */
    private static ConnectivityManager mCM;
    DeviceResourceManager mDeviceResourceManager;

    public BaseView(Context context) {
        super(context);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDeviceResourceManager = new DeviceResourceManager(mContext);
        // getLayoutId runs here, inside the superclass constructor and before any subclass field
        // is initialized, so overrides must not read instance state.
        inflate(mContext, getLayoutId(), this);        
    }

    protected abstract int getLayoutId();
    
    /**
     * Returns false when there is no active network; otherwise it returns whether that network is
     * connected or connecting.
     */
    public static boolean hasInternetAccess(Context context) {
        if (mCM == null) {
            mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        NetworkInfo activeNetwork = mCM.getActiveNetworkInfo();
        if (activeNetwork != null) {
            return activeNetwork.isConnectedOrConnecting();
        }
        return false;
    }

    public void setCurrentNavPath(String current_nav_path) {
        currentNavPath = current_nav_path;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Returns no holder unless a subclass overrides it.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object currentItem, boolean isScrolling) {

    }

    @Override
    public void onClick(View v) {

    }
}
