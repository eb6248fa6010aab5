/*
 * Carries paging values for a listing: total records, page size, total pages and current page,
 * kept as strings under their lowercase JSON keys. Three more fields, query, datavalue and mdata,
 * have no @SerializedName and are stored alongside them. No code here converts or checks any of
 * these values.
 */
package com.calriro.timesrecipes.common.entites;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;

public class Pg extends BusinessObject {

    /**
     * The numbers stay as strings, so callers must parse them and handle null or non-numeric text
     * themselves.
     */
    @SerializedName("totalrecords")
    private String totalrecords;
    @SerializedName("perpage")
    private String perpage;
    @SerializedName("totalpages")
    private String totalpages;
    @SerializedName("currentpage")
    private String currentpage;
    private String query;
    private String datavalue;
    private String mdata;


    public String getTotalrecords() {
        return totalrecords;
    }

    public void setTotalrecords(String totalrecords) {
        this.totalrecords = totalrecords;
    }

    public String getPerpage() {
        return perpage;
    }

    public void setPerpage(String perpage) {
        this.perpage = perpage;
    }

    public String getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(String totalpages) {
        this.totalpages = totalpages;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getQuery() {
        return query;
    }

    public String getDatavalue() {
        return datavalue;
    }

    public String getMdata() {
        return mdata;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setDatavalue(String datavalue) {
        this.datavalue = datavalue;
    }

    public void setMdata(String mdata) {
        this.mdata = mdata;
    }
}
