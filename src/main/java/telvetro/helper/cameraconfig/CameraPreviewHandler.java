package telvetro.helper.cameraconfig;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the preview of the camera that CameraManager opened, from its making until
 * quitSynchronously. MESSAGE_AUTO_FOCUS asks the camera to auto focus.
 */
public class CameraPreviewHandler extends Handler {
    public static final int MESSAGE_AUTO_FOCUS = 10;

    public CameraPreviewHandler() {
        super(Looper.getMainLooper());
        CameraManager.get().camera.startPreview();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MESSAGE_AUTO_FOCUS) {
            CameraManager.get().camera.autoFocus(null);
        }
    }

    public void quitSynchronously() {
        CameraManager.get().camera.stopPreview();
        removeCallbacksAndMessages(null);
    }
}
