package com.calriro.timesrecipes.upload;

import com.calriro.timesrecipes.callback.IViewListener;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;

/**
 * Upload of an image or video file; the view gets the uploaded file's entry, whose id is the
 * server id of the file.
 */
public class UploadContract {

    interface UploadPresent {
        void getUploadData(String path, String source, boolean isImage);
    }

    public interface UploadView extends IViewListener {
        void onSuccess(ShoppingListDataEntity entity);
    }
}
