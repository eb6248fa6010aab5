package com.calriro.timesrecipes.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.calriro.timesrecipes.utils.CommonUtils;

/**
 * Base of the screens that pick a photo or video and upload it. selectImage starts the camera or
 * the gallery; the result comes back to the subclass's onActivityResult under these request
 * codes: camera image 1, gallery image 2, camera video 3, gallery video 32 for the METHOD and
 * EDIT_PROFILE sections, and 11, 12, 13 and 31 for INFO.
 */
public abstract class UploadFileActivity extends BaseActivity {

    /**
     * action is CommonUtils.CAPTURE or CommonUtils.GALLERY. Any other action is taken as a title,
     * and a dialog offers both choices under it.
     */
    public void selectImage(final String action, final int section, final boolean isImage) {
        if (CommonUtils.CAPTURE.equals(action)) {
            Intent intent = new Intent(isImage ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(intent, getRequestCode(section, isImage ? 1 : 3));
        } else if (CommonUtils.GALLERY.equals(action)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, isImage ? "image/*" : "video/*");
            startActivityForResult(intent, getRequestCode(section, isImage ? 2 : 32));
        } else {
            final String[] options = {CommonUtils.CAPTURE, CommonUtils.GALLERY};
            new AlertDialog.Builder(this)
                    .setTitle(action)
                    .setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            selectImage(options[which], section, isImage);
                        }
                    })
                    .show();
        }
    }

    /**
     * The INFO section moves the codes 1, 2 and 3 to 11, 12 and 13, and 32 to 31.
     */
    private int getRequestCode(int section, int code) {
        if (section != CommonUtils.INFO) {
            return code;
        }
        return code == 32 ? 31 : code + 10;
    }
}
