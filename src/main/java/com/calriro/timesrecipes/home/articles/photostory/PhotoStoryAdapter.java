/*
 * Renders a flat list of Items as three row kinds, chosen by each item's id: "header" rows,
 * "button" rows, and ordinary article rows that show a headline and an image. getItemViewType maps
 * the id to a type number, onCreateViewHolder inflates the matching layout and tags the holder
 * with that number, and onBindViewHolder switches on the tag. An article row hides its divider
 * when the next item is a header or button, so a section ends without a line before the next
 * header or the more button.
 */
package com.calriro.timesrecipes.home.articles.photostory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.entites.Item;

import java.util.List;

public class PhotoStoryAdapter extends RecyclerView.Adapter<PhotoStoryAdapter.ViewHolder> {

    private Context mContext;
    private List<Item> items;
    private Fragment fragment;

    /**
     * Keeps the caller's list by reference, so later changes to it appear once the caller notifies
     * the adapter.
     */
    public PhotoStoryAdapter(Context context, List<Item> mItems) {
        mContext = context;
        items=mItems;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        /* make the viewHolder according to the type */

        ViewHolder viewHolder;
        View view;
        switch (viewType){

            // Default falls through to case 1, so an unexpected type builds an article row and
            // viewHolder is assigned on every path.
            default:
            case 1:
                // articles item

                view = inflater.inflate(R.layout.list_item_articles, parent, false);
                viewHolder = new ViewHolder(1, view);

                break;

            case 2:
                view = inflater.inflate(R.layout.item_header_articles, parent, false);
                viewHolder = new ViewHolder(2, view);

                break;

            case 3:
                view = inflater.inflate(R.layout.item_articles_more, parent, false);
                viewHolder = new ViewHolder(3, view);

                break;

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Switches on the type stored in the holder, so each holder is bound with the views its
        // own layout looked up.
        switch (holder.id){
            case 1:
                holder.textView.setText(items.get(position).getHeadline());
                String url = FoodUtils.getImageUrl(items.get(position).getId());
                Picasso.with(mContext).load(url).fit().placeholder(R.drawable.placeholder).into(holder.imageView);
                // Example: for [article A, article B, header], B is followed by a header, so B's
                // divider is hidden while A keeps its own. The size check stops the last row from
                // reading past the end, and that row keeps its divider.
                if(position<items.size()-1 && ("button".equals(items.get(position+1).getId())
                        || "header".equals(items.get(position+1).getId()))){
                    holder.viewDevider.setVisibility(View.GONE);
                } else {
                    holder.viewDevider.setVisibility(View.VISIBLE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
            case 2:
                holder.textView.setText(items.get(position).getHeadline());


                break;

            case 3:

                break;

        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Putting the constant first keeps a null id from throwing, and such an item counts as an
     * article row.
     */
    @Override
    public int getItemViewType(int position) {
        if("button".equals(items.get(position).getId())) return 3;
        if("header".equals(items.get(position).getId())) return 2;
        return 1;
    }

    /**
     * Only the views of the given layout type are looked up and the rest stay null, so code must
     * check id before using a field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;
        Button button;
        int id;
        View viewDevider;

        public ViewHolder(int id, View itemMain) {
            super(itemMain);
            this.id = id;

            switch (id) {

                case 1:
                    textView = (TextView) itemMain.findViewById(R.id.tv_articles_item);
                    imageView = (ImageView) itemMain.findViewById(R.id.iv_articles_item);
                    viewDevider=itemMain.findViewById(R.id.v_devide_line);
                    break;

                case 2:
                    textView = (TextView) itemMain.findViewById(R.id.tv_search_name);
                    break;

                case 3:
                    button=(Button) itemMain.findViewById(R.id.btn_more);
                    break;

            }
        }
    }
}
