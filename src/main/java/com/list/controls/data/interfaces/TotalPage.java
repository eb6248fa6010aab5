/*
 * Single-method contract for receiving a total page count.
 */
package com.list.controls.data.interfaces;

public interface TotalPage {

    void setTotalPages(int pages);

}
