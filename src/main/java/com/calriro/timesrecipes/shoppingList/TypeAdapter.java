/*
 * Renders each object of a JSON array as one line of text built from its mixedFraction, unit,
 * suffix and displayname keys, optionally joined with the quantity of a nested "ingredient"
 * object. onBindViewHolder composes the text in two passes. The first pass covers both empty and
 * non-empty mixedFraction. The second pass runs only for a non-empty mixedFraction and sets the
 * text for that case again, replacing what the first pass produced. The source string handed down
 * from ListByTypeAdapter only controls whether the row's compound drawables are removed.
 */
package com.calriro.timesrecipes.shoppingList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

    private JSONArray mJsonArray;
    private Context mContext;
    private String mSource;

    public TypeAdapter(JSONArray jsonArray, Context pContext, String source) {
        this.mContext = pContext;
        this.mSource = source;
        this.mJsonArray = jsonArray;
    }

    @NonNull
    @Override
    public TypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rv_list_item_type_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeAdapter.ViewHolder holder, int position) {
        try {
            // getJSONObject and getString throw JSONException on a missing key or a wrong type.
            // The catch below then skips setText, so a recycled row keeps its previous text.
            JSONObject jsonObject = mJsonArray.getJSONObject(position);
            String htmlOutput = "";
            // Without a mixedFraction key neither pass assigns anything, so htmlOutput stays empty
            // and the text is cleared below.
            if (jsonObject.has("mixedFraction")) {
                if (!TextUtils.isEmpty(jsonObject.getString("mixedFraction"))) {
                    if (jsonObject.has("ingredient")) {
                        JSONObject subIngrident = jsonObject.getJSONObject("ingredient");
                        if (subIngrident != null) {
                            String combinedQty = jsonObject.getString("mixedFraction") + " " + jsonObject.getString("unit");
                            String subQT = subIngrident.getString("mixedFraction") + " " + subIngrident.getString("unit");
                            combinedQty += " and " + subQT;
                            combinedQty += " " + jsonObject.getString("suffix");
                            combinedQty += " " + jsonObject.getString("displayname");
                            htmlOutput = combinedQty;
                        }
                    } else {
                        htmlOutput = jsonObject.getString("mixedFraction") + " " + jsonObject.getString("unit") + " " + jsonObject.getString("suffix") + " " + jsonObject.getString("displayname");
                    }

                } else if (TextUtils.isEmpty(jsonObject.getString("mixedFraction"))) {
                    if (jsonObject.has("ingredient")) {
                        JSONObject subIngrident = jsonObject.getJSONObject("ingredient");
                        if (subIngrident != null) {
                            String subQT = " and " + subIngrident.getString("mixedFraction") + " " + subIngrident.getString("unit");
                            subQT += " " + jsonObject.getString("suffix");
                            subQT += " " + jsonObject.getString("displayname");

                            htmlOutput = subQT;
                        } else if (TextUtils.isEmpty(jsonObject.getString("mixedFraction"))) {
                            htmlOutput = jsonObject.getString("unit") + " " + jsonObject.getString("suffix") + " " + jsonObject.getString("displayname");
                        } else {
                            htmlOutput = jsonObject.getString("mixedFraction") + " " + jsonObject.getString("unit") + " " + jsonObject.getString("suffix") + " " + jsonObject.getString("displayname");
                        }
                    } else {
                        // With no nested ingredient, the empty fraction is still concatenated. For
                        // example, unit "pinch", suffix "of" and displayname "salt" give " pinch
                        // of salt", which is trimmed to "pinch of salt".
                        htmlOutput = jsonObject.getString("mixedFraction") + " " + jsonObject.getString("unit") + " " + jsonObject.getString("suffix") + " " + jsonObject.getString("displayname");
                    }
                }
            }

            // For a non-empty fraction this pass rebuilds the text. For example, 2 cups with
            // nested 1 tbsp, suffix "of" and displayname "milk" gives "2 cups and 1 tbsp of milk".
            if ((jsonObject.has("mixedFraction")) && (!TextUtils.isEmpty(jsonObject.getString("mixedFraction")))) {
                if (jsonObject.has("ingredient")) {
                    JSONObject subIngrident = jsonObject.getJSONObject("ingredient");
                    if (subIngrident != null) {
                        String combinedQty = jsonObject.getString("mixedFraction") + " " + jsonObject.getString("unit");
                        String subQT = subIngrident.getString("mixedFraction") + " " + subIngrident.getString("unit");
                        combinedQty += " and " + subQT;
                        combinedQty += " " + jsonObject.getString("suffix");
                        combinedQty += " " + jsonObject.getString("displayname");
                        htmlOutput = combinedQty;
                    }
                } else {
                    htmlOutput = jsonObject.getString("mixedFraction") + " " + jsonObject.getString("unit") + " " + jsonObject.getString("suffix") + " " + jsonObject.getString("displayname");
                }
            }

            // A blank result clears the TextView's existing text.
            if (!TextUtils.isEmpty(htmlOutput.trim())) {
                holder.mTitleText.setText(htmlOutput.trim());
            } else {
                holder.mTitleText.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so it applies even when parsing failed. Passing 0 for all four
        // sides removes any left, top, right or bottom drawable that the layout set.
        if ("Measurement".equals(mSource)) {
            holder.mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mJsonArray.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleText;

        public ViewHolder(View view) {
            super(view);
            mTitleText = view.findViewById(R.id.content_text);
        }
    }
}
