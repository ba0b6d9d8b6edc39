/*
 * Tints a menu item's icon; mutate gives the icon its own state, so the tint stays off other users
 * of that drawable.
 */
package telvetro.helper.graphic;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public class ColorControl {
    /**
     * Tints the item's icon with the colour.
     */
    public static void menuDrawableTint(MenuItem item, int color) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon = icon.mutate();
            icon.setTint(color);
            item.setIcon(icon);
        }
    }
}
