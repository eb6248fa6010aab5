/*
 * Lists a recipe's preparation steps, each row showing a step label, its detail text and any step
 * images. Binding picks one of three image modes from the step's URL list. Several images go into
 * a ViewPager with a page indicator. A single image loads into an ImageView through Picasso. When
 * the list is null or empty, or its first URL is empty, no image area is shown. Each mode sets the
 * visibility of all three image views, because a recycled holder may still show the previous row's
 * mode.
 */
package com.calriro.timesrecipes.home.fooddetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.ViewPagerIndicator;
import com.calriro.timesrecipes.common.ViewPagerSwitcher;
import com.calriro.timesrecipes.common.adapter.StepsImagePagerAdapter;
import com.calriro.timesrecipes.home.fooddetails.entities.Preparationstep;
import com.calriro.timesrecipes.search.SearchActivity;

import java.util.List;

/**
 * This class is used to display the preparation steps in list
 */

public class PreparationStepsAdapter extends RecyclerView.Adapter<PreparationStepsAdapter.SimpleViewHolder> {
  private final Context mContext;
  private final List<Preparationstep> childEntityList;


  public PreparationStepsAdapter(Context context, List<Preparationstep> entity) {
    mContext = context;
    childEntityList = entity;
  }

  @Override
  public PreparationStepsAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_preparation_step, parent, false);
    return new PreparationStepsAdapter.SimpleViewHolder(view);
  }


  @Override
  public void onBindViewHolder(PreparationStepsAdapter.SimpleViewHolder holder, final int position) {
    final Preparationstep entity = childEntityList.get(position);
    // A null step binds nothing, so the holder's views keep whatever they last showed.
    if (entity != null) {
      // getStep() and getDetail() are turned into text with toString(), so both must be non-null;
      // step 3 shows as "STEP 3".
      holder.tvStepNo.setText("STEP " + entity.getStep().toString());
      holder.tvStepDetail.setText(entity.getDetail().toString());
      // Only the first URL is checked for emptiness, and the cast requires the list's elements to
      // be Strings.
      if (entity.getImageurl() != null && entity.getImageurl().size() > 0
              && !((String) entity.getImageurl().get(0)).isEmpty()) {
        // With several images, a new pager adapter is built on every bind and the indicator is
        // attached to that pager.
        if (entity.getImageurl().size()>1)
        {
          holder.vpSteps.setVisibility(View.VISIBLE);
          holder.indicator1.setVisibility(View.VISIBLE);
          holder.ivStep.setVisibility(View.GONE);
          StepsImagePagerAdapter adapter = new StepsImagePagerAdapter(mContext,entity.getImageurl());
          holder.vpSteps.setAdapter(adapter);
          holder.indicator1.setPager(holder.vpSteps);

        }
        else
        {
          holder.vpSteps.setVisibility(View.GONE);
          holder.indicator1.setVisibility(View.GONE);
          // fit() scales the image to the ImageView's measured size, and the placeholder shows
          // until the load completes.
          Picasso.with(mContext)
                  .load(entity.getImageurl().get(0).toString())
                  .fit().placeholder(R.drawable.placeholder)
                  .into(holder.ivStep);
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
          if (mContext instanceof SearchActivity) {

          }
        }
      });
    }
  }


  @Override
  public int getItemCount() {
    return childEntityList.size();
  }

  /**
   * Looks up the view references once per inflated row; binding then only changes their content
   * and visibility.
   */
  public static class SimpleViewHolder extends RecyclerView.ViewHolder {
    private final TextView tvStepNo;
    private final TextView tvStepDetail;
    private ImageView ivStep;
    private ViewPager vpSteps;
    private ViewPagerIndicator indicator1;
    private ViewPagerSwitcher mPageSwitcher;

    public SimpleViewHolder(View itemView) {
      super(itemView);
      ivStep = (ImageView) itemView.findViewById(R.id.ivStep);
      vpSteps = (ViewPager) itemView.findViewById(R.id.viewpager);
      indicator1 = (ViewPagerIndicator) itemView.findViewById(R.id.indicator1);
      tvStepNo = (TextView) itemView.findViewById(R.id.tv_step_no);
      tvStepDetail = (TextView) itemView.findViewById(R.id.tv_step_detail);
    }
  }
}
