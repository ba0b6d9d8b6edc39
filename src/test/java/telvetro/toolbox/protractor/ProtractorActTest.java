/*
 * Checks ProtractorAct through its drawn readings. Each test stores or picks a mode, feeds
 * accelerometer or rotation-vector events through Phone, and compares the first two texts the
 * protractor view draws. Only the accelerometer is added before every test; rotation-vector tests
 * add that sensor themselves, and tests that leave it out see the missing-sensor dialog. Other
 * tests cover menu items, dialogs, calibration stored in the default preferences, the camera
 * permission request on start, and back.
 */
package telvetro.toolbox.protractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.telvetro.maxprotractor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import telvetro.toolbox.protractor.activity.ProtractorAct;
import telvetro.toolbox.protractor.views.ProtractorView;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActTest {
    /**
     * The 30-60-90 triangle: (4√3, 4) has length 8 and makes a 30 degree angle.
     */
    private static final float ROOT3 = (float) Math.sqrt(3);
    /**
     * A rotation vector holds sin(θ/2) on the axis and cos(θ/2) as its last value, so these two
     * give a 30 degree turn.
     */
    private static final float SIN15 = (float) Math.sin(Math.toRadians(15));
    private static final float COS15 = (float) Math.cos(Math.toRadians(15));

    private SharedPreferences pref;

    @Before
    public void setUp() {
        pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Phone.addSensors(Sensor.TYPE_ACCELEROMETER);
    }

    private static ProtractorAct start(int mode) {
        // The mode is stored before start because the activity reads it while starting.
        Phone.storeMode(mode);
        return Phone.start().get();
    }

    private static ProtractorAct startWithRotationVector(int mode) {
        Phone.addSensors(Sensor.TYPE_ROTATION_VECTOR);
        return start(mode);
    }

    private static ProtractorView view(ProtractorAct act) {
        return act.findViewById(R.id.protractor_view);
    }

    private static void accel(float x, float y) {
        // Five equal samples fill the five-sample average, so the reading equals these values
        // exactly.
        Phone.send(Sensor.TYPE_ACCELEROMETER, 5, x, y, 0);
    }

    private static String[] touch(ProtractorView view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return Phone.readings(view);
    }

    @Test
    public void startShowsSavedModeAndThemeAndAsksForTheCamera() {
        pref.edit().putString("pref_protractor_theme", "dark").commit();
        ProtractorAct act = start(ProtractorView.MODE_TOUCH_360);

        assertEquals(View.VISIBLE, act.findViewById(R.id.protractor_act_ll_vertical_btns_lower).getVisibility());
        // The dark theme sets this paint to gray_800, and the camera test expects it transparent
        // while the preview shows.
        Paint back = ReflectionHelpers.getField(view(act), "pBack");
        assertEquals(act.getColor(R.color.gray_800), back.getColor());

        // Start asks for the camera with request code 1000, and a denial ends in the permission
        // toast.
        assertEquals(1000, shadowOf(act).getLastRequestedPermission().requestCode);
        Phone.answerCamera(act, 1000, false);
        assertEquals(act.getString(R.string.toast_need_permission), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plumbShowsTheAngleAndItsComplement() {
        ProtractorAct act = Phone.start().get();
        // 90 - atan(4√3 / 4) = 90 - 60 = 30, and its complement is 60.
        accel(4 * ROOT3, 4);
        assertArrayEquals(new String[]{"30.0˚", "60.0˚"}, Phone.readings(view(act)));
    }

    @Test
    public void plumbAngleFoldsTheLeftHalfAndZeroesAFlatPhone() {
        ProtractorAct act = Phone.start().get();
        // (-1, -1) lies in the left half and reads 135 and 45; the tiny vector (0.1, 0.1) reads 0
        // and 90 rather than 45.
        accel(-1, -1);
        assertArrayEquals(new String[]{"135.0˚", "45.0˚"}, Phone.readings(view(act)));
        accel(0.1f, 0.1f);
        assertArrayEquals(new String[]{"0.0˚", "90.0˚"}, Phone.readings(view(act)));
    }

    @Test
    public void readingsAreTheAverageOfTheLastFiveSamples() {
        ProtractorAct act = Phone.start().get();
        accel(10, 0);
        // After five (10, 0) samples and one (0, 10), the last five sum to (40, 10), an average of
        // (8, 2).
        Phone.send(Sensor.TYPE_ACCELEROMETER, 1, 0, 10, 0);
        // (8, 2): 90 - atan(8 / 2) = 14.0
        assertEquals("14.0˚", Phone.readings(view(act))[0]);
    }

    @Test
    public void frameShowsTheTiltAndItsComplement() {
        ProtractorAct act = start(ProtractorView.MODE_FRAME);
        // The frame reading of (4, 4√3) is 60, the reverse of the plumb case, with 30 as its
        // complement.
        accel(4, 4 * ROOT3);
        assertArrayEquals(new String[]{"60.0˚", "30.0˚"}, Phone.readings(view(act)));
    }

    @Test
    public void inclinationShowsTheAngleAndTheSlope() {
        ProtractorAct act = startWithRotationVector(ProtractorView.MODE_INCLINATION);
        // Turned by -30 degrees about the x axis: a pitch of 30 degrees.
        Phone.send(Sensor.TYPE_ROTATION_VECTOR, 5, -SIN15, 0, 0, COS15);
        // A 30 degree pitch reads 30 and a slope of tan 30 = 57.7%.
        assertArrayEquals(new String[]{"30.0˚", "57.7%"}, Phone.readings(view(act)));
    }

    @Test
    public void touch180ReadsTheTouchAroundTheDialCentre() {
        ProtractorView view = view(start(ProtractorView.MODE_TOUCH_180));
        int half = view.getMeasuredHeight() / 2;
        // Same sizes the view uses here: radius = round(min(width, half height) × 0.95), and the
        // dial centre sits radius / 2 to the left of the middle.
        float radius = Math.round(Math.min(view.getMeasuredWidth(), half) * 0.95);
        float centreX = view.getMeasuredWidth() / 2 - radius / 2f;

        // 50 right and 50 up from the centre reads 45; 50 right and 50 down reads 135. The second
        // figure is 180 minus the first.
        assertArrayEquals(new String[]{"45.0˚", "135.0˚"}, touch(view, centreX + 50, half - 50));
        assertArrayEquals(new String[]{"135.0˚", "45.0˚"}, touch(view, centreX + 50, half + 50));
    }

    @Test
    public void touch360ReadsTheTouchOnTheFullCircle() {
        ProtractorView view = view(start(ProtractorView.MODE_TOUCH_360));
        float centreX = view.getMeasuredWidth() / 2;
        float centreY = view.getMeasuredHeight() / 2;

        // On the full circle, up-right reads 45 and down-left 225; the second figure is 360 minus
        // the first.
        assertArrayEquals(new String[]{"45.0˚", "315.0˚"}, touch(view, centreX + 50, centreY - 50));
        assertArrayEquals(new String[]{"225.0˚", "135.0˚"}, touch(view, centreX - 50, centreY + 50));
    }

    @Test
    public void planeAngle180ShowsTheAngleAndItsSupplement() {
        ProtractorAct act = startWithRotationVector(ProtractorView.MODE_PLANE_ANGLE_180);
        // Turned by 30 degrees about the z axis.
        Phone.send(Sensor.TYPE_ROTATION_VECTOR, 1, 0, 0, SIN15, COS15);
        assertArrayEquals(new String[]{"30.0˚", "150.0˚"}, Phone.readings(view(act)));
    }

    @Test
    public void planeAngle360ShowsTheAngleAndItsReverse() {
        ProtractorAct act = startWithRotationVector(ProtractorView.MODE_PLANE_ANGLE_360);
        // A -30 degree turn reads 330, and 360 - 330 = 30 is the reverse.
        Phone.send(Sensor.TYPE_ROTATION_VECTOR, 1, 0, 0, -SIN15, COS15);
        assertArrayEquals(new String[]{"330.0˚", "30.0˚"}, Phone.readings(view(act)));
    }

    @Test
    public void aPickedModeIsStoredAndResetsTheButtons() {
        ProtractorAct act = Phone.start().get();
        // Menu item 2 opens the mode list of seven entries; clicking by index relies on the mode
        // constants matching list positions.
        shadowOf(act).clickMenuItem(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(7, shadowOf(dialog).getItems().length);
        shadowOf(dialog).clickOnItem(ProtractorView.MODE_TOUCH_360);

        assertEquals(ProtractorView.MODE_TOUCH_360, pref.getInt("pref_protractor_mode", 0));
        assertEquals(View.VISIBLE, act.findViewById(R.id.protractor_act_ll_vertical_btns_lower).getVisibility());
        // The touch modes show the lower vertical buttons and hide the horizontal bar.
        assertEquals(View.GONE, act.findViewById(R.id.protractor_act_ll_horizontal_btns).getVisibility());
    }

    @Test
    public void aModeWhoseSensorIsMissingIsRefused() {
        ProtractorAct act = start(ProtractorView.MODE_INCLINATION);
        // Dialog 100 shows because the inclination mode needs the rotation vector, which this test
        // never adds.
        assertNotNull(shadowOf(act).getDialogById(100));
        assertTrue(shadowOf(act).getDialogById(100).isShowing());
        shadowOf(act).getDialogById(100).dismiss();

        shadowOf(act).clickMenuItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(ProtractorView.MODE_PLANE_ANGLE_360);
        // Picking another mode that needs that sensor brings the dialog back and leaves the stored
        // mode unchanged.
        assertTrue(shadowOf(act).getDialogById(100).isShowing());
        assertEquals(ProtractorView.MODE_INCLINATION, pref.getInt("pref_protractor_mode", 0));
    }

    @Test
    public void calibrationOffsetsLaterReadingsAndSurvivesARestart() {
        ProtractorAct act = Phone.start().get();
        accel(0, 3);
        act.findViewById(R.id.protractor_act_ib_horizontal_origin).performClick();
        // The horizontal origin button stores the current average, y = 3, as the offset.
        assertEquals(3f, pref.getFloat("pref_protractor_cali_accel_y", 0), 1e-4f);

        // (4√3, 7) minus the offset (0, 3) is (4√3, 4), which reads 30.
        accel(4 * ROOT3, 7);
        assertEquals("30.0˚", Phone.readings(view(act))[0]);

        // A new activity reads the stored offset, so the same sample still reads 30.
        ProtractorAct restarted = Phone.start().get();
        accel(4 * ROOT3, 7);
        assertEquals("30.0˚", Phone.readings(view(restarted))[0]);
    }

    @Test
    public void sensorModesCalibrateTheOrientationAfterAsking() {
        ProtractorAct act = startWithRotationVector(ProtractorView.MODE_INCLINATION);
        Phone.send(Sensor.TYPE_ROTATION_VECTOR, 5, -SIN15, 0, 0, COS15);

        shadowOf(act).clickMenuItem(3);
        // The menu only asks; nothing is stored until the positive button is pressed.
        assertFalse(pref.contains("pref_protractor_cali_orien_x"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle();

        // The 30 degree pitch is stored as the x offset and no accelerometer offset is written, so
        // the same pose now reads 0 and 0%.
        assertEquals(30f, pref.getFloat("pref_protractor_cali_orien_x", 0), 1e-3f);
        assertFalse(pref.contains("pref_protractor_cali_accel_y"));
        Phone.send(Sensor.TYPE_ROTATION_VECTOR, 5, -SIN15, 0, 0, COS15);
        assertArrayEquals(new String[]{"0.0˚", "0.0%"}, Phone.readings(view(act)));
    }

    @Test
    public void calibratingFacingNorthStoresAnAzimuthNearNorth() {
        ProtractorAct act = startWithRotationVector(ProtractorView.MODE_PLANE_ANGLE_180);
        // Turned by 2 degrees to either side of north in turn: azimuths of 358 and 2.
        float sin1 = (float) Math.sin(Math.toRadians(1));
        float cos1 = (float) Math.cos(Math.toRadians(1));
        for (int i = 0; i < 5; i++) {
            // Alternating 358 and 2 average to 180 if taken as plain numbers, while the test
            // expects a result near 0.
            Phone.send(Sensor.TYPE_ROTATION_VECTOR, 1, 0, 0, i % 2 == 0 ? sin1 : -sin1, cos1);
        }

        shadowOf(act).clickMenuItem(3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle();
        float azimuth = pref.getFloat("pref_protractor_cali_orien_y", 180);
        // IEEEremainder maps a value just under 360 to a small negative one, so both 359.x and 0.x
        // pass within 1 degree.
        assertEquals(0, Math.IEEEremainder(azimuth, 360), 1);
    }

    @Test
    public void moreAppsOpensTheMarketSearch() {
        ProtractorAct act = Phone.start().get();
        // Menu item 5 starts a market search view intent.
        shadowOf(act).clickMenuItem(5);
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://search?q=pub:ExampleDeveloper"), intent.getData());
    }

    @Test
    public void adPrivacyOptionsShowTheFormError() {
        ProtractorAct act = Phone.start().get();
        shadowOf(act).clickMenuItem(9);
        // Menu item 9 ends, in this environment, in a toast mentioning the consent form.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("consent form"));
    }

    @Test
    public void backFinishesTheScreen() {
        ProtractorAct act = Phone.start().get();
        // Back goes through the dispatcher as the system would, and finishes the activity.
        act.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(act.isFinishing());
    }
}
