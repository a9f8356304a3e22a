/*
 * Draws a horizontal row of round dot views for a ViewPager2 banner and keeps their colours in
 * step with the pager. attachToBanner wraps the pager in BannerPager, which maps pager item
 * positions onto banner data indexes and forwards scroll offsets to the Scroller from
 * createScroller. It also refreshes the dots whenever the adapter reports a data change. addDot,
 * removeDot and updateDots keep the dots list and the child views in the same order, and each
 * dot's BannerGradientDrawable background is recoloured in place rather than replaced.
 */
package com.base.subscribe.widget.banner.indictor;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.banner.indictor.BannerIndicator;

import java.util.List;

import app.subscribe.ui2.BannerAdapter;
import app.subscribe.ui2.BannerGradientDrawable;
import app.subscribe.ui2.BannerIndicatorRefresh;
import app.subscribe.ui2.IndicatorPageChangeHandler;
import indicator.DotClickListener;

/**
 * The banner's dots: one dot per banner item (not per looping page); the dot of the shown item is
 * wider and in the selected colour, and the dots follow the pager as it scrolls.
 */
public class BaseBannerIndicator extends BannerIndicator {
    /**
     * Dot diameter and side margin in pixels, fixed from dp in the constructor.
     */
    private final float dotsSize;
    private final float dotsSpacing;
    private final float dotsWidthFactor = 2.5f;
    private int dotsColor = 0x80ffffff;
    private int selectedDotColor = 0xffffffff;
    private final boolean looping = false;
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public BaseBannerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public BaseBannerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Example: at density 3 the dots are 18 px wide with 9 px margins on each side, so their
        // centres sit 36 px apart.
        float density = context.getResources().getDisplayMetrics().density;
        dotsSize = 6 * density;
        dotsSpacing = 3 * density;
    }

    /** Follows [viewPager2], whose adapter is already set; the dots are rebuilt when its data changes. */
    public void attachToBanner(@NonNull ViewPager2 viewPager2) {
        // The pager must be attached before any refresh, because addDot and refreshDotColor read
        // its current position.
        setAttachedPager(new BannerPager(viewPager2));
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        if (adapter != null) {
            // Only onChanged is overridden, so range notifications such as item inserts do not
            // rebuild the dots.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    new BannerIndicatorRefresh(BaseBannerIndicator.this).invoke();
                }
            });
        }
        // This first refresh builds the dots for the data the adapter already holds.
        new BannerIndicatorRefresh(this).invoke();
    }

    /** Brings the dots in line with the pager now. */
    public void refreshDots() {
        // With no attached pager there is nothing to match, so the call is ignored.
        if (getAttachedPager() == null) return;
        new indicator.IndicatorRunnable(this, 0).run();
    }

    public boolean isInBounds(@NonNull List<?> list, int index) {
        return index >= 0 && index < list.size();
    }

    @Override
    public float getDotWidth() {
        return dotsSize;
    }

    @Override
    public void addDot(int index) {
        // Each dot is a fixed square, and a corner radius of half its size makes it a circle. The
        // dot at the pager's current position starts in the selected colour.
        ImageView dot = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) dotsSize, (int) dotsSize);
        params.setMargins((int) dotsSpacing, 0, (int) dotsSpacing, 0);
        dot.setLayoutParams(params);
        BannerGradientDrawable background = new BannerGradientDrawable();
        background.setCornerRadius(dotsSize / 2);
        background.setColor(getAttachedPager().currentPosition() == index ? selectedDotColor : dotsColor);
        dot.setBackground(background);
        // Tapping a dot hands its index to DotClickListener.
        dot.setOnClickListener(new DotClickListener(this, index));
        getDots().add(dot);
        addView(dot);
    }

    @Override
    public void removeDot() {
        // Removes the last child and the last list entry together so both keep the same length;
        // calling this with no dots throws.
        removeViewAt(getChildCount() - 1);
        getDots().remove(getDots().size() - 1);
    }

    @Override
    public void updateDots() {
        for (int i = 0; i < getDots().size(); i++) {
            refreshDotColor(i);
        }
    }

    /** The dot at [index] in the colour of its state. */
    public void refreshDotColor(int index) {
        ImageView dot = getDots().get(index);
        int current = getAttachedPager().currentPosition();
        // While looping is false, only the dot whose index equals the current position counts as
        // selected.
        boolean selected = index == current || (looping && index < current);
        ((BannerGradientDrawable) dot.getBackground()).setColor(selected ? selectedDotColor : dotsColor);
        // Invalidate redraws the dot after its background colour changes.
        dot.invalidate();
    }

    @NonNull
    @Override
    public Scroller createScroller() {
        // Scroll offsets from BannerPager's page callback reach this handler.
        return new IndicatorPageChangeHandler(this);
    }

    public float getDotsSize() {
        return dotsSize;
    }

    public float getDotsWidthFactor() {
        return dotsWidthFactor;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public void setDotsColor(int color) {
        dotsColor = color;
        // A new colour is applied at once only after attaching; before that, it is used when the
        // dots are built.
        if (getAttachedPager() != null) updateDots();
    }

    public int getSelectedDotColor() {
        return selectedDotColor;
    }

    public void setSelectedDotColor(int color) {
        selectedDotColor = color;
        if (getAttachedPager() != null) updateDots();
    }

    public boolean getLooping() {
        return looping;
    }

    @NonNull
    public ArgbEvaluator getArgbEvaluator() {
        return argbEvaluator;
    }

    /** The banner's pager as the dots see it: positions are taken modulo the real item count. */
    private static final class BannerPager implements Pager {
        private final ViewPager2 viewPager2;
        @Nullable
        private ViewPager2.OnPageChangeCallback callback;

        BannerPager(ViewPager2 viewPager2) {
            this.viewPager2 = viewPager2;
        }

        @Override
        public int getCount() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            // A BannerAdapter reports the size of its data list, not its item count, so the number
            // of dots matches the real items even when the adapter serves more pages.
            if (adapter instanceof BannerAdapter) return ((BannerAdapter) adapter).getDataList().size();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public void setCurrentItem(int item) {
            int current = viewPager2.getCurrentItem();
            // Moves relative to the current page so the pager stays where it is. Example: at item
            // 13 with 5 items the current position is 3, and asking for item 1 goes to 13 - 3 + 1
            // = 11.
            viewPager2.setCurrentItem(current - currentPosition() + item, true);
        }

        @Override
        public boolean needsScroller() {
            return getCount() > 0;
        }

        @Override
        public void clearScroller() {
            // Removes the registered callback so a later attachScroller cannot leave two callbacks
            // driving one scroller.
            if (callback != null) viewPager2.unregisterOnPageChangeCallback(callback);
            callback = null;
        }

        @Override
        public void attachScroller(@NonNull Scroller scroller) {
            callback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    int count = getCount();
                    // Scroll positions are reduced modulo the item count before they reach the
                    // scroller; with no items, nothing is forwarded.
                    if (count > 0) scroller.scrollTo(position % count, positionOffset);
                }
            };
            viewPager2.registerOnPageChangeCallback(callback);
        }

        @Override
        public int currentPosition() {
            int count = getCount();
            // Example: item 7 with 3 items gives dot 1; with no items it reports 0 instead of
            // dividing by zero.
            return count > 0 ? viewPager2.getCurrentItem() % count : 0;
        }
    }
}
