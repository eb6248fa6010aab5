/*
 * Lists the entries of one cheat-sheet section, picked by the field name the outer row passes in.
 * The constructor maps that name to one CheatSheetEntity getter and splits its comma-separated
 * value into items. It then drops "$change", "serialVersionUID" and any entry containing
 * "Version". The "imperial" section instead gets one "Imperial" marker item, whose row hides its
 * text and hosts an ImperialListAdapter over getImperial(). A name matching no case leaves mList
 * null, so the list shows zero items.
 */
package com.calriro.timesrecipes.measurementConverter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.measurementConverter.cheetSheet.CheatSheetEntity;
import com.calriro.timesrecipes.measurementConverter.cheetSheet.ImperialListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CheatSheetSubAdapter extends RecyclerView.Adapter<CheatSheetSubAdapter.ViewHolder>  {

    private String mFieldName;
    private CheatSheetEntity mCheatSheetEntity;
    private Context mContext;
    private List<String> mList;


    public CheatSheetSubAdapter(Context context, CheatSheetEntity cheatSheetEntity,String fieldName) {
        this.mContext = context;
        this.mFieldName = fieldName;
        this.mCheatSheetEntity = cheatSheetEntity;

        // The list must exist before removeUnWantedItem filters it.
        gettingData(mFieldName);
        removeUnWantedItem();
    }

    private void gettingData(String fieldName) {
        // String switch matches exactly and case-sensitively, so "Cup" and "imperial" must match
        // the field names letter for letter.
        switch (fieldName){
            case "METRIC_MEASURES" :
                getList(mCheatSheetEntity.getMetric_measure());
                break;
            case "teaSpoon" :
                getList(mCheatSheetEntity.getTeaSpoon());
                break;
            case "tableSpoon" :
                getList(mCheatSheetEntity.getTableSpoon());
                break;
            case "Cup" :
                getList(mCheatSheetEntity.getCup());
                break;
            case "ml" :
                getList(mCheatSheetEntity.getMl());
                break;
            case "Grams" :
                getList(mCheatSheetEntity.getGrams());
                break;
            case "imperial" :
                mList = new ArrayList<>();
                mList.add("Imperial");
                break;
        }
    }

    // Splits a comma separated value into trimmed entries
    private void getList(String subTypes) {
        // A null value yields an empty list rather than null.
        mList = new ArrayList<>();
        if(subTypes != null) {
            // Splits on commas with any surrounding whitespace, so "1 tsp , 5 ml,10 g" gives "1
            // tsp", "5 ml", "10 g"; the ArrayList copy is needed because the fixed-size
            // Arrays.asList list throws on iterator.remove.
            List<String> items = new ArrayList<>(Arrays.asList(subTypes.split("\\s*,\\s*")));
            mList = items;
        }
    }



    @NonNull
    @Override
    public CheatSheetSubAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rv_item_type_list, parent, false);
        return new CheatSheetSubAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheatSheetSubAdapter.ViewHolder holder, int position) {

        String value = mList.get(position);
        // Reset first, since holders are reused across positions.
        holder.mTitleText.setVisibility(View.VISIBLE);

        if(value.equalsIgnoreCase("serialVersionUID")){
            Log.d("","");
            holder.mTitleText.setVisibility(View.GONE);
        }

        // Text and bold style are set only for non-empty values.
        if(!value.equals("")){
            holder.mTitleText.setTypeface(null, Typeface.BOLD);
            holder.mTitleText.setText(mList.get(position));
        }

        // Exact, case-sensitive match: any entry equal to "Imperial", in any section, takes this
        // branch.
        if(mList.get(position).equals("Imperial")){
            holder.mTitleText.setVisibility(View.GONE);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            holder.mRecyclerView.setLayoutManager(mLayoutManager);
            holder.mRecyclerView.setNestedScrollingEnabled(false);


            ImperialListAdapter imperialListAdapter = new ImperialListAdapter(mContext,mCheatSheetEntity.getImperial());
            holder.mRecyclerView.setAdapter(imperialListAdapter);
        } else {
            // Clears a nested list a reused holder may still carry from an imperial row.
            holder.mRecyclerView.setAdapter(null);
        }

        // Only the last item hides its separator; with three items, positions 0 and 1 show it.
        if(position == mList.size()-1){
            holder.indexSeperator.setVisibility(View.GONE);
        } else {
            holder.indexSeperator.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Null only when the field name matched no case in gettingData.
        if(mList == null){
            return 0;
        }else {
            return mList.size();
        }
    }

    private void removeUnWantedItem() {

        if (mList == null) {
            return;
        }

        Iterator iterator = mList.listIterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // "Version" is a case-sensitive substring test, so "serialVersionUID" goes here; the
            // else branch still catches spellings like "serialversionuid" that lack the capital V.
            if (name.equalsIgnoreCase("$change") || name.contains("Version")) {

                iterator.remove();
            } else if (name.equalsIgnoreCase("serialVersionUID")) {

                iterator.remove();
            }

        }
    }



    /**
     * Caches the views of one rv_item_type_list row: the text, the nested imperial list and the
     * separator below the item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        View allView;
        TextView mTitleText;
        RecyclerView mRecyclerView;
        View indexSeperator;

        public ViewHolder(View view) {
            super(view);
            this.allView = view;
            mTitleText = allView.findViewById(R.id.content_text);
            mRecyclerView = allView.findViewById(R.id.second_level_list);

            indexSeperator = allView.findViewById((R.id.index_seprator));

        }
    }
}
