/*
 * Binds the views of fragment_sub_multi_products_layout: a banner, containers and cards, text
 * views, groups, a cover image, a scroll view and two lists under a ConstraintLayout root. Callers
 * can get a binding in two ways. inflate builds the layout and passes the new root to bind, or
 * callers call bind on a root they already have. bind looks up each view by id with
 * ViewBindings.findChildViewById and hands the results to the constructor in a fixed order, so the
 * argument order in bind must match the constructor's parameter list.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.common.pay.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.global.pay.ui.view.BannerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DetailPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerView bannerView;

    /**
     * Filled from R.id.cl_bottom.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    /**
     * Filled from R.id.constraint_discount.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final MaterialCardView cardTop;

    @NonNull
    public final MaterialCardView cardBottom;

    /**
     * Filled from R.id.discount_price, and subtitleText from R.id.discount_title_left.
     */
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Filled from R.id.group_user. Like the other Group fields, it is a ConstraintLayout helper
     * whose visibility applies to the views it references.
     */
    @NonNull
    public final Group priceGroup;

    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Filled from R.id.pay_channel_area.
     */
    @NonNull
    public final Group extraGroup;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RecyclerView topList;

    @NonNull
    public final RecyclerView bottomList;

    /**
     * Filled from R.id.protocol_area.
     */
    @NonNull
    public final Group footerGroup;

    /**
     * priceText, originalPriceText and badgeText are filled from R.id.tv_counter_hh, tv_counter_mm
     * and tv_counter_ss, in that order.
     */
    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final TextView footnoteText;

    /**
     * Filled from R.id.username, and stockText from R.id.vip_desc.
     */
    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView stockText;

    /**
     * Takes twenty-two positional parameters with many repeated types, such as five
     * AppCompatTextViews and four TextViews. A swapped argument therefore compiles and only shows
     * up as text in the wrong view.
     */
    public DetailPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerView bannerView, @NonNull ConstraintLayout contentContainer,
            @NonNull ConstraintLayout headerContainer, @NonNull MaterialCardView cardTop,
            @NonNull MaterialCardView cardBottom, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull Group priceGroup,
            @NonNull ShapeableImageView coverImage, @NonNull NestedScrollView scrollView,
            @NonNull Group extraGroup, @NonNull TextView descriptionText,
            @NonNull RecyclerView topList, @NonNull RecyclerView bottomList,
            @NonNull Group footerGroup, @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView originalPriceText, @NonNull AppCompatTextView badgeText,
            @NonNull TextView footnoteText, @NonNull TextView ratingText,
            @NonNull TextView stockText) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceGroup = priceGroup;
        this.coverImage = coverImage;
        this.scrollView = scrollView;
        this.extraGroup = extraGroup;
        this.descriptionText = descriptionText;
        this.topList = topList;
        this.bottomList = bottomList;
        this.footerGroup = footerGroup;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.badgeText = badgeText;
        this.footnoteText = footnoteText;
        this.ratingText = ratingText;
        this.stockText = stockText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }


    @NonNull
    public static DetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params. Attaching is done
        // by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sub_multi_products_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DetailPageBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown. Each lookup searches the descendants of rootView.
        return new DetailPageBinding((ConstraintLayout) rootView,
                ViewBindings.<BannerView>findChildViewById(rootView, R.id.bannerView),
                ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.cl_bottom),
                ViewBindings.<ConstraintLayout>findChildViewById(rootView, R.id.constraint_discount),
                ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.card_top_container),
                ViewBindings.<MaterialCardView>findChildViewById(rootView, R.id.card_bottom_container),
                ViewBindings.<AppCompatTextView>findChildViewById(rootView, R.id.discount_price),
                ViewBindings.<AppCompatTextView>findChildViewById(rootView, R.id.discount_title_left),
                ViewBindings.<Group>findChildViewById(rootView, R.id.group_user),
                ViewBindings.<ShapeableImageView>findChildViewById(rootView, R.id.head_img),
                ViewBindings.<NestedScrollView>findChildViewById(rootView, R.id.nestedScrollView),
                ViewBindings.<Group>findChildViewById(rootView, R.id.pay_channel_area),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.pay_channel_desc),
                ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.rv_regular_desc),
                ViewBindings.<RecyclerView>findChildViewById(rootView, R.id.rv_vip_desc),
                ViewBindings.<Group>findChildViewById(rootView, R.id.protocol_area),
                ViewBindings.<AppCompatTextView>findChildViewById(rootView, R.id.tv_counter_hh),
                ViewBindings.<AppCompatTextView>findChildViewById(rootView, R.id.tv_counter_mm),
                ViewBindings.<AppCompatTextView>findChildViewById(rootView, R.id.tv_counter_ss),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.tv_protocol),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.username),
                ViewBindings.<TextView>findChildViewById(rootView, R.id.vip_desc));
    }
}
