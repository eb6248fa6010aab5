/*
 * Callback that receives a fetched page's Listable information.
 */
package com.list.controls.data.requests;

import com.list.controls.data.interfaces.Listable;

public interface PageQueryListener {

    void queryFetched(Listable pageInfo);
}
