/*
 * Request body that carries one config string, set once when built.
 */
package com.calriro.timesrecipes.network.rowdata;

public class CheckApkVersionRequest {
    private String config;

    public CheckApkVersionRequest(String config){
        this.config=config;
    }
}
