/*
 * Launches the app as a launcher would, on a faked phone, and saves a PNG of the first screen. The
 * sensors and camera are added before launch so the activity finds them when it starts. The
 * launcher class comes from the package's launch intent, so the run follows whatever the manifest
 * names.
 */
package telvetro.toolbox.protractor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: plays the phone (two sensors, camera 0), starts the manifest's launcher activity as
 * a launcher does and saves what the screen shows. Run it with: mvn -B test -Dtest=LauncherRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Phone.addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ROTATION_VECTOR);
        Phone.addCamera();

        // The launch intent names the launcher activity's class, which is loaded by name and
        // checked to be an Activity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so the window is laid out
        // before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the file lands under the working directory's target folder.
        File file = new File("target/protractor-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
