/*
 * Runs once after the phone input area is laid out. It unregisters itself, copies the measured
 * heights of the input area and the bottom layout into the fragment, then asks the fragment to
 * adjust its layout.
 */
package phonelogin.ui;

import android.view.ViewTreeObserver;

import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag;

public final class PhoneInputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final PhoneInputBinding host;
   public final PlPhoneInputFrag fragment;

   public PhoneInputLayoutListener(PhoneInputBinding host, PlPhoneInputFrag fragment) {
      super();
      this.host = host;
      this.fragment = fragment;
   }

   @Override
   public final void onGlobalLayout() {
      PhoneInputBinding binding = this.host;
      // Removed first, so the heights come only from the first layout pass.
      binding.llInputPhoneArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      this.fragment.areaHeight = this.host.llInputPhoneArea.getHeight();
      this.fragment.bottomHeight = this.host.bottomLayout.getHeight();
      PlPhoneInputFrag frag = this.fragment;
      frag.adjustLayoutHeight();
   }
}
