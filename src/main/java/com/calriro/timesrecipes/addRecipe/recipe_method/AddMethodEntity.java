/*
 * Holds one method step's description text and a file location string, with a plain getter and
 * setter for each.
 */
package com.calriro.timesrecipes.addRecipe.recipe_method;

public class AddMethodEntity {

    String methodDescription;
    String fileLocation;

    public String getMethodDescription() {
        return methodDescription;
    }

    public void setMethodDescription(String methodDescription) {
        this.methodDescription = methodDescription;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }
}
