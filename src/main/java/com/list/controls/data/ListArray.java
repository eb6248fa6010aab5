/*
 * Keeps pages of list items in a SparseArray keyed by page number minus one, and mirrors their
 * visible rows into one flat list through ListCallback. setData either replaces a stored page or
 * appends a new one. Both paths go through updateParams, which removes the page's old rows at its
 * flat start position, rebuilds its active items with processActiveItem and adds them back one by
 * one. A page's flat start is the sum of the active item counts of the pages before it, so those
 * pages must already hold their active items.
 */
package com.list.controls.data;

import android.util.Log;
import android.util.SparseArray;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.interfaces.Activable;
import com.list.controls.data.interfaces.Sectionable;
import com.list.controls.data.page.Page;

public class ListArray<LIST_ITEM extends BusinessObject> {

    private SparseArray<Page<LIST_ITEM>> mPages;
    private SparseArray<Page<LIST_ITEM>> mChangedPage;
    private ListCallback<LIST_ITEM> mListCallback;

    public ListArray(ListCallback listCallback) {
        mPages = new SparseArray<>();
        this.mListCallback = listCallback;
    }

    /**
     * @param page the page to store at index getPage() - 1
     */
    public boolean setData(Page<LIST_ITEM> page) {


        int pageIndex = (page.getPage() - 1);




        // A page counts as stored when more pages are stored than its index: with indexes 0 to 2
        // stored, page 3 replaces index 2, while page 4 is appended at index 3.
        if (mPages.size() > pageIndex) {
            Page<LIST_ITEM> oldPage = mPages.get(pageIndex);
            mPages.put(pageIndex, page);
            updateParams(isPageSame(oldPage, page), page);
        } else {
            // Only appended pages after the first trigger the pagination callback, and it runs
            // before the page is stored.
            if(pageIndex!=0)
                mListCallback.onPaginationRequestComplete(pageIndex);
            mPages.put(pageIndex, page);
            updateParams(page);
        }



        return true;
    }



    /**
     * Compares the cached page with the new page by hash code.
     * @param cachePage
     * @param newPage
     * @return the cached page if the hash codes differ, otherwise null
     */
    private Page<LIST_ITEM> isPageSame(Page<LIST_ITEM> cachePage , Page<LIST_ITEM> newPage){
        // A differing hash code returns the old page so that its rows are removed as well; equal
        // codes return null and leave those rows in place.
        if(cachePage.hashCode()!=newPage.hashCode())
            return cachePage;
        else
            return null;
    }

    private void updateParams(Page<LIST_ITEM> page) {
        int startPosition = getPageStartPosition(page.getPage() - 1);

        // Rows are removed at the same start position each time because every removal shifts the
        // following rows down, so a page with 4 active items takes four removals at that position.
        if (page != null && page.pageActiveItems != null && page.pageActiveItems.size() > 0) {
            for (int i = 0; i < page.pageActiveItems.size(); i++) {
                mListCallback.removeParam(startPosition);
            }
        }

        processActiveItem(page);


        for (int i = 0; i < page.getPageActiveItems().size(); i++) {
            int param = startPosition + i;
            Log.d("POPOPOPOPO","START_Position "+param);
            mListCallback.addParam(mPages,page.getPage() - 1, param, page.getPageActiveItems().get(i));
        }
    }


    private void updateParams(Page<LIST_ITEM> page, Page<LIST_ITEM> changedPage) {
        int startPosition = getPageStartPosition(changedPage.getPage() - 1);

        if (page != null && page.pageActiveItems != null && page.pageActiveItems.size() > 0) {
            for (int i = 0; i < page.pageActiveItems.size(); i++) {
                mListCallback.removeParam(startPosition);
            }
        }
        /**
         * Add the items of the changed page
         */
        updateParams(changedPage);
    }

    private boolean isPageChanged(Page<LIST_ITEM> page, Page<LIST_ITEM> pageOld) {
        boolean isChanged = false;
        // A null new list or a difference in size counts as a change; otherwise the first pair of
        // non-null items with different hash codes does.
        if (page.mListable.getList() != null && page.mListable.getList().size() == pageOld.getListable().getList().size()) {
            for (int i = 0; i < page.mListable.getList().size(); i++) {
                if (page.mListable.getList().get(i) != null && pageOld.getListable().getList().get(i) != null && page.mListable.getList().get(i).hashCode() != pageOld.getListable().getList().get(i).hashCode()) {
                    isChanged = true;
                    break;
                }
            }
        } else {
            isChanged = true;
        }

        return isChanged;
    }

    private int getPageStartPosition(int pageIndex) {
        int startPosition = 0;
        for (int i = 0; i < mPages.size() && i < pageIndex; i++) {
            // For pages holding 3 and 5 active items, index 2 starts at 8.
            startPosition += mPages.get(i).pageActiveItems.size();
        }
        return startPosition;
    }


    /**
     * Fills the page's active items with the list items that are not Activable or are enabled.
     *
     * @param aPage
     */
    private void processActiveItem(Page<LIST_ITEM> aPage) {
        if (aPage == null)
            return;
        // Clearing first makes the rebuild replace the previous active items instead of adding to
        // them.
        aPage.getPageActiveItems().clear();
        for (int i = 0; aPage.getListable().getList() != null && i < aPage.getListable().getList().size(); i++) {
            if (!(aPage.getListable().getList().get(i) instanceof Activable) || ((Activable) aPage.getListable().getList().get(i)).isEnable()) {
                aPage.getPageActiveItems().add(aPage.getListable().getList().get(i));
            }
        }
    }

    public void setSubList(Sectionable subList) {

    }

    public void onScrollRecyclerView(int pageIndex) {
    }


    public interface ListCallback<LIST_ITEM extends BusinessObject> {

        void removeParam(int param);

        void addParam( SparseArray<Page<LIST_ITEM>> mPages,int pageIndex, int param, LIST_ITEM listItem);

        void onPaginationRequestComplete(int pageIndex);

        void onPageChange(int pageIndex);


    }


}
