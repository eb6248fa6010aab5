/*
 * Feeds a suggestion dropdown from two lists: recipe matches fill the first positions and blogger
 * matches follow, so a position is mapped to a list by comparing it with the recipe count. getView
 * picks the row type, wires a tap that records the typed text through storeSearch and opens the
 * recipe or blogger screen, and rebuilds the row text so each case-insensitive occurrence of
 * inputString is appended in black. The filter hands back the lists as they are and only decides
 * between refreshing and invalidating the view.
 */
package com.calriro.timesrecipes.search;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.search.entites.autosuggest.BloggerSearchedItem;
import com.calriro.timesrecipes.search.entites.autosuggest.RecipeSearchedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AutosuggestAdapter extends BaseAdapter implements Filterable {

    private static final int VIEWTYPE_RECIPE = 1;
    private static final int VIEWTYPE_BLOGGER = 2;
    private final ArrayList<RecipeSearchedItem> mRecipeSearchedItems;
    private final ArrayList<BloggerSearchedItem> mBloggerSearchedItems;
    private final Context mContext;
    private LayoutInflater inflater;
    private Filter filter = new CustomFilter();
    private String inputString;

    AutosuggestAdapter(Context context, ArrayList<RecipeSearchedItem> recipeList,
                       ArrayList<BloggerSearchedItem> bloggerSearchedItems, String inputString
    ) {
        this.mRecipeSearchedItems = recipeList;
        this.mBloggerSearchedItems = bloggerSearchedItems;
        this.mContext = context;
        this.inputString = inputString;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the recipe count are recipes and the rest are bloggers: with 3 recipes
        // and 2 bloggers, positions 0 to 2 give VIEWTYPE_RECIPE and 3 to 4 give VIEWTYPE_BLOGGER.
        return position >= getRecipeListSize() ? VIEWTYPE_BLOGGER : VIEWTYPE_RECIPE;
    }

    private int getRecipeListSize() {
        // A null recipe list counts as empty, which sends every position to the blogger list.
        return mRecipeSearchedItems != null ? mRecipeSearchedItems.size() : 0;
    }

    @Override
    public int getCount() {
        int recipes = getRecipeListSize();
        int bloggers = mBloggerSearchedItems != null ? mBloggerSearchedItems.size() : 0;
        return recipes + bloggers;
    }

    @Override
    public Object getItem(int position) {
        // getView reads the lists directly rather than going through this method, which always
        // gives null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old state, so the recipe and blogger branches set the icon and
        // click listener again on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_auto_suggest, null);
        }

        TextView tv_search = (TextView) convertView.findViewById(R.id.autoSearch);
        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
        String input;

        switch (getItemViewType(position)) {
            case VIEWTYPE_RECIPE:
                // Only the first title entry is shown, trimmed; the click handler reads the recipe
                // at this position again to get its id.
                input = mRecipeSearchedItems.get(position).getTitle().get(0).trim();
                iv_icon.setImageResource(R.drawable.boiling_pot);

                final String inputRecipe = input;
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // mContext must be a SearchActivity, or the cast throws; the query is
                        // stored before the screen is started for a result with request code 7.
                        Intent intent = FoodUtils.getPerpetualActivityIntent(mContext, null, mRecipeSearchedItems.get(position).getId(), "recipe", "search");
                        storeSearch(inputRecipe);
                        ((SearchActivity) mContext).startActivityForResult(intent, 7);
                    }
                });
                break;
            case VIEWTYPE_BLOGGER:
                // Blogger positions are offset by the recipe count: with 3 recipes, position 3 is
                // blogger 0.
                final BloggerSearchedItem bloggerSearchedItem = mBloggerSearchedItems.get(position - getRecipeListSize());

                input = bloggerSearchedItem.getBloggerList_username();
                iv_icon.setImageResource(R.drawable.blogger_icon);

                final String inputBlogger = input;
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        storeSearch(inputBlogger);
                        FoodUtils.startBloggerProfileActivity(mContext, bloggerSearchedItem);
                    }
                });

                break;
            default:
                input = "";
        }
        // Highlight every case-insensitive occurrence of the typed text
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // Pattern.quote makes regex characters in the typed text literal and (?i) matches it in
        // any case; each removed occurrence is copied back from input at the builder's current
        // length, so the row keeps its own case. For "Paneer pan" with "pan", parts are ["", "eer
        // "]: the loop appends "", then "Pan", then "eer ", and the while loop below adds the
        // final "pan".
        String[] parts = input.split("(?i)" + Pattern.quote(String.valueOf(inputString)));
        int length = parts.length;
        if (parts.length != 0) {
            for (int i = 0; i < length; i++) {
                spannableStringBuilder.append(parts[i]);
                if (i != length - 1) {
                    try {
                        // The match starts where the builder ends because each part and match
                        // appended so far is as long as the input it came from; an end beyond the
                        // input skips the highlight.
                        spannableStringBuilder.append(Html.fromHtml("<font color=\"#000000\">" + input.substring(spannableStringBuilder.length(), spannableStringBuilder.length() + inputString.length()) + "</font>"));
                    } catch (StringIndexOutOfBoundsException e) {

                    }
                }
            }
            // split drops a match at the very end. For example, "Dal pan" split on "pan" gives
            // only "Dal ", so the final "pan" is appended here.
            // A match that renders as nothing ends the loop, as it would not move on.
            while (spannableStringBuilder.length() != input.length()) {
                int lengthBefore = spannableStringBuilder.length();
                try {
                    spannableStringBuilder.append(Html.fromHtml("<font color=\"#000000\">" + input.substring(spannableStringBuilder.length(), spannableStringBuilder.length() + inputString.length()) + "</font>"));
                } catch (StringIndexOutOfBoundsException e) {
                    break;
                }
                if (spannableStringBuilder.length() == lengthBefore) {
                    break;
                }
            }
        } else {
            // No parts remain only when the input consists entirely of matches, such as "pan" or
            // "panpan" for "pan", because split drops trailing empty strings; the whole input is
            // then shown in black.
            spannableStringBuilder.append(Html.fromHtml("<font color=\"#000000\">" + input + "</font>"));
        }
        tv_search.setText(spannableStringBuilder);

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Ignores the constraint and reports the current recipe list. The combined recipe and blogger
     * count decides whether the view is refreshed or invalidated.
     */
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            filterResults.values = mRecipeSearchedItems;
            filterResults.count = getCount();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();

            }

        }

    }

    /**
     * Keeps recent searches as a JSON string list under "last_search", newest first: the stored
     * value, read with "[]" as the default, is parsed, a null result becomes an empty list, and
     * the new text goes to index 0. When the list already holds four or more, index 3 is removed
     * first, so [a, b, c, d] plus e becomes [e, a, b, c]. Repeated text is not merged, so one
     * query can appear twice.
     */
    private void storeSearch(String searchData) {
        String store_searched_data = FoodUtils.getDataFromSfs(mContext, "last_search", "[]");
        Gson gson = new Gson();
        List<String> searchedlist = gson.fromJson(store_searched_data, new TypeToken<List<String>>() {
        }.getType());
        if (searchedlist == null)
            searchedlist = new ArrayList<>();
        if (searchedlist.size() >= 4) {
            searchedlist.remove(3);
            searchedlist.add(0, searchData);
        } else
            searchedlist.add(0, searchData);
        String abc = gson.toJson(searchedlist);
        FoodUtils.putDataInSfs(mContext, "last_search", abc);
    }

}
