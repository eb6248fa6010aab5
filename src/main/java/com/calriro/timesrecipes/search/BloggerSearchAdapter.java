/*
 * Binds blogger search results into a RecyclerView: each row shows the blogger's profile image,
 * loaded by Picasso, with the username beneath it, and a tap opens that blogger's profile through
 * FoodUtils. The list comes from the constructor and is read on every bind, while isSearchAllTab
 * caps how many rows the list reports.
 */
package com.calriro.timesrecipes.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.search.entites.autosuggest.BloggerSearchedItem;

import java.util.ArrayList;

public class BloggerSearchAdapter extends RecyclerView.Adapter<BloggerSearchAdapter.ViewHolder> {
    private ArrayList<BloggerSearchedItem> mBloggerSearchedItems;
    private Context mContext;
    private String mCallingActivity;
    private String mGAScreenSource;
    private boolean isSearchAllTab;


    /**
     * The list is kept by reference rather than copied, so changes to it show after the adapter is
     * notified.
     */
    BloggerSearchAdapter(Context context, ArrayList<BloggerSearchedItem> bloggerSearchedItems, String callingActivity, String gAScreenSource, boolean bIsSearchAllTab) {
        this.mContext = context;
        this.mBloggerSearchedItems = bloggerSearchedItems;
        this.mCallingActivity = callingActivity;
        this.mGAScreenSource = gAScreenSource;
        this.isSearchAllTab = bIsSearchAllTab;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false applies the layout's parameters while leaving the
        // attaching to RecyclerView.
        View v = inflater.inflate(R.layout.item_blogger, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BloggerSearchedItem bloggerSearchedItem = mBloggerSearchedItems.get(position);
        // fit and centerCrop scale the image to the ImageView's size, and the placeholder shows
        // until the load finishes.
        Picasso.with(mContext).load(bloggerSearchedItem.getProfile()).fit().centerCrop().placeholder(R.drawable.placeholder).into(holder.ivBlogger);
        // An empty or null name clears tvName.
        if (!TextUtils.isEmpty(bloggerSearchedItem.getBloggerList_username())) {
            holder.tvName.setText(bloggerSearchedItem.getBloggerList_username());
        } else {
            holder.tvName.setText("");
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FoodUtils.startBloggerProfileActivity(mContext, bloggerSearchedItem);
            }
        });
    }

    @Override
    public int getItemCount() {
      if (isSearchAllTab)
      {
          // On the all-results tab at most four bloggers are listed: 10 results give 4 rows and 2
          // results give 2, while other tabs list every item.
          return Math.min(4,mBloggerSearchedItems.size());
      }
        return mBloggerSearchedItems.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tvName;
        private ImageView ivBlogger;

        /**
         * Finds the name and image views once per row, so later binds reuse them instead of
         * searching the hierarchy again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivBlogger = (ImageView) view.findViewById(R.id.iv_blogger);
        }
    }
}
