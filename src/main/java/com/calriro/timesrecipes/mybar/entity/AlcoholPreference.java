/*
 * Holds the user's saved liquor and mixer name lists, which PreferenceActivity stores locally. It
 * exposes them as a single-page Listable of AlcoholPreferenceString items. getList builds that
 * list on its first call and caches it.
 */
package com.calriro.timesrecipes.mybar.entity;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

public class AlcoholPreference extends BusinessObject implements Listable<AlcoholPreferenceString>{

    private String userid;
    private ArrayList<String> alcoholpreference;
    private ArrayList<String> mixturepreference;
    /**
     * Cache for getList. It stays null until first requested, and setters called afterwards do not
     * rebuild it.
     */
    private ArrayList<AlcoholPreferenceString> alcoholPreferenceStringArrayList;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public ArrayList<String> getAlcoholpreference() {
        return alcoholpreference;
    }

    public void setAlcoholpreference(ArrayList<String> alcoholpreference) {
        this.alcoholpreference = alcoholpreference;
    }

    public ArrayList<String> getMixturepreference() {
        return mixturepreference;
    }

    public void setMixturepreference(ArrayList<String> mixturepreference) {
        this.mixturepreference = mixturepreference;
    }

    @Override
    public ArrayList<AlcoholPreferenceString> getList() {

        if(alcoholPreferenceStringArrayList ==null) {
            alcoholPreferenceStringArrayList = manipulated();
        }

        return alcoholPreferenceStringArrayList;
    }

    /**
     * Picks one source list: the mixture list if set, otherwise the alcohol list, otherwise an
     * empty list. With alcohol [gin] and mixture [tonic] both set, the result wraps only tonic.
     */
    private ArrayList<AlcoholPreferenceString> manipulated() {
        ArrayList<String> data = new ArrayList<>();

            data = getAlcoholpreference() == null ? data : getAlcoholpreference();
            data = getMixturepreference() == null ? data : getMixturepreference();


        ArrayList<AlcoholPreferenceString> models = new ArrayList<AlcoholPreferenceString>();
        for(String s:data ){
            models.add(new AlcoholPreferenceString(s));
        }
        return models;
    }

    /**
     * Always reports a single page, and setTotalPages ignores its argument.
     */
    @Override
    public int getPage() {
        return 1;
    }

    @Override
    public int getTotalPages() {
        return 1;
    }

    @Override
    public void setTotalPages(int i) {

    }
}
