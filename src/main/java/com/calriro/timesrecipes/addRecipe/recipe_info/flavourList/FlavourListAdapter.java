/*
 * Shows one beverage group of a FlavourEntity as check boxes that behave as a single choice. The
 * group is the one at index 1 of getBeverage() when source is "Flavour", and the one at index 0
 * otherwise. Ticking a box sets isChecked on its Item, clears the item ticked before it (tracked
 * in lastPosition), then redraws the list; unticking clears only the tapped item. updateObj
 * returns the entity given to the constructor.
 */
package com.calriro.timesrecipes.addRecipe.recipe_info.flavourList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.Items;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.common.entites.ItemEntity;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.List;

public class FlavourListAdapter  extends RecyclerView.Adapter<FlavourListAdapter.SimpleViewHolder>{

    private FlavourEntity flavourEntity;
    private Context mContext;
    List<Items> list;
    ItemEntity itemEntity;
    private int padding;
    private String mSource;

    /**
     * Index of the ticked item last seen in a bind or tap, or -1 before any; a new tick clears the
     * item at this index.
     */
    private int lastPosition = -1;


    public FlavourListAdapter(Context context, FlavourEntity entity,String source) {
        this.flavourEntity = entity;
        this.mContext = context;
        // Calling equals on the literal means a null source simply selects index 0; for "Flavour"
        // the beverage list needs at least two entries.
        if("Flavour".equals(source))
        itemEntity = entity.getBeverage().get(1);
        else
         itemEntity = entity.getBeverage().get(0);
         // 20dp is converted to pixels once here and applied to all four sides of every box.
         padding = CommonUtils.dp2px(20, context);
    }

     public static class SimpleViewHolder extends RecyclerView.ViewHolder {
         CheckBox mCheckbox;

         public SimpleViewHolder(View view) {
             super(view);
             mCheckbox = (CheckBox)view.findViewById(R.id.cb_radio_button);
         }
     }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_list_item, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
         final Item item = itemEntity.getItems().get(position);
         holder.mCheckbox.setPadding(padding,padding,padding,padding);
         holder.mCheckbox.setText(item.getName());
         if(item.isChecked()){
             holder.mCheckbox.setChecked(true);
             // Binding a ticked row records it, so after a redraw lastPosition points at the last
             // ticked row that was bound.
             lastPosition = position;
         }else{
             holder.mCheckbox.setChecked(false);
         }
         holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 CheckBox checkbox = (CheckBox)v;
                 // A CheckBox toggles itself before its click listener runs, so isChecked() here
                 // is the new state. For example, with lastPosition 1, ticking row 3 checks item
                 // 3, unchecks item 1, redraws the list and sets lastPosition to 3.
                 if(checkbox.isChecked()){
                     holder.mCheckbox.setChecked(true);
                     item.setIsChecked(true);
                     if(lastPosition > -1 && lastPosition != position){
                         itemEntity.getItems().get(lastPosition).setIsChecked(false);
                     }
                     notifyDataSetChanged();
                     lastPosition  = position;
                 }else{
                    // lastPosition is not reset here, so a later tick elsewhere clears this
                    // already-cleared item again, which changes nothing.
                    item.setIsChecked(false);
                 }
             }
         });
    }

    @Override
    public int getItemCount() {
        return itemEntity.getItems().size();
    }

    public FlavourEntity updateObj(){
        return flavourEntity;
    }
}
