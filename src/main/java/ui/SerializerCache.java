/*
 * Binds the VIP-expired dialog's views from a root that is already inflated: bind wraps it and the
 * private constructor finds each view once, so the dialog reads fields; getRoot returns the same
 * root.
 */
package ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.base.subscribe.R;

/** The VIP-expired dialog's views (dialog_vip_expire), named as VipExpireDialog reads them. */
public final class SerializerCache implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final CardView contentBox;
    @NonNull public final ImageView vipExitIvClose;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivFeatureLeft;
    @NonNull public final TextView tvFeatureTitle;
    @NonNull public final ImageView ivFeatureRight;
    /**
     * Only the RecyclerView itself is bound; its adapter and layout manager are set by whoever
     * uses the binding.
     */
    @NonNull public final RecyclerView featureList;
    @NonNull public final View lineLeft;
    @NonNull public final TextView tvRewardVip;
    @NonNull public final View lineRight;
    @NonNull public final TextView btSub;
    @NonNull public final TextView tvAdButton;
    @NonNull public final TextView tvAdLimit;

    private SerializerCache(@NonNull View rootView) {
        this.rootView = rootView;
        contentBox = rootView.findViewById(R.id.content_box);
        vipExitIvClose = rootView.findViewById(R.id.vipExitIvClose);
        tvTitle = rootView.findViewById(R.id.tv_title);
        ivFeatureLeft = rootView.findViewById(R.id.iv_feature_left);
        tvFeatureTitle = rootView.findViewById(R.id.tv_feature_title);
        ivFeatureRight = rootView.findViewById(R.id.iv_feature_right);
        featureList = rootView.findViewById(R.id.feature_list);
        lineLeft = rootView.findViewById(R.id.line_left);
        tvRewardVip = rootView.findViewById(R.id.tv_reward_vip);
        lineRight = rootView.findViewById(R.id.line_right);
        btSub = rootView.findViewById(R.id.bt_sub);
        tvAdButton = rootView.findViewById(R.id.tv_ad_button);
        tvAdLimit = rootView.findViewById(R.id.tv_ad_limit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * bind neither inflates nor attaches anything, so the caller owns inflation and where the root
     * goes; each call builds a new binding and repeats every lookup.
     */
    @NonNull
    public static SerializerCache bind(@NonNull View rootView) {
        return new SerializerCache(rootView);
    }
}
