/*
 * Supplies ViewPager pages that each show one step image, either loaded from a URL with Picasso or
 * decoded from a local file path. The mPosition field chooses the mode for getCount and
 * instantiateItem: 0 reads the string list, and any other value reads the ImageEntity list. Each
 * page's inflated view is also its key object, which is why isViewFromObject compares by identity
 * and destroyItem removes that same view.
 */
package com.calriro.timesrecipes.common.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;

import java.util.List;

public class StepsImagePagerAdapter extends PagerAdapter {

    public List<String> mList;
    public List<ImageEntity> mListInt;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int mPosition = 0;

    public StepsImagePagerAdapter(Context context, List<String> mItemList) {
        this.mContext = context;
        this.mList = mItemList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * count only selects file mode and must be nonzero; with 0, getCount and instantiateItem read
     * mList, which this constructor leaves unset.
     */
    public StepsImagePagerAdapter(Context context, List<ImageEntity> mItemList, int count) {
        this.mContext = context;
        this.mListInt = mItemList;
        this.mPosition = count;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        if (mPosition == 0) {
            return mList.size();
        } else {
            return mListInt.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.row_step_imageview, container, false);
        ImageView imageView = itemView.findViewById(R.id.step_image);
        if (mPosition == 0) {
            Picasso.with(mContext)
                    .load(mList.get(position))
                    .fit()
                    .placeholder(R.drawable.placeholder)
                    .into(imageView);

            container.addView(itemView);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // decodeFile runs on the calling thread and returns null for a path it cannot decode,
            // which leaves the image empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(mListInt.get(position).getPath()));
            container.addView(itemView);
        }
        return itemView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
