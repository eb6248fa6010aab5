/*
 * Lets the user build two tag lists, one to include and one to exclude, each fed by its own edit
 * box. newInstance packs a list of ChildEntity into the arguments, and onCreate reads it back into
 * entityArrayList. onCreateView inflates the layout, and initialize then sets up each
 * TagContainerLayout. Each container starts from an empty list, removes a tag when it is tapped,
 * and takes new tags from its edit box through a text watcher.
 */
package com.calriro.timesrecipes.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import co.lujun.androidtagview.CustView;
import co.lujun.androidtagview.TagContainerLayout;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.filter.entites.ChildEntity;

import java.util.ArrayList;
import java.util.List;

public class IncludeExcludeFilterFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";

    private ArrayList<ChildEntity> entityArrayList;

    private TagContainerLayout mTCLInclude, mTCLExclude;
    private List<String> includeList, excludeList;
    private EditText includeEditText;
    private EditText excludeEditText;

    private DataCheck dataCheck;


    /**
     * The framework recreates fragments through this no-argument constructor, so data travels in
     * the arguments bundle built by newInstance and not through constructor parameters.
     */
    public IncludeExcludeFilterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment IncludeExcludeFilterFragment.
     */
    public static IncludeExcludeFilterFragment newInstance(ArrayList<ChildEntity> param1) {
        IncludeExcludeFilterFragment fragment = new IncludeExcludeFilterFragment();
        Bundle args = new Bundle();
        // The list is stored as Serializable so it can live in the arguments bundle; the key must
        // match the one read back in onCreate.
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This is an unchecked cast. entityArrayList stays null when no arguments were set, as
            // with a fragment made through the bare constructor.
            entityArrayList = (ArrayList<ChildEntity>) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_include_exclude_filter, container, false);
        initialize(view);
        return view;
    }

    private void initialize(View view) {

        mTCLInclude = (TagContainerLayout) view.findViewById(R.id.tcl_include);
        mTCLExclude = (TagContainerLayout) view.findViewById(R.id.tcl_exclude);

        includeEditText = (EditText) view.findViewById(R.id.et_include);
        excludeEditText = (EditText) view.findViewById(R.id.et_exclude);

        // Fresh empty lists are made on every call, so each newly created view starts with no
        // tags.
        includeList = new ArrayList<>();
        excludeList = new ArrayList<>();

        // tapping a tag removes it
        mTCLInclude.setOnTagClickListener(new CustView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // position is the tag's index in the container, so removing by it drops exactly
                // the tag that was tapped.
                mTCLInclude.removeTag(position);
            }
        });

        mTCLInclude.setTags(includeList);

        mTCLExclude.setOnTagClickListener(new CustView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                mTCLExclude.removeTag(position);
            }
        });

        mTCLExclude.setTags(excludeList);

        autoAddTagHandle();
    }

    // typing ", " turns the text before it into a tag
    private void autoAddTagHandle() {
        includeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than only the changed span, so the check sees every
                // character typed so far. Example: "basil, " has 7 characters and ends in ", ", so
                // "basil" becomes a tag, while "basil," waits for the space. An input of just ", "
                // passes the length check and adds an empty tag.
                String tag = includeEditText.getText().toString();
                if (tag.length() > 1 && ", ".equals(tag.substring(tag.length() - 2))) {
                    tag = tag.substring(0, tag.length() - 2);
                    mTCLInclude.addTag(tag);
                    // Clearing the field fires onTextChanged again, but the empty text fails the
                    // length check, so the watcher does not loop.
                    includeEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        excludeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the include box, applied to the exclude tags.
                String tag = excludeEditText.getText().toString();
                if (tag.length() > 1 && ", ".equals(tag.substring(tag.length() - 2))) {
                    tag = tag.substring(0, tag.length() - 2);
                    mTCLExclude.addTag(tag);
                    excludeEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
