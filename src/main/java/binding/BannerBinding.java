/*
 * Holds direct references to the views of a banner layout: title, subtitle and caption texts,
 * cover, avatar and icon images, a close button, a BannerIndicator, a RecyclerView list and a
 * ViewPager2 pager, all inside a ConstraintLayout root. The constructor stores each argument in
 * the field of the same name, and getRoot hands back that root. Nothing is looked up or inflated
 * here, so whoever builds it must find the views first.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.lib.banner.indictor.BannerIndicator;

public final class BannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final BannerIndicator indicator;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ViewPager2 bannerPager;

    /**
     * Arguments are positional. titleText and subtitleText share AppCompatTextView, and coverImage
     * and iconImage share ImageView, so swapping either pair still compiles but binds the wrong
     * views.
     */
    public BannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull BannerIndicator indicator,
            @NonNull ImageView coverImage, @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView closeButton, @NonNull ImageView iconImage,
            @NonNull AppCompatTextView subtitleText, @NonNull RecyclerView itemList,
            @NonNull TextView captionText, @NonNull ViewPager2 bannerPager) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.indicator = indicator;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.captionText = captionText;
        this.bannerPager = bannerPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
