/*
 * Builds a centred vertical page in code. It shows the text passed in the "content" intent extra
 * above a button that finishes the activity. The text view stays reachable through the public
 * contentView field once onCreate has run.
 */
package com.milavia.report.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavia.app.report.sdk.R;

/**
 * The status page the /v/v check opens (type 3): shows the server's "content" text; its button
 * closes the page.
 */
public class AppStatusActivity extends Activity {
    public TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.app_status_title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        contentView = new TextView(this);
        // A missing extra yields null, and TextView shows null as empty text.
        contentView.setText(getIntent().getStringExtra("content"));
        Button button = new Button(this);
        button.setText(R.string.app_status_button);
        button.setOnClickListener(v -> finish());
        root.addView(contentView);
        root.addView(button);
        setContentView(root);
    }
}
