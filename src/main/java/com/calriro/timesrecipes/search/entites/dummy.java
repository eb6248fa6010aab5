/*
 * Models a search response as nested mutable beans: search holds docs, gn and ActionParams. Here
 * docs carries only the exact-match flag. ActionParams carries the search text, search type,
 * start, rows and page. The nested classes are static, so each can be built without an outer
 * instance.
 */
package com.calriro.timesrecipes.search.entites;

public class dummy {

    private SearchBean search;

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
    }

    /**
     * A separate type from entites.SearchBean despite the same simple name; it is reached as
     * dummy.SearchBean.
     */
    public static class SearchBean {

        private DocsBean docs;
        private String gn;
        private ActionParamsBean ActionParams;

        public DocsBean getDocs() {
            return docs;
        }

        public void setDocs(DocsBean docs) {
            this.docs = docs;
        }

        public String getGn() {
            return gn;
        }

        public void setGn(String gn) {
            this.gn = gn;
        }

        public ActionParamsBean getActionParams() {
            return ActionParams;
        }

        public void setActionParams(ActionParamsBean ActionParams) {
            this.ActionParams = ActionParams;
        }

        /**
         * Carries only the exact-match flag, unlike Docs, which also holds the count, an error and
         * the documents.
         */
        public static class DocsBean {

            private boolean exact_search_result_found;

            public boolean isExact_search_result_found() {
                return exact_search_result_found;
            }

            public void setExact_search_result_found(boolean exact_search_result_found) {
                this.exact_search_result_found = exact_search_result_found;
            }
        }

        public static class ActionParamsBean {

            private String searchtext;
            private String searchtype;
            private int start;
            private int rows;
            /**
             * Stored as given, with no default, so an unset page reads as 0 here, unlike
             * SearchResultItem.getCurpg, which reports 1.
             */
            private int curpg;

            public String getSearchtext() {
                return searchtext;
            }

            public void setSearchtext(String searchtext) {
                this.searchtext = searchtext;
            }

            public String getSearchtype() {
                return searchtype;
            }

            public void setSearchtype(String searchtype) {
                this.searchtype = searchtype;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public int getRows() {
                return rows;
            }

            public void setRows(int rows) {
                this.rows = rows;
            }

            public int getCurpg() {
                return curpg;
            }

            public void setCurpg(int curpg) {
                this.curpg = curpg;
            }
        }
    }
}
