/*
 * Contract for reading a column count, plus a parameterless setNumberOfColumn call.
 */
package com.list.controls.data.interfaces;

public interface Columnable {

    int getNumberOfColumn();

    void setNumberOfColumn();
}
