/*
 * Shows a list of ChildEntity options as a vertical check list. newInstance stores the list in the
 * fragment arguments, onCreate reads it back, and onCreateView binds it to a
 * FilterCheckListAdapter inside a RecyclerView built in code. The adapter works on the rows
 * themselves, so their selected flags carry the user's choices.
 */
package com.calriro.timesrecipes.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.filter.entites.ChildEntity;

import java.util.ArrayList;

/**
 * Options of one filter subcategory as a check list. Selections are kept on the ChildEntity rows.
 */
public class FilterCheckListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private ArrayList<ChildEntity> entityArrayList;
    FilterCheckListAdapter listAdapter;

    public static FilterCheckListFragment newInstance(ArrayList<ChildEntity> param1) {
        FilterCheckListFragment fragment = new FilterCheckListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entityArrayList = (ArrayList<ChildEntity>) getArguments().getSerializable(ARG_PARAM1);
        }
        // Missing arguments or a null stored list fall back to an empty list, so the adapter never
        // receives null.
        if (entityArrayList == null) {
            entityArrayList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each view creation makes a new view and adapter, but over the list kept since onCreate,
        // so the choices survive the view being rebuilt.
        listAdapter = new FilterCheckListAdapter(getActivity(), entityArrayList);
        recyclerView.setAdapter(listAdapter);
        return recyclerView;
    }
}
