/*
 * Plain holder of the converter's four inputs, all kept as strings. The quantity is the entered
 * text, so any parsing or checking into a number falls to whoever reads it.
 */
package com.calriro.timesrecipes.measurementConverter;

/**
 * The converter's current input: unit type (Volume or Weight), quantity, from-unit and to-unit.
 */
public class ConverterUnitModel {
    /**
     * Every field stays null until its setter runs, and nothing here checks the values.
     */
    String unitType;
    String fromUnitValue;
    String fromUnit;
    String toUnit;

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getFromUnitValue() {
        return fromUnitValue;
    }

    public void setFromUnitValue(String fromUnitValue) {
        this.fromUnitValue = fromUnitValue;
    }

    public String getFromUnit() {
        return fromUnit;
    }

    public void setFromUnit(String fromUnit) {
        this.fromUnit = fromUnit;
    }

    public String getToUnit() {
        return toUnit;
    }

    public void setToUnit(String toUnit) {
        this.toUnit = toUnit;
    }
}
