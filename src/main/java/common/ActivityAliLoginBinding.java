/*
 * Holds the Alipay login page's views, looked up once from the inflated activity_ali_login layout
 * and exposed as fields.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/** The Alipay login page's views (activity_ali_login). */
public final class ActivityAliLoginBinding implements ViewBinding {
    /**
     * The inflated layout's root, which getRoot returns.
     */
    @NonNull private final View rootView;
    @NonNull public final View viewStatus;
    @NonNull public final ImageView back;
    @NonNull public final ImageView ivAppLaunch;
    @NonNull public final TextView appName;
    @NonNull public final View flAliLogin;
    @NonNull public final CheckBox cbProtocol;
    @NonNull public final TextView tvLoginBottomInfo;

    private ActivityAliLoginBinding(@NonNull View rootView, @NonNull View viewStatus, @NonNull ImageView back,
            @NonNull ImageView ivAppLaunch, @NonNull TextView appName, @NonNull View flAliLogin,
            @NonNull CheckBox cbProtocol, @NonNull TextView tvLoginBottomInfo) {
        this.rootView = rootView;
        this.viewStatus = viewStatus;
        this.back = back;
        this.ivAppLaunch = ivAppLaunch;
        this.appName = appName;
        this.flAliLogin = flAliLogin;
        this.cbProtocol = cbProtocol;
        this.tvLoginBottomInfo = tvLoginBottomInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAliLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root itself, for
        // example as the activity's content view.
        View root = inflater.inflate(R.layout.activity_ali_login, null, false);
        // Arguments follow the constructor's order. Each result is cast to its parameter's type,
        // so an id whose view has another type throws ClassCastException here. Two views of one
        // type, such as back and ivAppLaunch, would instead swap silently.
        return new ActivityAliLoginBinding(root, ViewBindings.findChildViewById(root, R.id.view_status),
                ViewBindings.findChildViewById(root, R.id.back), ViewBindings.findChildViewById(root, R.id.iv_app_launch),
                ViewBindings.findChildViewById(root, R.id.app_name), ViewBindings.findChildViewById(root, R.id.fl_ali_login),
                ViewBindings.findChildViewById(root, R.id.cb_protocol), ViewBindings.findChildViewById(root, R.id.tv_login_bottom_info));
    }
}
