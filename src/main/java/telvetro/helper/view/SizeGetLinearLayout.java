/*
 * Passes each size change of the layout on to one optional listener, after the normal LinearLayout
 * handling.
 */
package telvetro.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that reports its size changes.
 */
public class SizeGetLinearLayout extends LinearLayout {
    private OnSizeChangeListener onSizeChangeListener;

    public SizeGetLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        onSizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (onSizeChangeListener != null) {
            // The listener gets the values in the order (oldw, w, oldh, h), not the (w, h, oldw,
            // oldh) order of onSizeChanged.
            onSizeChangeListener.onSizeChangeListener(oldw, w, oldh, h);
        }
    }

    public interface OnSizeChangeListener {
        void onSizeChangeListener(int oldw, int w, int oldh, int h);
    }
}
