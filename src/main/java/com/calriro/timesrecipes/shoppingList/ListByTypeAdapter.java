/*
 * Shows a two-level list with one row per key of the first object in a JSON array. Each row is
 * titled with the key and holds a nested vertical RecyclerView. The constructor reads only element
 * 0 and copies its keys into keylist, which then fixes the row count and the key used for each
 * position in onBindViewHolder. For each row, setAdapter builds a TypeAdapter over the
 * "ingredient" array stored under that key and passes the source string through, so TypeAdapter
 * decides from it how the items look.
 */
package com.calriro.timesrecipes.shoppingList;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListByTypeAdapter extends RecyclerView.Adapter<ListByTypeAdapter.ViewHolder> {

    private Context mContext;
    private String mSource;
    private JSONArray jsonArray;
    private JSONObject mParent;
    /**
     * Starts empty so that a failure in the constructor, such as an empty array making
     * getJSONObject(0) throw, leaves zero rows instead of a null list.
     */
    private List<String> keylist = new ArrayList<>();
    private Paint p = new Paint();

    public ListByTypeAdapter(Context pContext, JSONArray jsonArray, String source) {
        this.mContext = pContext;
        this.mSource = source;
        this.jsonArray = jsonArray;
        try {
            mParent = jsonArray.getJSONObject(0);
            Iterator<String> key = mParent.keys();
            keylist = new ArrayList<>();
            while (key.hasNext()) {
                keylist.add(key.next());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ListByTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rv_list_item_types, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ListByTypeAdapter.ViewHolder holder, int position) {
        try {
            holder.mTitleText.setText(keylist.get(position));
            // If a key's value is not an object, or has no "ingredient" array, this line or
            // setAdapter throws. The exception is only printed, and the row keeps its new title
            // with whatever child adapter it had before.
            JSONObject jsonObject1 = mParent.getJSONObject(keylist.get(position));
            setAdapter(holder, jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on every bind, so each rebind replaces the child recycler's layout manager and adapter
     * with new ones for the current key.
     */
    private void setAdapter(@NonNull final ListByTypeAdapter.ViewHolder holder, JSONObject jsonObjectParent) throws JSONException {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.childRecycler.setLayoutManager(layoutManager);
        TypeAdapter adapter = new TypeAdapter(jsonObjectParent.getJSONArray("ingredient"), mContext, mSource);
        holder.childRecycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return keylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleText;
        RecyclerView childRecycler;

        public ViewHolder(View view) {
            super(view);
            childRecycler = (RecyclerView) view.findViewById(R.id.rv_types);
            mTitleText = view.findViewById(R.id.title_text);
        }
    }

}
