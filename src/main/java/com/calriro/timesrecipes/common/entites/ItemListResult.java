/*
 * Gson model for one page of a list response, carrying items, paging info in pg, a single response
 * item, author details, counts and two video lists. It serves list controls through Listable and
 * PageNumber. getList returns the same as getItems, and getPage prefers a page set by setPage,
 * otherwise parsing pg's current page. Total pages are parsed from pg, with 1 as the fallback for
 * a missing or non-numeric value.
 */
package com.calriro.timesrecipes.common.entites;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;
import com.list.controls.data.interfaces.PageNumber;
import com.calriro.timesrecipes.home.Utils;

import java.util.ArrayList;

public class ItemListResult extends BusinessObject implements Listable<Item>, PageNumber {

    String totalcnt;
    @SerializedName("pg")
    private Pg pg;
    @SerializedName("items")
    private ArrayList<Item> items;
    @SerializedName("response")
    private Item response;
    @SerializedName("s_id")
    String sId;
    @SerializedName("authordetails")
    private AuthordetailsModel authorDetails;
    /**
     * Both video lists start empty, so their getters return a list when the key is absent from the
     * JSON.
     */
    @SerializedName("relatedvideos")
    private ArrayList<VideosItem> moreVideosList = new ArrayList<>();
    @SerializedName("latestvideos")
    private ArrayList<VideosItem> latestVideosList = new ArrayList<>();
    private Counts counts;

    public Pg getPg() {
        return pg;
    }

    public void setPg(Pg pg) {
        this.pg = pg;
    }

    public ArrayList<Item> getItems() {
        return Utils.getList(items);
    }

    public ArrayList<VideosItem> getMoreVideosList() {
        return moreVideosList;
    }

    public void setMoreVideosList(ArrayList<VideosItem> moreVideosList) {
        this.moreVideosList = moreVideosList;
    }

    public ArrayList<VideosItem> getLatestVideosList() {
        return latestVideosList;
    }

    public void setLatestVideosList(ArrayList<VideosItem> latestVideosList) {
        this.latestVideosList = latestVideosList;
    }

    public void setItems(ArrayList<Item> items) {
        this.items = items;
    }

    public AuthordetailsModel getAuthorDetails() {
        return authorDetails;
    }

    public void setAuthorDetails(AuthordetailsModel authorDetails) {
        this.authorDetails = authorDetails;
    }

    public Item getResponse() {
        return response;
    }

    public void setResponse(Item response) {
        this.response = response;
    }

    public String getTotalcnt() {
        return totalcnt;
    }

    public void setTotalcnt(String totalcnt) {
        this.totalcnt = totalcnt;
    }

    public Counts getCounts() {
        return counts;
    }

    public void setCounts(Counts counts) {
        this.counts = counts;
    }

    /**
     * -1 means no page has been set; setPage(4) makes getPage return 4 regardless of pg, and
     * setPage(-1) restores the parsed value.
     */
    int CHANGED_PAGE = -1;

    @Override
    public ArrayList<Item> getList() {
        return getItems();
    }

    @Override
    public int getPage() {
        return CHANGED_PAGE == -1 ? getParsedInt() : CHANGED_PAGE;
    }

    public int getParsedInt() {
        // Examples: currentpage "3" gives 3; "abc" gives 1 through the caught
        // NumberFormatException; a null pg or an empty string also gives 1.
        if (pg != null && !TextUtils.isEmpty(pg.getCurrentpage())) {
            try {
                return Integer.parseInt(pg.getCurrentpage());
            } catch (NumberFormatException e) {
                return 1;
            }
        } else return 1;
    }

    @Override
    public int getTotalPages() {
        if (pg != null && !TextUtils.isEmpty(pg.getTotalpages())) {
            try {
                return Integer.parseInt(pg.getTotalpages());
            } catch (NumberFormatException e) {
                return 1;
            }
        } else return 1;
    }

    @Override
    public void setTotalPages(int totalPages) {
        // With no pg the call is ignored, so getTotalPages keeps returning 1; otherwise the count
        // is stored as a string and parsed back on read.
        if(pg == null) return;
        pg.setTotalpages(""+totalPages);
    }

    @Override
    public void setPage(int nextPage) {
        CHANGED_PAGE = nextPage;
    }


}
