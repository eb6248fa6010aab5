/*
 * Models a nested response tree, from cocktails down through solr and Documents to a list of
 * document entries, and hands that innermost list to list controls through the Listable contract.
 * getList walks the chain one link at a time and falls back to a fresh empty list when cocktails,
 * solr or Documents is null. Paging is fixed: the response always reports page 1 of 1, and
 * setTotalPages discards what it is given. Each entry is a DocumentBean built on MasterFoodObject:
 * it derives its id from msid and reports one fixed template name, and every other member only
 * stores and returns a value.
 */
package com.calriro.timesrecipes.mybar.entity;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;
import com.calriro.timesrecipes.aalisting.common.model.MasterFoodObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Listable element type is the innermost DocumentBean, so callers of getList receive entries
 * rather than any of the wrapper levels; the wrapper classes exist only to mirror the nesting of
 * the data.
 */
public class MixitUpChangedResponse extends BusinessObject implements Listable<MixitUpChangedResponse.CocktailsBean.SolrBean.DocumentsBean.DocumentBean> {


    /**
     * Root of the tree; while it is null, getList returns an empty list instead of failing.
     */
    private CocktailsBean cocktails;


    public CocktailsBean getCocktails() {
        return cocktails;
    }

    public void setCocktails(CocktailsBean cocktails) {
        this.cocktails = cocktails;
    }

    /**
     * Checks each link in order, cocktails then solr then Documents, and stops at the first null,
     * because reading the next level from a null link would throw. The private fields of the
     * nested classes are read directly, which Java allows inside one outer class. When all three
     * links are present, the Document list held by DocumentsBean is returned as the same object,
     * so callers that change it change this response. When any link is missing, a new empty list
     * is built on each call, so anything added to that list is lost.
     */
    @Override
    public ArrayList<CocktailsBean.SolrBean.DocumentsBean.DocumentBean> getList() {
        if(getCocktails() != null && getCocktails().solr != null && getCocktails().solr.Documents != null ){
            return getCocktails().solr.Documents.Document;
        }
        return new ArrayList<>();
    }

    /**
     * Always page 1, whatever totalcnt holds, so a pager treats the whole list as the first and
     * only page.
     */
    @Override
    public int getPage() {
        return 1;
    }

    /**
     * Fixed at 1 to match getPage, so a pager sees page 1 of 1 and never asks for a second page.
     */
    @Override
    public int getTotalPages() {
        return 1;
    }

    /**
     * Ignores its argument: after setTotalPages(5), getTotalPages still returns 1.
     */
    @Override
    public void setTotalPages(int totalPages) {

    }

    /**
     * Middle level of the tree, holding a gn string and the solr branch that getList passes
     * through; it has no logic of its own.
     */
    public static class CocktailsBean extends BusinessObject {
        private String gn;
        private SolrBean solr;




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


        /**
         * Leaf holder for a single query string, with no nested data and no checks on the value it
         * is given.
         */
        public static class ActionParamsBean extends BusinessObject{
            private String query;

            public String getQuery() {
                return query;
            }

            public void setQuery(String query) {
                this.query = query;
            }
        }

        /**
         * Inside this outer class the simple name SolrBean resolves to this nested class, not to
         * the top-level SolrBean of the same package, so the two are separate types and one cannot
         * be assigned to the other. It carries a URL string, an int potime and the Documents
         * branch.
         */
        public static class SolrBean extends BusinessObject{
            private String solrURL;
            /**
             * The field name is capitalized, so setDocuments assigns it without this; getList
             * reads it directly when it walks the tree.
             */
            private DocumentsBean Documents;
            private int potime;

            public String getSolrURL() {
                return solrURL;
            }

            public void setSolrURL(String solrURL) {
                this.solrURL = solrURL;
            }

            public DocumentsBean getDocuments() {
                return Documents;
            }

            public void setDocuments(DocumentsBean documents) {
                Documents = documents;
            }

            public int getPotime() {
                return potime;
            }

            public void setPotime(int potime) {
                this.potime = potime;
            }


            /**
             * Holds two int counters and the entry list; totalcnt has no part in getPage or
             * getTotalPages, which stay fixed at 1.
             */
            public static class DocumentsBean extends BusinessObject{
                private int contenttype;
                private int totalcnt;
                /**
                 * The list that getList returns; it is not checked for null there, so an unset
                 * list comes back as null, not as an empty list.
                 */
                private ArrayList<DocumentBean> Document;

                public int getTotalcnt() {
                    return totalcnt;
                }

