/*
 * Supplies the back-button ImageView of a given AppToolbar as a Kotlin Function0, looking it up on
 * each call.
 */
package ui.toolbar;

import android.widget.ImageView;

import com.talmevan.kitcommon.R;
import com.talmevan.kitcommon.widget.AppToolbar;

import kotlin.jvm.functions.Function0;

public final class ToolbarBackProvider implements Function0<ImageView> {
    public final AppToolbar toolbar;

    public ToolbarBackProvider(AppToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public ImageView invoke() {
        // findViewById returns null if iv_back is absent.
        return (ImageView) this.toolbar.findViewById(R.id.iv_back);
    }
}
