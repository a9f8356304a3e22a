/*
 * Supplies the "more" TextView of a given AppToolbar as a Kotlin Function0, looking it up on each
 * call.
 */
package ui.toolbar;

import android.widget.TextView;

import com.talmevan.kitcommon.R;
import com.talmevan.kitcommon.widget.AppToolbar;

import kotlin.jvm.functions.Function0;

public final class ToolbarMoreProvider implements Function0<TextView> {
    public final AppToolbar toolbar;

    public ToolbarMoreProvider(AppToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public TextView invoke() {
        // findViewById returns null if tv_more is absent.
        return (TextView) this.toolbar.findViewById(R.id.tv_more);
    }
}
