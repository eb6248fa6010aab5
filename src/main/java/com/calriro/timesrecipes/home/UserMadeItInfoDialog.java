/*
 * Shows a fixed information message in a dialog with no title bar and an OK button, and the dialog
 * cannot be cancelled. Tapping OK stores true under CommonUtils.IS_DIALOG_SHOWN in
 * TimesRecipe.preferences and then dismisses the dialog. All three constructors keep the context
 * so that onCreate can read the message text from its resources.
 */
package com.calriro.timesrecipes.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.utils.CommonUtils;

public class UserMadeItInfoDialog extends Dialog implements
        android.view.View.OnClickListener {

    /**
     * Held only so onCreate can read the message string from this context's resources.
     */
    private Context mContext;

    public UserMadeItInfoDialog(Context context) {
        super(context);
        mContext = context;
    }

    public UserMadeItInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected UserMadeItInfoDialog(Context context, boolean cancelable,
                        OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back button and taps outside do not close the dialog, so the OK click is the user's
        // way out, and that click is what records the flag.
        setCancelable(false);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_user_made_it_info);

        TextView tvInfo = (TextView) findViewById(R.id.tv_info);

        TextView tvOk = (TextView) findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(this);

        tvInfo.setText(mContext.getResources().getText(R.string.dialog_user_made_it_message));
    }

    @Override
    public void onClick(View v) {
        // The guard means a click that arrives after dismissal neither rewrites the flag nor
        // dismisses a second time.
        if (isShowing()) {
            TimesRecipe.preferences.putObject(CommonUtils.IS_DIALOG_SHOWN,true);
            dismiss();
        }
    }

}
