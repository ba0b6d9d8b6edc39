/*
 * Checks the camera side of ProtractorAct. setUp adds the accelerometer and camera 0, cameraOffers
 * sets which torch and zoom features the camera reports, and cameraOn grants the permission,
 * starts the activity, presses the camera button and calls the preview surface's callbacks by
 * hand. Tests then check the preview's size and release, the permission path when it is refused,
 * freezing a frame, torch, zoom and focus. Every test starts an activity, because tearDown ends
 * the one in controller.
 */
package telvetro.toolbox.protractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telvetro.maxprotractor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import telvetro.helper.cameraconfig.CameraManager;
import telvetro.toolbox.protractor.activity.ProtractorAct;
import telvetro.toolbox.protractor.views.ProtractorView;

/**
 * The two test shadows are registered for every test here;
 * ShadowStartingActivityTaskManager.started collects the intents that were started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowYuvImage.class, ShadowStartingActivityTaskManager.class})
public class ProtractorCameraTest {
    private ActivityController<ProtractorAct> controller;
    private ProtractorAct act;

    @Before
    public void setUp() {
        Phone.addSensors(Sensor.TYPE_ACCELEROMETER);
        Phone.addCamera();
        // started is a static list, so it is cleared before each test to drop intents left from
        // earlier ones.
        ShadowStartingActivityTaskManager.started.clear();
    }

    @After
    public void tearDown() {
        // pause releases the camera, as the pause test shows, so no test leaves it open.
        controller.pause().stop().destroy();
    }

    /** What camera 0 offers: a torch and zoom, when asked for. */
    private static void cameraOffers(boolean torch, boolean zoom) {
        // The features are set on a camera opened and released here, before the activity opens its
        // own, and the tests read them back from the activity's camera.
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        if (torch) {
            shadowOf(parameters).setSupportedFlashModes(
                    Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        }
        if (zoom) {
            parameters.set("zoom-supported", "true");
            parameters.set("max-zoom", 10);
        }
        camera.release();
    }

    private void start() {
        controller = Phone.start();
        act = controller.get();
    }

    private <T extends View> T find(int id) {
        return act.findViewById(id);
    }

    // Robolectric makes no real surface, so surfaceCreated is called on each registered callback,
    // then posted work runs.
    private void createSurface() {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) find(R.id.protractor_act_preview_view))
                .getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Phone.idle();
    }

    private Camera cameraOn(boolean torch, boolean zoom) {
        cameraOffers(torch, zoom);
        // The permission is granted before start, so start raises no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start();
        find(R.id.protractor_act_ib_horizontal_cam).performClick();
        createSurface();
        return CameraManager.get().camera;
    }

    /** Starts without the permission: the first request is denied, the camera button asks again. */
    private void startAndAskAgain() {
        start();
        Phone.answerCamera(act, 1000, false);
        find(R.id.protractor_act_ib_horizontal_cam).performClick();
        // The camera button's second request uses code 1001, unlike start's 1000.
        assertEquals(1001, shadowOf(act).getLastRequestedPermission().requestCode);
        Phone.answerCamera(act, 1001, false);
    }

    private int imageOf(int id) {
        // The resource id the button's current drawable was made from.
        return shadowOf(((ImageButton) find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewCoversTheScreenUnderASeeThroughBar() {
        Camera camera = cameraOn(false, false);
        SurfaceView preview = find(R.id.protractor_act_preview_view);

        assertEquals(View.VISIBLE, preview.getVisibility());
        assertTrue(shadowOf(camera).isPreviewing());
        // Camera orientation 90 at display rotation 0 gives 90.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        // A 640x480 preview standing upright, scaled to cover the 320x470 screen.
        assertEquals(352, preview.getLayoutParams().width);
        assertEquals(470, preview.getLayoutParams().height);
        ColorDrawable bar = ReflectionHelpers.getField(
                find(androidx.appcompat.R.id.action_bar_container), "mBackground");
        // While the preview shows, the action bar background has alpha 0x44 and the protractor's
        // back paint is transparent.
        assertEquals(0x44, Color.alpha(bar.getColor()));
        Paint back = ReflectionHelpers.getField(find(R.id.protractor_view), "pBack");
        assertEquals(Color.TRANSPARENT, back.getColor());

        find(R.id.protractor_act_ib_horizontal_cam).performClick();
        // A second press of the camera button releases the camera and hides the preview.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void pausingReleasesTheCameraAndResumingStartsItAgain() {
        Camera camera = cameraOn(false, false);
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());

        // resume opens a new camera object, which the idle lets start previewing.
        controller.resume();
        Phone.idle();
        Camera reopened = CameraManager.get().camera;
        assertNotSame(camera, reopened);
        assertTrue(shadowOf(reopened).isPreviewing());
    }

    @Test
    public void withoutPermissionTheCameraIsAskedForThenSentToTheSettings() {
        startAndAskAgain();
        // After the second denial, dialog 100001 offers the settings; its positive button opens
        // the app details settings for this package.
        AlertDialog dialog = (AlertDialog) shadowOf(act).getDialogById(100001);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle();
        List<Intent> started = ShadowStartingActivityTaskManager.started;
        Intent settings = started.get(started.size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", act.getPackageName(), null), settings.getData());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Coming back with code 1001 while the permission is granted shows the preview.
        shadowOf(act).callOnActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, find(R.id.protractor_act_preview_view).getVisibility());
    }

    @Test
    public void aRefusedPermissionEndsInTheToast() {
        startAndAskAgain();
        ((AlertDialog) shadowOf(act).getDialogById(100001)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Phone.idle();
        assertEquals(act.getString(R.string.toast_need_camera_permission), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A return with code 1001 while still not granted shows the toast again and keeps the
        // preview hidden.
        shadowOf(act).callOnActivityResult(1001, Activity.RESULT_CANCELED, null);
        assertEquals(act.getString(R.string.toast_need_camera_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, find(R.id.protractor_act_preview_view).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freezeShowsTheNextFrameTurnedUpright() {
        Camera camera = cameraOn(false, false);
        find(R.id.protractor_act_ib_horizontal_freeze).performClick();
        // A 640x480 NV21 frame whose top quarter is white.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        for (int i = 0; i < 640 * 120; i++) {
            frame[i] = (byte) 255;
        }
        // With freeze on, the next preview frame becomes the shown capture.
        shadowOf(camera).invokePreviewCallback(frame);
        Phone.idle();

        ImageView capture = find(R.id.protractor_act_iv_capture);
        assertEquals(View.VISIBLE, capture.getVisibility());
        Bitmap shown = ((BitmapDrawable) capture.getDrawable()).getBitmap();
        // Turned by 90, the 640 × 480 frame becomes 480 wide and 640 tall.
        assertEquals(480, shown.getWidth());
        assertEquals(640, shown.getHeight());
        // Turned clockwise by 90: the white top lies along the right side.
        assertTrue(Color.red(shown.getPixel(470, 320)) > 200);
        assertTrue(Color.red(shown.getPixel(10, 320)) < 50);

        // A second press of freeze hides the capture.
        find(R.id.protractor_act_ib_horizontal_freeze).performClick();
        assertEquals(View.GONE, capture.getVisibility());
    }

    @Test
    public void pickingAModeEndsTheFreeze() {
        Camera camera = cameraOn(false, false);
        find(R.id.protractor_act_ib_horizontal_freeze).performClick();
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        Phone.idle();
        assertEquals(View.VISIBLE, find(R.id.protractor_act_iv_capture).getVisibility());

        shadowOf(act).clickMenuItem(2);
        // Picking a mode hides the frozen capture.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(ProtractorView.MODE_TOUCH_180);
        assertEquals(View.GONE, find(R.id.protractor_act_iv_capture).getVisibility());

        find(R.id.protractor_act_ib_horizontal_cam).performClick();
        createSurface();
        assertEquals(View.VISIBLE, find(R.id.protractor_act_ib_horizontal_cam).getVisibility());
        // The camera can be turned on again, and the freeze button shows its snow icon again.
        assertEquals(R.drawable.ic_snow, imageOf(R.id.protractor_act_ib_horizontal_freeze));
    }

    @Test
    public void torchSwitchesWithItsIcon() {
        Camera camera = cameraOn(true, false);
        assertEquals(View.VISIBLE, find(R.id.protractor_act_ib_horizontal_flash).getVisibility());

        find(R.id.protractor_act_ib_horizontal_flash).performClick();
        // With the torch on, the button shows ic_flash_off, the icon for the next press.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_off, imageOf(R.id.protractor_act_ib_horizontal_flash));

        find(R.id.protractor_act_ib_horizontal_flash).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertEquals(R.drawable.ic_flash_on, imageOf(R.id.protractor_act_ib_horizontal_flash));
    }

    @Test
    public void torchAndZoomAreHiddenWhenTheCameraLacksThem() {
        cameraOn(false, false);
        assertEquals(View.GONE, find(R.id.protractor_act_ib_horizontal_flash).getVisibility());
        assertEquals(View.GONE, find(R.id.protractor_act_sb_horizontal_zoom).getVisibility());
    }

    @Test
    public void focusButtonMakesTheCameraFocus() {
        Camera camera = cameraOn(false, false);
        // The button's work passes through the main looper, so idle has to run before the focus
        // request is seen.
        find(R.id.protractor_act_ib_horizontal_focus).performClick();
        Phone.idle();
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
    }

    @Test
    public void zoomFollowsTheBar() {
        Camera camera = cameraOn(false, true);
        SeekBar bar = find(R.id.protractor_act_sb_horizontal_zoom);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar's maximum follows max-zoom, 10 here.
        assertEquals(10, bar.getMax());

        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // One right key press moves the bar by 1, and the camera's zoom follows to 1.
        assertEquals(1, camera.getParameters().getZoom());
    }
}
