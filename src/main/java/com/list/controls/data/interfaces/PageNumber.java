/*
 * Single-method contract for receiving a page number from callers.
 */
package com.list.controls.data.interfaces;

public interface PageNumber {

    void setPage(int page);

}
