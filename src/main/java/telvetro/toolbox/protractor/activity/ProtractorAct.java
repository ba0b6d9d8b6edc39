/*
 * Runs the protractor screen. Depending on the stored mode it reads either the rotation vector or
 * the accelerometer, smooths each reading over the last five samples, subtracts stored calibration
 * offsets and pushes the result into ProtractorView. In the touch, plumb and frame modes a camera
 * preview can be shown behind the view, with zoom, torch, autofocus and a freeze that turns the
 * next preview frame into a rotated bitmap laid over the preview. Mode, calibration offsets, theme
 * and keep-screen-on live in the default shared preferences and are reread by resetPreference on
 * create and on every resume. The camera opens only once the isCameraOn flag is set and a surface
 * exists, so onResume and surfaceCreated both try to start it, and onPause closes it again.
 */
package telvetro.toolbox.protractor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;

import com.telvetro.maxprotractor.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import telvetro.helper.Static;
import telvetro.helper.adcontroller.BannerAdController;
import telvetro.helper.cameraconfig.CameraManager;
import telvetro.helper.cameraconfig.CameraPreviewHandler;
import telvetro.helper.graphic.ColorControl;
import telvetro.helper.graphic.ImageControl;
import telvetro.helper.sensorcontroller.SensorController;
import telvetro.helper.view.SizeGetLinearLayout;
import telvetro.helper.view.setting.ViewSetting;
import telvetro.toolbox.activity.BaseActivity;
import telvetro.toolbox.protractor.views.ProtractorView;

/**
 * Acts as the SensorEventListener for the readings and as the SurfaceHolder.Callback of the
 * preview surface, which onCreate registers.
 */
