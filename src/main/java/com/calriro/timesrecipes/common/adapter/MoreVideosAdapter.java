/*
 * Binds a list of VideosItem entries into RecyclerView rows showing duration, headline, an
 * optional "By" credit line and a Picasso-loaded thumbnail. The row whose position equals
 * currentPlayingPosition is drawn as playing. In that row the duration and play icon are hidden,
 * the mask and now-playing label are shown, and there is no click handler. Every other row
 * forwards taps to the hosting Context, which the constructor casts to MoreVideosClicked.
 * setCurrentPlayingPosition only stores the index, so the caller has to notify the adapter before
 * rows are redrawn.
 */
package com.calriro.timesrecipes.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.entites.VideosItem;

import java.util.ArrayList;

public class MoreVideosAdapter extends RecyclerView.Adapter<MoreVideosAdapter.MoreVideosItemViewHolder> {

    /**
     * Starts at 0, so the first row is drawn as playing until another position is set.
     */
    private int currentPlayingPosition;
    private final Context mContext;
    private ArrayList<VideosItem> mVideosItemList = new ArrayList<>();
    private MoreVideosClicked moreVideosClicked;

    public MoreVideosAdapter(Context mContext, ArrayList<VideosItem> videosItemArrayList) {
        this.mContext = mContext;
        mVideosItemList = videosItemArrayList;
        // The Context must implement MoreVideosClicked; any other Context makes this cast throw
        // ClassCastException during construction.
        moreVideosClicked = (MoreVideosClicked) mContext;
    }

    public int getCurrentPlayingPosition() {
        return currentPlayingPosition;
    }

    public void setCurrentPlayingPosition(int currentPlayingPosition) {
        this.currentPlayingPosition = currentPlayingPosition;
    }

    @NonNull
    @Override
    public MoreVideosItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_more_videos, parent, false);
        return new MoreVideosAdapter.MoreVideosItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreVideosItemViewHolder holder, int position) {
        final VideosItem mModel = mVideosItemList.get(position);
        holder.tvDuration.setText(mModel.getDuration());
        holder.tvTitle.setText(mModel.getHeadline());

        // isEmpty covers both a null and an empty credit; in either case the author line is
        // removed from layout with GONE rather than left blank.
        if (!TextUtils.isEmpty(mModel.getAuthorCredit())) {
            String arrow = "By " + mModel.getAuthorCredit();
            holder.tvAuthor.setText(arrow);
            holder.tvAuthor.setVisibility(View.VISIBLE);
        } else {
            holder.tvAuthor.setVisibility(View.GONE);
        }
        Picasso.with(mContext)
                .load(mModel.getImageUrl())
                .fit()
                .placeholder(R.drawable.placeholder)
                .into(holder.ivImage);

        // Both branches set every toggled view and the click listener because holders are
        // recycled; otherwise a row last bound as playing would keep its mask and null listener.
        if (currentPlayingPosition == position) {
            holder.tvDuration.setVisibility(View.INVISIBLE);
            holder.ivPlayIcon.setVisibility(View.INVISIBLE);
            holder.tvNowPlaying.setVisibility(View.VISIBLE);
            holder.ivMask.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.ivPlayIcon.setVisibility(View.VISIBLE);
            holder.tvDuration.setVisibility(View.VISIBLE);
            holder.tvNowPlaying.setVisibility(View.INVISIBLE);
            holder.ivMask.setVisibility(View.INVISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time rather than captured from the bind, since
                    // items may have moved since binding; it is RecyclerView.NO_POSITION (-1) if
                    // the row is no longer in the adapter.
                    moreVideosClicked.moreVideosClicked(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mVideosItemList.size();
    }

    public interface MoreVideosClicked {
        void moreVideosClicked(int pos);
    }

    public class MoreVideosItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDuration;
        TextView tvTitle;
        TextView tvAuthor;
        TextView tvNowPlaying;
        ImageView ivImage;
        ImageView ivMask;
        ImageView ivPlayIcon;

        public MoreVideosItemViewHolder(View itemView, MoreVideosAdapter adapter) {
            super(itemView);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvNowPlaying = itemView.findViewById(R.id.tv_now_playing);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivMask = itemView.findViewById(R.id.iv_mask);
            ivPlayIcon = itemView.findViewById(R.id.iv_play_icon);

        }
    }
}
