/*
 * Supplies a ViewPager with one page per image entity, each page inflated from image_layout and
 * filled by Picasso from the entity's local file path, with a placeholder while it loads. Pages
 * are created and added to the container only when the pager asks for them, and removed again when
 * it discards them; the inflated view itself is returned as the page key.
 */
package com.calriro.timesrecipes.addRecipe;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;

import java.io.File;
import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    Context         mContext;
    LayoutInflater  mLayoutInflater;
    List<ImageEntity>mList;

    /**
     * The list is stored by reference, so getCount follows its current size; the pager has to be
     * told of changes through notifyDataSetChanged.
     */
    public CustomPagerAdapter(Context context, List<ImageEntity> mList) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mList=mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only when it is the very view instance that instantiateItem returned as
        // the key.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.image_layout, container, false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        BitmapFactory.decodeFile(mList.get(position).getPath());


        Picasso.with(mContext)
                .load(new File(mList.get(position).getPath()))
                .fit()
                .placeholder(R.drawable.placeholder)
                .into(imageView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
