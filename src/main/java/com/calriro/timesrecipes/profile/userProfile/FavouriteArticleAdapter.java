/*
 * Binds rows of a RecyclerView from one shared row layout, in a mode picked by the type given to
 * the constructor. Types 1 and 2 show favourite recipe entities with a title and thumbnail. A tap
 * in type 2 opens a video screen, and a tap in type 1 opens the recipe detail. Type 0 shows
 * made-it items from the other-user entity, with images loaded from URLs built from each item's
 * media id and the stored token, and with section headers that split the signed-in user's entries
 * from other users'. getItemCount reads only the list for the current mode, so that list must be
 * set.
 */
package com.calriro.timesrecipes.profile.userProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.food.VideoActivity;
import com.calriro.timesrecipes.madeIt.OtherUserListEntity;
import com.calriro.timesrecipes.profile.userProfile.profileFavourite.FavouriteRecipeEntity;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.util.ArrayList;
import java.util.List;

public class FavouriteArticleAdapter extends RecyclerView.Adapter<FavouriteArticleAdapter.ViewHolder> {

    Context mContext;
    List<FavouriteRecipeEntity> mDataList;
    /**
     * Mode switch: 0 selects the made-it list in mList, while 1 and 2 select the favourites in
     * mDataList.
     */
    int mType;
    List<Item> mList;
    private boolean othersDone;
    private ArrayList<Item> listItems;

    /**
     * Sets only the context, so both lists stay null and mType is 0, which means getItemCount
     * would read the null made-it list.
     */
    public FavouriteArticleAdapter(Context context) {
        mContext = context;
    }

    public FavouriteArticleAdapter(Context context, List<FavouriteRecipeEntity> data, OtherUserListEntity otherUserListEntity, int type) {
        mContext = context;
        mDataList = data;
        mType = type;
        // mList is assigned only when the entity is non-null, so mode 0 needs a non-null entity
        // for binding and counting to work.
        if (otherUserListEntity != null) {
            mList = otherUserListEntity.getMadeItList();
        }
        listItems = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView, play_video;
        private TextView tvArticleTitle;
        private TextView textView, mName;
        private RelativeLayout mRelativeLayout, mPhotoStoryLayout;
        private TextView header_text;
        private RelativeLayout rlImage;
        private LinearLayout llText;
        private View viewDivider;


        /**
         * Looks up every view the row layout can show, including some that only one mode uses.
         */
        public ViewHolder(View view) {
            super(view);
            rlImage = (RelativeLayout) view.findViewById(R.id.rlImage);
            llText = (LinearLayout) view.findViewById(R.id.llText);
            tvArticleTitle = (TextView) view.findViewById(R.id.tvArticleTitle);
            header_text = view.findViewById(R.id.header_text);
            textView = (TextView) view.findViewById(R.id.tv_articles_item);
            imageView = (ImageView) view.findViewById(R.id.iv_articles_item);
            play_video = (ImageView) view.findViewById(R.id.play_video);
            viewDivider = view.findViewById(R.id.v_devide_line);
            mName = view.findViewById(R.id.author_name_text);
            mRelativeLayout = view.findViewById(R.id.rl_item_parent);
            mPhotoStoryLayout = view.findViewById(R.id.rlPhotoStory);
        }
    }

