package com.list.controls.data.page;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Listable;

import java.util.ArrayList;

/**
 * One loaded page of a list: the parsed Listable, its page number (initially the Listable's) and
 * the items ListArray currently shows. Processors observe its lifecycle.
 */
public class Page<T extends BusinessObject> implements LifecycleOwner {

    public Listable<T> mListable;
    public ArrayList<T> pageActiveItems = new ArrayList<>();
    private int mPage;
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public Page(Listable<T> listable) {
        this.mListable = listable;
        this.mPage = listable.getPage();
    }

    public Listable<T> getListable() {
        return mListable;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        this.mPage = page;
    }

    public ArrayList<T> getPageActiveItems() {
        return pageActiveItems;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
}
