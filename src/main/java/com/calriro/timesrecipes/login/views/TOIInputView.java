/*
 * Wraps a hinted text field in a reusable view. It inflates its layout, reads a hint, an icon and
 * a password flag from XML, tints the field's underline grey and adds an eye toggle for passwords.
 * The view registers itself as the field's TextWatcher, so any edit clears the error set by
 * showError. A plain TextView sits in the same layout: disableEditText hides the input layout and
 * shows that TextView, while getEditText hides the TextView again. Other methods switch the field
 * between read and edit modes, set the focusability of the surrounding frame and show or hide the
 * expand icon.
 */
package com.calriro.timesrecipes.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.utils.FontUtil;

public class TOIInputView extends StateEnabledFrameLayout implements TextWatcher {
    private TextInputLayout textInputLayout;
    private EditText editText;
    private TextView textView;
    private FrameLayout frameLayout;
    /**
     * icon_input is assigned only by getImageView; initView uses a local of the same name, so this
     * field stays null until getImageView is called. iconExpand is set in initView.
     */
    public ImageView icon_input, iconExpand;
    private Context mContext;

    public TOIInputView(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public TOIInputView(Context context, int stateEnabled) {
        super(context);
        mContext = context;
        initView(null);
    }

    public TOIInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public TOIInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);
    }

    /**
     * Looks the icon up again on each call and stores it in the public field before returning it.
     */
    public ImageView getImageView() {
        return icon_input = findViewById(R.id.icon_input);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_toi_input, this, true);

        // Attribute indices within R.styleable.TOIInputView
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TOIInputView, 0, 0);
        String hint = typedArray.getString(0);
        // Without the icon attribute the id is 0 and no icon is shown.
        int inputIconRes = typedArray.getResourceId(1, 0);
        Drawable inputIcon = inputIconRes != 0 ? ContextCompat.getDrawable(mContext, inputIconRes) : null;
        // Defaults to a normal text field when the flag is absent.
        boolean isPassword = typedArray.getBoolean(2, false);

        ImageView icon_input = findViewById(R.id.icon_input);
        icon_input.setImageDrawable(inputIcon);

        frameLayout = findViewById(R.id.frame_layout);
        editText = findViewById(R.id.et_input_text);
        editText.addTextChangedListener(this);
        textView = findViewById(R.id.et_input_text_textview);
        // mutate gives this field its own background copy, so the grey SRC_ATOP filter does not
        // tint other views that share the same drawable.
        Drawable background = editText.getBackground().mutate();
        background.setColorFilter(getCurrentThemeBackgroundColor(), PorterDuff.Mode.SRC_ATOP);
        editText.setBackground(background);
        FontUtil.setFonts(mContext, findViewById(R.id.et_input_text), FontUtil.FontFamily.ROBOTO_MEDIUM);
        textInputLayout = findViewById(R.id.til_input);
        iconExpand = findViewById(R.id.icon_expand);

        textInputLayout.setHint(hint);
        textInputLayout.setErrorEnabled(true);

        // Password fields mask their input; other fields turn off keyboard suggestions.
        if (isPassword)
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        else
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        ImageView ivEye = findViewById(R.id.iv_icon_eye);
        // The eye toggle is visible only for password fields.
        ivEye.setVisibility(isPassword ? VISIBLE : GONE);
        ivEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());

                // Selected eye shows the password as plain text
                editText.setInputType(v.isSelected() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                // Changing the input type can move the cursor, so it is put back at the end of any
                // existing text.
                if (!TextUtils.isEmpty(editText.getText()))
                    editText.setSelection(editText.getText().length());
            }
        });
        typedArray.recycle();
    }

    /**
     * Returns a fixed grey and does not read the theme.
     */
    private int getCurrentThemeBackgroundColor() {
        return Color.parseColor("#979797");
    }

    /**
     * Calling this also hides the plain TextView, which undoes that part of disableEditText.
     */
    public EditText getEditText() {
        textView.setVisibility(GONE);
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void showError(String error) {
        textInputLayout.setError(error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit clears the error shown below the field.
        showError(null);
    }

    /**
     * Read mode disables the field and darkens the text to grey. enableEditMode re-enables it but
     * does not reset the colour.
     */
    public void enableReadMode() {
        editText.setEnabled(false);
        editText.setTextColor(Color.parseColor("#545454"));

    }

    public void enableEditMode() {
        editText.setEnabled(true);
    }

    /**
     * Swaps the input layout for the plain TextView and blocks focus and input on the field.
     */
    public void disableEditText() {
        editText.setFocusable(false);
        editText.setEnabled(false);

        textInputLayout.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Makes the surrounding frame focusable, including in touch mode, so the frame can take focus.
     * setEditTextFocusable clears both flags again.
     */
    public void setEditTextUnfocusable() {
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
    }

    public void showExpander(boolean show) {
        if (iconExpand != null) {
            // INVISIBLE keeps the icon's space in the layout, so hiding it does not shift the
            // other views.
            iconExpand.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    public void setEditTextFocusable() {
        frameLayout.setFocusableInTouchMode(false);
        frameLayout.setFocusable(false);
    }
}
