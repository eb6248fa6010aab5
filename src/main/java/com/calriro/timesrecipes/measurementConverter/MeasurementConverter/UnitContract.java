/*
 * Declares the contract for loading the unit list: the presenter starts the load with no input,
 * the model runs it against a view, and the view receives a MeasurementEntity or a failure.
 */
package com.calriro.timesrecipes.measurementConverter.MeasurementConverter;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.measurementConverter.MeasurementEntity;

public class UnitContract {
    public interface UnitContractView extends IViewListener {
        void onSuccess(MeasurementEntity measurementEntity);
    }

    interface UnitContractPresent {
        void getUnitData();
    }

    interface UnitContractModel {
        void getUnitData(UnitContract.UnitContractView unitContractView);
    }
}
