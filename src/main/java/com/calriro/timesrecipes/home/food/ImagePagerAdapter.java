/*
 * Pages through a list of Items in a ViewPager, with one page per item showing its headline and
 * image. instantiateItem inflates each page, adds it to the container itself and returns the page
 * view as its key. destroyItem removes that same view, and isViewFromObject matches pages by
 * identity.
 */
package com.calriro.timesrecipes.home.food;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.entites.Item;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * getCount reads this list on every call, so after the list changes the pager must be told
     * through notifyDataSetChanged before it sees the new size.
     */
    public List<Item> mList;

    public ImagePagerAdapter(Context context, List<Item> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The page is inflated without attaching so it can be added explicitly below, since the
        // pager expects instantiateItem to add the page to the container.
        View itemView = mLayoutInflater.inflate(R.layout.row_imageview_pager, container, false);
        TOIImageView imageView = (TOIImageView) itemView.findViewById(R.id.imageView);
        TextView foodHeaderName = (TextView) itemView.findViewById(R.id.tv_food_header);
        foodHeaderName.setTypeface(null, Typeface.BOLD);
        TextView foodSubHeaderName = (TextView) itemView.findViewById(R.id.tv_food_name);
        foodSubHeaderName.setText(mList.get(position).getHeadline());

        imageView.setTag(mList.get(position));
        imageView.bindImageURL(mList.get(position).getImageurl());

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
