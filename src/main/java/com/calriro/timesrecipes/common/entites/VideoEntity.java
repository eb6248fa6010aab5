/*
 * Wraps a list of video items, each an ItemsBean of plain string fields with one getter and setter
 * apiece. getItems and setItems pass the same List reference in and out, with no copying,
 * filtering or null check, so a change made through either side is seen by the other.
 */
package com.calriro.timesrecipes.common.entites;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class VideoEntity implements Serializable {

    /**
     * Stays null until setItems is called, so code iterating getItems must allow for that.
     */
    private List<ItemsBean> items;

    protected VideoEntity(Parcel in) {

    }

    /**
     * Static nested, so items can be created without an outer VideoEntity instance.
     */
    public static class ItemsBean {

        private String id;
        private String headline;
        private String templatename;
        private String dl;
        private String du;
        private String eid;
        private String pu;
        private String imageid;
        private String domain;
        /**
         * The capitalized field name is kept as it stands; getStory and setStory read and write it
         * directly.
         */
        private String Story;
        private String sec;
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

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        /**
         * Callers must use these exact spellings: getTemplateName here, setTemplatename below.
         */
        public String getTemplateName() {
            return templatename;
        }

        public void setTemplatename(String templatename) {
            this.templatename = templatename;
        }

        public String getDl() {
            return dl;
        }

        public void setDl(String dl) {
            this.dl = dl;
        }

        public String getDu() {
            return du;
        }

        public void setDu(String du) {
            this.du = du;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getPu() {
            return pu;
        }

        public void setPu(String pu) {
            this.pu = pu;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getStory() {
            return Story;
        }

        public void setStory(String Story) {
            this.Story = Story;
        }

        public String getSec() {
            return sec;
        }

        public void setSec(String sec) {
            this.sec = sec;
        }
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

}
