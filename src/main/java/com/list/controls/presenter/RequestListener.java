/*
 * Callback pair a data provider uses to report a request's outcome together with its page and
 * request; failures also carry an int error type.
 */
package com.list.controls.presenter;

import com.library.basemodels.BusinessObject;
import com.list.controls.data.page.Page;
import com.list.controls.data.requests.ListDataRequest;

public interface RequestListener<LIST_ITEM extends BusinessObject, REQUEST extends ListDataRequest> {
    void onRequestFail(Page<LIST_ITEM> page, REQUEST dataRequest, int errorType);

    void onRequestSuccess(Page<LIST_ITEM> page, REQUEST dataRequest);
}
