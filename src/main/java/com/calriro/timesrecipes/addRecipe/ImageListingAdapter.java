/*
 * Lists the images attached to one preparation step as RecyclerView thumbnails, each loaded by
 * Picasso from its local file with a placeholder. The delete icon on each thumbnail does not
 * remove anything here: it reports the image's position together with the step's position to the
 * hosting StepsActivity. That activity decides what to change, and the adapter only reads the
 * step's image list.
 */
package com.calriro.timesrecipes.addRecipe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipeBeverage.StepsActivity;

import java.io.File;
import java.util.List;

public class ImageListingAdapter  extends RecyclerView.Adapter<ImageListingAdapter.ViewHolder> {

    private Context     mContext;
    private List<ImageEntity> mImageId;
    private MethodEntity methodEntity;
    private int mParentPosition;
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));

    /**
     * Keeps the list returned by getImageid, so getItemCount reflects that list; parentPosition
     * names the step this adapter serves, for example 2 for the third step.
     */
    public ImageListingAdapter(Context context, MethodEntity methodEntity,int parentPosition) {
        mContext = context;
        this.methodEntity=methodEntity;
        this.mImageId=methodEntity.getImageid();
        mParentPosition=parentPosition;
    }



    @NonNull
    @Override
    public ImageListingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.image_upload_item, parent, false);

        return new ImageListingAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ImageListingAdapter.ViewHolder holder, int position) {

        ImageEntity entity=mImageId.get(position);
        // Entries with a null or empty path are not loaded.
        if (!TextUtils.isEmpty(entity.getPath())) {
            Picasso.with(mContext)
                    .load(new File(entity.getPath()))
                    .fit()
                    .placeholder(R.drawable.placeholder)
                    .into(holder.mMedia);
        }
        // The click captures the bound position. The context must be a StepsActivity, because it
        // is cast to one to forward both the image index and the step index.
        holder.mDeleteMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StepsActivity)mContext).notifyChildFromParent(position,mParentPosition);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mImageId.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mMedia,mDeleteMedia;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mMedia = itemView.findViewById(R.id.method_image);
            mDeleteMedia = (ImageView) itemView.findViewById(R.id.method_image_delete);
        }
    }
}
