// Stands in for androidtagview's tag view (the customised CustView): one tag shown as a TextView.
package co.lujun.androidtagview;

import android.content.Context;
import android.widget.TextView;

public class CustView extends TextView {

    public CustView(Context context, String text) {
        super(context);
        setText(text);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(2 * pad, pad, 2 * pad, pad);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);
    }
}
