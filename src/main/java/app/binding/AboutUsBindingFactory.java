/*
 * Builds one of two objects on demand through Kotlin's Function0, chosen by the kind passed to the
 * constructor. For kind 0 it inflates the about-us layout with the activity's inflater. It then
 * checks each required child view in turn and returns an ImageTextBinding made from the root, the
 * back icon and the version text. Any other kind returns the adapter held by the chat view.
 */
package app.binding;

import app.chat.main.MainChatView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding2.ImageTextBinding;

import com.solrodor.kmzs.R;
import com.talmevan.kitcommon.base.ActivityView;
import com.talmevan.kitcommon.widget.StatusBar;

import kotlin.jvm.functions.Function0;

public final class AboutUsBindingFactory implements Function0 {
    public final int kind;
    public final ActivityView source;

    public AboutUsBindingFactory(ActivityView activityView, int i) {
        this.kind = i;
        this.source = activityView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 needs source to be an AboutUsView; every other value treats it as a MainChatView.
        switch (this.kind) {
            case 0:
                // The layout is inflated detached (null parent, attach false), so the caller
                // decides where the root goes; the root is later cast to ConstraintLayout.
                View view = ((AboutUsView) this.source).getActivity().getLayoutInflater().inflate(R.layout.activity_about_us_layout, null, false);
                // id is updated before each lookup, so if a lookup fails the exception names
                // exactly the view that was missing.
                int id = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (ivBack != null) {
                    id = R.id.ivLogo;
                    AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivLogo != null) {
                        id = R.id.llTitle;
                        LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llTitle != null) {
                            id = R.id.toolbar;
                            StatusBar toolbar = (StatusBar) ViewBindings.findChildViewById(view, id);
                            if (toolbar != null) {
                                id = R.id.tvAppName;
                                AppCompatTextView tvAppName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvAppName != null) {
                                    id = R.id.tvAppVersion;
                                    AppCompatTextView tvAppVersion = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvAppVersion != null) {
                                        return new ImageTextBinding((ConstraintLayout) view, ivBack, tvAppVersion);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the six lookups returned null. All six children are
                // checked even though only ivBack and tvAppVersion go into the binding.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            default:
                MainChatView mainChatView = (MainChatView) this.source;
                return mainChatView.getAdapter();
        }
    }
}
