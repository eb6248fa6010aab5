package com.calriro.timesrecipes.mybar.entity;

import java.util.List;

/**
 * Liquor or mixer list, read from response → docs.
 */
public class LiquorMixerDataList {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<DocsBean> docs;

        public List<DocsBean> getDocs() {
            return docs;
        }
    }
}
