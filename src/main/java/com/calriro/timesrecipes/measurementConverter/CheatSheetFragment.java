/*
 * Shows the measurement cheat sheet. refresh shows a progress dialog and asks a new
 * CheatSheetPresenter for data, and the presenter answers through this view's callbacks. onSuccess
 * dismisses the dialog and sets a fresh CheatSheetAdapter on the parent list, while onFailure
 * shows an error dialog. mRecyclerView is set in initView from onCreateView, and callRecycler
 * needs it.
 */
package com.calriro.timesrecipes.measurementConverter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseFragment;
import com.calriro.timesrecipes.measurementConverter.cheetSheet.CheatSheetContract;
import com.calriro.timesrecipes.measurementConverter.cheetSheet.CheatSheetEntity;
import com.calriro.timesrecipes.measurementConverter.cheetSheet.CheatSheetPresenter;
import com.calriro.timesrecipes.network.ErrorCode;

public class CheatSheetFragment extends BaseFragment implements CheatSheetContract.CheatSheetView {

    private RecyclerView mRecyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.measurement_cheet_listing,container,false);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View v) {
        mRecyclerView = v.findViewById(R.id.parentRecycler);
    }

    @Override
    protected void refresh() {
        // Within this class the dialog is dismissed only in onSuccess.
        showProgressDialog();
        // Each refresh makes a new presenter with this fragment as its callback view.
        CheatSheetPresenter cheatSheetPresenter = new CheatSheetPresenter(this);
        cheatSheetPresenter.getCheatSheetData();
    }


    private void callRecycler(CheatSheetEntity cheatSheetEntity) {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        // Every success builds and sets a new adapter, replacing the one shown before.
        CheatSheetAdapter cheatSheetAdapter = new CheatSheetAdapter(getActivity(),cheatSheetEntity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(cheatSheetAdapter);
    }


    /**
     * No internet is a no-op here; the list is left as it is.
     */
    @Override
    public void noInterNet() {

    }

    @Override
    public void onSuccess(CheatSheetEntity measurementModels) {
        dismissProgressDialog();
        callRecycler(measurementModels);
    }

    @Override
    public void onFailure(String message, ErrorCode errorCode) {
        showErrorDialog(message,errorCode);
    }

    /**
     * An empty result leaves the list unchanged.
     */
    @Override
    public void onNoItem() {

    }
}
