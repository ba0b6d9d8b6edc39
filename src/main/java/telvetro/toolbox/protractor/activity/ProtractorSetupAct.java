package telvetro.toolbox.protractor.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.telvetro.maxprotractor.R;

/**
 * The settings screen: its choices land in the default shared preferences, which ProtractorAct
 * reads on every resume.
 */
public class ProtractorSetupAct extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.protractor_setup);
    }
}
