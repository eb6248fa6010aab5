/*
 * Wraps the "result" array of drafts and presents it to the list framework as one page: getPage
 * and getTotalPages always return 1 and setTotalPages ignores its argument.
 */
package com.calriro.timesrecipes.profile.userProfile.draft;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

public class DraftListData extends BusinessObject implements Listable<DraftData> {

    @SerializedName("result")
    private ArrayList<DraftData> draftDataList = new ArrayList<>();

    public ArrayList<DraftData> getDraftDataList() {
        return draftDataList;
    }

    @Override
    public ArrayList<DraftData> getList() {
        return draftDataList;
    }

    @Override
    public int getPage() {
        return 1;
    }

    @Override
    public void setTotalPages(int i) {

    }

    @Override
    public int getTotalPages() {
        return 1;
    }
}