                public void setTotalcnt(int totalcnt) {
                    this.totalcnt = totalcnt;
                }

                public int getContenttype() {
                    return contenttype;
                }

                public void setContenttype(int contenttype) {
                    this.contenttype = contenttype;
                }

                public ArrayList<DocumentBean> getDocument() {
                    return Document;
                }

                public void setDocument(ArrayList<DocumentBean> document) {
                    Document = document;
                }

                /**
                 * Each entry in the list, built on MasterFoodObject; only getId and
                 * getTemplateName are overridden, and the remaining members are plain accessors
                 * that store values without checking them.
                 */
                public static class DocumentBean extends MasterFoodObject {
                    private int msid;
                    private HostidBean hostid;
                    private String synopsis;
                    private String seolocation;

                    private String stnameseo;
                    private String stname;

                    private int secid;
                    private String secname;
                    private String secnameseo;
                    private int hasThumb;
                    private String mData_FoodsMainIngredient;
                    private String mData_FoodsMainDishOrMixer;
                    private KeywordsBean keywords;
                    private String mData_BeverageType;
                    private String mData_BeverageServingUnit;
                    private String syn;
                    private String arttextxml;
                    private String mData_FoodFlavour;
                    private int mData_latestnewsflag;

                    /**
                     * Held as a double, unlike the other numeric fields, which are ints.
                     */
                    private double popularity;
                    private int mssubtype;
                    private String mData_FoodsGarnishing;

                    private int mstype;

                    private String mData_CreditedAuthorNames;
                    private String mData_FoodsMainIngredientsOrBase;
                    private String mData_FoodGlass;
                    private String mData_RecipeType;
                    /**
                     * Nested RelchildBean; it has its own msid, separate from this entry's msid,
                     * and getId does not use it.
                     */
                    private RelchildBean relchild;

                    /**
                     * Builds the id as the decimal text of msid: msid 40213 gives "40213". An
                     * entry whose msid was never set has the int default 0 and gets the id "0", so
                     * all such entries share one id.
                     */
                    @Override
                    public String getId() {

                        return String.valueOf(getMsid());
                    }

                    public KeywordsBean getKeywords() {
                        return keywords;
                    }

                    public void setKeywords(KeywordsBean keywords) {
                        this.keywords = keywords;
                    }

                    public String getMData_RecipeType() {
                        return mData_RecipeType;
                    }

                    public void setMData_RecipeType(String mData_RecipeType) {
                        this.mData_RecipeType = mData_RecipeType;
                    }

                    public HostidBean getHostid() {
                        return hostid;
                    }

                    public void setHostid(HostidBean hostid) {
                        this.hostid = hostid;
                    }

                    public String getSyn() {
                        return syn;
                    }

                    public void setSyn(String syn) {
                        this.syn = syn;
                    }

                    public String getMData_FoodsMainDishOrMixer() {
                        return mData_FoodsMainDishOrMixer;
                    }

                    public void setMData_FoodsMainDishOrMixer(String mData_FoodsMainDishOrMixer) {
                        this.mData_FoodsMainDishOrMixer = mData_FoodsMainDishOrMixer;
                    }

                    public String getMData_BeverageServingUnit() {
                        return mData_BeverageServingUnit;
                    }

                    public void setMData_BeverageServingUnit(String mData_BeverageServingUnit) {
                        this.mData_BeverageServingUnit = mData_BeverageServingUnit;
                    }

                    public String getMData_FoodsMainIngredientsOrBase() {
                        return mData_FoodsMainIngredientsOrBase;
                    }

                    public void setMData_FoodsMainIngredientsOrBase(String mData_FoodsMainIngredientsOrBase) {
                        this.mData_FoodsMainIngredientsOrBase = mData_FoodsMainIngredientsOrBase;
                    }

                    public String getArttextxml() {
                        return arttextxml;
                    }

                    public void setArttextxml(String arttextxml) {
                        this.arttextxml = arttextxml;
                    }

                    public String getMData_FoodsGarnishing() {
                        return mData_FoodsGarnishing;
                    }

                    public void setMData_FoodsGarnishing(String mData_FoodsGarnishing) {
                        this.mData_FoodsGarnishing = mData_FoodsGarnishing;
                    }

                    public double getPopularity() {
                        return popularity;
                    }

                    public void setPopularity(double popularity) {
                        this.popularity = popularity;
                    }

                    public int getHasThumb() {
                        return hasThumb;
                    }

                    public void setHasThumb(int hasThumb) {
                        this.hasThumb = hasThumb;
                    }

