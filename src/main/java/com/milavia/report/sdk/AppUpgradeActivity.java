/*
 * Builds a centred vertical page in code with a title and an install button. Clicking the button
 * runs an UpgradeClickListener built from this activity and the "file_path" intent extra. The
 * extra is read once in onCreate, so the path stays fixed for this activity instance.
 */
package com.milavia.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavia.app.report.sdk.R;

import report.sdk.core.UpgradeClickListener;

/**
 * The upgrade page: its button installs the package at the "file_path" extra (UpgradeClickListener).
 */
public class AppUpgradeActivity extends Activity {
    public Button installButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_upgrade_activity);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(R.string.app_upgrade_title);
        installButton = new Button(this);
        installButton.setText(R.string.app_upgrader_button);
        // getStringExtra returns null when the intent has no "file_path", and that value is passed
        // to the listener as is.
        installButton.setOnClickListener(new UpgradeClickListener(this, getIntent().getStringExtra("file_path")));
        root.addView(title);
        root.addView(installButton);
        setContentView(root);
    }
}