public class ProtractorAct extends BaseActivity implements SensorEventListener,
        SurfaceHolder.Callback {
    /**
     * Assigned from CameraManager in initControl on every camera start. closeCamera, setZoomLevel
     * and setFlashOnOff check it for null before they use it.
     */
    private Camera mCamera;
    /**
     * Read once per camera start in initControl. Zoom and torch changes are written into this
     * object and then pushed back to the camera with setParameters.
     */
    private Parameters mParameters;
    /**
     * Both are replaced on every resetPreference call. The editor is shared by doCalibration and
     * the mode dialog, and each of them finishes with commit().
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    private ActionBar actionBar;
    /**
     * Pixel height of the theme's actionBarSize, used as the top padding of llUpper. It stays 0 if
     * the attribute does not resolve.
     */
    private int actionBarHeight;

    private ProtractorView protractorView;

    /**
     * Wraps the SensorManager. Both sensor types are started in onResume and stopped in onStop and
     * in onDestroy.
     */
    private SensorController sc;
    /**
     * Sensor types returned by checkSensorType. A value of 0 is treated as unavailable and brings
     * up the no-sensor dialog for any mode that needs that sensor.
     */
    private int oriSensorType, accSensorType;
    /**
     * What codes handled by mHandler: one for setup after a camera start, one for a frozen frame
     * that is ready.
     */
    private final int MESSAGE_START_CAMERA = 0;
    private final int MESSAGE_PREVIEW_CALLBACK = 1;
    /**
     * Dialog id for the missing-sensor alert. The other ids passed to showDialog are 2 for the
     * mode list, 3 for the calibration prompt and 100001 for the camera permission.
     */
    private final int DLG_NO_SENSOR = 100;

    private ImageButton ibFreezeHori, ibFlashHori, ibFocusHori, ibCamHori, ibOriginHori;
    private ImageButton ibFreezeVert, ibFlashVert, ibFocusVert, ibCamVert, ibOriginVert;
    private LinearLayout llUpper, llHori, llVertUpper, llVertLower;
    private SizeGetLinearLayout sgllSeekbar;
    /**
     * Created by initCamera when it is absent, then shut down and nulled by closeCamera.
     * doAutoFocus sends its requests here.
     */
    private CameraPreviewHandler pvHandler;
    private SurfaceView surfaceView;
    private ImageView ivCapture;
    private SurfaceHolder surfaceHolder;
    private SeekBar sbHori, sbVert;

    /**
     * Written by previewCallback after decoding and rotating a frame, then shown in ivCapture by
     * the MESSAGE_PREVIEW_CALLBACK branch of mHandler.
     */
    private Bitmap captureImg;

    // Current values
    private float mOrienX = 0;
    /**
     * mOrienY holds the smoothed azimuth wrapped into 0..360 degrees. mOrienX and mOrienZ hold
     * smoothed pitch and roll in degrees, all set in onSensorChanged.
     */
    private float mOrienY = 0;
    private float mOrienZ = 0;

    /**
     * Smoothed raw accelerometer axes in m/s², kept without calibration so that doCalibration can
     * read them directly.
     */
    private float mAccelX = 0;
    private float mAccelY = 0;
    private float mAccelZ = 0;

    // Calibrating values
    private float mOrienCalX = 0;
    /**
     * Offsets subtracted before values reach the view. They are loaded from preferences and
     * overwritten by doCalibration. mOrienCalY is taken off the raw azimuth, not the smoothed one.
     */
    private float mOrienCalY = 0;
    private float mOrienCalZ = 0;

    /**
     * doCalibration writes mAccelCalY in the plumb and frame modes, and mAccelCalX and mAccelCalZ
     * in the orientation modes.
     */
    private float mAccelCalX = 0;
    private float mAccelCalY = 0;
    private float mAccelCalZ = 0;

    // Settings
    private int mMode;
    /**
     * Read from preferences. resetPreference adds or clears FLAG_KEEP_SCREEN_ON to match it.
     */
    private boolean mKeepScreenOn = false;
    private String mTheme;
    /**
     * Whether the user has asked for the camera. It can be true while no surface exists or while
     * permission is missing; in that case nothing is opened yet.
     */
    private boolean isCameraOn;
    /**
     * Current torch state. It is flipped through setFlashOnOff and applied again after each camera
     * start.
     */
    private boolean isFlashOn;
    /**
     * True while a frozen frame is shown. It survives pause and resume, and resetFreezeButtonState
     * is then applied again.
     */
    private boolean isPaused;
    /**
     * Follows the SurfaceHolder callbacks. The camera is started only while this is true.
     */
    private boolean hasSurface;
    /**
     * Filled in by initControl from the camera's torch and zoom support. Both are false until the
     * first camera start.
     */
    private boolean isFlashOK;
    private boolean isZoomOK;
    /**
     * Lets the permission dialog's dismiss listener skip its toast when one of the dialog's
     * buttons has already handled the close.
     */
    private boolean isDlgClosed;

    /**
     * One five-sample window for each of three axes. Column 4 holds the newest sample and column 0
     * the oldest.
     */
    private float[][] mAverage;
    /**
     * mZoomLevel is the zoom picked on the seek bars. mMaxZoomLevel is the camera's maximum and
     * sets the range of both bars.
     */
    private int mZoomLevel, mMaxZoomLevel;

    // Average setup
    {
        // Every window starts at zero, so the first four averages are pulled toward 0 until the
        // window has filled.
        mAverage = new float[3][5];
    }

    /**
     * Built with the looper of the thread that creates the activity, so view and camera updates
     * posted from the preview callback run on that thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_START_CAMERA:
                    // After a camera start, the stored zoom is pushed to the newly opened camera
                    // and both seek bars are brought in line with it.
                    setZoomLevel(mZoomLevel);
                    // Passing the negation makes setFlashOnOff apply the current torch state
                    // again. With isFlashOn true it receives false and switches the torch on. The
                    // return value is dropped, so isFlashOn stays as it was.
                    setFlashOnOff(!isFlashOn);
                    sbVert.setProgress(mZoomLevel);
                    sbHori.setProgress(mZoomLevel);
                    break;
                case MESSAGE_PREVIEW_CALLBACK:
                    // Clearing the callback limits a freeze to one frame. Without it every
                    // following frame would be decoded and shown.
                    mCamera.setPreviewCallback(null);

                    ivCapture.setImageBitmap(captureImg);
                    ivCapture.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private PreviewCallback previewCallback = new PreviewCallback() {
        // Encodes the raw preview bytes as a JPEG at quality 100 over the full preview size,
        // decodes that into a bitmap, rotates it to match the display, and leaves the display step
        // to mHandler.
        public void onPreviewFrame(byte[] data, Camera camera) {
            Log.d(TAG, "onPreviewFrame()");
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();

            Camera.Parameters parameters = camera.getParameters();
            int w = parameters.getPreviewSize().width;
            int h = parameters.getPreviewSize().height;
            int format = parameters.getPreviewFormat();

            Log.d(TAG, "width = " + w + "  height = " + h);

            // With null strides, YuvImage works out the row strides from the width and the format.
            YuvImage yuvImg = new YuvImage(data, format, w, h, null);

            Rect rect = new Rect(0, 0, w, h);
            yuvImg.compressToJpeg(rect, 100, bos);

            Camera.CameraInfo info = new Camera.CameraInfo();
            // Camera 0 is the one opened by initCamera. Its orientation field gives the mounting
            // angle of the camera sensor.
            Camera.getCameraInfo(0, info);

            int degrees = 0;
            // Turns the display rotation into degrees. Any other value would leave degrees at 0.
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }

            Log.d(TAG, "degrees = " + degrees);

            // Example: a sensor mounted at 90 with the display at ROTATION_0 gives 90. At
            // ROTATION_270 it gives (90 - 270 + 360) % 360 = 180. Adding 360 keeps the operand of
            // the modulo non-negative.
            int result = ((info.orientation - degrees) + 360) % 360;
            Log.d(TAG, "result = " + result);

            // bos.size() is the length of the whole JPEG just written, so the full image is
            // decoded.
            captureImg = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size());
            captureImg = ImageControl.rotate(captureImg, result);

            // ivCapture is not touched here; showing the image and clearing the callback are left
            // to mHandler.
            Message msg = mHandler.obtainMessage();
            msg.what = MESSAGE_PREVIEW_CALLBACK;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Registered in onCreate and enabled from the start, so the back action always finishes this
     * activity.
     */
    OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Log.d(TAG, "handleOnBackPressed()");
            finish();
        }
    };

    /**
     * Only drags by the user change the zoom. The setProgress calls from mHandler arrive with
     * fromUser false and are ignored here, so they do not set the same zoom a second time.
     */
    SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                mZoomLevel = progress;
                setZoomLevel(mZoomLevel);
            }
        }
    };

    /**
     * With permission the camera is toggled. Otherwise the system request runs with code 1001, or
     * dialog 100001 offers the app settings when needCheckPermissions returns false.
     */
    View.OnClickListener mOnCamClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isPermissionGranted(permissions[0])) {
                cameraOnOff();
            } else {
                if (needCheckPermissions(permissions[0])) {
                    ActivityCompat.requestPermissions(ProtractorAct.this, permissions, 1001);
                } else {
                    showDialog(100001);
                }
            }
        }
    };

    View.OnClickListener mOnCalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Accelerometer modes calibrate at once, the others ask first
            if (mMode == ProtractorView.MODE_PLUMB || mMode == ProtractorView.MODE_FRAME) {
                doCalibration();
            } else {
                showDialog(3);
            }
        }
    };

    /**
     * Sends an autofocus request to the preview handler. resetButtonState shows the focus buttons
     * only while isCameraOn is true.
     */
    View.OnClickListener mOnFocusClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            doAutoFocus();
        }
    };

    /**
     * setFlashOnOff receives the current state, flips it and returns the new one, which is stored
     * back in the field.
     */
    View.OnClickListener mOnFlashClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            isFlashOn = setFlashOnOff(isFlashOn);
        }
    };

    /**
     * Freezing only arms the one-shot preview callback, so the image appears once the next frame
     * has been processed. Unfreezing just clears the flag; resetFreezeButtonState then hides
     * ivCapture and brings back the live controls.
     */
    View.OnClickListener mOnFreezeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (isPaused) {
                isPaused = false;
            } else {
                mCamera.setPreviewCallback(previewCallback);
                isPaused = true;
            }
            resetFreezeButtonState();
        }
    };

    /**
     * Sets up the full-screen window, the layout, back handling, the camera permission request,
     * the ad banner, the sensor controller, and all view references and listeners. The sensors and
     * camera are actually started in onResume.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.protractor_act);

        getOnBackPressedDispatcher().addCallback(ProtractorAct.this, backPressedCallback);

        // Only the camera permission is handled. Request code 1000 marks the request at startup
        // and 1001 the one made from the camera button.
        permissions = new String[]{android.Manifest.permission.CAMERA};
        bac = new BannerAdController(ProtractorAct.this, 0, R.id.bottom_layout);

        if (needCheckPermissions(permissions)) {
            ActivityCompat.requestPermissions(ProtractorAct.this, permissions, 1000);
        }

        resetPreference();
        actionBar = getSupportActionBar();

        TypedValue typedValue = new TypedValue();
        // actionBarSize is a complex dimension and is converted to pixels with the display
        // metrics.
        if (getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, metrics);
        }

        sc = new SensorController(ProtractorAct.this, (SensorManager) getSystemService(SENSOR_SERVICE));

        // Each sensor type is probed once here. Modes that need a missing sensor are refused later
        // in onResume and in the mode dialog.
        oriSensorType = sc.checkSensorType(new int[]{Sensor.TYPE_ROTATION_VECTOR});
        accSensorType = sc.checkSensorType(new int[]{Sensor.TYPE_ACCELEROMETER});

        surfaceView = findViewById(R.id.protractor_act_preview_view);
        surfaceHolder = surfaceView.getHolder();
        // The camera can only open after surfaceCreated has set hasSurface.
        surfaceHolder.addCallback(ProtractorAct.this);

        llUpper = findViewById(R.id.upper_layout);
        llUpper.setPadding(0, actionBarHeight, 0, 0);

        protractorView = findViewById(R.id.protractor_view);

        llVertUpper = findViewById(R.id.protractor_act_ll_vertical_btns_upper);
        llVertLower = findViewById(R.id.protractor_act_ll_vertical_btns_lower);
        llHori = findViewById(R.id.protractor_act_ll_horizontal_btns);
        sgllSeekbar = findViewById(R.id.protractor_act_sgll_seekbar);

        ivCapture = findViewById(R.id.protractor_act_iv_capture);

        ibFreezeVert = findViewById(R.id.protractor_act_ib_vertical_freeze);
        ibFlashVert = findViewById(R.id.protractor_act_ib_vertical_flash);
        ibFocusVert = findViewById(R.id.protractor_act_ib_vertical_focus);
        ibCamVert = findViewById(R.id.protractor_act_ib_vertical_cam);
        ibOriginVert = findViewById(R.id.protractor_act_ib_vertical_origin);

        ibFreezeHori = findViewById(R.id.protractor_act_ib_horizontal_freeze);
        ibFlashHori = findViewById(R.id.protractor_act_ib_horizontal_flash);
        ibFocusHori = findViewById(R.id.protractor_act_ib_horizontal_focus);
        ibCamHori = findViewById(R.id.protractor_act_ib_horizontal_cam);
        ibOriginHori = findViewById(R.id.protractor_act_ib_horizontal_origin);

        sbVert = findViewById(R.id.protractor_act_sb_vertical_zoom);
        sbHori = findViewById(R.id.protractor_act_sb_horizontal_zoom);

        // Top padding of 30% of the screen width pushes the horizontal button bar down. A 1080 px
        // wide screen gives 324 px.
        llHori.setPadding(0, (int) (screenW * 0.3f), 0, 0);

        ibCamVert.setOnClickListener(mOnCamClickListener);
        ibCamHori.setOnClickListener(mOnCamClickListener);
        ibOriginVert.setOnClickListener(mOnCalClickListener);
        ibOriginHori.setOnClickListener(mOnCalClickListener);
        ibFocusVert.setOnClickListener(mOnFocusClickListener);
        ibFocusHori.setOnClickListener(mOnFocusClickListener);
        ibFlashVert.setOnClickListener(mOnFlashClickListener);
        ibFlashHori.setOnClickListener(mOnFlashClickListener);
        ibFreezeHori.setOnClickListener(mOnFreezeClickListener);
        ibFreezeVert.setOnClickListener(mOnFreezeClickListener);

        sbVert.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        sbHori.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        // No preview handler and no surface exist until the camera starts and the surface is
        // created.
        pvHandler = null;
        hasSurface = false;

        // Resizes the horizontal seek bar to its container's measured width whenever that width
        // changes.
        sgllSeekbar.setOnSizeChangeListener(new SizeGetLinearLayout.OnSizeChangeListener() {

            @Override
            public void onSizeChangeListener(int oldw, int w, int oldh, int h) {
                ViewSetting.setViewSizeInLinearLayout(sbHori, w, 0);
            }
        });

        Log.i(TAG, "onCreat()");
    }

    /**
     * Restarts the sensors and rereads the preferences, so changes made on the setup screen take
     * effect. It then checks that the stored mode's sensor is present before reconfiguring the
     * view and, when possible, the camera.
     */
    protected void onResume() {
        super.onResume();

        sc.startSensor(oriSensorType, SensorManager.SENSOR_DELAY_GAME);
        sc.startSensor(accSensorType, SensorManager.SENSOR_DELAY_GAME);

        resetPreference();
        resetButtonState();

        // Modes 2, 5 and 6 need the rotation vector sensor, modes 0 and 1 the accelerometer
        if (mMode == ProtractorView.MODE_INCLINATION || mMode == ProtractorView.MODE_PLANE_ANGLE_180 || mMode == ProtractorView.MODE_PLANE_ANGLE_360) {
            if (oriSensorType == 0) {
                showDialog(DLG_NO_SENSOR);
            }
        } else if (mMode == ProtractorView.MODE_PLUMB || mMode == ProtractorView.MODE_FRAME) {
            if (accSensorType == 0) {
                showDialog(DLG_NO_SENSOR);
            }
        }

        protractorView.setTheme(mTheme);
        protractorView.setMode(mMode);
        protractorView.invalidate();

        // If the surface is not ready yet, surfaceCreated starts the camera instead.
        if (isCameraOn && hasSurface) {
            startCamera();

            // startCamera calls resetButtonState, which shows the live controls again, so a frozen
            // state has to be applied again afterwards.
            if (isPaused) {
                resetFreezeButtonState();
            }
        }

        Log.i(TAG, "onResume()");
    }

    protected void onPause() {
        super.onPause();

        // The camera is released on every pause. isCameraOn stays set so that onResume or
        // surfaceCreated can reopen it.
        closeCamera();
        Log.i(TAG, "onPause()");
    }

    protected void onStop() {
        super.onStop();

        // The sensors keep running while the activity is paused but still visible, and stop only
        // here or in onDestroy.
        sc.stopSensor(oriSensorType);
        sc.stopSensor(accSensorType);

        Log.i(TAG, "onStop()");
    }

    protected void onDestroy() {
        super.onDestroy();

        sc.stopSensor(oriSensorType);
        sc.stopSensor(accSensorType);
        closeCamera();
        Log.i(TAG, "onDestroy()");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1000:
                if (!isAllPermissionsGranted(permissions)) {
                    Toast.makeText(ProtractorAct.this, R.string.toast_need_permission, Toast.LENGTH_LONG).show();
                }
                break;
            case 1001:
                if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    cameraOnOff();
                } else {
                    showDialog(100001);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.i(TAG, "requestCode = " + requestCode + "   resultCode = " + resultCode);

        switch (requestCode) {
            case 1001:
                if (isPermissionGranted(permissions[0])) {
                    cameraOnOff();
                } else {
                    Toast.makeText(ProtractorAct.this, R.string.toast_need_camera_permission, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Only the sensor that matches the current mode is processed, and the touch modes ignore both.
     * The mode is passed to the view again on each reading before the redraw.
     */
    public void onSensorChanged(SensorEvent event) {
        if (mMode == ProtractorView.MODE_INCLINATION || mMode == ProtractorView.MODE_PLANE_ANGLE_180 || mMode == ProtractorView.MODE_PLANE_ANGLE_360) {
            if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
                float[] rotationMatrix = new float[16];
                float[] orientation = new float[3];
                // Given 16 elements, getRotationMatrixFromVector fills a 4x4 matrix.
                // getOrientation then returns azimuth, pitch and roll in radians.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
                SensorManager.getOrientation(rotationMatrix, orientation);

                float azimuth = (float) Math.toDegrees(orientation[0]);
                float pitch = (float) Math.toDegrees(orientation[1]);
                float roll = (float) Math.toDegrees(orientation[2]);

                // The azimuth comes back in -180..180. Adding 360 to negative values maps it to
                // 0..360, so -90 becomes 270.
                if (azimuth < 0.0f) {
                    azimuth += 360.0f;
                }

                Log.d(TAG, "azimuth = " + azimuth + "   pitch = " + pitch + "   roll = " + roll);

                // Value smoothing. The azimuth is moved by whole turns next to the previous sample,
                // so samples on both sides of north average near north, not near 180; the result
                // is brought back into 0..360.
                float[] values = sensorAverage(pitch, azimuth + 360.0f * Math.round((mAverage[1][4] - azimuth) / 360.0f), roll);

                // Worked example: the previous newest sample is 358 and the new azimuth is 2.
                // round((358 - 2) / 360) = 1, so 362 enters the window. Five samples near 360
                // average near 360, and an average of 361.5 wraps to 1.5 instead of landing near
                // 180.
                mOrienX = values[0];
                // The double modulo also handles negative values. In Java -3 % 360 is -3; adding
                // 360 gives 357, and % 360 leaves 357.
                mOrienY = (values[1] % 360.0f + 360.0f) % 360.0f;
                mOrienZ = values[2];

                // Pass to view; the azimuth is passed unsmoothed
                protractorView.setSensorValue(azimuth - mOrienCalY, mOrienX - mOrienCalX, mOrienZ - mOrienCalZ);
                protractorView.setMode(mMode);
                protractorView.invalidate();
            }
        } else if (mMode == ProtractorView.MODE_PLUMB || mMode == ProtractorView.MODE_FRAME) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                // Value smoothing
                float[] values = sensorAverage(event.values[0], event.values[1], event.values[2]);

                // The raw x, y and z pass through the same five-sample window. Calibration is
                // subtracted only when handing values to the view, so the stored fields stay
                // uncalibrated for doCalibration.
                mAccelX = values[0];
                mAccelY = values[1];
                mAccelZ = values[2];

                // Pass to view
                protractorView.setSensorValue(
                        mAccelX - mAccelCalX, mAccelY - mAccelCalY, mAccelZ - mAccelCalZ);
                protractorView.setMode(mMode);
                protractorView.invalidate();
            }
        }
    }

    /**
     * Item ids must match the cases in onOptionsItemSelected: 1 setup, 2 mode, 3 calibrate, 6
     * help, 9 ad privacy options and 5 more apps.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);

        menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_setup).setIcon(R.drawable.ic_settings); // 設定
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_mode).setIcon(R.drawable.ic_mode);
        menu.add(Menu.NONE, 3, Menu.NONE, R.string.menu_calibrate)
                .setIcon(R.drawable.ic_gps_fixed);
        menu.add(Menu.NONE, 6, Menu.NONE, R.string.menu_help).setIcon(R.drawable.ic_help); // 求助
        // The privacy item appears only when the consent manager reports that privacy options are
        // required.
        if (bac.googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
            menu.add(Menu.NONE, 9, Menu.NONE, R.string.menu_personalized_ad_settings).setIcon(R.drawable.ic_admin_panel_settings);
        }
        // The more-apps item is left out when the version name contains a capital T.
        if (!Static.getVersionName(ProtractorAct.this).contains("T")) {
            menu.add(Menu.NONE, 5, Menu.NONE, R.string.menu_more_apps).setIcon(R.drawable.ic_apps); // 廣告
        }

        // Tints every icon in the menu white, including any added by the superclass call.
        for (int i = 0; i < menu.size(); i++) {
            ColorControl.menuDrawableTint(menu.getItem(i), Color.WHITE);
        }

        return (show);
    }

    /**
     * Always returns false, even for items it has handled. The setup screen is started with
     * request code 10.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case 1:
                intent = new Intent(ProtractorAct.this, ProtractorSetupAct.class);
                startActivityIfNeeded(intent, 10);
                break;
            case 2:
                showDialog(2);
                break;
            case 3:
                // Follows the same split as mOnCalClickListener.
                if (mMode == ProtractorView.MODE_PLUMB || mMode == ProtractorView.MODE_FRAME) {
                    doCalibration();
                } else {
                    showDialog(3);
                }
                break;
            case 6:
                intent = new Intent(ProtractorAct.this, ProtractorHelpAct.class);
                startActivity(intent);
                break;
            case 5:
                // Opens a store search for the publisher through ACTION_VIEW on a market URI.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleDeveloper"));
                startActivity(intent);
                break;
            case 9:
                // A form error is reported in a short toast; a null error shows nothing.
                bac.googleMobileAdsConsentManager.showPrivacyOptionsForm(ProtractorAct.this, formError -> {
                    if (formError != null) {
                        Toast.makeText(ProtractorAct.this, formError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                break;
        }

        return (false);
    }

    /**
     * The framework calls this the first time showDialog is used with an id, and the Activity
     * keeps and reuses that dialog. Unknown ids return null.
     */
    protected Dialog onCreateDialog(int id) {
        // Mode names come from an array resource, and their positions are used directly as mode
        // numbers.
        String[] modeList = r.getStringArray(R.array.protractor_mode_list);

        switch (id) {
            case 2:
                return new AlertDialog.Builder(ProtractorAct.this)
                        .setTitle(R.string.dlg_mode_list_title)
                        .setItems(modeList, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A mode whose sensor is missing is refused, and the stored mode
                                // stays as it was.
                                if (which == ProtractorView.MODE_INCLINATION || which == ProtractorView.MODE_PLANE_ANGLE_180 || which == ProtractorView.MODE_PLANE_ANGLE_360) {
                                    if (oriSensorType == 0) {
                                        showDialog(DLG_NO_SENSOR);
                                        return;
                                    }
                                } else if (which == ProtractorView.MODE_PLUMB || which == ProtractorView.MODE_FRAME) {
                                    if (accSensorType == 0) {
                                        showDialog(DLG_NO_SENSOR);
                                        return;
                                    }
                                }

                                // A mode change always turns the camera off, ends a freeze and
                                // stores the new mode. The dropdown index is the mode number.
                                mMode = which;
                                // Puts the action bar back to the opaque orange that cameraOnOff
                                // uses when the camera is off.
                                actionBar.setBackgroundDrawable(new ColorDrawable(r.getColor(R.color.orange_500)));
                                isCameraOn = false;
                                surfaceView.setVisibility(View.GONE);
                                closeCamera();
                                ibCamHori.setImageResource(R.drawable.ic_camera);
                                ibCamVert.setImageResource(R.drawable.ic_camera);
                                isPaused = false;
                                resetFreezeButtonState();

                                resetButtonState();

                                protractorView.setMode(mMode);
                                protractorView.setCameraOn(isCameraOn);
                                protractorView.setTheme(mTheme);
                                protractorView.invalidate();

                                // commit() writes synchronously, so the new mode is stored before
                                // the dialog closes.
                                editor.putInt("pref_protractor_mode", which);
                                editor.commit();
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create();
            case 3:
                return new AlertDialog.Builder(ProtractorAct.this)
                        .setTitle(R.string.dlg_calibration_title)
                        .setMessage(R.string.dlg_calibration_message)
                        .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                            // Once calibration is confirmed, the view gets the new offsets on the
                            // next sensor reading.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                doCalibration();
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .create();
            case DLG_NO_SENSOR:
                return new AlertDialog.Builder(ProtractorAct.this)
                        .setTitle(R.string.protractor_dlg_no_sensor_title)
                        .setMessage(R.string.protractor_dlg_no_sensor_message)
                        .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .create();
            case 100001:
                return new AlertDialog.Builder(ProtractorAct.this)
                        .setTitle(R.string.dlg_alert_need_permission_title)
                        .setMessage(R.string.dlg_alert_need_camera_msg)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!isDlgClosed) {
                                    Toast.makeText(ProtractorAct.this, R.string.toast_need_camera_permission, Toast.LENGTH_LONG).show();
                                }
                                isDlgClosed = false;
                            }
                        })
                        .setPositiveButton(R.string.permission_act_btn_confirm, new DialogInterface.OnClickListener() {
                            // Opens this app's details page in system settings with request code
                            // 1001, which onActivityResult answers.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                isDlgClosed = true;
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityIfNeeded(intent, 1001);
                            }
                        })
                        .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Sets the flag before showing its own toast, so the dismiss
                                // listener does not show the toast a second time.
                                isDlgClosed = true;
                                Toast.makeText(ProtractorAct.this, R.string.toast_need_camera_permission, Toast.LENGTH_LONG).show();
                            }
                        })
                        .create();
            default:
                break;
        }

        return (null);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Second path to startCamera, for a camera requested before the surface existed, for example
     * on resume.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated()");

        hasSurface = true;

        if (isCameraOn) {
            startCamera();

            if (isPaused) {
                resetFreezeButtonState();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged");
    }

    /**
     * Only the flag is dropped here; the camera is closed separately in onPause.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        Log.d(TAG, "surfaceDestroyed()");
    }

    /**
     * Reloads every stored setting into fields and takes a fresh editor. The defaults are mode 0,
     * screen allowed to sleep, zero offsets and the light theme.
     */
    private void resetPreference() {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();

        mMode = pref.getInt("pref_protractor_mode", 0);
        mKeepScreenOn = pref.getBoolean("pref_protractor_keep_screen_on", false);

        mOrienCalX = pref.getFloat("pref_protractor_cali_orien_x", 0);
        mOrienCalY = pref.getFloat("pref_protractor_cali_orien_y", 0);
        mOrienCalZ = pref.getFloat("pref_protractor_cali_orien_z", 0);

        mAccelCalX = pref.getFloat("pref_protractor_cali_accel_x", 0);
        mAccelCalY = pref.getFloat("pref_protractor_cali_accel_y", 0);
        mAccelCalZ = pref.getFloat("pref_protractor_cali_accel_z", 0);

        mTheme = pref.getString("pref_protractor_theme", "light");

        if (mKeepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Stores the current smoothed readings as offsets, so the view shows zero at this pose.
     * Orientation modes save pitch, azimuth and roll plus accelerometer X and Z; plumb and frame
     * modes save only accelerometer Y. Example: calibrating at pitch 4.2 makes a later pitch of 10
     * reach the view as 5.8.
     */
    private void doCalibration() {
        if (mMode == ProtractorView.MODE_INCLINATION || mMode == ProtractorView.MODE_PLANE_ANGLE_180 || mMode == ProtractorView.MODE_PLANE_ANGLE_360) {
            // Take the current values as the reference
            mOrienCalX = mOrienX;
            mOrienCalY = mOrienY;
            mOrienCalZ = mOrienZ;
            mAccelCalX = mAccelX;
            mAccelCalZ = mAccelZ;

            // Save to preferences
            editor.putFloat("pref_protractor_cali_orien_x", mOrienCalX);
            editor.putFloat("pref_protractor_cali_orien_y", mOrienCalY);
            editor.putFloat("pref_protractor_cali_orien_z", mOrienCalZ);
            editor.putFloat("pref_protractor_cali_accel_x", mAccelCalX);
            editor.putFloat("pref_protractor_cali_accel_z", mAccelCalZ);
        } else if (mMode == ProtractorView.MODE_PLUMB || mMode == ProtractorView.MODE_FRAME) {
            mAccelCalY = mAccelY;

            editor.putFloat("pref_protractor_cali_accel_y", mAccelCalY);
        }

        // In any other mode neither branch runs, so commit writes nothing new.
        editor.commit();
    }

    /**
     * Toggles the camera only in the touch, plumb and frame modes; in other modes it just
     * refreshes the buttons. The action bar turns translucent while the camera is on and opaque
     * again when it is off.
     */
    private void cameraOnOff() {
        if (mMode == ProtractorView.MODE_TOUCH_180 || mMode == ProtractorView.MODE_TOUCH_360 || mMode == ProtractorView.MODE_PLUMB || mMode == ProtractorView.MODE_FRAME) {
            if (isCameraOn) {
                actionBar.setBackgroundDrawable(new ColorDrawable(r.getColor(R.color.orange_500)));
                isCameraOn = false;
                surfaceView.setVisibility(View.GONE);
                ibCamVert.setImageResource(R.drawable.ic_camera);
                ibCamHori.setImageResource(R.drawable.ic_camera);
                closeCamera();
            } else {
                // Subtracting 0xBB000000 changes only the alpha byte. An opaque 0xFF alpha becomes
                // 0x44, which lets the preview show through.
                actionBar.setBackgroundDrawable(new ColorDrawable(r.getColor(R.color.orange_500) - 0xBB000000));
                isCameraOn = true;

                // Without permission isCameraOn is still set, but the surface stays hidden and
                // nothing is opened.
                if (isPermissionGranted(permissions[0])) {
                    surfaceView.setVisibility(View.VISIBLE);
                    ibCamVert.setImageResource(R.drawable.ic_camera_off);
                    ibCamHori.setImageResource(R.drawable.ic_camera_off);

                    // If the surface does not exist yet, surfaceCreated will call startCamera.
                    if (hasSurface) {
                        startCamera();
                    }
                }
            }

            protractorView.setCameraOn(isCameraOn);
            protractorView.invalidate();
        }

        resetButtonState();
    }

    /**
     * Lays out the buttons for each mode. Plumb, frame, inclination, the 180 plane angle and 180
     * touch use the horizontal bar; the two 360 modes use the vertical columns. Camera controls
     * appear only while isCameraOn, and torch and zoom only when the camera reported support for
     * them.
     */
    private void resetButtonState() {
        switch (mMode) {
            case ProtractorView.MODE_PLUMB:
                llVertUpper.setVisibility(View.INVISIBLE);
                llVertLower.setVisibility(View.INVISIBLE);
                llHori.setVisibility(View.VISIBLE);
                // Gravity is left for plumb and right for the other horizontal layouts.
                llHori.setGravity(Gravity.LEFT);

                if (isCameraOn) {
                    ibFreezeHori.setVisibility(View.VISIBLE);
                    ibFocusHori.setVisibility(View.VISIBLE);

                    if (isFlashOK) {
                        ibFlashHori.setVisibility(View.VISIBLE);
                    } else {
                        // GONE rather than INVISIBLE, so a missing torch button frees its space in
                        // the bar.
                        ibFlashHori.setVisibility(View.GONE);
                    }

                    if (isZoomOK) {
                        sbHori.setVisibility(View.VISIBLE);
                    } else {
                        sbHori.setVisibility(View.GONE);
                    }
                } else {
                    ibFreezeHori.setVisibility(View.INVISIBLE);
                    ibFlashHori.setVisibility(View.INVISIBLE);
                    ibFocusHori.setVisibility(View.INVISIBLE);
                    sbHori.setVisibility(View.INVISIBLE);
                }

                ibCamHori.setVisibility(View.VISIBLE);
                ibOriginHori.setVisibility(View.VISIBLE);
                break;
            case ProtractorView.MODE_FRAME:
                llVertUpper.setVisibility(View.INVISIBLE);
                llVertLower.setVisibility(View.INVISIBLE);
                llHori.setVisibility(View.VISIBLE);
                llHori.setGravity(Gravity.RIGHT);

                if (isCameraOn) {
                    ibFreezeHori.setVisibility(View.VISIBLE);
                    ibFocusHori.setVisibility(View.VISIBLE);

                    if (isFlashOK) {
                        ibFlashHori.setVisibility(View.VISIBLE);
                    } else {
                        ibFlashHori.setVisibility(View.GONE);
                    }

                    if (isZoomOK) {
                        sbHori.setVisibility(View.VISIBLE);
                    } else {
                        sbHori.setVisibility(View.GONE);
                    }
                } else {
                    ibFreezeHori.setVisibility(View.INVISIBLE);
                    ibFlashHori.setVisibility(View.INVISIBLE);
                    ibFocusHori.setVisibility(View.INVISIBLE);
                    sbHori.setVisibility(View.INVISIBLE);
                }

                ibCamHori.setVisibility(View.VISIBLE);
                ibOriginHori.setVisibility(View.VISIBLE);
                break;
            case ProtractorView.MODE_INCLINATION:
            case ProtractorView.MODE_PLANE_ANGLE_180:
                llVertUpper.setVisibility(View.INVISIBLE);
                llVertLower.setVisibility(View.INVISIBLE);
                llHori.setVisibility(View.VISIBLE);
                llHori.setGravity(Gravity.RIGHT);

                // These modes have no camera, so only the calibration button stays visible.
                ibFreezeHori.setVisibility(View.INVISIBLE);
                ibFlashHori.setVisibility(View.INVISIBLE);
                ibFocusHori.setVisibility(View.INVISIBLE);
                ibCamHori.setVisibility(View.INVISIBLE);
                ibOriginHori.setVisibility(View.VISIBLE);

                sbHori.setVisibility(View.INVISIBLE);
                break;
            case ProtractorView.MODE_TOUCH_180:
                llVertUpper.setVisibility(View.INVISIBLE);
                llVertLower.setVisibility(View.INVISIBLE);
                llHori.setVisibility(View.VISIBLE);
                llHori.setGravity(Gravity.RIGHT);

                if (isCameraOn) {
                    ibFreezeHori.setVisibility(View.VISIBLE);
                    ibFocusHori.setVisibility(View.VISIBLE);

                    if (isFlashOK) {
                        ibFlashHori.setVisibility(View.VISIBLE);
                    } else {
                        ibFlashHori.setVisibility(View.GONE);
                    }

                    if (isZoomOK) {
                        sbHori.setVisibility(View.VISIBLE);
                    } else {
                        sbHori.setVisibility(View.GONE);
                    }
                } else {
                    ibFreezeHori.setVisibility(View.INVISIBLE);
                    ibFlashHori.setVisibility(View.INVISIBLE);
                    ibFocusHori.setVisibility(View.INVISIBLE);
                    sbHori.setVisibility(View.INVISIBLE);
                }

                ibCamHori.setVisibility(View.VISIBLE);
                // This mode has no calibration button.
                ibOriginHori.setVisibility(View.GONE);
                break;
            case ProtractorView.MODE_PLANE_ANGLE_360:
                llVertUpper.setVisibility(View.VISIBLE);
                llVertLower.setVisibility(View.INVISIBLE);
                llHori.setVisibility(View.INVISIBLE);

                // Only these two vertical buttons are set here: the camera button is hidden and
                // calibration is shown.
                ibCamVert.setVisibility(View.INVISIBLE);
                ibOriginVert.setVisibility(View.VISIBLE);
                break;
            case ProtractorView.MODE_TOUCH_360:
                llVertUpper.setVisibility(View.VISIBLE);
                llVertLower.setVisibility(View.VISIBLE);
                // GONE takes the horizontal bar out of the layout entirely, unlike the INVISIBLE
                // used in the 360 plane-angle mode.
                llHori.setVisibility(View.GONE);

                if (isCameraOn) {
                    ibFreezeVert.setVisibility(View.VISIBLE);
                    ibFocusVert.setVisibility(View.VISIBLE);

                    if (isFlashOK) {
                        ibFlashVert.setVisibility(View.VISIBLE);
                    } else {
                        ibFlashVert.setVisibility(View.GONE);
                    }

                    if (isZoomOK) {
                        sbVert.setVisibility(View.VISIBLE);
                    } else {
                        sbVert.setVisibility(View.GONE);
                    }
                } else {
                    ibFreezeVert.setVisibility(View.INVISIBLE);
                    ibFlashVert.setVisibility(View.INVISIBLE);
                    ibFocusVert.setVisibility(View.INVISIBLE);
                    sbVert.setVisibility(View.INVISIBLE);
                }

                ibCamVert.setVisibility(View.VISIBLE);
                ibOriginVert.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * When frozen, the freeze button shows a play icon and every other camera control is hidden.
     * When live, ivCapture is hidden and all controls are first made visible.
     */
    private void resetFreezeButtonState() {
        if (isPaused) {
            ibFreezeHori.setImageResource(R.drawable.ic_play_arrow);
            ibFreezeVert.setImageResource(R.drawable.ic_play_arrow);
            ibFocusHori.setVisibility(View.INVISIBLE);
            ibFocusVert.setVisibility(View.INVISIBLE);
            ibFlashHori.setVisibility(View.INVISIBLE);
            ibFlashVert.setVisibility(View.INVISIBLE);
            ibCamHori.setVisibility(View.INVISIBLE);
            ibCamVert.setVisibility(View.INVISIBLE);

            sbVert.setVisibility(View.INVISIBLE);
            sbHori.setVisibility(View.INVISIBLE);
        } else {
            ibFreezeHori.setImageResource(R.drawable.ic_snow);
            ibFreezeVert.setImageResource(R.drawable.ic_snow);
            ivCapture.setVisibility(View.GONE);
            ibFocusHori.setVisibility(View.VISIBLE);
            ibFocusVert.setVisibility(View.VISIBLE);
            ibFlashHori.setVisibility(View.VISIBLE);
            ibFlashVert.setVisibility(View.VISIBLE);
            ibCamHori.setVisibility(View.VISIBLE);
            ibCamVert.setVisibility(View.VISIBLE);

            sbVert.setVisibility(View.VISIBLE);
            sbHori.setVisibility(View.VISIBLE);
            // The mode, the camera's torch and zoom decide what stays shown.
            resetButtonState();
        }
    }

    /**
     * The order matters. The driver is opened on the surface first, then parameters and abilities
     * are read, then the buttons are refreshed; zoom and torch are applied last through mHandler.
     */
    private void startCamera() {
        if (isPermissionGranted(permissions[0])) {
            CameraManager.init(ProtractorAct.this);
            initCamera(surfaceHolder);
            initControl();
            // The torch and zoom controls follow what this camera supports.
            resetButtonState();

            Message msg = mHandler.obtainMessage();
            msg.what = MESSAGE_START_CAMERA;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Opens camera 0 on the given surface through CameraManager. On IOException it logs and
     * returns before the preview handler is created. The handler is made once and reused until
     * closeCamera clears it.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (isPermissionGranted(permissions[0])) {
            try {
                CameraManager.get().openDriver(surfaceHolder, 0);
            } catch (IOException e) {
                Log.w(TAG, e);
                return;
            }

            if (pvHandler == null) {
                pvHandler = new CameraPreviewHandler();
            }
        }
    }

    /**
     * Reads the opened camera's parameters, sizes the preview views, sets the range of the zoom
     * bars and looks for torch support.
     */
    private void initControl() {
        if (isPermissionGranted(permissions[0])) {
            mCamera = CameraManager.get().camera;
            mParameters = mCamera.getParameters();

            mMaxZoomLevel = mParameters.getMaxZoom();
            isZoomOK = mParameters.isZoomSupported();
            // Reset before the scan, so a camera without torch mode ends up with false.
            isFlashOK = false;

            setPreviewSize();

            if (isZoomOK) {
                sbVert.setMax(mMaxZoomLevel);
                sbHori.setMax(mMaxZoomLevel);
            } else {
                sbVert.setVisibility(View.GONE);
                sbHori.setVisibility(View.GONE);
            }

            List<String> flashMode = mParameters.getSupportedFlashModes();

            // A null list means no flash modes are reported, and isFlashOK stays false.
            if (flashMode != null) {
                for (int i = 0; i < flashMode.size(); i++) {
                    Log.i(TAG, "flashMode[" + i + "] = " + flashMode.get(i));

                    if (flashMode.get(i).equals(Parameters.FLASH_MODE_TORCH)) {
                        isFlashOK = true;
                        Log.i(TAG, "There is Parameters.FLASH_MODE_TORCH!!!");
                    }
                }
            }
        }
    }

    /**
     * Stops the preview handler synchronously before the driver is closed, then drops the handler
     * so that initCamera creates a new one.
     */
    private void closeCamera() {
        if (isPermissionGranted(permissions[0])) {
            if (pvHandler != null) {
                pvHandler.quitSynchronously();
                pvHandler = null;
            }

            if (mCamera != null) {
                CameraManager.get().closeDriver();
            }
        }
    }

    /**
     * Moving average over the last five samples of each axis. The window shifts left by one slot,
     * the new sample enters at index 4, and the mean of all five is returned. Example: an x window
     * of 0,0,0,0,0 with new x 10 becomes 0,0,0,0,10, and the result is 2.
     */
    private float[] sensorAverage(float x, float y, float z) {
        float[] value = new float[3];
        float[][] previous = new float[3][5];
        float[] total = new float[3];

        for (int i = 0; i < 5; i++) {
            // Read previous values
            previous[0][i] = mAverage[0][i];
            previous[1][i] = mAverage[1][i];
            previous[2][i] = mAverage[2][i];
        }

        for (int i = 0; i < 4; i++) {
            // Shift the values ahead by 1 to make room for the current value
            mAverage[0][i] = previous[0][i + 1];
            mAverage[1][i] = previous[1][i + 1];
            mAverage[2][i] = previous[2][i + 1];
        }

        // Apply the new current values
        mAverage[0][4] = x;
        mAverage[1][4] = y;
        mAverage[2][4] = z;

        for (int i = 0; i < 5; i++) {
            // Add total
            total[0] += mAverage[0][i];
            total[1] += mAverage[1][i];
            total[2] += mAverage[2][i];
        }

        // Calculate average
        value[0] = total[0] / 5;
        value[1] = total[1] / 5;
        value[2] = total[2] / 5;

        return value;
    }

    /**
     * Writes the zoom, which ranges from 0 to mMaxZoomLevel on the seek bars, into the cached
     * parameters and pushes them to the camera. A failure in setParameters is printed and
     * otherwise ignored, and the camera is then handed back to CameraManager.
     */
    private void setZoomLevel(int zoom) {
        mParameters.setZoom(zoom);

        if (mCamera != null) {
            try {
                mCamera.setParameters(mParameters);
            } catch (Exception e) {
                e.printStackTrace();
            }

            CameraManager.get().setCamera(mCamera);
        }
    }

    /**
     * Flips the torch. Given true it sets FLASH_MODE_OFF and returns false; given false it sets
     * FLASH_MODE_TORCH and returns true. With no parameters yet the input comes back unchanged.
     * The parameter shadows the field, so only callers update the field.
     */
    private boolean setFlashOnOff(boolean isFlashOn) {
        if (isFlashOn) {
            if (mParameters != null) {
                mParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                ibFlashVert.setImageResource(R.drawable.ic_flash_on);
                ibFlashHori.setImageResource(R.drawable.ic_flash_on);
                isFlashOn = false;
            }
        } else {
            if (mParameters != null) {
                mParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
                ibFlashVert.setImageResource(R.drawable.ic_flash_off);
                ibFlashHori.setImageResource(R.drawable.ic_flash_off);
                isFlashOn = true;
            }
        }

        if (mCamera != null) {
            try {
                mCamera.setParameters(mParameters);
            } catch (Exception e) {
                e.printStackTrace();
            }

            CameraManager.get().setCamera(mCamera);
        }

        return isFlashOn;
    }

    /**
     * Asks the preview handler to autofocus, so pvHandler must already exist, meaning the camera
     * must have been started.
     */
    private void doAutoFocus() {
        Message msg = new Message();
        msg.what = CameraPreviewHandler.MESSAGE_AUTO_FOCUS;
        pvHandler.sendMessage(msg);
        Log.i(TAG, "AutoFocusing");
    }

    /**
     * Pairs the preview's width with the screen height and its height with the screen width, then
     * scales both by one factor so the preview covers the screen with its aspect ratio kept and
     * one side overflowing.
     */
    private void setPreviewSize() {
        float scale;

        int previewHeight = mParameters.getPreviewSize().height;
        int previewWidth = mParameters.getPreviewSize().width;

        float currentScreenRatio = (float) screenH / screenW;
        float currentPreviewRatio = (float) previewWidth / previewHeight;

        Log.d(TAG, "screenW = " + screenW + "   screenH = " + screenH + "   screenRatio = " + currentScreenRatio);
        Log.d(TAG, "previewWidth = " + previewHeight + "   previewHeight = " + previewWidth + "   previewRatio = " + currentPreviewRatio);

        // Example: a 1080x2340 screen has ratio 2.17 and a 1920x1080 preview has ratio 1.78. Since
        // 2.17 >= 1.78, scale = 2340 / 1920 ≈ 1.219, which gives views about 1316 by 2340. A
        // relatively wider screen would scale by screenW / previewHeight instead.
        if (currentScreenRatio >= currentPreviewRatio) {
            scale = (float) screenH / previewWidth;
        } else {
            scale = (float) screenW / previewHeight;
        }

        Log.d(TAG, "scale = " + scale);

        // The live surface and the frozen image get the same size, so a frozen frame lines up with
        // the preview.
        ViewSetting.setViewSizeInFrameLayout(surfaceView, (int) (previewHeight * scale), (int) (previewWidth * scale));
        ViewSetting.setViewSizeInFrameLayout(ivCapture, (int) (previewHeight * scale), (int) (previewWidth * scale));
    }
}
