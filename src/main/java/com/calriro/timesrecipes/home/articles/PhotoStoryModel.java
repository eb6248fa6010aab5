/*
 * Plain data holder shaped like a nested response. pg holds four string fields, it holds
 * story-level fields plus a list of items, and each item holds its own fields. There are only
 * getters and setters, with no validation and no defaults, so every field is null until it is set.
 * The adapter reads it.items and the item fields headline, id, cap, wu and template name.
 */
package com.calriro.timesrecipes.home.articles;

import java.util.List;

public class PhotoStoryModel {

    private PgBean pg;
    /**
     * The adapter dereferences this without a null check, so it must be set before the model is
     * bound.
     */
    private ItBean it;
    
    public PgBean getPg() {
        return pg;
    }

    public void setPg(PgBean pg) {
        this.pg = pg;
    }

    public ItBean getIt() {
        return it;
    }

    public void setIt(ItBean it) {
        this.it = it;
    }
    /**
     * Four string fields with accessors and no logic.
     */
    public static class PgBean {
        private String tr;
        private String pp;
        private String tp;
        private String cp;

        public String getTr() {
            return tr;
        }

        public void setTr(String tr) {
            this.tr = tr;
        }

        public String getPp() {
            return pp;
        }

        public void setPp(String pp) {
            this.pp = pp;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }
    }

    /**
     * Story-level fields plus the items list. It has sec, title and items, which ItemsBean lacks.
     */
    public static class ItBean {
        private String id;
        private String imageid;
        private String headline;
        private String dl;
        private String domain;
        private String wu;
        private String ag;
        private String cap;
        private String templatename;
        private String sec;
        private String title;
        private String upd;
        /**
         * Null until set. The adapter calls size() on it directly.
         */
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpd() {
            return upd;
        }

        public void setUpd(String upd) {
            this.upd = upd;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public String getDl() {
            return dl;
        }

        public void setDl(String dl) {
            this.dl = dl;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getWu() {
            return wu;
        }

        public void setWu(String wu) {
            this.wu = wu;
        }

        public String getAg() {
            return ag;
        }

        public void setAg(String ag) {
            this.ag = ag;
        }

        public String getCap() {
            return cap;
        }

        public void setCap(String cap) {
            this.cap = cap;
        }

        /**
         * The getter is named getTemplateName, while the setter below is named setTemplatename,
         * and both use the templatename field.
         */
        public String getTemplateName() {
            return templatename;
        }

        public void setTemplatename(String templatename) {
            this.templatename = templatename;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }

        /**
         * Returns the stored list reference itself, so a caller that edits it changes the model.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the given list reference as is, without copying.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One entry of the story. It has the same fields as ItBean except sec, title and items, so
         * items do not nest.
         */
        public static class ItemsBean {

            /**
             * The adapter passes this to FoodUtils.getImageUrl to build the row image address.
             */
            private String id;
            private String imageid;
            /**
             * Shown after the row number and also passed as share text.
             */
            private String headline;
            private String dl;
            private String domain;
            /**
             * Passed as the first argument to shareVaiSocialNetwork when sharing.
             */
            private String wu;
            private String ag;
            /**
             * The adapter renders this through Html.fromHtml, so it may contain markup.
             */
            private String cap;
            /**
             * Compared against "news" and "photostory", ignoring case, to choose the share
             * analytics event.
             */
            private String templatename;
            private String upd;

            public String getUpd() {
                return upd;
            }

            public void setUpd(String upd) {
                this.upd = upd;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImageid() {
                return imageid;
            }

            public void setImageid(String imageid) {
                this.imageid = imageid;
            }

            public String getHeadline() {
                return headline;
            }

            public void setHeadline(String headline) {
                this.headline = headline;
            }

            public String getDl() {
                return dl;
            }

            public void setDl(String dl) {
                this.dl = dl;
            }

            public String getDomain() {
                return domain;
            }

            public void setDomain(String domain) {
                this.domain = domain;
            }

            public String getWu() {
                return wu;
            }

            public void setWu(String wu) {
                this.wu = wu;
            }

            public String getAg() {
                return ag;
            }

            public void setAg(String ag) {
                this.ag = ag;
            }

            public String getCap() {
                return cap;
            }

            public void setCap(String cap) {
                this.cap = cap;
            }

            public String getTemplateName() {
                return templatename;
            }

            public void setTemplatename(String templatename) {
                this.templatename = templatename;
            }
            
        }
    }
}
