/*
 * Holds the views of the single-product page, whose layout and ids come from com.tools.pay.R.
 * inflate inflates fragment_single_product without a parent, looks up each child by id and passes
 * the results to the private constructor in its parameter order. The constructor only stores them,
 * and getRoot returns the inflated root.
 */
package com.base.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.tools.pay.R;

/** The single-product page's views (fragment_single_product). */
public final class FragmentSingleProductBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView vipSingleIvClose;
    @NonNull public final TextView vipSingleTvCloseTimer;
    @NonNull public final TextView tvVipSingleContent;
    /**
     * The subscribe button is a LottieAnimationView rather than a TextView.
     */
    @NonNull public final LottieAnimationView vipBtSubscribe;
    @NonNull public final TextView vipBtSubscribeRightHint;
    @NonNull public final ImageView ivAgree;
    @NonNull public final ImageView selectImage;
    @NonNull public final TextView vipSingleBottomTvArticle;

    /**
     * Private, so instances come only from inflate.
     */
    private FragmentSingleProductBinding(@NonNull View rootView, @NonNull ImageView vipSingleIvClose,
            @NonNull TextView vipSingleTvCloseTimer, @NonNull TextView tvVipSingleContent,
            @NonNull LottieAnimationView vipBtSubscribe, @NonNull TextView vipBtSubscribeRightHint,
            @NonNull ImageView ivAgree, @NonNull ImageView selectImage, @NonNull TextView vipSingleBottomTvArticle) {
        this.rootView = rootView;
        this.vipSingleIvClose = vipSingleIvClose;
        this.vipSingleTvCloseTimer = vipSingleTvCloseTimer;
        this.tvVipSingleContent = tvVipSingleContent;
        this.vipBtSubscribe = vipBtSubscribe;
        this.vipBtSubscribeRightHint = vipBtSubscribeRightHint;
        this.ivAgree = ivAgree;
        this.selectImage = selectImage;
        this.vipSingleBottomTvArticle = vipSingleBottomTvArticle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSingleProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is detached and its XML layout params are not
        // applied until the caller adds it.
        View root = inflater.inflate(R.layout.fragment_single_product, null, false);
        // The type of each lookup is inferred from its parameter. ivAgree and selectImage are both
        // ImageViews, so swapping those two lookups would still compile and bind the wrong view.
        return new FragmentSingleProductBinding(root,
                ViewBindings.findChildViewById(root, R.id.vip_single_iv_close),
                ViewBindings.findChildViewById(root, R.id.vip_single_tv_close_timer),
                ViewBindings.findChildViewById(root, R.id.tv_vip_single_content),
                ViewBindings.findChildViewById(root, R.id.vip_bt_subscribe),
                ViewBindings.findChildViewById(root, R.id.vip_bt_subscribe_right_hint),
                ViewBindings.findChildViewById(root, R.id.iv_agree),
                ViewBindings.findChildViewById(root, R.id.select_image),
                ViewBindings.findChildViewById(root, R.id.vip_single_bottom_tv_article));
    }
}
