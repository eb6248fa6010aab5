package com.calriro.timesrecipes.comments.entity;

import java.util.List;

/**
 * The report dialog's caption and its list of reasons.
 */
public class FlagData {
    String caption;
    List<String> items;

    public String getCaption() {
        return caption;
    }

    public List<String> getItems() {
        return items;
    }
}
