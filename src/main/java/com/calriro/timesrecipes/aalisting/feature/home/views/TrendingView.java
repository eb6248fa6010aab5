/*
 * Binds one list row that holds a paging image carousel of at most six Items, taken from either a
 * FoodEntity or an ItemListResult. The first bind creates a CustomPagerAdatper and connects it to
 * the row's ViewPager, together with a circular page handler, an automatic page switcher and an
 * indicator. The adapter's callbacks read the mItemArrayList field, so later binds only replace
 * that field and notify the adapter. Tapping a page may log an analytics event, depending on
 * isHomeWidget. It then opens the detail screen through FoodUtils.startPerpetualActivity with the
 * list and the tapped position.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.library.basemodels.BusinessObject;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.adapters.CustomPagerAdatper;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.ViewPagerIndicator;
import com.calriro.timesrecipes.common.ViewPagerSwitcher;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemListResult;
import com.calriro.timesrecipes.common.handler.CircularViewPagerHandler;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.ArrayList;

public class TrendingView extends BaseItemView<TrendingView.CustomViewHolder, BusinessObject> {

    /**
     * Used to inflate each carousel page; it is fetched from the system service in the
     * constructor.
     */
    private final LayoutInflater mLayoutInflater;
    /**
     * Created on the first bind and reused after that; a non-null value means the pager has
     * already been connected.
     */
    private CustomPagerAdatper trendingImageAdapter;
    /**
     * Decides whether a tap logs a GA event and which screen name is passed to the detail screen.
     */
    private boolean isHomeWidget;
    private ArrayList<Item> mItemArrayList;

    public TrendingView(Context context, boolean isHomeWidget) {
        super(context);
        this.isHomeWidget = isHomeWidget;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.fragment_banner_image_v, parent, false);
        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, BusinessObject businessObject, boolean isScrolling) {

        // Starts empty, so any BusinessObject that is neither FoodEntity nor ItemListResult gives
        // a carousel with no pages.
        ArrayList<Item> itemArrayList = new ArrayList<>();
        if (businessObject instanceof FoodEntity) {
            itemArrayList = ((FoodEntity) businessObject).getItems();
        }

        if (businessObject instanceof ItemListResult) {
            itemArrayList = ((ItemListResult) businessObject).getItems();
        }

        // The adapter is built only on the first bind, and its callbacks read the list stored by
        // the latest bind. Later binds only call notifyDataSetChanged.
        mItemArrayList = itemArrayList;

        if (trendingImageAdapter == null) {
            trendingImageAdapter = new CustomPagerAdatper(new CustomPagerAdatper.OnGetViewCalledListner() {
                @Override
                public int getCount() {
                    // The page count is capped at six: a list of 10 items shows 6 pages, and a
                    // list of 4 shows 4.
                    return Math.min(mItemArrayList.size(), 6);
                }

                @Override
                public String getTabTitle(int position) {
                    // Carousel pages have no titles.
                    return null;
                }

                @Override
                public View onGetViewCalled(final int position, ViewGroup container) {
                    // Takes the list as it is when the page is created, so a tap opens that list
                    // even if a later bind has replaced the field.
                    final ArrayList<Item> finalItemArrayList = mItemArrayList;
                    final View view1 = mLayoutInflater.inflate(R.layout.row_imageview_pager,
                            container, false);
                    TOIImageView imageView = (TOIImageView) view1.findViewById(R.id.imageView);

                    TextView tvFoodHeader = (TextView) view1.findViewById(R.id.tv_food_name);
                    TextView tvDescription = (TextView) view1.findViewById(R.id.tv_food_header);
                    tvDescription.setTypeface(null, Typeface.BOLD);
                    // The headline is set only when it is non-empty; the page view was just
                    // inflated, so no old text can remain.
                    if (!TextUtils.isEmpty(finalItemArrayList.get(position).getHeadline())) {
                        tvFoodHeader.setText(finalItemArrayList.get(position).getHeadline());
                    }
                    imageView.bindImageURL(FoodUtils.getImageUrlBigSize(finalItemArrayList.get(position).getImageurl()));
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(finalItemArrayList, position);
                        }
                    });
                    return view1;
                }
            });
            // Listeners, adapter, switcher and indicator are connected only in this first-bind
            // branch, so later binds do not add them a second time.
            holder.mViewPager.addOnPageChangeListener(new CircularViewPagerHandler(holder.mViewPager));
            holder.mViewPager.setAdapter(trendingImageAdapter);
            holder.mPageSwitcher.pageSwitcher(2);
            holder.viewPagerIndicator.setPager(holder.mViewPager);
        } else {
            trendingImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the pager, radio group and indicator in the row, then builds the page switcher over
     * the pager and the indicator.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        ViewPagerSwitcher mPageSwitcher;
        ViewPagerIndicator viewPagerIndicator;
        private ViewPager mViewPager;
        private RadioGroup mRadioGroup;

        public CustomViewHolder(View itemView) {
            super(itemView);
            mViewPager = (ViewPager) itemView.findViewById(R.id.viewpager);
            mRadioGroup = (RadioGroup) itemView.findViewById(R.id.rg_food_page_indicator);
            viewPagerIndicator = (ViewPagerIndicator) itemView.findViewById(R.id.indicator);
            mPageSwitcher = new ViewPagerSwitcher(mViewPager, viewPagerIndicator);
        }
    }

    /**
     * For a home widget, a GA event is logged with the label "trending" plus position+1 (position
     * 0 gives "trending1"), and the screen name is homepage/food/trending. Otherwise no event is
     * logged and the screen name is homepage/article/trending. The detail screen gets the id and
     * template name of the item at that position.
     */
    private void goToDetail(ArrayList<Item> itemArrayList, int position) {
        String ga_screen_name;
        if (isHomeWidget) {
            GATracker.trackEvents(mContext, GAConstants.HOMEPAGE_FOOD, GAConstants.CATEGORY_HOMEPAGE_ARTICLE,
                    "trending", "trending" + String.valueOf(position + 1));
            ga_screen_name = "homepage/food/trending";
        } else {
            ga_screen_name = "homepage/article/trending";
        }
        FoodUtils.startPerpetualActivity(mContext, itemArrayList,
                itemArrayList.get(position).getId(), itemArrayList.get(position).getTemplateName(), ga_screen_name);
    }
}
