/*
 * Help screen that shows the app's version name in its layout's version text.
 */
package telvetro.toolbox.protractor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.telvetro.maxprotractor.R;

import telvetro.helper.Static;

public class ProtractorHelpAct extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protractor_help_act);

        TextView tvVersion = findViewById(R.id.protractor_help_tv_cont_ver);
        // Shows an empty text when the package info can't be read.
        tvVersion.setText(Static.getVersionName(this));
    }
}
