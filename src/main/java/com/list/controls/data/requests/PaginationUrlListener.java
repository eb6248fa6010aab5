/*
 * Maps a page number to the URL to request for that page.
 */
package com.list.controls.data.requests;

public interface PaginationUrlListener {

    String getPageUrl(int page);

}
