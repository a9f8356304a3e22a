/*
 * Runs once after the verify input area is laid out. It unregisters itself, stores that area's
 * height plus 20 dp converted to pixels in the fragment, then has the fragment update its layout
 * heights from the host.
 */
package phonelogin.ui;

import android.view.ViewTreeObserver;

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

public final class VerifyInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VerifyInputHost host;
    public final PlVerifyInputFrag fragment;

    public VerifyInputLayoutListener(PlVerifyInputFrag fragment, VerifyInputHost host) {
        this.host = host;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        VerifyInputHost inputHost = this.host;
        inputHost.llInputVerifyArea.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        PlVerifyInputFrag frag = this.fragment;
        int height = this.host.llInputVerifyArea.getHeight();
        frag.areaHeight = height + DisplayUtil.dp2px(20.0F);
        this.fragment.updateLayoutHeights(this.host);
    }
}
