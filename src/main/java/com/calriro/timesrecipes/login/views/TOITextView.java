/*
 * Extends the compat text view to do four things: load a typeface from an asset path given in XML,
 * optionally pin the text size, block long-clicks, and report window attach and detach to a single
 * registered callback. applyCustomFont runs from both constructors and reads the size-fixed flag
 * and the font name from the view's styleable attributes.
 */
package com.calriro.timesrecipes.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.calriro.timesrecipes.R;

public class TOITextView extends AppCompatTextView {

    private AttachDetachCallback mAttachDetachCallback;
    /**
     * -1 means the size has not been captured yet; the first fixed-size pass stores the resolved
     * size in pixels.
     */
    float currentTextSize = -1;

    public TOITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public TOITextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    private void applyCustomFont(Context context, AttributeSet attrs) {
        // Attribute indices within R.styleable.TOITextView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TOITextView);
        String fontName = typedArray.getString(1);
        boolean fontSizeFixed = typedArray.getBoolean(0, false);

        if (fontSizeFixed) {
            if (currentTextSize == -1) {
                currentTextSize = getTextSize();
            }

            // getTextSize returns pixels, so the size is set back with the pixel unit and stays
            // numerically the same.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        }

        // Any exception from loading the font, such as a missing asset, is ignored and the view
        // keeps its current typeface. An empty font name yields null and also leaves the typeface
        // unchanged.
        try {
            Typeface customFont = selectTypeface(context, fontName);
            if (customFont != null) {
                // Reusing the current style keeps bold or italic set in XML when the new font face
                // is applied.
                if (getTypeface() != null) {
                    setTypeface(customFont, getTypeface().getStyle());
                } else {
                    setTypeface(customFont);
                }
            }
        } catch (Exception e) {
            // Do nothing
        }
        typedArray.recycle();
    }

    private Typeface selectTypeface(Context context, String fontName) {
        return TextUtils.isEmpty(fontName)
                ? null
                : Typeface.createFromAsset(context.getAssets(), fontName);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAttachDetachCallback != null) mAttachDetachCallback.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAttachDetachCallback != null) mAttachDetachCallback.onDetach();
    }

    /**
     * Only one callback is held. A new registration replaces the old one, and passing null stops
     * the reports.
     */
    public void registerAttachDetachCallback(AttachDetachCallback attachDetachCallback) {
        this.mAttachDetachCallback = attachDetachCallback;
    }

    @Override
    public boolean performLongClick() {
        // Reports every long-click as handled without calling super, so long-click listeners and
        // the default long-press behaviour never run.
        return true;
    }

    public interface AttachDetachCallback {
        void onAttach();

        void onDetach();
    }
}
