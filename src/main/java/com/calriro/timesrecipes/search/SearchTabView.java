/*
 * Draws one fixed-width, bold tab for a search section in a horizontal tab strip. Tapping the tab
 * passes its section to the OnSelectTabListener. selectTab is given the chosen section and the
 * strip's scroll view. The matching tab turns dark, shows its indicator image and scrolls into the
 * centre, while any other tab dims and hides its indicator.
 */
package com.calriro.timesrecipes.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.search.entites.SearchResultItem;
import com.calriro.timesrecipes.views.BaseView;

public class SearchTabView extends BaseView {

    private TextView tvTab;
    private SearchResultView.OnSelectTabListener onSelectTabListener;
    private SearchResultItem mSearchResultItem;
    private int width;

    public SearchTabView(Context context, SearchResultItem searchResultItem, SearchResultView.OnSelectTabListener onSelectTabListener, int tabWidth) {
        super(context);
        this.onSelectTabListener = onSelectTabListener;
        mSearchResultItem = searchResultItem;
        width = tabWidth;
        // Called after the fields are set, because InitUI reads the width and the section title.
        InitUI();
    }

    private void InitUI() {
        findViewById(R.id.tab_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSelectTabListener.onSelectTab(mSearchResultItem);
            }
        });
        tvTab = findViewById(R.id.tv_tab);
        tvTab.setWidth(width);
        tvTab.setText(mSearchResultItem.getTitle());
        tvTab.setTypeface(null, Typeface.BOLD);
    }

    public void selectTab(SearchResultItem mfilterItem, HorizontalScrollView scrollView) {
        // Tabs match by title ignoring case, so two sections with equal titles would both show as
        // selected.
        if (mfilterItem.getTitle().equalsIgnoreCase(mSearchResultItem.getTitle())) {
            tvTab.setTextColor(ContextCompat.getColor(mContext, R.color.dark_black_shed_grey));
            ImageView ivTab = findViewById(R.id.iv_tab);
            ivTab.setVisibility(VISIBLE);
            // centre the selected tab inside the scroll view
            int scrollX = (getLeft() + getRight() - scrollView.getWidth()) / 2;
            scrollView.smoothScrollTo(scrollX, 0);
        } else {
            ImageView ivTab = findViewById(R.id.iv_tab);
            ivTab.setVisibility(View.INVISIBLE);
            tvTab.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlackTransparent));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab;
    }
}
