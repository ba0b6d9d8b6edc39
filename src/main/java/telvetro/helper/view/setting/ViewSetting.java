package telvetro.helper.view.setting;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's size in its parent's layout params. A size of 0 leaves that side as it is.
 */
public class ViewSetting {
    public static void setViewSizeInFrameLayout(View view, int width, int height) {
        setViewSize(view, width, height);
    }

    public static void setViewSizeInLinearLayout(View view, int width, int height) {
        setViewSize(view, width, height);
    }

    private static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (width != 0) {
            params.width = width;
        }
        if (height != 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
