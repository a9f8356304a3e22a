/*
 * Wraps one progress bar with flags for animation and loaded data, plus two untyped lists that
 * both start empty.
 */
package phonelogin.ui;

import android.widget.ProgressBar;

import java.util.ArrayList;

public final class ProgressBarHolder {
    public final ProgressBar bar;
    public boolean animating;
    public boolean hasLoadingData;
    public ArrayList callbacks;
    public ArrayList tasks;

    public ProgressBarHolder(ProgressBar bar) {
        this.bar = bar;
        this.callbacks = new ArrayList();
        this.tasks = new ArrayList();
    }
}
