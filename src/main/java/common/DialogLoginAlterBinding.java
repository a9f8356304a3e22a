/*
 * Holds the login consent dialog's message text and its cancel and agree views, found in
 * dialog_login_alter when inflated.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/** The login consent dialog's views (dialog_login_alter). */
public final class DialogLoginAlterBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView tvLoginDialogInfo;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvAgreeLogin;

    private DialogLoginAlterBinding(@NonNull View rootView, @NonNull TextView tvLoginDialogInfo,
            @NonNull TextView tvCancel, @NonNull TextView tvAgreeLogin) {
        this.rootView = rootView;
        this.tvLoginDialogInfo = tvLoginDialogInfo;
        this.tvCancel = tvCancel;
        this.tvAgreeLogin = tvAgreeLogin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginAlterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent or attachment; the caller decides where the root goes.
        View root = inflater.inflate(R.layout.dialog_login_alter, null, false);
        // All three views are TextViews, so an argument in the wrong place compiles and runs yet
        // binds the wrong view; keep the constructor's order.
        return new DialogLoginAlterBinding(root, ViewBindings.findChildViewById(root, R.id.tv_login_dialog_info),
                ViewBindings.findChildViewById(root, R.id.tv_cancel), ViewBindings.findChildViewById(root, R.id.tv_agree_login));
    }
}
