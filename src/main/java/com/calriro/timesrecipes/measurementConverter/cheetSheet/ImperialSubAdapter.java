/*
 * Shows the values for one imperial unit as a vertical list. The constructor picks the Imperial
 * string named by the field, splits it into rows and removes a few reserved names; each bound row
 * is bold and has a separator below it, except the last row.
 */
package com.calriro.timesrecipes.measurementConverter.cheetSheet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ImperialSubAdapter extends RecyclerView.Adapter<ImperialSubAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    private String mFieldName;
    private Imperial mImperial;

    public ImperialSubAdapter(Context mContext, Imperial mImperial, String fieldName) {
        this.mContext = mContext;
        this.mFieldName = fieldName;
        this.mImperial = mImperial;
        // Order matters: gettingData must set mList before removeUnWantedItem filters it.
        gettingData(mFieldName);
        removeUnWantedItem();
    }
    private void gettingData(String mFieldName){
        // Matches the case-sensitive field names that ImperialListAdapter passes; any other name
        // leaves mList null, and getItemCount then reports no rows.
        switch (mFieldName){
            case "Tablespoon":
                getList(mImperial.getTablespoon());
                break;
            case "Cup":
                getList(mImperial.getCup());
                break;
            case "Pint":
                getList(mImperial.getPint());
                break;
            case "Quart":
                getList(mImperial.getQuart());
                break;
            case "Gallon":
                getList(mImperial.getGallon());
                break;
            case "Ounces":
                getList(mImperial.getOunces());
                break;

        }
    }

    private void getList(String name) {
        mList=new ArrayList<String>();
        // The pattern splits on commas and removes the whitespace around them: "a, b ,c" gives
        // three rows, a trailing comma adds no empty row, but a space before the first entry
        // stays.
        mList= Arrays.asList(name.split("\\s*,\\s*"));

    }

    @Override
    public ImperialSubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater
                .inflate(R.layout.rv_item_type_list, parent, false);
        ImperialSubAdapter.ViewHolder holder =new ImperialSubAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImperialSubAdapter.ViewHolder holder, int position) {
        holder.mTitleText.setTypeface(null, Typeface.BOLD);
        holder.mTitleText.setText(mList.get(position));
        // Both branches are needed because holders are recycled: a holder that was the last row,
        // with its separator hidden, may come back for a middle position.
        if(position==mList.size()-1){
            holder.indexSeperator.setVisibility(View.GONE);
        }else{
            holder.indexSeperator.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The null check covers a field name that matched no case in gettingData.
        return mList==null?0:mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleText;
        RecyclerView mRecyclerView;
        View indexSeperator;


        /**
         * Binds content_text and index_seprator from the rv_item_type_list layout.
         */
        public ViewHolder(View view) {
            super(view);
            this.mTitleText = (TextView) view.findViewById(R.id.content_text);
            indexSeperator=(View) view.findViewById(R.id.index_seprator);
        }
    }
    /**
     * Removes rows whose text equals $change or serialVersionUID, ignoring case, and skips null
     * entries.
     */
    private void removeUnWantedItem(){
        if(mList==null){
            return ;
        }
        for (Iterator<String> iter = mList.listIterator(); iter.hasNext(); ) {
            String item = iter.next();
            if(item==null){
                continue;
            }
            if (item.equalsIgnoreCase("$change")) {
                mList.remove(item);
            }
            if(item.equalsIgnoreCase("serialVersionUID")){
                mList.remove(item);
            }
        }
    }
}
