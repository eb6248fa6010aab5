/*
 * Shows the preparation steps of a recipe or drink as a RecyclerView list, one card per step with
 * a numbered heading, the step text and its images. A step with two or more images gets a
 * swipeable ViewPager backed by CustomPagerAdapter plus a page indicator. A step with exactly one
 * image gets a single ImageView loaded by Picasso, and a step with no images hides both. Every
 * bind of a non-null step sets the visibility of all three image views, so a reused holder does
 * not keep the layout of the step it showed before.
 */
package com.calriro.timesrecipes.addRecipe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.common.ViewPagerIndicator;
import com.calriro.timesrecipes.common.ViewPagerSwitcher;
import com.calriro.timesrecipes.search.SearchActivity;

import java.io.File;
import java.util.List;

public class MethodListAdapter extends RecyclerView.Adapter<MethodListAdapter.SimpleViewHolder> {

    private final  Context mContext;
    private final List<MethodEntity>methodEntities;

    /**
     * Keeps the entity's method list by reference; getItemCount reads its size on every call, so
     * the list must not be null.
     */
    public MethodListAdapter(Context context, DrinkOrRecipeEntity entity) {
        mContext = context;
        this.methodEntities=entity.getMethod();
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //connect item view xml
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_preparation_step, parent, false
        );
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {

        MethodEntity entity=    methodEntities.get(position);
        // A null entry is skipped entirely: no text, images or click listener are set.
        if (entity!=null){
            // The label is one-based, so position 0 shows "STEP 1" and position 4 shows "STEP 5".
            holder.tvStepNo.setText("STEP "+(++position));
            holder.tvStepDetail.setText(entity.getMethodSteps());
            if (entity.getImageid() != null && entity.getImageid().size() > 0) {
                // A new pager adapter is built on each bind and set before the size check, so the
                // pager always holds the current step's images, even when it ends up hidden.
                CustomPagerAdapter adapter=   new CustomPagerAdapter(mContext,entity.getImageid());
                holder.vpSteps.setAdapter(adapter);

                // Two or more images use the pager with its indicator attached and hide the single
                // view; exactly one image falls through to the single image view below.
                if (entity.getImageid().size()>1){
                    holder.vpSteps.setVisibility(View.VISIBLE);
                    holder.indicator1.setVisibility(View.VISIBLE);
                    // The indicator is bound to this holder's pager on every bind, because the
                    // pager's adapter was just replaced.
                    holder.indicator1.setPager(holder.vpSteps);
                    holder.ivStep.setVisibility(View.GONE);
                }else{
                    holder.vpSteps.setVisibility(View.GONE);
                    holder.indicator1.setVisibility(View.GONE);
                    ImageEntity imageEntity = (ImageEntity) entity.getImageid().get(0);
                    // A draft's step image has an id but no local path.
                    if (!TextUtils.isEmpty(imageEntity.getPath())) {
                    Picasso.with(mContext)
                            .load(new File(((ImageEntity) entity.getImageid().get(0)).getPath()))
                            .fit()
                            .placeholder(R.drawable.placeholder)
                            .into(holder.ivStep);
                    }
                    holder.ivStep.setVisibility(View.VISIBLE);
                }
            } else {
                holder.vpSteps.setVisibility(View.GONE);
                holder.indicator1.setVisibility(View.GONE);
                holder.ivStep.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isFromSearch= mContext instanceof SearchActivity ;


                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return methodEntities.size();
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvStepNo,tvStepDetail;
        private ViewPager vpSteps;
        private ViewPagerSwitcher mPageSwitcher;
        private ViewPagerIndicator indicator1;
        private ImageView ivStep;
        public SimpleViewHolder(View view) {
            super(view);

            indicator1=view.findViewById(R.id.indicator1);
            tvStepNo=view.findViewById(R.id.tv_step_no);
            tvStepDetail=view.findViewById(R.id.tv_step_detail);
            vpSteps=view.findViewById(R.id.viewpager);
            ivStep=view.findViewById(R.id.ivStep);
        }
    }
}
