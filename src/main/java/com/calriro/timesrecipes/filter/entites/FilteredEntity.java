/*
 * Holds a nested result. A top-level wrapper contains action parameters and a result section, and
 * that section holds a list of documents, each with numeric ids, a cooking time and several text
 * fields. ActionParamsEntity and DocumentEntity have a setter and a getter for every field. The
 * wrapper classes above them have getters only, so their fields stay null after plain construction
 * unless they are assigned without setters. Each getter returns the stored object or list itself,
 * so callers share it and do not get a copy.
 */
package com.calriro.timesrecipes.filter.entites;

import java.util.List;

public class FilteredEntity {

    /**
     * Stays null until setCollectionsfilterresultweb assigns it.
     */
    private CollectionsfilterresultwebEntity collectionsfilterresultweb;

    public void setCollectionsfilterresultweb(CollectionsfilterresultwebEntity collectionsfilterresultweb) {
        this.collectionsfilterresultweb = collectionsfilterresultweb;
    }

    public CollectionsfilterresultwebEntity getCollectionsfilterresultweb() {
        return collectionsfilterresultweb;
    }

    public static class CollectionsfilterresultwebEntity {

        /**
         * Unlike the other fields, this field name is capitalized; neither it nor solr has a
         * setter.
         */
        private ActionParamsEntity ActionParams;
        private SolrEntity solr;

        public SolrEntity getSolr() {
            return solr;
        }

        public ActionParamsEntity getActionParams() {
            return ActionParams;
        }

        public static class ActionParamsEntity {

            /**
             * The String fields read null when they were never set.
             */
            private String fq_mdata;
            private String datavalue;
            private String query;
            /**
             * The int fields default to 0 when never set, so a 0 from getCurpg or getPotime cannot
             * be told apart from an explicit 0.
             */
            private int curpg;
            private int potime;

            public void setFq_mdata(String fq_mdata) {
                this.fq_mdata = fq_mdata;
            }

            public void setDatavalue(String datavalue) {
                this.datavalue = datavalue;
            }

            public void setQuery(String query) {
                this.query = query;
            }

            public void setCurpg(int curpg) {
                this.curpg = curpg;
            }

            public void setPotime(int potime) {
                this.potime = potime;
            }

            public String getFq_mdata() {
                return fq_mdata;
            }

            public String getDatavalue() {
                return datavalue;
            }

            public String getQuery() {
                return query;
            }

            public int getCurpg() {
                return curpg;
            }

            public int getPotime() {
                return potime;
            }
        }

        public static class SolrEntity {

            /**
             * Documents is the only path from a result section to its document list; when it is
             * null, getDocuments returns null, and callers must check before reading the list.
             */
            private DocumentsEntity Documents;

            public DocumentsEntity getDocuments() {
                return Documents;
            }

            public static class DocumentsEntity {
                /**
                 * getDocument returns this list as stored: null when it was never assigned, and
                 * otherwise the same instance, so changes made by callers show up here.
                 */
                private List<DocumentEntity> Document;

                public List<DocumentEntity> getDocument() {
                    return Document;
                }

                public static class DocumentEntity {

                    /**
                     * msid, secid and total_cooking_time read 0 when never set; the String fields
                     * read null.
                     */
                    private int msid;
                    private String secname;
                    private int secid;
                    /**
                     * A plain int; this class records no unit for it.
                     */
                    private int total_cooking_time;
                    private String mData_CuisineType;
                    private String secnameseo;
                    private String mData_RecipeType;
                    private String stname;

                    public void setMData_RecipeType(String mData_RecipeType) {
                        this.mData_RecipeType = mData_RecipeType;
                    }

                    public void setTotal_cooking_time(int total_cooking_time) {
                        this.total_cooking_time = total_cooking_time;
                    }

                    public void setSecid(int secid) {
                        this.secid = secid;
                    }

                    public void setSecname(String secname) {
                        this.secname = secname;
                    }

                    public void setMsid(int msid) {
                        this.msid = msid;
                    }

                    public void setMData_CuisineType(String mData_CuisineType) {
                        this.mData_CuisineType = mData_CuisineType;
                    }

                    public void setSecnameseo(String secnameseo) {
                        this.secnameseo = secnameseo;
                    }

                    public void setStname(String stname) {
                        this.stname = stname;
                    }

                    public String getMData_RecipeType() {
                        return mData_RecipeType;
                    }

                    public int getTotal_cooking_time() {
                        return total_cooking_time;
                    }

                    public int getSecid() {
                        return secid;
                    }

                    public String getSecname() {
                        return secname;
                    }

                    public int getMsid() {
                        return msid;
                    }

                    public String getMData_CuisineType() {
                        return mData_CuisineType;
                    }

                    public String getSecnameseo() {
                        return secnameseo;
                    }

                    public String getStname() {
                        return stname;
                    }
                }
            }
        }
    }
}
