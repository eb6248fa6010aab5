/*
 * Builds the cheat sheet's outer list. It finds the public fields of CheatSheetEntity by
 * reflection, and each field becomes one row whose nested list comes from a CheatSheetSubAdapter
 * keyed by that field's name. The constructor sorts the fields by name, puts the first seven into
 * fixed display slots and appends the rest. It then prunes "$change" and "serialVersionUID"
 * entries, and that pruned list sets item count and positions. Binding turns known field names
 * into display headings and attaches a fresh child adapter each time a row is bound.
 */
package com.calriro.timesrecipes.measurementConverter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CheatSheetAdapter extends RecyclerView.Adapter<CheatSheetAdapter.ViewHolder> {

    private Paint paint = new Paint();
    /**
     * Result of getFields sorted by name; only read while building mFields in the constructor.
     */
    private Field[] fields;
    // List that is used to hold the Collection element
    private List<Field> mFields = new ArrayList<>();
    /**
     * Passed whole to every CheatSheetSubAdapter, which reads the section values from it.
     */
    private CheatSheetEntity mCheatSheetEntity;
    private String mSource;
    /**
     * Used for the layout inflater and for the child layout managers and adapters.
     */
    private final Context mContext;



    /**
     * getListData must fill mFields before removeUnWantedItem prunes it; mContext is only needed
     * later, at bind time.
     */
    public CheatSheetAdapter(Context context, CheatSheetEntity cheatSheetEntity){
        this.mCheatSheetEntity = cheatSheetEntity;
        getListData();
        this.mContext = context;
        removeUnWantedItem();
    }

    private void getListData() {

        // getFields returns the public fields of the class, including inherited ones, so the
        // isPublic check below passes for each of them.
        fields = CheatSheetEntity.class.getFields();
        // The slots below assume the fields in name order, as ART lists them; the JVM lists them in declaration order.
        Arrays.sort(fields, (a, b) -> a.getName().compareTo(b.getName()));
        // Seven null placeholders let set() write slots 0 to 6 without an
        // IndexOutOfBoundsException; a slot stays null if there are fewer than seven public
        // fields.
        for(int i =0;i<7;i++){
            mFields.add(null);
        }
        int count = 0;

        // The first seven public fields are placed in a fixed display order
        for (Field field : fields) {
            if (Modifier.isPublic(field.getModifiers())) {

                // Maps rank by name to row: rank 0 goes to slot 3, 1 to 5, 2 to 0, 3 to 6, 4 to 4,
                // 5 to 2, 6 to 1, and rank 7 onward is appended after slot 6 in name order; so the
                // third field by name is shown first.
                switch (count){
                    case 0 :
                        mFields.set(3,field);
                        break;
                    case 1:
                        mFields.set(5,field);
                        break;

                    case 2:
                        mFields.set(0,field);
                        break;
                    case 3:
                        mFields.set(6,field);
                        break;
                    case 4:
                        mFields.set(4,field);
                        break;
                    case 5:
                        mFields.set(2,field);
                        break;
                    case 6:
                        mFields.set(1,field);
                        break;
                    default :
                        mFields.add(field);
                        break;
                }
                count = count+1;
            }
        }
    }

    @NonNull
    @Override
    public CheatSheetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.rv_item_types, parent, false);
        return new CheatSheetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheatSheetAdapter.ViewHolder holder, int position) {

        // A null placeholder slot gets neither a heading nor a child adapter.
        if (mFields.get(position) == null) {
            return;
        }
        if (!TextUtils.isEmpty(mFields.get(position).getName())) {
            String title = mFields.get(position).getName();
            // Visibility is set in both branches because holders are reused across positions.
            if(title.equalsIgnoreCase("serialVersionUID")){
                Log.d("","");
                holder.mTitleText.setVisibility(View.GONE);
            }else{
                holder.mTitleText.setVisibility(View.VISIBLE);
            }


            // The raw field name is the default heading; the checks below replace it for known
            // names, compared case-insensitively.
            holder.mTitleText.setText(title);

            // Only the imperial row shows the separator; every other row hides it so a reused
            // holder does not keep it.
            if(title.equalsIgnoreCase("imperial")){
                holder.titleIndexSeperator.setVisibility(View.VISIBLE);
                holder.mTitleText.setText("IMPERIAL MEASURES");
            }else{
                holder.titleIndexSeperator.setVisibility(View.GONE);
            }

            if(title.equalsIgnoreCase("METRIC_MEASURES")){
                holder.mTitleText.setText("METRIC MEASURES");
            }

            if(title.equalsIgnoreCase("teaSpoon")){
                holder.mTitleText.setText("Teaspoon (tsp)");
            }

            if(title.equalsIgnoreCase("tableSpoon")){
                holder.mTitleText.setText("Tablespoon (tbsp)");
            }

            if(title.equalsIgnoreCase("ml")){
                holder.mTitleText.setText("Millilitre (ml)");
            }

            if(title.equalsIgnoreCase("Grams")){
                holder.mTitleText.setText("Grams (gms)");
            }
        }

        if (mFields.get(position) == null) {
            return;
        }

        // The exact field name is passed on, and CheatSheetSubAdapter matches it case-sensitively.
        setAdapter(holder,mFields.get(position).getName());
    }

    /**
     * A new layout manager and sub adapter are made on every bind; disabling nested scrolling lets
     * the inner list scroll with the outer one.
     */
    private void setAdapter(ViewHolder holder,String fieldName) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);

        holder.childRecycler.setLayoutManager(layoutManager);
        CheatSheetSubAdapter cheatSheetSubAdapter = new CheatSheetSubAdapter(mContext,mCheatSheetEntity,fieldName);
        holder.childRecycler.setNestedScrollingEnabled(false);
        holder.childRecycler.setAdapter(cheatSheetSubAdapter);
    }

    @Override
    public int getItemCount() {
        // Counts null placeholder slots too, so they still take positions.
        return mFields.size();
    }

    /**
     * Removing an entry shifts every later row up one position, so slot order only holds for the
     * entries that remain.
     */
    private void removeUnWantedItem() {

        if (mFields == null) {
            return;
        }

        Iterator iterator = mFields.listIterator();

        while (iterator.hasNext()) {
            Field field = (Field) iterator.next();

            // Placeholder slots are skipped and kept.
            if(field == null){
                continue;
            }

            String name = field.getName();
            if (name.equalsIgnoreCase("$change")) {

                iterator.remove();
            }
            if (name.equalsIgnoreCase("serialVersionUID")) {

                iterator.remove();
            }

        }
    }

    /**
     * Caches the views of one rv_item_types row: the heading, the separator shown above the
     * imperial heading, and the nested list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View allView;
        RecyclerView childRecycler;
        View titleIndexSeperator;
        TextView mTitleText;

        public ViewHolder(View view) {
            super(view);
            this.allView = view;
            childRecycler = allView.findViewById(R.id.rv_types);
            mTitleText = allView.findViewById(R.id.title_text);
            titleIndexSeperator = allView.findViewById((R.id.title_index_seprator));
        }
    }

}
