/*
 * Robolectric tests that open the protractor's setup and help screens from its options menu and
 * check what those screens change or show. The setup screen is reached through the intent that
 * ShadowStartingActivityTaskManager records. The help screen is reached through the shadow
 * activity's own record of started activities. The setUp helper stops the protractor, runs the
 * setup screen, closes it, and brings the protractor back to the foreground. The theme is then
 * read from the private pBack paint of the protractor view, and keep-screen-on from the window
 * flags.
 */
package telvetro.toolbox.protractor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.telvetro.maxprotractor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import telvetro.toolbox.protractor.activity.ProtractorAct;
import telvetro.toolbox.protractor.activity.ProtractorHelpAct;
import telvetro.toolbox.protractor.activity.ProtractorSetupAct;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStartingActivityTaskManager.class)
public class ProtractorScreensTest {
    private static void click(ListView list, int position) {
        // performItemClick needs the row's view, so the adapter builds a fresh one with no view to
        // reuse. The position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static Paint back(ProtractorAct act) {
        // The theme is not exposed publicly, so the background paint is read by reflection. Its
        // colour is what the theme assertions compare.
        return ReflectionHelpers.getField(act.findViewById(R.id.protractor_view), "pBack");
    }

    /** Picks the theme and flips keep-screen-on, then goes back to the protractor. */
    private static ProtractorAct setUp(ActivityController<ProtractorAct> protractor, Intent setupIntent, int theme) {
        // The protractor is paused and stopped first, so the later restart and resume follow the
        // same lifecycle as returning from another screen.
        protractor.pause().stop();
        ActivityController<ProtractorSetupAct> setup = Robolectric.buildActivity(ProtractorSetupAct.class, setupIntent).setup();
        Phone.idle();
        ListView list = setup.get().getListView();
        click(list, 1);
        // The latest dialog is the theme chooser that row 1 just opened.
        AlertDialog themes = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(themes).clickOnItem(theme);
        // The list posts the dismissal on the dialog's window, which Robolectric never attaches:
        // the host's part is played here.
        themes.dismiss();
        Phone.idle();
        click(list, 3);
        // The setup screen is torn down before the protractor restarts, as it would be when
        // leaving it.
        setup.pause().stop().destroy();
        return protractor.restart().resume().get();
    }

    @Test
    public void settingsChangeTheThemeAndKeepTheScreenOn() {
        Phone.addSensors(Sensor.TYPE_ACCELEROMETER);
        ActivityController<ProtractorAct> protractor = Phone.start();
        shadowOf(protractor.get()).clickMenuItem(1);
        List<Intent> started = ShadowStartingActivityTaskManager.started;
        // The list is static and never cleared, so intents from earlier tests may remain. Only the
        // last one belongs to this click.
        Intent intent = started.get(started.size() - 1);
        assertEquals(ProtractorSetupAct.class.getName(), intent.getComponent().getClassName());

        // Row 3 flips the keep-screen-on setting rather than setting it. The first pass with theme
        // 1 expects gray_800 and the flag set, and the second pass with theme 0 expects gray_200
        // and the flag cleared. Running the two calls in the other order would break these
        // assertions.
        ProtractorAct act = setUp(protractor, intent, 1);
        assertEquals(act.getColor(R.color.gray_800), back(act).getColor());
        // Masking leaves only the keep-screen-on bit, so any other window flags do not affect the
        // comparison.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        act = setUp(protractor, intent, 0);
        assertEquals(act.getColor(R.color.gray_200), back(act).getColor());
        assertEquals(0, act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void helpShowsTheTextsAndTheVersion() {
        Phone.addSensors(Sensor.TYPE_ACCELEROMETER);
        ProtractorAct act = Phone.start().get();
        shadowOf(act).clickMenuItem(6);
        // The help screen is built from the intent the menu click queued on the shadow activity.
        ProtractorHelpAct help = Robolectric.buildActivity(ProtractorHelpAct.class,
                shadowOf(act).getNextStartedActivity()).setup().get();

        assertEquals(help.getString(R.string.protractor_help_act_title), help.getTitle().toString());
        assertEquals(help.getString(R.string.protractor_help_cont_plumb),
                ((TextView) help.findViewById(R.id.protractor_help_tv_cont_plumb)).getText().toString());
        assertEquals("1.0", ((TextView) help.findViewById(R.id.protractor_help_tv_cont_ver)).getText().toString());
    }
}
