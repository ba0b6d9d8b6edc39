/*
 * Keeps one process-wide camera. init makes the single instance once, holding the application
 * context, and get returns it, which is null until init runs. openDriver opens the camera by id
 * only when none is open, turns the preview to match the display, and attaches the surface;
 * closeDriver stops and releases it. The public camera field is the shared state, which
 * CameraPreviewHandler reads directly, so openDriver has to succeed before that handler is built.
 */
package telvetro.helper.cameraconfig;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

/**
 * The one shared camera: opened on a preview surface and released again.
 */
public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    public Camera camera;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * Opens the camera and shows its preview on the holder, turned by the camera's orientation
     * against the display rotation.
     */
    public void openDriver(SurfaceHolder holder, int cameraId) throws IOException {
        if (camera == null) {
            try {
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                throw new IOException("Camera " + cameraId + " can't be opened", e);
            }
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Surface.ROTATION_0..270 are 0..3.
        int degrees = windowManager.getDefaultDisplay().getRotation() * 90;
        // Adding 360 keeps the difference from going negative. Example: orientation 90 at display
        // rotation 3 gives 90 - 270 = -180, then (−180 + 360) % 360 = 180.
        camera.setDisplayOrientation(((info.orientation - degrees) + 360) % 360);
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so the next openDriver opens the camera again instead of reusing a released
            // one.
            camera = null;
        }
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }
}
