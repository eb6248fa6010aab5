/*
 * Plain holder for a URL string, a HeaderBean and a DocumentsBean, each stored and returned
 * unchanged; unset fields stay null.
 */
package com.calriro.timesrecipes.mybar.entity;

public class SolrResponseBean {
    private String solrURL;

    /**
     * These fields have capitalized names, so their setters assign them without this.
     */
    private HeaderBean Header;
    private DocumentsBean Documents;

    public String getSolrURL() {
        return solrURL;
    }

    public void setSolrURL(String solrURL) {
        this.solrURL = solrURL;
    }

    public HeaderBean getHeader() {
        return Header;
    }

    public void setHeader(HeaderBean header) {
        Header = header;
    }

    public DocumentsBean getDocuments() {
        return Documents;
    }

    public void setDocuments(DocumentsBean documents) {
        Documents = documents;
    }
}
