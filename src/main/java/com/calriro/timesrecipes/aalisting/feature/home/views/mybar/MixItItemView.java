/*
 * Binds one cocktail document from the mix-it results to a row showing its image, name and
 * comma-separated main ingredients. Tapping a row reads the document back from the row's tag and
 * passes its id and "beverages" to FoodUtils.startPerpetualActivity. The ingredient text goes
 * through setSpanTextArray, which can bold whole-word matches of given words, though this binder
 * passes no words.
 */
package com.calriro.timesrecipes.aalisting.feature.home.views.mybar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.mybar.entity.MixitUpChangedResponse;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MixItItemView extends BaseItemView<MixItItemView.MixitItemViewHolder, MixitUpChangedResponse.CocktailsBean.SolrBean.DocumentsBean.DocumentBean> {

    public MixItItemView(Context context) {
        super(context);
    }

    @Override
    public MixitItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MixitItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.mixitup_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MixitItemViewHolder itemViewHolder, MixitUpChangedResponse.CocktailsBean.SolrBean.DocumentsBean.DocumentBean mixturePreference, boolean isScrolling) {
        // MixitItemViewHolder.onClick reads this tag, so it must be set on every bind, including
        // recycled rows.
        itemViewHolder.itemView.setTag(mixturePreference);

        //load image
        String url = FoodUtils.getImageUrl(String.valueOf(mixturePreference.getMsid()));
        itemViewHolder.ivContent.bindImageURL(url);

        // Rejoins the ingredients with ", " and leaves a trailing separator, which the two trims
        // that follow remove. Example: "gin,tonic" becomes "gin, tonic, ", then "gin, tonic,"
        // here, then "gin, tonic" in setSpanTextArray.
        String alcoholLabel = "";
        String name[] = mixturePreference.getMData_FoodsMainIngredient().split(",");
        for (String str : name) {
            alcoholLabel += str + ", ";
        }

        setSpanTextArray(alcoholLabel.substring(0, alcoholLabel.length() - 1), itemViewHolder.tvContents, null);
        itemViewHolder.tvContentTitle.setText(mixturePreference.getStname());
    }

    private void setSpanTextArray(String name, TextView tvContentArray, List<String> matchedWords) {
        // Drops the last character, the comma left by the caller's trim. The text is set as
        // SPANNABLE so spans can be attached to it afterwards.
        String text = StringUtils.substring(name, 0, name.length() - 1);
        tvContentArray.setText(text, TextView.BufferType.SPANNABLE);
        String lowerText = text.toLowerCase();
        // With no words to match, only the plain text is set.
        if (matchedWords == null) {
            return;
        }
        for (String matchStr : matchedWords) {
            matchStr = matchStr.toLowerCase();

            Spannable spannable = (Spannable) tvContentArray.getText();
            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(mContext, R.color.black_sheded));
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                @Override
                public void onClick(View widget) {

                }
            };
            // Only the first occurrence of each word is considered, matched case-insensitively
            // against the lowercased text.
            int index = StringUtils.indexOf(lowerText, matchStr);
            if (index == -1) continue;
            int endIndex = index + matchStr.length();
            // A match is styled only when spaces bound it. At index 0 the character checked is the
            // one at endIndex + 1; at the end of the text it is the one before index; elsewhere
            // both are checked.
            if (index == 0) {
                if (lowerText.charAt(endIndex + 1) != ' ')
                    continue;
            } else if (lowerText.length() == endIndex) {
                if (lowerText.charAt(index - 1) != ' ')
                    continue;
            } else {
                if (lowerText.charAt(endIndex + 1) != ' ' || lowerText.charAt(index - 1) != ' ')
                    continue;
            }
            // The span's updateDrawState draws the match in bold black_sheded color with no
            // underline, and its click does nothing.
            spannable.setSpan(clickableSpan, index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Holds the row views; the whole row is its own click target.
     */
    public class MixitItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TOIImageView ivContent;
        private TextView tvContentTitle;
        private TextView tvContents;
        private View dividerView;

        public MixitItemViewHolder(View itemView) {
            super(itemView);
            ivContent = itemView.findViewById(R.id.ivContent);
            tvContentTitle = itemView.findViewById(R.id.tvContentTitle);
            tvContents = itemView.findViewById(R.id.tvContents);
            dividerView = itemView.findViewById(R.id.dividerView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MixitUpChangedResponse.CocktailsBean.SolrBean.DocumentsBean.DocumentBean item = (MixitUpChangedResponse.CocktailsBean.SolrBean.DocumentsBean.DocumentBean) v.getTag();

            FoodUtils.startPerpetualActivity(mContext, null, item.getId(), "beverages", "");
        }
    }


}
