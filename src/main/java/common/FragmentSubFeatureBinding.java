/*
 * Holds the member centre's views: the user's avatar and nickname, plus the VIP badge, state,
 * manager and instructions. inflate builds the layout, and the constructor looks each view up by
 * id under the root.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/** The member centre's views (fragment_sub_feature, SubFeatureFragment). */
public final class FragmentSubFeatureBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final View viewStatus;
    @NonNull public final ImageView back;
    @NonNull public final View userInfoArea;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final TextView tvNickname;
    @NonNull public final ImageView ivVipBadge;
    @NonNull public final TextView tvVipStatus;
    @NonNull public final TextView tvVipManager;
    @NonNull public final TextView tvVipInstructions;

    /**
     * Several fields are named apart from their ids: ivAvatar is user_avatar, tvNickname is
     * user_name and tvVipStatus is tv_vip_state. Search the layout by id, not by field name.
     */
    private FragmentSubFeatureBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.viewStatus = ViewBindings.findChildViewById(rootView, R.id.view_status);
        this.back = ViewBindings.findChildViewById(rootView, R.id.back);
        this.userInfoArea = ViewBindings.findChildViewById(rootView, R.id.user_info_area);
        this.ivAvatar = ViewBindings.findChildViewById(rootView, R.id.user_avatar);
        this.tvNickname = ViewBindings.findChildViewById(rootView, R.id.user_name);
        this.ivVipBadge = ViewBindings.findChildViewById(rootView, R.id.iv_vip_badge);
        this.tvVipStatus = ViewBindings.findChildViewById(rootView, R.id.tv_vip_state);
        this.tvVipManager = ViewBindings.findChildViewById(rootView, R.id.tv_vip_manager);
        this.tvVipInstructions = ViewBindings.findChildViewById(rootView, R.id.tv_vip_instructions);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is left to
        // the next step.
        View root = inflater.inflate(R.layout.fragment_sub_feature, parent, false);
        // The root is added by hand only when attachToParent is set and a parent exists. With
        // false, whoever receives the root must attach it.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentSubFeatureBinding(root);
    }
}