                    public String getStnameseo() {
                        return stnameseo;
                    }

                    public void setStnameseo(String stnameseo) {
                        this.stnameseo = stnameseo;
                    }

                    public String getMData_FoodGlass() {
                        return mData_FoodGlass;
                    }

                    public void setMData_FoodGlass(String mData_FoodGlass) {
                        this.mData_FoodGlass = mData_FoodGlass;
                    }

                    public String getMData_FoodsMainIngredient() {
                        return mData_FoodsMainIngredient;
                    }

                    public void setMData_FoodsMainIngredient(String mData_FoodsMainIngredient) {
                        this.mData_FoodsMainIngredient = mData_FoodsMainIngredient;
                    }

                    public String getMData_FoodFlavour() {
                        return mData_FoodFlavour;
                    }

                    public void setMData_FoodFlavour(String mData_FoodFlavour) {
                        this.mData_FoodFlavour = mData_FoodFlavour;
                    }

                    public String getSeolocation() {
                        return seolocation;
                    }

                    public void setSeolocation(String seolocation) {
                        this.seolocation = seolocation;
                    }

                    public RelchildBean getRelchild() {
                        return relchild;
                    }

                    public void setRelchild(RelchildBean relchild) {
                        this.relchild = relchild;
                    }

                    public String getMData_CreditedAuthorNames() {
                        return mData_CreditedAuthorNames;
                    }

                    public void setMData_CreditedAuthorNames(String mData_CreditedAuthorNames) {
                        this.mData_CreditedAuthorNames = mData_CreditedAuthorNames;
                    }

                    public String getSynopsis() {
                        return synopsis;
                    }

                    public void setSynopsis(String synopsis) {
                        this.synopsis = synopsis;
                    }

                    public int getMstype() {
                        return mstype;
                    }

                    public void setMstype(int mstype) {
                        this.mstype = mstype;
                    }

                    public int getMssubtype() {
                        return mssubtype;
                    }

                    public void setMssubtype(int mssubtype) {
                        this.mssubtype = mssubtype;
                    }

                    public int getSecid() {
                        return secid;
                    }

                    public void setSecid(int secid) {
                        this.secid = secid;
                    }

                    public String getSecname() {
                        return secname;
                    }

                    public void setSecname(String secname) {
                        this.secname = secname;
                    }

                    public int getMsid() {
                        return msid;
                    }

                    public void setMsid(int msid) {
                        this.msid = msid;
                    }

                    public String getSecnameseo() {
                        return secnameseo;
                    }

                    public void setSecnameseo(String secnameseo) {
                        this.secnameseo = secnameseo;
                    }

                    public String getMData_BeverageType() {
                        return mData_BeverageType;
                    }

                    public void setMData_BeverageType(String mData_BeverageType) {
                        this.mData_BeverageType = mData_BeverageType;
                    }

                    public int getMData_latestnewsflag() {
                        return mData_latestnewsflag;
                    }

                    public void setMData_latestnewsflag(int mData_latestnewsflag) {
                        this.mData_latestnewsflag = mData_latestnewsflag;
                    }

                    public String getStname() {
                        return stname;
                    }

                    public void setStname(String stname) {
                        this.stname = stname;
                    }

                    /**
                     * Returns the same template name for every entry, whatever its fields hold, so
                     * every item in this list is given one layout.
                     */
                    @Override
                    public String getTemplateName(){
                        return "beverages_mix_it";
                    }

                    /**
                     * Wraps a single int; an unset value reads as 0.
                     */
                    public static class HostidBean extends BusinessObject{
                        private int value;

                        public int getValue() {
                            return value;
                        }

                        public void setValue(int value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Wraps a list of strings, which is stored and returned as the same object and
                     * stays null until it is set.
                     */
                    public static class KeywordsBean extends BusinessObject{
                        private List<String> value;

                        public List<String> getValue() {
                            return value;
                        }

                        public void setValue(List<String> value) {
                            this.value = value;
                        }
                    }

                    /**
                     * Holds an msid and a title; the title is typed Object, so any value is kept
                     * as given, and callers must check its runtime type before they use it.
                     */
                    public static class RelchildBean extends BusinessObject{
                        private int msid;
                        private Object title;

                        public int getMsid() {
                            return msid;
                        }

                        public void setMsid(int msid) {
                            this.msid = msid;
                        }

                        public Object getTitle() {
                            return title;
                        }

                        public void setTitle(Object title) {
                            this.title = title;
                        }
                    }
                }
            }
        }
    }
}
