package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrodor.kmzs.widget.LpConstrainLayout;

/**
 * Holds an LpConstrainLayout root with a toolbar row of five icons, a Lottie animation, a panel, a
 * list, content and footer sections.
 */
public final class LottieHomeBinding implements ViewBinding {
    @NonNull
    public final LpConstrainLayout rootView;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final LpConstrainLayout panelLayout;

    @NonNull
    public final LinearLayoutCompat listLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Sixteen non-null arguments in field order. iconOne through iconFive share a type, so their
     * order decides which field gets which view.
     */
    public LottieHomeBinding(@NonNull LpConstrainLayout rootView,
                             @NonNull LinearLayoutCompat toolbarLayout,
                             @NonNull AppCompatImageView iconOne,
                             @NonNull AppCompatImageView iconTwo,
                             @NonNull AppCompatImageView iconThree,
                             @NonNull AppCompatImageView iconFour,
                             @NonNull AppCompatImageView iconFive,
                             @NonNull LottieAnimationView animation,
                             @NonNull LpConstrainLayout panelLayout,
                             @NonNull LinearLayoutCompat listLayout,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull View divider,
                             @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView subtitleText,
                             @NonNull ConstraintLayout footerLayout,
                             @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.animation = animation;
        this.panelLayout = panelLayout;
        this.listLayout = listLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
