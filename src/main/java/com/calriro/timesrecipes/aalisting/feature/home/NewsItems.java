/*
 * Models one page of a news feed. Gson fills a list of NewsItem entries from the "items" key or
 * its alternate "defaultItems", and a Pagination block from "pg". The Listable page methods parse
 * Pagination's string fields and fall back to 1 when the block is absent or a value is not a
 * number. getArrlistItem and getList hand out the same list. NewsItem holds one entry's feed
 * fields plus view flags that callers set after parsing, and its equality and hash depend only on
 * the inherited id. ChannelItem and HomeRelated are inner, non-static types, and HomeRelated adds
 * nothing to NewsItem.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

public class NewsItems extends BusinessObject implements Cloneable, Listable<NewsItems.NewsItem> {

    private static final long serialVersionUID = 1L;
    /**
     * Null when the feed has no "pg" block. getPage and getTotalPages check for this before
     * reading the block.
     */
    @SerializedName("pg")
    private Pagination pagination;
    /**
     * Gson accepts either key name for this list, so feeds that send "defaultItems" fill the same
     * field as feeds that send "items".
     */
    @SerializedName(value = "items", alternate = {"defaultItems"})
    private ArrayList<NewsItem> arrListNewsItem;

    /**
     * Parses the "cp" string from the pagination block. A missing block gives 1, and so does a
     * null, empty or non-numeric value, because Integer.parseInt throws NumberFormatException for
     * all of them. For example, "3" gives 3 and "abc" gives 1.
     */
    @Override
    public int getPage() {
        if (pagination == null)
            return 1;
        try {
            return Integer.parseInt(pagination.getCountPage());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Works like getPage but parses "tp". For example, "12" gives 12, while a missing block or an
     * unparsable value gives 1.
     */
    @Override
    public int getTotalPages() {
        if (pagination == null)
            return 1;
        try {
            return Integer.parseInt(pagination.getTotalPages());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * The total is derived only from the parsed pagination, so calling this leaves getTotalPages
     * unchanged.
     */
    @Override
    public void setTotalPages(int total) {
    }

    /**
     * True whenever the list is non-null, even when it is empty and whichever of the two keys
     * filled it.
     */
    public boolean hasDefaultItems() {
        return getArrlistItem() != null ? true : false;
    }

    @Override
    public ArrayList<NewsItem> getArrlistItem() {
        return arrListNewsItem;
    }

    /**
     * Returns the same list instance as getArrlistItem, so a change made through either getter is
     * seen by both.
     */
    @Override
    public ArrayList<NewsItem> getList() {
        return getArrlistItem();
    }


    /**
     * Non-static inner class, so each instance is tied to an enclosing NewsItems. It carries one
     * channel's name, id, media URLs and caption as strings.
     */
    public class ChannelItem extends BusinessObject {
        @SerializedName("channelname")
        private String channelName;
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("location_enabled")
        private String locationEnabled;
        @SerializedName("slide")
        private String slideUrl;
        @SerializedName("imageurl")
        private String imageUrl;
        @SerializedName("videourl")
        private String videoUrl;
        @SerializedName("radiourl")
        private String radioUrl;
        @SerializedName("caption")
        private String captionValue;
        /**
         * Playback flag for the radio stream. It starts false and changes only through
         * setRadioPlayingStatus.
         */
        protected boolean isRadioPlaying = false;

        public String getChannelId() {
            return channelId;
        }

        public String getLocationEnabled() {
            return locationEnabled;
        }

        public String getSlideUrl() {
            return slideUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCaptionValue() {
            return captionValue;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getRadioUrl() {
            return radioUrl;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setRadioPlayingStatus(boolean status) {
            isRadioPlaying = status;
        }

        public boolean isRadioPlaying() {
            return isRadioPlaying;
        }

    }

    /**
     * One feed entry. Its id and template come from ListItem and are used by equals, hashCode and
     * isCompleteToBookMark.
     */
    public static class NewsItem extends ListItem {
        private static final long serialVersionUID = 1L;
        /**
         * Not mapped to a feed key by annotation. It is set through setSingleItem.
         */
        private boolean isSingleItem;
        @SerializedName("isNegSent")
        private String isNegSent;
        @SerializedName("bl")
        private String byLine;
        /**
         * Set through setSlideshowLinks rather than taken from an annotated key.
         */
        private ArrayList<String> slideshowLinks;
        @SerializedName("key")
        private String stateKey;
        @SerializedName("imageurl")
        private String imageurl;
        private String sectionName;
        @SerializedName("sec")
        private String section;
        @SerializedName("channel_id")
        private String channelId;
        @SerializedName("st")
        private String showTimestamp;
        @SerializedName("defaulturl")
        private String defaulturl;
        @SerializedName("uid")
        private String sectionId;
        @SerializedName("pos")
        private String position;
        @SerializedName("cap")
        private String caption;
        @SerializedName("ct")
        private String cast;
        @SerializedName("syn")
        private String synopsis;
        @SerializedName("Story")
        private String Story;
        @SerializedName("du")
        private String duration;
        @SerializedName("cr")
        private String criticsRating;
        @SerializedName("ur")
        private String userRating;
        @SerializedName("cnt")
        private String imageCount;
        /**
         * Nested entries of the same type, so a related story can carry its own related stories.
         */
        @SerializedName("recoarr")
        private ArrayList<NewsItem> relatedStories;
        /**
         * List of HomeRelated, the inner subclass of NewsItem declared below.
         */
        @SerializedName("hrl")
        private ArrayList<HomeRelated> arrListHomeRelated;
        private boolean isLastItem;
        @SerializedName("gn")
        private String genre;
        /**
         * The instance initializer sets this to -1, and it keeps that value until something
         * assigns one.
         */
        @SerializedName("kcd")
        private int keepCloseDays;
        /**
         * Defaults to true through the instance initializer, so the separator is shown unless a
         * caller turns it off.
         */
        private boolean isToShowSeparator;
        @SerializedName("name")
        private String name;
        /**
         * Child entries under "pitems". Each child is a full NewsItem.
         */
        @SerializedName("pitems")
        private ArrayList<NewsItem> items;
        @SerializedName("subsectionurl")
        private String subsectionurl;
        @SerializedName("imageid")
        private String imageid;
        @SerializedName("message_key")
        private String haptikMessageKey;

        /**
         * Link back to a parent entry, set only through setParentNewsItem.
         */
        private NewsItem newsItem;

        private boolean isTopOfRating;

        private int counter;

        /**
         * Transient, so Java serialization skips it, and Gson also skips it under its default
         * settings. It is held only in memory through setNewsCollection.
         */
        private transient ArrayList<?> newsCollection;

        public String getImageurl() {
            return imageurl;
        }

        public boolean isSingleItem() {
            return isSingleItem;
        }

        public void setSingleItem(boolean isSingleItem) {
            this.isSingleItem = isSingleItem;
        }


        {
            // Runs before any constructor body, so every new NewsItem starts with keepCloseDays at
            // -1 and isToShowSeparator at true.
            keepCloseDays = -1;
            isToShowSeparator = true;
        }

        public ArrayList<NewsItem> getRelatedStories() {
            return relatedStories;
        }

        public String getImageCount() {
            return imageCount;
        }

        public int getKeepCloseDays() {
            return keepCloseDays;
        }

        public boolean isTopOfRating() {
            return isTopOfRating;
        }

        public void setTopOfRating(boolean isTopOfRating) {
            this.isTopOfRating = isTopOfRating;
        }

        public boolean isLastItem() {
            return isLastItem;
        }

        public void setLastItem(boolean isLastItem) {
            this.isLastItem = isLastItem;
        }

        public boolean isToShowSeparator() {
            return isToShowSeparator;
        }

        public void setToShowSeparator(boolean isToShowSeparator) {
            this.isToShowSeparator = isToShowSeparator;
        }

        public String getHaptikMessageKey() {
            return haptikMessageKey;
        }

        public int getCounter() {
            return counter;
        }

        public void setCounter(int counter) {
            this.counter = counter;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getCriticsRating() {
            return criticsRating;
        }

        public void setCriticsRating(String criticsRating) {
            this.criticsRating = criticsRating;
        }

        public String getUserRating() {
            return userRating;
        }

        public void setUserRating(String userRating) {
            this.userRating = userRating;
        }

        public String getStory() {
            return Story;
        }

        public void setStory(String story) {
            Story = story;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getShowTimestamp() {
            return showTimestamp;
        }

        public void setShowTimestamp(String showTimestamp) {
            this.showTimestamp = showTimestamp;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public ArrayList<HomeRelated> getArrListHomeRelated() {
            return arrListHomeRelated;
        }

        public void setArrListHomeRelated(
                ArrayList<HomeRelated> arrListHomeRelated) {
            this.arrListHomeRelated = arrListHomeRelated;
        }

        public String getImageid() {
            return imageid;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getByLine() {
            return byLine;
        }

        public void setByLine(String byLine) {
            this.byLine = byLine;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public ArrayList<?> getNewsCollection() {
            return newsCollection;
        }

        public void setNewsCollection(ArrayList<?> newsCollection) {
            this.newsCollection = newsCollection;
        }

        /**
         * Needs both the id and the template to be non-empty. For example, id "123" with an empty
         * template gives false.
         */
        public boolean isCompleteToBookMark() {
            return !TextUtils.isEmpty(getId()) && !TextUtils.isEmpty(getTemplate());
        }

        public String getCast() {
            return cast;
        }

        public void setCast(String cast) {
            this.cast = cast;
        }

        public String getName() {
            return name;
        }

        public String getDefaulturl() {
            return defaulturl;
        }

        public String getSectionId() {
            return sectionId;
        }

        public ArrayList<NewsItem> getItems() {
            return items;
        }

        public String getSubsectionurl() {
            return subsectionurl;
        }

        public NewsItem getParentNewsItem() {
            return newsItem;
        }

        public void setParentNewsItem(NewsItem newsItem) {
            this.newsItem = newsItem;
        }

        public ArrayList<String> getSlideshowLinks() {
            return slideshowLinks;
        }

        public void setSlideshowLinks(ArrayList<String> slideshowLinks) {
            this.slideshowLinks = slideshowLinks;
        }

        /**
         * True only when the raw value is exactly "1". Null, "" and "0" all give false, and so
         * does any other string.
         */
        public boolean isNegativeSentiments() {
            if (TextUtils.isEmpty(isNegSent)) {
                return false;
            }
            return isNegSent.equals("1");
        }

        /**
         * Two entries are equal when their ids match, whatever their other fields hold. For
         * example, two entries with id "42" and different captions are equal. An entry with a null
         * or empty id is not equal to any entry, itself included.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof NewsItem)) {
                return false;
            }
            NewsItem other = (NewsItem) obj;
            if (TextUtils.isEmpty(other.getId()) || TextUtils.isEmpty(this.getId())) {
                return false;
            }
            return other.getId().equals(this.getId());
        }


        /**
         * Returns imageid for every theme value, since currentTheme is not read.
         */
        public String getThemedImageId(int currentTheme) {
            return imageid;
        }

        /**
         * An empty id hashes to 0. Otherwise only the id is hashed, as equals compares the id
         * alone.
         */
        @Override
        public int hashCode() {
            if (TextUtils.isEmpty(getId())) {
                return 0;
            }
            return getId().hashCode();
        }

        public String getStateKey() {
            return stateKey;
        }

    }

    /**
     * Inner, non-static subclass of NewsItem with no members of its own. It is the element type of
     * the "hrl" list.
     */
    public class HomeRelated extends NewsItem {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Public override that delegates to the superclass clone, so the copy holds whatever that
     * clone produces.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

}
