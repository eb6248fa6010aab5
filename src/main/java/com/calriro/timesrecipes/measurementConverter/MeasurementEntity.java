/*
 * Holds the volume and weight unit data as plain strings; ConverterFragment passes one of them to
 * CommonUtils.displayPopupWindow for the unit popups.
 */
package com.calriro.timesrecipes.measurementConverter;

public class MeasurementEntity {
    String Volume;
    String Weight;

    public String getVolume() {
        return Volume;
    }

    public void setVolume(String volume) {
        this.Volume = volume;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        this.Weight = weight;
    }
}
