/*
 * Circle-cropping variant of TOIImageView: getTransformation hands out one
 * CropCircleTransformation, so every bindImageURL call crops, while bindImage with a caller's
 * builder gets no crop from this class.
 */
package com.sybezo.imageloader.imageview.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.sybezo.imageloader.Transformation;
import com.sybezo.imageloader.glide.transformation.CropCircleTransformation;
import com.sybezo.imageloader.imageview.TOIImageView;

/**
 * TOIImageView whose bound images are cropped to a circle.
 */
public class CircularImageView extends TOIImageView {

    /**
     * Created once per view and reused by every bind.
     */
    private final Transformation mCropCircle = new CropCircleTransformation();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Transformation getTransformation() {
        return mCropCircle;
    }
}
