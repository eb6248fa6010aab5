/*
 * Binds one news item into a row that holds a thumbnail and a headline. The thumbnail address
 * comes from a template whose photo id placeholder is filled from the item, and
 * getCustomImageUrlWithFactor then adds the size.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.sybezo.imageloader.imageview.TOIImageView;

public class NewsItemView extends BaseItemView<NewsItemView.CustomViewHolder, NewsItems.NewsItem> {
    /**
     * Template whose <photoid> placeholder is replaced for each item.
     */
    private String thumbUrl = "https://img.example/recuperator/imgserver/serve?native=true&source=http%3A%2F%2Fnews.example%2Fthumb.cms%3Fphotoid%3D<photoid>";

    public NewsItemView(Context context) {
        super(context);
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_news_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, NewsItems.NewsItem item, boolean isScrolling) {
        // An empty or null image id replaces the placeholder with nothing.
        String imageURL = thumbUrl.replace("<photoid>", TextUtils.isEmpty(item.getImageid()) ? "" : item.getImageid());
        holder.mImageView.bindImageURL(NewsItemView.getCustomImageUrlWithFactor(96, 72, imageURL));
        // A missing headline shows a fixed fallback text instead.
        String headline = TextUtils.isEmpty(item.getHeadLine()) ? "Not a news item" : item.getHeadLine();
        holder.mHeadline.setText(headline);
    }

    /**
     * Holds the row's image and headline views, found once when the row is created.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        TOIImageView mImageView;
        TextView mHeadline;

        public CustomViewHolder(View itemView) {
            super(itemView);
            mImageView = (TOIImageView) itemView.findViewById(R.id.feed_icon);
            mHeadline = (TextView) itemView.findViewById(R.id.tv_headline);
        }
    }

    /**
     * Appends width, height and a resize mode as query parameters joined with &, so imageUrl must
     * already carry a query string, as the template does. The factor is 1.0, so sizes pass through
     * unchanged: 96 and 72 append "&width=96&height=72&resizemode=1".
     */
    public static String getCustomImageUrlWithFactor(int reqWidth, int reqHeight, String imageUrl) {

        StringBuffer sb = new StringBuffer();
        double factor = 1.0;
        sb.append(imageUrl);
        sb.append("&width=").append((int) (factor * reqWidth));
        sb.append("&height=").append((int) (factor * reqHeight));
        sb.append("&resizemode=1");
        return sb.toString();
    }
}
