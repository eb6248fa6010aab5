/*
 * Lists the imperial units as rows, each with its own nested list of values. getListData finds
 * Imperial's public fields by reflection, sorts them by name and places them into six fixed slots
 * so the rows come out in a set order; removeUnWantedItem then drops a few reserved names. Each
 * bound row shows a readable title built from its field name, plus an ImperialSubAdapter for that
 * field over the shared Imperial object.
 */
package com.calriro.timesrecipes.measurementConverter.cheetSheet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ImperialListAdapter extends RecyclerView.Adapter<ImperialListAdapter.ViewHolder> {


    private Context mContext;
    private Imperial mImperial;
    private List<String> mList;
    /**
     * Holds one reflected field per row, in display order; the field's name sets both the row
     * title and the nested list.
     */
    private List<Field> mFields=new ArrayList<Field>();
    private Field[] fields;
    private String mFieldName;

    /**
     * Both steps must run before the first bind: getListData fills mFields and removeUnWantedItem
     * then filters it.
     */
    public ImperialListAdapter(Context mContext, Imperial mImperial) {
        this.mContext = mContext;
        this.mImperial=mImperial;
        getListData();
        removeUnWantedItem();
    }

    private void getListData() {
        fields=Imperial.class.getFields();//get all the public fields
        // The slots below assume the fields in name order, as ART lists them; the JVM lists them in declaration order.
        Arrays.sort(fields, (a, b) -> a.getName().compareTo(b.getName()));
        // Pre-filling six nulls lets the switch below set any slot by index, whatever order the
        // fields arrive in.
        for(int i=0;i<6;i++){
            mFields.add(null);
        }

        int n=0;
        for (Field f : fields) {
            //the fields listed here have public access, so no permissions needed.
            if(Modifier.isPublic(f.getModifiers())){
               // Maps each field's position in name order to its display slot. The sorted names
               // run Cup, Gallon, Ounces, Pint, Quart, Tablespoon, so the slots end up as
               // Tablespoon, Cup, Pint, Quart, Gallon, Ounces. Only six positions have a case, so
               // a seventh public field would be dropped.
               switch (n){
                   case 0:
                       mFields.set(1,f);
                       break;
                   case 1:
                       mFields.set(4,f);
                       break;
                   case 2:
                       mFields.set(5,f);
                       break;
                   case 3:
                       mFields.set(2,f);
                       break;
                   case 4:
                       mFields.set(3,f);
                       break;
                   case 5:
                       mFields.set(0,f);
                       break;
               }
                n++;
            }
        }
    }

    @Override
    public ImperialListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater
                .inflate(R.layout.rv_item_types, parent, false);
        ImperialListAdapter.ViewHolder holder =new ImperialListAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ImperialListAdapter.ViewHolder holder, int position) {
        // Example: position 0 holds Tablespoon, which gets the title Tablespoons (tbsp) below, and
        // Cup becomes Cups; Pint, Quart and Gallon keep their raw field name as the title.
        String mFieldName=mFields.get(position).getName();
        holder.mTitleText.setText(mFieldName);
        if(mFieldName.equalsIgnoreCase("serialVersionUID")){
            Log.d("","");
            holder.mTitleText.setVisibility(View.GONE);
        }
        if(mFieldName.equalsIgnoreCase("tableSpoon")){
            holder.mTitleText.setText("Tablespoons (tbsp)");
        }
        if(mFieldName.equalsIgnoreCase("cup")){
            holder.mTitleText.setText("Cups");
        }
        if(mFieldName.equalsIgnoreCase("Ounces")){
            holder.mTitleText.setText("Ounces (oz)");
        }

        // The raw field name, not the title shown, is passed on because ImperialSubAdapter
        // switches on it.
        setAdapter(holder,mFields.get(position).getName());
    }

    /**
     * A fresh layout manager and sub-adapter are made on every bind, so a recycled row always
     * shows the list for its current field; turning off nested scrolling leaves the scrolling to
     * the outer list.
     */
    private void setAdapter(ViewHolder holder, String fieldName) {
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.childRecycler.setLayoutManager(linearLayoutManager);
        ImperialSubAdapter imperialSubAdapter=new ImperialSubAdapter(mContext,mImperial,fieldName);
        holder.childRecycler.setNestedScrollingEnabled(false);
        holder.childRecycler.setAdapter(imperialSubAdapter);

    }

    @Override
    public int getItemCount() {
        // This is six with the current Imperial class, since none of its field names are filtered
        // out.
        return mFields.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitleText;
        public View allView;
        RecyclerView childRecycler;


        /**
         * The views come from the rv_item_types layout: title_text holds the unit name and
         * rv_types holds its values.
         */
        public ViewHolder(View view) {
            super(view);
            allView = view;
            this.mTitleText = (TextView) view.findViewById(R.id.title_text);
            this.childRecycler=(RecyclerView) view.findViewById(R.id.rv_types);

        }
    }

    /**
     * Drops fields named $change, or whose name contains serialVersionUID, and skips null slots;
     * Imperial's six fields match neither, so nothing is removed.
     */
    private void removeUnWantedItem(){
        if(mFields==null){
            return;
        }
        for (Iterator<Field> iter = mFields.listIterator(); iter.hasNext(); ) {
            Field field = iter.next();
            if(field==null){
                continue;
            }
            if (field.getName().equalsIgnoreCase("$change")) {
                mFields.remove(field);
            }
            if(field.getName().contains("serialVersionUID")){
                mFields.remove(field);
            }

            if(field.getName().equalsIgnoreCase("serialVersionUID")){
                mFields.remove(field);
            }
        }
    }
}
