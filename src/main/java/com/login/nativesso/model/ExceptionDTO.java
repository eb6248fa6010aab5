/*
 * Carries an error code and message in public, mutable fields.
 */
package com.login.nativesso.model;

public class ExceptionDTO {
    public int errorCode;
    public String errorMessage;
    public String ErrMsg;

    public ExceptionDTO(int errorCode, String errorMessage){
        this.errorCode=errorCode;
        this.errorMessage=errorMessage;
    }
    /**
     * The two-argument constructor leaves ErrMsg null, so readers must allow for that.
     */
    public ExceptionDTO(int errorCode, String errorMessage, String ErrMsg){
        this.errorCode=errorCode;
        this.errorMessage=errorMessage;
        this.ErrMsg=ErrMsg;
    }

}
