/*
 * Plain holder that pairs a SolrResponseBean with an int potime; both are only stored and
 * returned, and when unset they stay null and 0.
 */
package com.calriro.timesrecipes.mybar.entity;

public class SolrBean {
    private SolrResponseBean SolrResponse;

    private int potime;

    public SolrResponseBean getSolrResponse() {
        return SolrResponse;
    }

    public void setSolrResponse(SolrResponseBean solrResponse) {
        SolrResponse = solrResponse;
    }

    public int getPotime() {
        return potime;
    }

    public void setPotime(int potime) {
        this.potime = potime;
    }
}