    @Override
    public FavouriteArticleAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int type) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = inflater.inflate(R.layout.list_item_articles, parent, false);
        return new FavouriteArticleAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FavouriteArticleAdapter.ViewHolder holder, int position) {
        // The photo-story block is hidden on every bind in every mode.
        holder.mPhotoStoryLayout.setVisibility(View.GONE);
        switch (mType) {
            case 1:
            case 2:
                final FavouriteRecipeEntity entity = mDataList.get(position);
                // Both image and text containers get MATCH_PARENT with weight 0, which replaces
                // whatever params the XML gave them.
                LinearLayout.LayoutParams mrectParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,0);
                LinearLayout.LayoutParams mrectParamText=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,0);
                holder.rlImage.setLayoutParams(mrectParam);
                holder.llText.setLayoutParams(mrectParamText);
                // The comment text and the divider belong to the made-it mode, so favourite rows
                // hide them.
                holder.textView.setVisibility(View.GONE);
                holder.viewDivider.setVisibility(View.GONE);
                holder.tvArticleTitle.setText(entity.getTitle());
                holder.tvArticleTitle.setVisibility(View.VISIBLE);
                // The image URL comes from the entity's msId and is then shrunk with
                // getImageUrlSmallSize before Picasso loads it.
                String url = FoodUtils.getImageUrl(entity.getMsId());
                if (mType == 2) {
                    holder.play_video.setVisibility(View.VISIBLE);
                    holder.play_video.setImageDrawable(mContext.getResources().getDrawable(R.drawable.play));
                }
                Picasso.with(mContext).load(FoodUtils.getImageUrlSmallSize(url)).fit().placeholder(R.drawable.placeholder).into(holder.imageView);
                // The listener captures this position's final entity and is set again on each
                // bind, so a recycled row opens the item it now shows.
                holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mType == 2) {
                            playVideo(entity, mContext);
                        } else {
                            goToDetail(entity, mContext);
                        }
                    }
                });
                break;
            case 0:
                final Item item = mList.get(position);
                // Two placeholder substitutions run in order: "<id>" takes the item's media id,
                // then "<tokenid>" in that result takes the stored token.
                String urlTmp = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_IMAGE_URL_FOR_MADE_IT, "<id>", item.getMediaId());
                String imageUrl = MasterFeedConstants.getUrl(urlTmp, "<tokenid>", TimesObjectStore.getToken());
                Picasso.with(mContext).load(FoodUtils.getImageUrlSmallSize(imageUrl)).fit().placeholder(R.drawable.placeholder).into(holder.imageView);
                // The user's own entries get the "i made" header. Only the first other-user row
                // in the list gets the "others made" header. All other rows hide the header.
                if (TimesObjectStore.getUserDetails().getSsoid().equals(item.getSsoid())) {
                    holder.header_text.setText(R.string.i_made);
                    holder.header_text.setVisibility(View.VISIBLE);
                } else if (isFirstOtherRow(position)) {
                    holder.header_text.setText(R.string.other_made);
                    holder.header_text.setVisibility(View.VISIBLE);
                    othersDone = true;
                } else {
                    holder.header_text.setVisibility(View.GONE);
                }
                // The comment is set on each bind, even when the header or name is hidden.
                holder.textView.setText(item.getComment());
                if (!TextUtils.isEmpty(item.getName())) {
                    holder.mName.setVisibility(View.VISIBLE);
                    holder.mName.setText(item.getName());
                } else {
                    // The name is cleared before hiding so a recycled row cannot keep an earlier
                    // item's name.
                    holder.mName.setText("");
                    holder.mName.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Returns true only when every row before position belongs to the current user; with rows [me,
     * me, other, other], position 2 checks rows 0 and 1 and gives true, while position 3 hits row
     * 2 and gives false, and position 0 always gives true because the loop does not run.
     */
    private boolean isFirstOtherRow(int position) {
        String ssoid = TimesObjectStore.getUserDetails().getSsoid();
        for (int i = 0; i < position; i++) {
            if (!ssoid.equals(mList.get(i).getSsoid())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Get the number of items in the list.
     * @return the number of items in the list.
     */
    @Override
    public int getItemCount() {
        // Mode 0 counts made-it items; modes 1 and 2 count favourites.
        if (mType == 0) {
            return mList.size();
        }
        return mDataList.size();
    }

    /**
     * open recipe in perpetual page
     */
    public void goToDetail(FavouriteRecipeEntity entity, Context context) {
        // Opens the recipe by id and template name, passing null as the second argument and
        // "favourites" as the last.
        FoodUtils.startPerpetualActivity(context,null,entity.getId(),entity.getTemplateName(),"favourites");
    }

    /**
     * play  video
     * @param entity
     */
    private void playVideo(FavouriteRecipeEntity entity,Context context) {
        // The feed URL embeds the entity's msId and is passed to VideoActivity in the bundle under
        // the key "url".
        String mUrl ="http://recipes.example/feeds/showfeed.cms?tag=vdo&version=v4&msid=" + entity.getMsId() + "&feedtype=sjson";
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle b = new Bundle();
        b.putString("url", mUrl);
        intent.putExtras(b);
        context.startActivity(intent);
    }
}
