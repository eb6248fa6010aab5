/*
 * Contract for one page of business objects: its items, its page number and the total page count.
 */
package com.list.controls.data.interfaces;

import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public interface Listable <T extends BusinessObject> {

    ArrayList<T> getList();

    int getPage();

    int getTotalPages();

    void setTotalPages(int pages);

}
