/*
 * Gives the multi-product fragment one field per named view of its page, each found once in the
 * private constructor, so the fragment reads fields instead of searching the tree. A binding can
 * only be made through inflate, which inflates the layout against parent without attaching, adds
 * the root to parent when asked, and wraps it; getRoot returns that root. CloseCountDownCallback
 * reaches this same instance through the fragment to toggle the close timer and back button.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.base.subscribe.R;
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator;

/** The multi-product page (fragment_mult_product): banner, products, pay channels, pay button, protocol, network-error box. */
public final class MultProductBinding implements ViewBinding {
    /**
     * The inflated root; every public field is a view found under it, and getRoot hands out this
     * same object.
     */
    @NonNull private final View rootView;
    @NonNull public final View pageBackground;
    @NonNull public final LinearLayout referContentBox;
    @NonNull public final View viewStatus;
    @NonNull public final FrameLayout topPlaceholder;
    @NonNull public final ViewPager2 viewPager2;
    @NonNull public final View mask;
    @NonNull public final ImageView tvProBadge;
    @NonNull public final TextView tvSubFeatureTitle;
    @NonNull public final TextView tvSubFeatureDescribe;
    @NonNull public final BaseBannerIndicator dotsIndicator;
    @NonNull public final LinearLayout referHeightView;
    @NonNull public final LinearLayout contentBox;
    @NonNull public final FrameLayout productArea;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RadioGroup rgPayWay;
    @NonNull public final RadioButton rbAliPay;
    @NonNull public final View rbGap;
    @NonNull public final RadioButton rbWxPay;
    @NonNull public final RadioButton rbHuaWeiPay;
    @NonNull public final RadioButton rbHonorPay;
    @NonNull public final TextView tvRenewalHint;
    @NonNull public final FrameLayout animArea;
    @NonNull public final LottieAnimationView tvBottomBtn;
    @NonNull public final TextView btTopScript;
    @NonNull public final CheckBox cbProtocol;
    @NonNull public final TextView tvProtocol;
    @NonNull public final TextView tvVipInstructions;
    @NonNull public final LinearLayout networkErrorBox;
    @NonNull public final ImageView ivNetworkError;
    @NonNull public final TextView tvNetworkTry;
    @NonNull public final ImageView back;
    @NonNull public final TextView vipMultipleTvCloseTimer;

    private MultProductBinding(@NonNull View rootView) {
        this.rootView = rootView;
        pageBackground = rootView.findViewById(R.id.page_background);
        referContentBox = rootView.findViewById(R.id.refer_content_box);
        viewStatus = rootView.findViewById(R.id.view_status);
        topPlaceholder = rootView.findViewById(R.id.top_placeholder);
        // viewPager2 and dotsIndicator are bound independently; any link between pager and
        // indicator is made by the code using the binding.
        viewPager2 = rootView.findViewById(R.id.view_pager2);
        mask = rootView.findViewById(R.id.mask);
        tvProBadge = rootView.findViewById(R.id.tv_pro_badge);
        tvSubFeatureTitle = rootView.findViewById(R.id.tv_sub_feature_title);
        tvSubFeatureDescribe = rootView.findViewById(R.id.tv_sub_feature_describe);
        dotsIndicator = rootView.findViewById(R.id.dots_indicator);
        referHeightView = rootView.findViewById(R.id.refer_height_view);
        contentBox = rootView.findViewById(R.id.content_box);
        productArea = rootView.findViewById(R.id.product_area);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // rgPayWay groups the pay-channel RadioButtons; rbGap sits among them as a plain View, so
        // it is not one of the checkable choices.
        rgPayWay = rootView.findViewById(R.id.rgPayWay);
        rbAliPay = rootView.findViewById(R.id.rbAliPay);
        rbGap = rootView.findViewById(R.id.rbGap);
        rbWxPay = rootView.findViewById(R.id.rbWxPay);
        rbHuaWeiPay = rootView.findViewById(R.id.rbHuaWeiPay);
        rbHonorPay = rootView.findViewById(R.id.rbHonorPay);
        tvRenewalHint = rootView.findViewById(R.id.tv_renewal_hint);
        animArea = rootView.findViewById(R.id.anim_area);
        // The pay button is a LottieAnimationView, so it can play a Lottie animation rather than
        // being a plain Button.
        tvBottomBtn = rootView.findViewById(R.id.tvBottomBtn);
        btTopScript = rootView.findViewById(R.id.bt_top_script);
        cbProtocol = rootView.findViewById(R.id.cb_protocol);
        tvProtocol = rootView.findViewById(R.id.tv_protocol);
        tvVipInstructions = rootView.findViewById(R.id.tv_vip_instructions);
        networkErrorBox = rootView.findViewById(R.id.network_error_box);
        ivNetworkError = rootView.findViewById(R.id.iv_network_error);
        tvNetworkTry = rootView.findViewById(R.id.tv_network_try);
        // back is the close button and vipMultipleTvCloseTimer the countdown text shown in its
        // place: CloseCountDownCallback writes the whole seconds left there, so 4999 ms shows 4,
        // then hides the timer and sets back's visibility from isShowCloseIcon.
        back = rootView.findViewById(R.id.back);
        vipMultipleTvCloseTimer = rootView.findViewById(R.id.vipMultipleTvCloseTimer);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is passed only so the root's layout params are built for that container; attachToRoot
     * is false and the root is added below instead.
     */
    @NonNull
    public static MultProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mult_product, parent, false);
        // attachToParent true needs a non-null parent despite @Nullable, since addView is called
        // on it.
        if (attachToParent) parent.addView(root);
        return new MultProductBinding(root);
    }
}
