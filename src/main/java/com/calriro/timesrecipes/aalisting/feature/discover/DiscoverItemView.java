/*
 * Renders one entry of the discover activity feed in a RecyclerView row and turns taps on its
 * parts into navigation, login prompts, sharing, analytics events and like requests.
 * onBindViewHolder builds a headline such as "Chef liked a food recipe " from the item's action
 * name, content type and author. It also loads the images and counts, and tags every clickable
 * view with the bound DiscoverDataModel. CustomViewHolder.onClick reads that tag back and
 * dispatches to the private navigate, track and like methods, while setSpanClick makes words
 * inside the headline lead to the same targets. A successful like request changes the shared
 * model, so the next bind of that item shows the new state.
 */
package com.calriro.timesrecipes.aalisting.feature.discover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.utils.Utils;
import com.calriro.timesrecipes.aalisting.common.views.BaseItemView;
import com.calriro.timesrecipes.aalisting.feature.collections.CollectionListingActivity;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileActivity;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.comments.CommentActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.discover.DiscoverDataModel;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.sybezo.imageloader.imageview.TOIImageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DiscoverItemView extends BaseItemView<DiscoverItemView.CustomViewHolder, DiscoverDataModel> {
    /**
     * Passed as the analytics source to each startPerpetualActivity launch below; it starts empty.
     */
    private String gaScreenSource = "";

    public DiscoverItemView(Context context) {
        super(context);
    }

    @Override
    public CustomViewHolder onCreateHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself when it lays out the
        // holder.
        return new CustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.discover_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, DiscoverDataModel discoverDataModel, boolean isScrolling) {
        String contentLabel;
        String action;
        String collectionLabel;
        // Each clickable view carries the bound model under TAG_VIEW_KEY because the holder's
        // single click listener and the like callback read the item from the view, not from an
        // adapter position. Rebinding a recycled row replaces these tags.
        customViewHolder.itemView.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        customViewHolder.tvDescription.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        customViewHolder.tvRecipesAdded.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        customViewHolder.ivImage.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        customViewHolder.ivProfileImage.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        customViewHolder.tvComment.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        customViewHolder.tvShare.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        customViewHolder.tvLike.setTag(R.id.TAG_VIEW_KEY, discoverDataModel);
        // Collection entries hide options_layout (8 is View.GONE). Every other type, including a
        // null type, shows it (0 is View.VISIBLE).
        if ("recipe_collection".equals(discoverDataModel.getC_Type())) {
            customViewHolder.options_layout.setVisibility(8);
        } else {
            customViewHolder.options_layout.setVisibility(0);
        }
        // Titles are parsed as HTML. An empty or null title clears the text so a recycled row does
        // not keep the previous item's description.
        if (!TextUtils.isEmpty(discoverDataModel.getTitle())) {
            customViewHolder.tvDescription.setText(Html.fromHtml(discoverDataModel.getTitle()));
        } else {
            customViewHolder.tvDescription.setText("");
        }
        int c;
        if (!TextUtils.isEmpty(discoverDataModel.getA_N())) {
            String a_n = discoverDataModel.getA_N();
            // Maps the action name to a code and then to a verb. Matching is case-sensitive, so an
            // unknown name such as "like" falls to -1 and gives no verb. Uploaded and
            // Add_To_Collection both read "added ".
            switch (a_n) {
                case "Add_To_Collection":
                    c = 4;
                    break;
                case "Comment":
                    c = 2;
                    break;
                case "Like":
                    c = 0;
                    break;
                case "Uploaded":
                    c = 3;
                    break;
                case "i_made_it":
                    c = 1;
                    break;
                default:
                    c = -1;
                    break;
            }
            if (c == 0) {
                action = "liked ";
            } else if (c == 1) {
                action = "made ";
            } else if (c == 2) {
                // The leading space gives a double space after the user name, e.g. "Chef
                // commented on a food recipe ".
                action = " commented on ";
            } else {
                action = (c == 3 || c == 4) ? "added " : "";
            }
        } else {
            action = "";
        }
        // The row image defaults to the item's own msid. A collection entry with
        // collection_recipe_info replaces it with that info's msid below.
        String imageMsid = String.valueOf(discoverDataModel.getMsid());
        if (!TextUtils.isEmpty(discoverDataModel.getC_Type())) {
            String c_Type = discoverDataModel.getC_Type();
            // c must be reset here because the action switch above may have left it at 0 to 4, and
            // the default branch of this switch leaves it unchanged, so an unknown type would be
            // read as a known one.
            c = -1;
            switch (c_Type) {
                case "recipe_collection":
                    c = 4;
                    break;
                case "article":
                    c = 2;
                    break;
                case "food":
                    c = 0;
                    break;
                case "video":
                    c = 3;
                    break;
                case "beverage":
                    c = 1;
                    break;
                default:
                    break;
            }
            if (c == 0) {
                contentLabel = "a food recipe";
                collectionLabel = "";
            } else if (c == 1) {
                contentLabel = "a beverage";
                collectionLabel = "";
            } else if (c == 2) {
                contentLabel = "an article";
                collectionLabel = "";
            } else if (c == 3) {
                contentLabel = "a video";
                collectionLabel = "";
            } else if (c == 4) {
                if (discoverDataModel.getCollection_recipe_info() != null) {
                    contentLabel = " " + discoverDataModel.getCollection_recipe_info().getTitle();
                } else {
                    contentLabel = "";
                }
                if (discoverDataModel.getCollection_recipe_info() != null) {
                    imageMsid = String.valueOf(discoverDataModel.getCollection_recipe_info().getMsid());
                }
                collectionLabel = "a collection";
            } else {
                contentLabel = "";
                collectionLabel = "";
            }
        } else {
            contentLabel = "";
            collectionLabel = "";
        }
        // The main image URL is derived from imageMsid and then mapped to its large size. The
        // profile image gets the profile placeholder and then the small size of the PIU value.
        String imageUrl = FoodUtils.getImageUrl(imageMsid);
        customViewHolder.ivImage.bindImageURL(FoodUtils.getImageUrlBigSize(imageUrl));
        Utils.bindPlaceHolder(this.mContext, customViewHolder.ivProfileImage, R.drawable.profile_place_holder);
        customViewHolder.ivProfileImage.bindImageURL(FoodUtils.getImageUrlSmallSizeOne(discoverDataModel.getPIU()));
        // Maps each headline part to its click role for setSpanClick. Equal parts collapse to one
        // key and the last put wins; for example, when both labels are empty, "" maps to 2.
        HashMap<String, Integer> hashMap = new HashMap<>();
        String userName = "";
        if (!TextUtils.isEmpty(discoverDataModel.getA_D_N())) {
            // Upper-cases only the first character of the display name, so "chef" becomes "Chef".
            // A null or empty name leaves userName empty.
            userName = discoverDataModel.getA_D_N().substring(0, 1).toUpperCase() + discoverDataModel.getA_D_N().substring(1);
        }
        String headline;
        // Without a collection label the parts join directly, e.g. "Chef liked a food recipe ".
        // The trailing space leaves one character after the last part for the span end offset used
        // in setSpanClick.
        if ("".equals(collectionLabel)) {
            headline = userName + " " + action + contentLabel + collectionLabel + " ";
        } else {
            headline = userName + " " + action + contentLabel + " to " + collectionLabel + " ";
        }
        customViewHolder.tvUName.setText(headline);
        hashMap.put(userName, Integer.valueOf(0));
        hashMap.put(contentLabel, Integer.valueOf(1));
        hashMap.put(collectionLabel, Integer.valueOf(2));
        // Runs after the setText above and sets the headline again as spannable text, so the
        // clickable ranges are rebuilt on every bind.
        setSpanClick(headline, customViewHolder.tvUName, hashMap, discoverDataModel);
        // The content label is shown again here in bold black through HTML. For a collection it
        // keeps the leading space taken from the title.
        customViewHolder.tvRecipesAdded.setText(Html.fromHtml(" <b><font color=\"#000000\">" + contentLabel + "</font></b>"));
        // getA_info() is dereferenced without a check, so every bound item needs a non-null
        // activity info. This count is the one that a successful like request changes.
        customViewHolder.tvLike.setText("Like (" + discoverDataModel.getA_info().getLike_c() + ")");
        customViewHolder.tvComment.setText("Comment (" + discoverDataModel.getCmt_c() + ")");
        customViewHolder.tvShare.setText("Share ");
        customViewHolder.tvTime.setText(Html.fromHtml("<small>" + discoverDataModel.getC_D() + "</small>"));
        // The heart icon follows the model's like flag, so a row rebound after a like shows the
        // toggled state.
        if (discoverDataModel.getA_info().isLike()) {
            customViewHolder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_pink, 0, 0, 0);
        } else {
            customViewHolder.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_grey_hollo, 0, 0, 0);
        }
    }

    /**
     * Collection entries open the collection listing for the item's msid and owner SSO id with
     * source "discover". Every other type, including null, opens a recipe detail for the item's
     * msid.
     */
    private void tvRecipesAddedClick(DiscoverDataModel discoverDataModel) {
        if ("recipe_collection".equals(discoverDataModel.getC_Type())) {
            Intent intent = new Intent(this.mContext, CollectionListingActivity.class);
            intent.putExtra(CommonUtils.ID, String.valueOf(discoverDataModel.getMsid()));
            intent.putExtra(CommonUtils.TITLE, String.valueOf(discoverDataModel.getTitle()));
            intent.putExtra(CommonUtils.SOURCE, "discover");
            intent.putExtra(CommonUtils.SSO_ID, discoverDataModel.getSsoId());
            this.mContext.startActivity(intent);
            return;
        }
        FoodUtils.startPerpetualActivity(this.mContext, null, String.valueOf(discoverDataModel.getMsid()), "recipe", this.gaScreenSource);
    }

    /**
     * Looks up the row's views once and acts as the single click listener for seven of them. As an
     * inner class it reaches the enclosing view's context and navigation methods.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvDescription;
        private TextView tvLike;
        private TextView tvComment;
        private TextView tvShare;
        private TextView tvTime;
        private TextView tvUName;
        private TextView tvRecipesAdded;
        private TOIImageView ivProfileImage;
        private TOIImageView ivImage;
        private LinearLayout mCountLayout;
        private LinearLayout options_layout;

        public CustomViewHolder(View view) {
            super(view);
            this.tvUName = view.findViewById(R.id.tvUName);
            this.tvDescription = view.findViewById(R.id.tvDescription);
            this.tvRecipesAdded = view.findViewById(R.id.tvRecipesAdded);
            this.tvLike = view.findViewById(R.id.tvLike);
            this.tvComment = view.findViewById(R.id.tvComment);
            this.tvShare = view.findViewById(R.id.tvShare);
            this.tvTime = view.findViewById(R.id.tvTime);
            this.ivProfileImage = view.findViewById(R.id.ivProfileImage);
            this.ivImage = view.findViewById(R.id.ivImage);
            this.mCountLayout = view.findViewById(R.id.options_layout);
            this.options_layout = view.findViewById(R.id.options_layout);
            this.tvDescription.setOnClickListener(this);
            this.tvRecipesAdded.setOnClickListener(this);
            this.ivImage.setOnClickListener(this);
            this.ivProfileImage.setOnClickListener(this);
            this.tvComment.setOnClickListener(this);
            this.tvShare.setOnClickListener(this);
            this.tvLike.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The model comes from the tag set in onBindViewHolder, so a click acts on the item
            // currently bound to the row. A view without a tag does nothing.
            DiscoverDataModel discoverDataModel = (DiscoverDataModel) view.getTag(R.id.TAG_VIEW_KEY);
            if (discoverDataModel != null) {
                switch (view.getId()) {
                    case R.id.ivImage:
                        DiscoverItemView.this.navigateToRecipeDetail(discoverDataModel);
                        return;
                    case R.id.ivProfileImage:
                        DiscoverItemView.this.navigate(discoverDataModel);
                        return;
                    case R.id.tvComment:
                        // Tracking comes before the login check, so the comment event is sent even
                        // when a guest is sent to login instead.
                        DiscoverItemView.this.trackComment(discoverDataModel);
                        if (TimesObjectStore.isLoggedIn()) {
                            DiscoverItemView.this.moveToCommentPage( discoverDataModel);
                            return;
                        } else {
                            DiscoverItemView.this.navigateToLoginScreen();
                            return;
                        }
                    case R.id.tvDescription:
                        DiscoverItemView.this.navigateToDetail(discoverDataModel);
                        return;
                    case R.id.tvLike:
                        // The like request needs a logged-in user. The tapped view is passed so
                        // the callback can refresh this row's count and icon.
                        DiscoverItemView.this.trackLikeAnalytics(discoverDataModel);
                        if (TimesObjectStore.isLoggedIn()) {
                            DiscoverItemView.this.pingingLikeApi( discoverDataModel, view);
                            return;
                        } else {
                            DiscoverItemView.this.navigateToLoginScreen();
                            return;
                        }
                    case R.id.tvRecipesAdded:
                        DiscoverItemView.this.tvRecipesAddedClick(discoverDataModel);
                        return;
                    case R.id.tvShare:
                        // Share also needs a logged-in user, and the share event is tracked before
                        // that check.
                        DiscoverItemView.this.trackShare(discoverDataModel);
                        if (TimesObjectStore.isLoggedIn()) {
                            // Builds the link from the title and msid: spaces become hyphens and
                            // the text is lowercased. E.g. title "Masala Chai" with msid 123 gives
                            // the path "masala-chai/rs123.cms". A null title counts as empty.
                            String shareUrl = "https://food.example/" + StringUtils.defaultString(discoverDataModel.getTitle()).replace(" ", "-").toLowerCase() + "/rs" + discoverDataModel.getMsid() + ".cms";
                            FoodUtils.shareVaiSocialNetwork(DiscoverItemView.this.mContext, shareUrl, discoverDataModel.getTitle());
                            return;
                        } else {
                            DiscoverItemView.this.navigateToLoginScreen();
                            return;
                        }
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Casts the context, so this view must be built with an Activity context; any other Context
     * throws ClassCastException when a guest taps.
     */
    private void navigateToLoginScreen() {
        CommonUtils.initSSOLogin((Activity) this.mContext);
    }

    /**
     * Passes the item's msid, title, comment count and web URL as extras. pageSection is "1" for
     * articles and "0" for every other type, including null.
     */
    private void moveToCommentPage(DiscoverDataModel discoverDataModel) {
        Intent intent = new Intent(this.mContext, CommentActivity.class);
        intent.putExtra("msid", String.valueOf(discoverDataModel.getMsid()));
        intent.putExtra("title", discoverDataModel.getTitle());
        intent.putExtra("ccount", String.valueOf(discoverDataModel.getCmt_c()));
        intent.putExtra("url", discoverDataModel.getWu());
        if ("article".equals(discoverDataModel.getC_Type())) {
            intent.putExtra("pageSection", "1");
        } else {
            intent.putExtra("pageSection", "0");
        }
        this.mContext.startActivity(intent);
    }

    /**
     * Opens the item by type. A collection opens its listing only when collection_recipe_info is
     * present; otherwise the tap does nothing. Articles open as news, videos open in the video
     * screen, and any other or null type opens as a recipe. A collection uses the item's own msid
     * here, unlike navigateToRecipeDetail.
     */
    private void navigateToDetail(DiscoverDataModel discoverDataModel) {
        if ("recipe_collection".equals(discoverDataModel.getC_Type())) {
            if (discoverDataModel.getCollection_recipe_info() != null) {
                Intent intent = new Intent(this.mContext, CollectionListingActivity.class);
                intent.putExtra(CommonUtils.ID, String.valueOf(discoverDataModel.getMsid()));
                intent.putExtra(CommonUtils.TITLE, String.valueOf(discoverDataModel.getTitle()));
                intent.putExtra(CommonUtils.SOURCE, "discover");
                intent.putExtra(CommonUtils.SSO_ID, discoverDataModel.getSsoId());
                this.mContext.startActivity(intent);
            }
        } else if ("article".equals(discoverDataModel.getC_Type())) {
            FoodUtils.startPerpetualActivity(this.mContext, null, String.valueOf(discoverDataModel.getMsid()), "news", this.gaScreenSource);
        } else if ("video".equals(discoverDataModel.getC_Type())) {
            FoodUtils.startVideoActivity(this.mContext, String.valueOf(discoverDataModel.getMsid()));
        } else {
            FoodUtils.startPerpetualActivity(this.mContext, null, String.valueOf(discoverDataModel.getMsid()), "recipe", this.gaScreenSource);
        }
    }

    /**
     * Guests go to login. A logged-in user opens ProfileActivity with the whole model serialized
     * under "DiscoverModel". The source is USER_PROFILE when the item's SSO id equals the
     * logged-in user's and OTHER_PROFILE otherwise. getUserDetails().getSsoid() is dereferenced,
     * so it must be non-null.
     */
    private void navigate(DiscoverDataModel discoverDataModel) {
        if (!TimesObjectStore.isLoggedIn()) {
            navigateToLoginScreen();
            return;
        }
        Intent intent = new Intent(this.mContext, ProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DiscoverModel", discoverDataModel);
        if (TimesObjectStore.getUserDetails().getSsoid().equals(discoverDataModel.getSsoId())) {
            intent.putExtra(CommonUtils.SOURCE, CommonUtils.USER_PROFILE);
        } else {
            intent.putExtra(CommonUtils.SOURCE, CommonUtils.OTHER_PROFILE);
        }
        intent.putExtras(bundle);
        this.mContext.startActivity(intent);
    }

    /**
     * Uses the same type routing as navigateToDetail, except that a collection opens the recipe
     * named by collection_recipe_info's msid, matching the image shown for it.
     */
    private void navigateToRecipeDetail(DiscoverDataModel discoverDataModel) {
        if ("recipe_collection".equals(discoverDataModel.getC_Type())) {
            if (discoverDataModel.getCollection_recipe_info() != null) {
                FoodUtils.startPerpetualActivity(this.mContext, null, String.valueOf(discoverDataModel.getCollection_recipe_info().getMsid()), "recipe", this.gaScreenSource);
            }
        } else if ("article".equals(discoverDataModel.getC_Type())) {
            FoodUtils.startPerpetualActivity(this.mContext, null, String.valueOf(discoverDataModel.getMsid()), "news", this.gaScreenSource);
        } else if ("video".equals(discoverDataModel.getC_Type())) {
            FoodUtils.startVideoActivity(this.mContext, String.valueOf(discoverDataModel.getMsid()));
        } else {
            FoodUtils.startPerpetualActivity(this.mContext, null, String.valueOf(discoverDataModel.getMsid()), "recipe", this.gaScreenSource);
        }
    }

    /**
     * Sends the item's msid, type and current isIsLike flag to the like endpoint. On success it
     * flips the model's like flag and moves the count by one in that direction; for example, an
     * unliked item at 4 becomes liked at 5. On error the model and the row stay as they were.
     */
    private void pingingLikeApi(final DiscoverDataModel discoverDataModel, final View view) {
        AppLib.getAppLib().getNetworkClient().getLikeResponse(String.valueOf(discoverDataModel.getMsid()), discoverDataModel.getC_Type(), discoverDataModel.getA_info().isIsLike(), new UiCallBack<List<CreateShoppingList>>() {
            @Override
            public void onSuccess(List<CreateShoppingList> list) {
                // Compared by reference before the model changes. If the row was recycled to
                // another item while the request ran, only the model is updated and the other
                // item's row is left alone.
                boolean shown = view.getTag(R.id.TAG_VIEW_KEY) == discoverDataModel;
                discoverDataModel.getA_info().setIsLike(!discoverDataModel.getA_info().isLike());
                if (discoverDataModel.getA_info().isLike()) {
                    discoverDataModel.getA_info().setLike_c(discoverDataModel.getA_info().getLike_c() + 1);
                    if (shown) ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_pink, 0, 0, 0);
                } else {
                    discoverDataModel.getA_info().setLike_c(discoverDataModel.getA_info().getLike_c() - 1);
                    if (shown) ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_grey_hollo, 0, 0, 0);
                }
                if (shown) ((TextView) view).setText("Like (" + discoverDataModel.getA_info().getLike_c() + ")");
            }

            @Override
            public void onError(String message, ErrorCode errorCode) {
            }
        });
    }

    /**
     * Types compare ignoring case, so "food" matches "Food". "beverage" or "Beverages" sends the
     * beverage event, and any other or null type sends nothing.
     */
    private void trackLikeAnalytics(DiscoverDataModel discoverDataModel) {
        if ("Food".equalsIgnoreCase(discoverDataModel.getC_Type())) {
            GATracker.trackEvents(this.mContext, "", this.mContext.getResources().getString(R.string.category_Recipe), this.mContext.getResources().getString(R.string.action_like), this.mContext.getResources().getString(R.string.like_food_label));
        } else if ("beverage".equalsIgnoreCase(discoverDataModel.getC_Type()) || "Beverages".equalsIgnoreCase(discoverDataModel.getC_Type())) {
            GATracker.trackEvents(this.mContext, "", this.mContext.getResources().getString(R.string.category_Beverage), this.mContext.getResources().getString(R.string.action_like), this.mContext.getResources().getString(R.string.like_beverage_label));
        }
    }

    /**
     * Matches types the same way as trackLikeAnalytics but sends the share action and labels.
     */
    private void trackShare(DiscoverDataModel discoverDataModel) {
        if ("Food".equalsIgnoreCase(discoverDataModel.getC_Type())) {
            GATracker.trackEvents(this.mContext, "", this.mContext.getResources().getString(R.string.category_Recipe), this.mContext.getResources().getString(R.string.action_share), this.mContext.getResources().getString(R.string.share_food_label));
        } else if ("Beverage".equalsIgnoreCase(discoverDataModel.getC_Type()) || "Beverages".equalsIgnoreCase(discoverDataModel.getC_Type())) {
            GATracker.trackEvents(this.mContext, "", this.mContext.getResources().getString(R.string.category_Beverage), this.mContext.getResources().getString(R.string.action_share), this.mContext.getResources().getString(R.string.share_beverage_label));
        }
    }

    /**
     * Matches types the same way as trackLikeAnalytics but sends the comment action and labels.
     */
    private void trackComment(DiscoverDataModel discoverDataModel) {
        if ("Food".equalsIgnoreCase(discoverDataModel.getC_Type())) {
            GATracker.trackEvents(this.mContext, "", this.mContext.getResources().getString(R.string.category_Recipe), this.mContext.getResources().getString(R.string.action_comment), this.mContext.getResources().getString(R.string.comment_food_label));
        } else if ("Beverage".equalsIgnoreCase(discoverDataModel.getC_Type()) || "Beverages".equalsIgnoreCase(discoverDataModel.getC_Type())) {
            GATracker.trackEvents(this.mContext, "", this.mContext.getResources().getString(R.string.category_Beverage), this.mContext.getResources().getString(R.string.action_comment), this.mContext.getResources().getString(R.string.comment_beverage_label));
        }
    }

    // Makes each mapped part of the text clickable: 0 = user, 1 = content, 2 = collection
    private void setSpanClick(String text, TextView textView, HashMap<String, Integer> hashMap, DiscoverDataModel discoverDataModel) {
        // LinkMovementMethod lets the TextView pass taps to its ClickableSpans; without it the
        // spans are drawn but never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type is what makes the getText casts to Spannable below valid.
        textView.setText(text, TextView.BufferType.SPANNABLE);
        Iterator<String> it = hashMap.keySet().iterator();
        while (it.hasNext()) {
            String part = it.next();
            // Keys come from keySet, so get never returns null here. The value picks the span's
            // target.
            int intValue = hashMap.get(part).intValue();
            if (intValue != 0) {
                ClickableSpan clickableSpan;
                int indexOf;
                if (intValue != 1) {
                    if (intValue == 2) {
                        Spannable spannable = (Spannable) textView.getText();
                        clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                // Collection-label taps open the item the same way a description
                                // tap does.
                                DiscoverItemView.this.navigateToDetail(discoverDataModel);
                            }

                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                                super.updateDrawState(textPaint);
                                textPaint.setUnderlineText(false);
                                // -16777216 is opaque black (0xFF000000). With no underline and
                                // the normal style, the span looks like the text around it.
                                textPaint.setColor(-16777216);
                                textPaint.setTypeface(Typeface.defaultFromStyle(0));
                            }
                        };
                        // indexOf finds the first occurrence, so a part that also appears earlier,
                        // e.g. inside the user name, gets its span there. The end is one past the
                        // part and takes in the next character; for example, "Chef" at 0 spans 0
                        // to 5, covering the space after it.
                        indexOf = StringUtils.indexOf(text, part);
                        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                        // added to the span.
                        spannable.setSpan(clickableSpan, indexOf, (indexOf + part.length()) + 1, 33);
                    }
                } else {
                    Spannable spannable = (Spannable) textView.getText();
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // Content taps go to navigateToRecipeDetail, the same target as the
                            // row image.
                            DiscoverItemView.this.navigateToRecipeDetail(discoverDataModel);
                        }

                        @Override
                        public void updateDrawState(TextPaint textPaint) {
                            super.updateDrawState(textPaint);
                            textPaint.setUnderlineText(false);
                            // Uses the same plain black styling as the collection span.
                            textPaint.setColor(-16777216);
                            textPaint.setTypeface(Typeface.defaultFromStyle(0));
                        }
                    };
                    indexOf = StringUtils.indexOf(text, part);
                    spannable.setSpan(clickableSpan, indexOf, (indexOf + part.length()) + 1, 33);
                }
            } else {
                Spannable spannable = (Spannable) textView.getText();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // User-name taps open the profile, or login for guests.
                        DiscoverItemView.this.navigate(discoverDataModel);
                    }

                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        super.updateDrawState(textPaint);
                        textPaint.setUnderlineText(false);
                        textPaint.setColor(-16777216);
                        textPaint.setTypeface(Typeface.defaultFromStyle(0));
                    }
                };
                int indexOf = StringUtils.indexOf(text, part);
                spannable.setSpan(clickableSpan, indexOf, (indexOf + part.length()) + 1, 33);
            }
        }
    }
}
