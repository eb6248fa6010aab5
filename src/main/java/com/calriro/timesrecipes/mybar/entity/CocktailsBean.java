/*
 * Plain holder for three values, a String gn, a SolrBean and an ActionParamsBean, each with a
 * getter and setter and no other logic.
 */
package com.calriro.timesrecipes.mybar.entity;

public class CocktailsBean {

    private String gn;
    private SolrBean solr;
    /**
     * The field name starts with a capital letter and matches its accessors getActionParams and
     * setActionParams.
     */
    private ActionParamsBean ActionParams;

    public String getGn() {
        return gn;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public SolrBean getSolr() {
        return solr;
    }

    public void setSolr(SolrBean solr) {
        this.solr = solr;
    }

    public ActionParamsBean getActionParams() {
        return ActionParams;
    }

    public void setActionParams(ActionParamsBean ActionParams) {
        this.ActionParams = ActionParams;
    }


}
