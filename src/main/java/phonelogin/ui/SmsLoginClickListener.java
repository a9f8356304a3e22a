/*
 * Opens the SMS login screen from the host's activity through NoteLoginLauncher.start. It passes
 * the PlNoteLoginActivity companion as the launcher and the fixed value 6.
 */
package phonelogin.ui;

import android.app.Activity;
import android.view.View;

import com.callaren.phonelogin.page.PlNoteLoginActivity;

public final class SmsLoginClickListener implements View.OnClickListener {
    public final PnsLoginViewDelegate delegate;

    public SmsLoginClickListener(PnsLoginViewDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View it) {
        NoteLoginLauncher launcher = PlNoteLoginActivity.Companion;
        Activity activity = this.delegate.host.activity;
        NoteLoginLauncher.start(launcher, activity, 6);
    }
}
