/*
 * Pairs a resion string with a checked flag; both fields are package-private, so code in this
 * package can use them without the accessors.
 */
package com.calriro.timesrecipes.comments.entity;

public class FlagResion {
    String resion;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    boolean checked;
    public String getResion() {
        return resion;
    }

    public void setResion(String resion) {
        this.resion = resion;
    }

}
