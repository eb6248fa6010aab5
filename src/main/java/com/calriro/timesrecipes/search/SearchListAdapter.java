/*
 * Renders a mixed list of SearchListData rows, choosing one of four layouts from each row's
 * ListLayout. Every layout must contain tv_search_name, because one holder type serves all of
 * them. When the adapter is hosted in SearchActivity, tapping a history, popular or searched row
 * tells the activity to show that name and swaps in a SearchResultFragment for it. Taps on header
 * rows, or in any other host, do nothing.
 */
package com.calriro.timesrecipes.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.search.entites.SearchListData;
import com.calriro.timesrecipes.utils.CommonUtils;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.SimpleViewHolder> {
    private final Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list show up here after a notify
     * call.
     */
    private final List<SearchListData> searchList;

    public SearchListAdapter(Context context, List<SearchListData> modelList) {
        mContext = context;
        searchList = modelList;
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SimpleViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_search_name);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The view-type numbers come from getItemViewType: 1 is history, 2 is header and 3 is
        // popular; any other value falls back to item_search.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_time_search, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_header_search, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_popular_search, parent, false);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false);
                break;
        }
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
        // getName() must not be null for any row, otherwise the toString call throws during
        // binding.
        holder.name.setText(searchList.get(position).getName().toString());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Navigation happens only when the context is a SearchActivity, because the code
                // casts it to call updateUi and fragmentReplace.
                if (mContext instanceof SearchActivity) {
                    if ((searchList.get(position).getLayout() == CommonUtils.ListLayout.history || searchList.get(position).getLayout() == CommonUtils.ListLayout.popular || searchList.get(position).getLayout() == CommonUtils.ListLayout.searched)
                            && !searchList.get(position).getLayout().equals("-")) {
                        ((SearchActivity) mContext).updateUi(searchList.get(position).getName());
                        ((SearchActivity) mContext).fragmentReplace(SearchResultFragment.newInstance(searchList.get(position).getName()));
                    }
                }
            }
        });
    }

    /**
     * Maps each row's ListLayout to the integer used by onCreateViewHolder. For example, popular
     * gives 3 and header gives 2, while searched and any other layout give 0 and use the default
     * item_search layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (searchList.get(position).getLayout() == CommonUtils.ListLayout.popular) {
            return 3;
        } else if (searchList.get(position).getLayout() == CommonUtils.ListLayout.header) {
            return 2;
        } else if (searchList.get(position).getLayout() == CommonUtils.ListLayout.history) {
            return 1;
        } else {
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        return searchList.size();
    }
}
