/*
 * Loads and shows the comments of one recipe. settingGetCommentData fills the shared request map,
 * and populateLayout records the recipe and sends the request. Either callback hands the outcome
 * to FoodUtils.updateCommentsUI, along with this layout's adapter, its click listener and the
 * comment container. The stored recipe is what the click listener later forwards to
 * FoodUtils.addComment.
 */
package com.calriro.timesrecipes.views.recipeshow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.comments.adapter.CommentsAdapter;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;

import java.util.HashMap;
import java.util.List;

public class CommentLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Request parameters kept between calls. Each fetch sends the map as it stands, so a refresh
     * after the recipe is shown reuses the same msid and paging values.
     */
    private HashMap<String, String> commentPrams = new HashMap<>();
    private CommentsAdapter commentsAdapter = new CommentsAdapter();
    private View layoutComment;
    private RecipeData mRecipeData;


    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // RecipeDetailView looks up this same id and casts the result to CommentLayout, so within
        // that hierarchy the lookup resolves to this layout itself.
        layoutComment = findViewById(R.id.layout_comment);

    }

    /**
     * Stores the recipe before fetching. The click listener needs it, and a non-null value makes
     * later calls to settingGetCommentData refetch.
     */
    public void populateLayout(RecipeData mRecipeData) {
        this.mRecipeData = mRecipeData;
        fetchGetCommentsData();
    }

    /**
     * Must run before populateLayout, because fetchGetCommentsData sends whatever commentPrams
     * holds at that moment. clear() drops the previous msid so a reused view never mixes two
     * recipes. Once the recipe is shown, a refresh (back from the comments) fetches them again.
     */
    public void settingGetCommentData(String msid) {
        commentPrams.clear();
        commentPrams.put("msid", msid);
        commentPrams.put("curpg", "1");
        commentPrams.put("pcode", "TOI");
        commentPrams.put("appkey", "TFOOD");
        commentPrams.put("sortcriteria", "CreationDate");
        commentPrams.put("order", "asc");
        commentPrams.put("size", "25");
        commentPrams.put("lastdeenid", "123");
        commentPrams.put("after", "true");
        commentPrams.put("withReward", "true");
        commentPrams.put("pagenum", "1");
        if (mRecipeData != null)
            fetchGetCommentsData();
    }

    private void fetchGetCommentsData() {
        AppLib.getAppLib().getNetworkClient().getComments(commentPrams, new UiCallBack<List<Comments>>() {
            @Override
            public void onSuccess(List<Comments> commentsList) {
                FoodUtils.updateCommentsUI(commentsList, commentsAdapter, commentsViewClickListener, getContext(), layoutComment);
            }

            @Override
            public void onError(String errorMsg, ErrorCode errorCode) {
                // A failed request passes null instead of a list, so updateCommentsUI has to
                // handle the no-data case for the same container and adapter.
                FoodUtils.updateCommentsUI(null, commentsAdapter, commentsViewClickListener, getContext(), layoutComment);
            }
        });

    }

    /**
     * Routes clicks from the comment views. The comment count opens them with "show_comment",
     * while the empty-state layout and the add button share "add_comment"; other ids are ignored.
     * mRecipeData is read at click time, so it is whatever populateLayout stored last.
     */
    private OnClickListener commentsViewClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_comments_count:
                    FoodUtils.addComment(getContext(), "show_comment", mRecipeData);
                    break;
                case R.id.no_comment_layout:
                case R.id.tv_add_comment:
                    FoodUtils.addComment(getContext(), "add_comment", mRecipeData);
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {

    }
}
