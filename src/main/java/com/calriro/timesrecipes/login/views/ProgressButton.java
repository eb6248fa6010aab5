/*
 * Provides a card-shaped button that inflates its own label, progress spinner and icon, and reads
 * its texts, colours, icon and icon position from XML attributes. startLoading and stopLoading
 * swap between the loading and default labels and show or hide the spinner. While loading,
 * onTouchEvent consumes every touch, so the card's normal click handling does not run. enable
 * switches the enabled state and either restores the background colour captured at the end of
 * initView or paints the card light grey.
 */
package com.calriro.timesrecipes.login.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.utils.FontUtil;

public class ProgressButton extends CardView {

    private TextView textViewButton;
    private ProgressBar progressBar;
    private ImageView imageViewIcon;
    private String defaultText;
    private String loadingText;
    /**
     * True between startLoading and stopLoading; while it is set, touches are swallowed.
     */
    private boolean isLoading;
    private int iconGravity;
    /**
     * Card background as it stood after initView, used by enable(true) to undo the grey.
     */
    private ColorStateList mColorBackGroundColor;
    private Context mContext;

    /**
     * Values of the iconGravity attribute. Center is the default and adds no layout rule.
     */
    public static final int ICON_GRAVITY_TOP = 100;
    public static final int ICON_GRAVITY_BOTTOM = 101;
    public static final int ICON_GRAVITY_CENTER = 102;


    public ProgressButton(@NonNull Context context) {
        super(context);
        mContext = context;
        initView(null);
    }


    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }


    public ProgressButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.progress_button, this, true);

        // With the code-only constructor attrs is null, and every read below falls back to its
        // default.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0);

        // Attribute indices within R.styleable.ProgressButton
        defaultText = typedArray.getString(1);
        loadingText = typedArray.getString(4);
        // Defaults to -1, which as an ARGB int is opaque white.
        int textColor = typedArray.getColor(5, -1);
        iconGravity = typedArray.getInt(2, ICON_GRAVITY_CENTER);

        Drawable buttonBackground = ContextCompat.getDrawable(mContext, R.drawable.button_fb_login);
        Drawable imageViewDrawable = null;

        // A resource id of 0 means no icon attribute was given, and the icon keeps whatever the
        // layout sets.
        if (typedArray.getResourceId(3, 0) != 0) {
            imageViewDrawable = ContextCompat.getDrawable(getContext(), typedArray.getResourceId(3, 0));
        }
        GradientDrawable gradientDrawable = null;
        int backgroundColor = -1;

        // A colour of 0 counts as no colour, so an explicit fully transparent value is treated the
        // same as a missing one. Otherwise the button drawable is recoloured and the colour is
        // kept for the card.
        if (typedArray.getColor(0, 0) != 0) {
            gradientDrawable = (GradientDrawable) buttonBackground;
            gradientDrawable.setColor(typedArray.getColor(0, 0));

            backgroundColor = typedArray.getColor(0, 0);
        }

        textViewButton = findViewById(R.id.tv_button);
        progressBar = findViewById(R.id.progress_bar);
        imageViewIcon = findViewById(R.id.iv_icon);

        FontUtil.setFonts(mContext, textViewButton, FontUtil.FontFamily.ROBOTO_MEDIUM);

        // The card colour changes only when a background colour attribute was given.
        if (gradientDrawable != null) {
            setCardBackgroundColor(backgroundColor);
        }

        textViewButton.setText(defaultText);
        textViewButton.setTextColor(textColor);


        if (imageViewDrawable != null) {
            imageViewIcon.setImageDrawable(imageViewDrawable);
        }

        setIconGravity();

        typedArray.recycle();
        // Captured last, so it holds either the attribute colour or the card's own default.
        mColorBackGroundColor = getCardBackgroundColor();
    }

    /**
     * Adds a top or bottom parent-alignment rule to the icon, which requires the icon's parent to
     * be a RelativeLayout. Center and any other value leave the layout's own params untouched.
     */
    private void setIconGravity() {
        RelativeLayout.LayoutParams layoutParams;
        switch (iconGravity) {
            case ICON_GRAVITY_TOP:
                layoutParams = (RelativeLayout.LayoutParams) imageViewIcon.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                imageViewIcon.setLayoutParams(layoutParams);
                break;
            case ICON_GRAVITY_BOTTOM:
                layoutParams = (RelativeLayout.LayoutParams) imageViewIcon.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                imageViewIcon.setLayoutParams(layoutParams);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks the touch as handled without passing it to the card, so no click
        // fires while loading.
        if (isLoading) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * There is no check of the current state, so repeated calls only reapply the same text and
     * visibility.
     */
    public void startLoading() {
        isLoading = true;
        textViewButton.setText(loadingText);
        progressBar.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        isLoading = false;
        textViewButton.setText(defaultText);
        progressBar.setVisibility(GONE);
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Enabling restores the captured background only if one was captured. Disabling always paints
     * the card light grey.
     */
    public void enable(boolean status) {
        setEnabled(status);
        if (status) {
            if (mColorBackGroundColor != null) {
                setCardBackgroundColor(mColorBackGroundColor);
            }
        } else {
            setCardBackgroundColor(getResources().getColor(R.color.light_gray));
        }
    }
}
