/*
 * Declares the contract for converting a measurement: the presenter takes a ConverterUnitModel and
 * hands it to a model together with a view, and the view receives either a
 * MeasurementConverterEntity or an IViewListener failure.
 */
package com.calriro.timesrecipes.measurementConverter.MeasurementConverter;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.measurementConverter.ConverterUnitModel;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterEntity;

public class ConverterContract {
    public interface ConverterView extends IViewListener {
        void onSuccess(MeasurementConverterEntity entity);
    }

    interface ConverterPresent {
        void getConverterData(ConverterUnitModel model);
    }

    interface converterModel {
        void getConverterData(ConverterUnitModel model,ConverterView converterView);
    }
}
