/*
 * Plain holder for two ints named QTime and numFound, a nested ParamsBean and an int status, each
 * with a getter and setter and no logic.
 */
package com.calriro.timesrecipes.mybar.entity;

public class HeaderBean {

    private int QTime;
    private int numFound;
    private ParamsBean Params;
    private int status;

    public int getQTime() {
        return QTime;
    }

    public void setQTime(int QTime) {
        this.QTime = QTime;
    }

    public int getNumFound() {
        return numFound;
    }

    /**
     * The parameter is named q but is stored in numFound.
     */
    public void setNumFound(int q) {
        this.numFound = q;
    }

    public ParamsBean getParams() {
        return Params;
    }

    public void setParams(ParamsBean Params) {
        this.Params = Params;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
