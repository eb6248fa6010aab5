/*
 * Custom button. Each constructor inflates layout_button into this RelativeLayout and keeps the
 * inner container and the label. enable and disable then switch clickability together with a
 * FoodUtils fade on the whole view.
 */
package com.calriro.timesrecipes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;

public class ButtonLayoutView extends RelativeLayout {

    private View rlButtonParent;
    private TextView tvButtonText;

    public ButtonLayoutView(Context context) {
        super(context);
        initView();
    }

    public ButtonLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ButtonLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_button, this);

        rlButtonParent = findViewById(R.id.rl_button_parent);

        tvButtonText = findViewById(R.id.tv_button_text);
    }

    public void setTvButtonText(String text) {
        this.tvButtonText.setText(text);
    }

    /**
     * The listener goes on the inner container rather than on this view, so disable clears it
     * there by setting null.
     */
    public void enable(OnClickListener listener) {
        FoodUtils.fadeIn(this);
        rlButtonParent.setOnClickListener(listener);
    }

    public void disable() {
        FoodUtils.fadeOut(this);
        rlButtonParent.setOnClickListener(null);
    }
}
