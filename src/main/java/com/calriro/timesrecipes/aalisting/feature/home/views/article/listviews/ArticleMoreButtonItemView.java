/*
 * "More" button row that opens the full article listing for a section. Binding stores the Item on
 * the row view. On a click the holder reads it back and passes its headline as the title and its
 * getDl() value as the URL in the arguments of a new ArticleListingFragment. The hosting activity
 * then swaps that fragment in.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.article.listviews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.FragmentActivity;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.home.views.article.ArticleListingFragment;
import com.calriro.timesrecipes.common.entites.Item;

public class ArticleMoreButtonItemView extends BaseItemView<ArticleMoreButtonItemView.CustomViewHolder, Item> {


    public ArticleMoreButtonItemView(Context mContext) {
        super(mContext);
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup parent, int pos) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_articles_more, parent, false);
        return new CustomViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, Item data, boolean isScrolling) {
        // onClick depends on this tag; a click before any bind would read a null Item.
        holder.itemView.setTag(data);
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CustomViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // mContext must be a FragmentActivity, or the cast below throws ClassCastException.
            Item item = (Item) v.getTag();
            ArticleListingFragment articleListingFragment = new ArticleListingFragment();

            Bundle bundle = new Bundle();
            // Keys match ArticleListingFragment.initExtras, which reads both back as Strings.
            bundle.putSerializable(ArticleListingFragment.TITLE, item.getHeadline());
            bundle.putSerializable(ArticleListingFragment.URL, item.getDl());
            articleListingFragment.setArguments(bundle);
            ((FragmentActivity) mContext).changeFragment(articleListingFragment, ArticleListingFragment.TAG, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
    }
}
