/*
 * Immutable pairing of a title string and an int icon, both fixed in the constructor and read back
 * through the two getters.
 */
package com.calriro.timesrecipes.home;

public class NavItem {

    final String title;
    final int icon;

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public NavItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
