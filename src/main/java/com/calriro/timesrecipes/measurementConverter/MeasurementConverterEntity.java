/*
 * Holds the result of one conversion request. ConverterFragment reads only the result's
 * quantityInDouble and formats it to at most two decimals. The other fields keep the display name,
 * unit, suffix, ingredient and fraction values as set.
 */
package com.calriro.timesrecipes.measurementConverter;

import com.library.basemodels.BusinessObject;

public class MeasurementConverterEntity {

    private ConverterEntity result;

    public void setResult(ConverterEntity result){
        this.result=result;
    }
    public ConverterEntity getResult(){
        return this.result;
    }

    /**
     * A non-static inner class, so each ConverterEntity belongs to an enclosing
     * MeasurementConverterEntity instance and cannot be created without one; it extends the
     * library's BusinessObject.
     */
    public class ConverterEntity extends BusinessObject {
        private String displayname,suffix,unit;
        private Object ingredient;
        private double mixedFraction,quantity,quantityInDouble;


        public void setDisplayName(String displayname){
            this.displayname=displayname;
        }
        public void setIngredient(Object ingredient){
            this.ingredient=ingredient;
        }
        public void setMixedFraction(double mixedFraction){
            this.mixedFraction=mixedFraction;
        }
        public void setQuantity(double quantity){
            this.quantity=quantity;
        }
        public void setQuantityInDouble(int quantityInDouble){
            this.quantityInDouble=quantityInDouble;
        }
        public void setSuffix(String suffix){
            this.suffix=suffix;
        }
        public void setUnit(String unit){
            this.unit=unit;
        }
       public String getDisplayName(){
            return this.displayname;
        }
        public Object getIngredient(){
            return this.ingredient;
        }
        public double getMixedFraction(){
            return this.mixedFraction;
        }
        public double getQuantity(){
            return this.quantity;
        }
        /**
         * The only value ConverterFragment shows, formatted with "##.##" into the result field.
         */
        public double getQuantityInDouble(){
            return this.quantityInDouble;
        }
        public String getSuffix(){
            return this.suffix;
        }
        public String getUnit(){
            return this.unit;
        }


    }
 }
