/*
 * Binds each entry of the photo story model's it.items list to a row. A row shows a 1-based
 * numbered headline, an image loaded with Picasso, an HTML caption and a share button. A share tap
 * first logs an analytics event chosen by the item's template name. It then shares the item's wu
 * and headline, but only when the context is a PerpetualActivity. Binding and getItemCount both
 * read it.items directly, so the model must have a non-null it and items.
 */
package com.calriro.timesrecipes.home.articles;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;

public class ArticlesPhotostoryAdapter extends RecyclerView.Adapter<ArticlesPhotostoryAdapter.ViewHolder> {

    /**
     * The adapter reads this model on every bind and count, so later changes to its items list
     * affect the display.
     */
    private PhotoStoryModel mPhotoStroyItem;
    private Context mContext;


    public ArticlesPhotostoryAdapter(Context context, PhotoStoryModel photoStroyItem) {
        super();
        this.mContext = context;
        this.mPhotoStroyItem = photoStroyItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.list_item_articles_photostroy, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PhotoStoryModel.ItBean.ItemsBean viewitem = mPhotoStroyItem.getIt().getItems().get(position);
        // Position 0 with headline "Soup" shows "1.Soup", with no space after the dot.
        holder.textView.setText((position+1) + "." +  viewitem.getHeadline());
        // The image address is built from the item id, and its big-size form is what Picasso
        // loads. fit() scales the image to the view, and the placeholder shows while it loads.
        String photoStoryUrl = FoodUtils.getImageUrl(viewitem.getId());
        Picasso.with(mContext).load(FoodUtils.getImageUrlBigSize(photoStoryUrl)).fit().placeholder(R.drawable.placeholder).into(holder
                .imageView);
        // The caption is rendered from HTML when non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(viewitem.getCap())) {
            holder.tvArticlesItemDiscrp.setText(Html.fromHtml(viewitem.getCap()));
        } else {
            // Holders are reused, so clearing stops a previous row's caption from showing here.
            holder.tvArticlesItemDiscrp.setText("");
        }
        // A new listener is set on every bind, replacing the old one, so it always captures this
        // row's item.
        holder.iv_popularShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged even when the context cannot share.
                trackArticleShare(viewitem);
                if (mContext instanceof PerpetualActivity) {
                    ((PerpetualActivity) mContext).shareVaiSocialNetwork(viewitem.getWu(), viewitem.getHeadline());
                }
            }
        });
    }

    /**
     * Template names are compared ignoring case. "news" logs under the Article category,
     * "photostory" logs under the photostory category, and any other or null name logs nothing.
     */
    private void trackArticleShare(PhotoStoryModel.ItBean.ItemsBean viewitem) {
        if ("news".equalsIgnoreCase(viewitem.getTemplateName())){
            GATracker.trackEvents(
                    mContext,
                    "",
                    mContext.getResources()
                            .getString(R.string.category_Article),
                    mContext.getResources()
                            .getString(R.string.action_share),
                    mContext.getResources()
                            .getString(R.string.share_article_label));
        } else  if ("photostory".equalsIgnoreCase(viewitem.getTemplateName())){
            GATracker.trackEvents(
                    mContext,
                    "",
                    mContext.getResources()
                            .getString(R.string.category_photostory),
                    mContext.getResources()
                            .getString(R.string.action_share),
                    mContext.getResources()
                            .getString(R.string.share_photo_label));
        }

    }

    @Override
    public int getItemCount() {
        // Returns the size of the same list that onBindViewHolder indexes, so positions always
        // fall inside it.
        return mPhotoStroyItem.getIt().getItems().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView, tvArticlesItemDiscrp;
        ImageView imageView, imageViewPhotostory, iv_popularShare;
        View viewDevider;

        /**
         * Each child view is looked up once per holder, so binding avoids repeated lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_articles_item);
            imageView = (ImageView) itemView.findViewById(R.id.iv_articles_item);
            viewDevider = (View) itemView.findViewById(R.id.v_devide_line);
            imageViewPhotostory = (ImageView) itemView.findViewById(R.id.iv_photostory);
            tvArticlesItemDiscrp = (TextView) itemView.findViewById(R.id.tv_articles_item_headline);
            iv_popularShare = (ImageView) itemView.findViewById( R.id.iv_popular_fav );
        }
    }
}
