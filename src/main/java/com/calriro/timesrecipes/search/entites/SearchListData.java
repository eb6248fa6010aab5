package com.calriro.timesrecipes.search.entites;

import com.calriro.timesrecipes.utils.CommonUtils;

/**
 * One row of the search screen list: its text and which row layout shows it.
 */
public class SearchListData {

    private String name;
    private CommonUtils.ListLayout layout;

    public SearchListData(String name, CommonUtils.ListLayout layout) {
        this.name = name;
        this.layout = layout;
    }

    public String getName() {
        return name;
    }

    public CommonUtils.ListLayout getLayout() {
        return layout;
    }
}
