/*
 * Shows pages of business objects in a multi-item recycler view, keeping a list of adapter entries
 * that the adapter shares. setData passes each page to a ListArray created over this object, and
 * the callbacks addParam and removeParam edit the entry list before the adapter is refreshed. When
 * the view's load-more listener fires, a footer entry is appended and the listener is asked for
 * that page; onPaginationRequestComplete takes the footer away. With network awareness on, an
 * offline entry sits at index 0 while the state is 2. Item views and spans come from an
 * ItemViewProvider, either passed in or named in manifest metadata.
 */
package com.list.controls.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.ListArray;
import com.list.controls.data.page.Page;
import com.list.controls.network.NetworkStateListener;
import com.list.controls.network.NetworkStateManager;
import com.list.controls.utils.GenericDividerItemDecoration;
import com.obbenor.recyclerview.MultiItemRecycleView;
import com.obbenor.recyclerview.MultiListInterfaces;
import com.obbenor.recyclerview.adapter.MultiItemRecycleAdapter;
import com.obbenor.recyclerview.adapter.RecycleAdapterParams;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class ListPageView<T extends BusinessObject> extends BasePageView<Page<T>, View> implements ListArray.ListCallback<T>, NetworkStateListener {
    /**
     * Data object of the footer entry; removeLoadMoreView finds the footer by comparing the last
     * entry's data object, via toString, with this value, ignoring case.
     */
    private final String LOAD_MORE_LABLE = "load_more";
    /**
     * Static, so every instance shares it; the constructor reads it, so it must be set before
     * building for a NetworkStateManager to be registered.
     */
    public static boolean IS_NETOWRK_AWARE = false;
    /**
     * Edits to this list reach the screen only after updateParamsListItems or
     * notifyDatahasChanged.
     */
    private ArrayList<RecycleAdapterParams> mRecycleAdapterParams;

    /**
     * Applied only after setGrid has set mColumnControlOverridden; until then each entry's span
     * comes from the provider.
     */
    private int mColumnNo = 2;
    private boolean mColumnControlOverridden;

    private ListPageListener mListPageListener;

    private ListArray<T> mTListArray;

    private MultiItemRecycleView mMultiItemRecyclerView;
    private WeakReference<Context> mContext;

    private MultiItemRecycleAdapter mAdapter;

    private ItemViewProvider<T> mItemViewProvider;
    private int mNetworkState;

    /**
     * super(context) runs initView first, which builds the recycler view and the entry list.
     * mContext must be assigned before maskNull, which reads it when no provider is given.
     */
    private ListPageView(Context context, ItemViewProvider<T> itemViewProvider, ListPageListener listPageListener) {
        super(context);
        mContext = new WeakReference<>(context);
        mItemViewProvider = maskNull(itemViewProvider);
        this.mListPageListener = listPageListener;
        mTListArray = new ListArray<>(this);
        if (IS_NETOWRK_AWARE) {
            new NetworkStateManager(mContext.get(), this);
        }
    }

    private <T> ListPageView(ListPageViewBuilder builder) {
        this(builder.context, builder.mItemViewProvider, builder.mListPageListener);
    }

    @Override
    public void setData(Page<T> newPage, int requestType, int result) {
        page = newPage;
        if (requestType == 1) {
            mMultiItemRecyclerView.pullToRefreshComplete();
            if (result == 2 || result == 3)
                return;
        }
        if (mTListArray.setData(newPage)) {
            if (requestType != 5) {
                mAdapter.updateParamsListItems();
            } else {
                mAdapter.notifyDatahasChanged();
            }
        }
    }

    protected void add(Page addNewPage) {

    }

    @Override
    protected View initView(Context context) {
        initMultiListView(context);
        return mMultiItemRecyclerView.getPopulatedView();
    }

    public void resetData(Page<T> newPage) {

    }

    /**
     * A page without a listable counts as one page. page is read without a null check, so setData
     * must run before the load-more listener calls this.
     */
    private int getTotalPage() {
        if (page.getListable() == null) {
            return 1;
        }
        return page.getListable().getTotalPages();
    }

    /**
     * Only the last entry is checked, so the footer is removed only when it is the final entry.
     * The list must hold at least one entry, because get(-1) throws. The adapter is refreshed
     * either way.
     */
    private void removeLoadMoreView() {
        int index = mRecycleAdapterParams.size() - 1;
        if (LOAD_MORE_LABLE.equalsIgnoreCase(mRecycleAdapterParams.get(index).getDataObject().toString()))
            mRecycleAdapterParams.remove(index);
        mAdapter.updateParamsListItems();

    }

    protected void onPullToRefresh() {
        if (mListPageListener != null) {
            mListPageListener.onPullToRefresh();
        }
    }

    /**
     * The footer is added and shown before the listener is told, so the loader is visible while
     * the next page is requested.
     */
    protected void onPagination(int page) {
        Log.d("ListOpt_ListPageView", "onPagination for page " + page);
        RecycleAdapterParams recycleAdapterParams = getLoadMoreAdapterParam(mContext.get());
        mRecycleAdapterParams.add(recycleAdapterParams);
        mAdapter.updateParamsListItems();
        if (mListPageListener != null) {
            mListPageListener.onPagination(page);
        }
    }

    @Override
    public void onPageChange(int pageNumer) {
    }

    private void initMultiListView(Context context) {
        mMultiItemRecyclerView = new MultiItemRecycleView(context);
        mMultiItemRecyclerView.setMaxColoumCount(6);
        setListeners(context);
        setDecorator(context);
        setAdapter();
    }


    @Override
    public void removeParam(int position) {
        // The size check covers only an empty list; a position outside the list still throws
        // IndexOutOfBoundsException.
        if (mRecycleAdapterParams.size() > 0) {
            mRecycleAdapterParams.remove(position);
        }
    }

    @Override
    public void addParam(SparseArray<Page<T>> pageSparseArray, int P, int position, T obj) {
        // For the first param the state is re-read, and if it is 2, an offline entry goes to
        // index 0. While the state is 2, every item's position shifts by one past that entry.
        if (IS_NETOWRK_AWARE && mRecycleAdapterParams.size() == 0) {
            mNetworkState = NetworkStateManager.getNetowrkState(mContext.get());
            if (mNetworkState == 2) {
                setOfflineParam(true);
            }
        }
        // The shifted position is also the one passed to toAdapterParam. For example, while
        // offline an item at 0 is inserted at 1, and the provider is asked for its span at 1.
        if (IS_NETOWRK_AWARE && mNetworkState == 2) {
            position = position + 1;
        }
        mRecycleAdapterParams.add(position, toAdapterParam(pageSparseArray, P, position, obj));
    }

    @Override
    public void onPaginationRequestComplete(int P) {
        Log.d("ListOpt_ListPageView", "Loadmore loader removed");
        mMultiItemRecyclerView.removeFooterLoader();
        removeLoadMoreView();
    }

    @Override
    public void onNetworkChange(int state) {
        // Acts only on a real change. With no entries yet, only the state is stored, and addParam
        // re-reads it with the first item. For example, moving to 2 with ten entries inserts the
        // offline entry, giving eleven.
        if (IS_NETOWRK_AWARE && mNetworkState != state) {
            mNetworkState = state;
            if (mRecycleAdapterParams.size() > 0) {
                setOfflineParam(mNetworkState == 2);
            }
        }
    }

    private void setOfflineParam(boolean isAddOffline) {
        // The offline entry spans one column at index 0, and the removal branch takes index 0,
        // where that entry is placed. Both branches end in a full notify.
        if (isAddOffline) {
            RecycleAdapterParams param = new RecycleAdapterParams("offline_view", mItemViewProvider.getOfflineView());
            param.setNumOfColumn(1);
            mRecycleAdapterParams.add(0, param);
        } else {
            mRecycleAdapterParams.remove(0);
        }
        mAdapter.notifyDatahasChanged();
    }

    protected RecycleAdapterParams toAdapterParam(SparseArray<Page<T>> data, int P, int position, T obj) {
        // With the override set, every new entry gets mColumnNo, for example 2 after setGrid(true,
        // ...), whatever the provider returns.
        RecycleAdapterParams recycleAdapterParams = new RecycleAdapterParams(obj, mItemViewProvider.getItemView(data, P, obj));
        if (mColumnControlOverridden) {
            recycleAdapterParams.setNumOfColumn(mColumnNo);
        } else {
            recycleAdapterParams.setNumOfColumn(mItemViewProvider.getColumnSpan(position, obj));
        }
        return recycleAdapterParams;
    }


    protected RecycleAdapterParams getLoadMoreAdapterParam(Context context) {
        RecycleAdapterParams recycleAdapterParams = new RecycleAdapterParams(LOAD_MORE_LABLE, mItemViewProvider.getLoadMoreView());
        recycleAdapterParams.setNumOfColumn(1);
        return recycleAdapterParams;
    }

    protected void setDecorator(Context context) {
        GenericDividerItemDecoration mDividerDecoration = new GenericDividerItemDecoration(context);
        mDividerDecoration.setBounds(16, 0, 0, 0);
        mMultiItemRecyclerView.setRecyclerViewDecoration(mDividerDecoration);
    }

    protected void setAdapter() {
        mRecycleAdapterParams = new ArrayList<RecycleAdapterParams>();
        mAdapter = new MultiItemRecycleAdapter();
        mAdapter.setAdapterParams(mRecycleAdapterParams);
        mMultiItemRecyclerView.setAdapter(mAdapter);
    }

    private void setListeners(Context context) {
        mMultiItemRecyclerView.setOnCrashListener(new MultiItemRecycleView.RecyclerCrashListener() {
            @Override
            public void onCrashObserved(Exception e) {
                //do nothing
            }
        });
        mMultiItemRecyclerView.setOnLoadMoreListner(new MultiListInterfaces.MultiListLoadMoreListner() {
            @Override
            public void loadMoreData(int pageNumber) {
                // Only paginate while pages remain
                if (getTotalPage() >= pageNumber) {
                    // With 3 total pages, page numbers up to 3 paginate and page 4 is ignored.
                    // With no listable the total is 1, so only page 1 passes.
                    onPagination(pageNumber);
                }
            }
        });
        mMultiItemRecyclerView.setPullToRefreshListener(new MultiListInterfaces.OnPullToRefreshListener() {
            @Override
            public void onPulltoRefreshCalled() {
                onPullToRefresh();
            }
        });
    }

    public void setGrid(boolean isGrid, boolean apply) {
        // The override stays on once set. With apply false, only entries made later by
        // toAdapterParam use the new count; with apply true, every existing entry is rewritten at
        // once.
        mColumnNo = isGrid ? 2 : 1;
        mColumnControlOverridden = true;
        if (apply) {
            changeLayoutInflate();
        }
    }

    private void changeLayoutInflate() {
        if (mRecycleAdapterParams == null || mRecycleAdapterParams.size() <= 0) {
            return;
        }
        for (int i = 0; i < mRecycleAdapterParams.size(); i++) {
            // This includes the load-more and offline entries, which also take mColumnNo.
            mRecycleAdapterParams.get(i).setNumOfColumn(mColumnNo);
        }
        mAdapter.notifyDatahasChanged();
    }

    /**
     * A non-null provider is returned as is. Otherwise the class named by the meta-data key
     * list_view_provider is loaded and built through its Context constructor. Each caught failure,
     * including a missing meta-data bundle, is rethrown as a ClassCastException.
     */
    private ItemViewProvider<T> maskNull(ItemViewProvider<T> provider) {
        if (provider != null) {
            return provider;
        }

        String classPath;
        try {
            ApplicationInfo app = mContext.get().getPackageManager().getApplicationInfo(mContext.get().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            classPath = bundle.getString("list_view_provider");
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            throw new ClassCastException("Neither DefaultItemViewProvider Provided in Manifest Metadata nor passed in ListControllerBuilder");
        } catch (NullPointerException npe) {
            // if we have no meta-data in the manifest we get a NullPointerException
            throw new ClassCastException("Neither DefaultItemViewProvider Provided in Manifest Metadata nor passed in ListControllerBuilder");
        }

        try {
            Class<ItemViewProvider> providerClass = (Class<ItemViewProvider>) Class.forName(classPath);
            return providerClass.getConstructor(Context.class).newInstance(mContext.get());
        } catch (ClassNotFoundException classNotFoundException) {
            throw new ClassCastException("Neither DefaultItemViewProvider Provided in Manifest Metadata nor passed in ListControllerBuilder");
        } catch (IllegalAccessException ile) {

            throw new ClassCastException("Neither DefaultItemViewProvider Provided in Manifest Metadata nor passed in ListControllerBuilder");
        } catch (NoSuchMethodException n) {
            throw new ClassCastException("Constructor must be Provider(Context context) only");
        } catch (InvocationTargetException i) {
            throw new ClassCastException("Constructor must be Provider(Context context) only");
        } catch (InstantiationException i2) {
            throw new ClassCastException("DefaultItemviewProvider InstantiationException");
        }
    }

    /**
     * getColumnSpan receives the position after any offline shift. getLoadMoreView and
     * getOfflineView supply the footer and offline entries.
     */
    public interface ItemViewProvider<T extends BusinessObject> {
        int getColumnSpan(int Position, T obj);

        MultiListInterfaces.OnRecycleViewHolderListner getItemView(SparseArray<Page<T>> data, int P, T obj);

        MultiListInterfaces.OnRecycleViewHolderListner getLoadMoreView();

        MultiListInterfaces.OnRecycleViewHolderListner getOfflineView();
    }


    /**
     * Only the context is needed: without a provider the constructor falls back to manifest
     * meta-data, and a missing listener is skipped by null checks.
     */
    public static class ListPageViewBuilder<T extends BusinessObject> {
        private Context context;
        private ItemViewProvider<T> mItemViewProvider;
        private ListPageListener mListPageListener;

        public ListPageViewBuilder(Context context) {
            this.context = context;
        }

        public ListPageViewBuilder setItemViewProvider(ItemViewProvider<T> provider) {
            this.mItemViewProvider = provider;
            return this;
        }

        public ListPageViewBuilder setListPageListener(ListPageListener listPageListener) {
            this.mListPageListener = listPageListener;
            return this;
        }

        public ListPageView build() {
            return new ListPageView(this);
        }
    }

    public interface ListPageListener {
        void onPagination(int pageNumber);

        void onPullToRefresh();
    }
}
