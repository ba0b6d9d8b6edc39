/*
 * Test helpers that stand in for the device. They add sensors and camera 0 through Robolectric
 * shadows, feed sensor events, store the protractor mode, start ProtractorAct, deliver permission
 * answers, and read back the texts a view draws. Sensor events reach only listeners registered by
 * then, so send is called after the activity has started.
 */
package telvetro.toolbox.protractor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowSensor;

import telvetro.toolbox.protractor.activity.ProtractorAct;

/**
 * Plays the phone's part for the runs and tests: sensors, camera 0, stored settings.
 */
final class Phone {
    private Phone() {
    }

    static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    static void addSensors(int... types) {
        for (int type : types) {
            // Each call adds one more sensor of each type given.
            shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(type));
        }
    }

    /** Camera 0, a back camera whose sensor is turned by 90 degrees. */
    static void addCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The orientation 90 here gives display orientation 90 at display rotation 0 in
        // CameraManager.openDriver.
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Sends the same values times times, with timestamps 0 up to times - 1. Each event gets its
     * own copy of the array, so a listener that changes one event's values leaves the next
     * untouched.
     */
    static void send(int type, int times, float... values) {
        for (int i = 0; i < times; i++) {
            shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager().getDefaultSensor(type))
                    .setValues(values.clone())
                    .setTimestamp(i)
                    .build());
        }
    }

    /**
     * commit writes the mode before returning, so the activity started next reads it.
     */
    static void storeMode(int mode) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_protractor_mode", mode).commit();
    }

    /**
     * The idle after setup runs work that was posted to the main looper while the activity
     * started.
     */
    static ActivityController<ProtractorAct> start() {
        ActivityController<ProtractorAct> controller = Robolectric.buildActivity(ProtractorAct.class).setup();
        idle();
        return controller;
    }

    /** The system's answer to a permission request, the way it reaches the activity. */
    static void answerCamera(Activity activity, int requestCode, boolean granted) {
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{
                        granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // This request code is the marker Activity uses to route a result to
        // onRequestPermissionsResult, with the real requestCode passed alongside.
        shadowOf(activity).internalCallDispatchActivityResult(
                "@android:requestPermissions:", requestCode, Activity.RESULT_OK, answer);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first two texts the view draws: the reading and its second figure. */
    static String[] readings(View view) {
        Canvas canvas = new Canvas();
        view.draw(canvas);
        // The draw events are read from the canvas shadow's record; the first two texts are taken
        // as the reading and the second figure.
        ShadowLegacyCanvas drawn = (ShadowLegacyCanvas) shadowOf(canvas);
        return new String[]{drawn.getDrawnTextEvent(0).text, drawn.getDrawnTextEvent(1).text};
    }
}
