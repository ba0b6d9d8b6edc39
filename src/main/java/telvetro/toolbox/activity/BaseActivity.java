/*
 * Base for screens. onCreate stores the resources, display metrics and screen size in pixels for
 * subclasses, so they are set only after super.onCreate runs. The permission helpers check each
 * permission against the granted state.
 */
package telvetro.toolbox.activity;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import telvetro.helper.adcontroller.BannerAdController;

/**
 * The screen base: resources and screen size read in onCreate, and the permission checks.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Taken from the runtime class, so each subclass gets its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Resources r;
    protected DisplayMetrics metrics;
    /**
     * Read once in onCreate; nothing shown here refreshes them after a configuration change.
     */
    protected int screenW, screenH;

    protected String[] permissions;
    protected BannerAdController bac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        r = getResources();
        metrics = r.getDisplayMetrics();
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;
    }

    protected boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected boolean isAllPermissionsGranted(String[] permissions) {
        // An empty array has nothing to fail, so it returns true.
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True while one of the permissions is not yet granted.
     */
    protected boolean needCheckPermissions(String... permissions) {
        // With no arguments this is false, since isAllPermissionsGranted returns true for an empty
        // array.
        return !isAllPermissionsGranted(permissions);
    }
}
