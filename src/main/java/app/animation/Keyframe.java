/*
 * Holds one animation segment: the values at its two ends, the frames it covers and up to three
 * interpolators. The constructors cover five setups: one interpolator, separate x and y
 * interpolators, all three, a pair of KeyframeValue objects, and one constant value.
 * getStartProgress and getEndProgress convert frames into progress on their first call and store
 * the result in public fields, with Float.MIN_VALUE marking a value not yet computed. Without a
 * composition they return the fixed range 0 to 1. isStatic reports whether no interpolator was
 * supplied.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

import app.value.KeyframeValue;

public class Keyframe<T> {
    @Nullable
    public final LottieComposition composition;
    public final float startFrame;
    /**
     * Cached result of getStartProgress; because the field is public, callers can reset or
     * overwrite it.
     */
    public float startProgress;
    public float endProgress;
    public float startFloat;
    public float endFloat;
    public int startInt;
    public int endInt;
    /**
     * Null means the keyframe runs to the end, so getEndProgress gives 1.0; the field is not final
     * and can be set after construction.
     */
    @Nullable
    public Float endFrame;
    @Nullable
    public final T startValue;
    /**
     * Not final, unlike startValue, so the end value can be replaced after construction.
     */
    @Nullable
    public T endValue;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    public PointF startPoint = null;
    public PointF endPoint = null;

    /**
     * Single-interpolator form; xInterpolator and yInterpolator stay null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue, @Nullable  Interpolator interpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.startFloat = -3.9876458E6F;
        this.endFloat = -3.9876458E6F;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Values arrive as Object and are cast to T unchecked, so a wrong type fails only where the
     * value is later used as T; endFrame is null, so with a composition getEndProgress returns
     * 1.0.
     */
    public Keyframe(LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable  Interpolator xI,
                    @Nullable Interpolator yI, float startFrame) {
        this.startFloat = -3.9876458E6F;
        this.endFloat = -3.9876458E6F;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xI;
        this.yInterpolator = yI;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Sets all three interpolators; the PointF values are cast to T unchecked.
     */
    public Keyframe(LottieComposition lC, @Nullable PointF startValue, @Nullable PointF endValue, @Nullable Interpolator interpolator,
                    @Nullable Interpolator xI, @Nullable Interpolator yI, float startFrame, @Nullable Float endFrame) {
        this.startFloat = -3.9876458E6F;
        this.endFloat = -3.9876458E6F;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = lC;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xI;
        this.yInterpolator = yI;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * No composition and no interpolator, so isStatic is true and progress is the fixed range 0 to
     * 1; Float.MIN_VALUE is the smallest positive float, not the most negative one.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.startFloat = -3.9876458E6F;
        this.endFloat = -3.9876458E6F;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The same value at both ends, static and spanning the whole range.
     */
    public Keyframe(T value) {
        this.startFloat = -3.9876458E6F;
        this.endFloat = -3.9876458E6F;
        this.startInt = 784923401;
        this.endInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when all three interpolators are null, as with the last two constructors.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        } else {
            // Computed once as (startFrame - composition.l) / (composition.m - composition.l):
            // with l = 0, m = 100 and startFrame = 25 the result is 0.25; if m equals l, the float
            // division gives infinity or NaN rather than throwing.
            if (this.startProgress == Float.MIN_VALUE) {
                float startFrameNoTime = this.composition.l;
                this.startProgress = (this.startFrame - startFrameNoTime) / (this.composition.m - startFrameNoTime);
            }

            return this.startProgress;
        }
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                if (this.endFrame == null) {
                    this.endProgress = 1.0F;
                } else {
                    // Adds the span's share to the start progress: with l = 0, m = 100, startFrame
                    // 25 and endFrame 75 the result is 0.25 + 0.5 = 0.75.
                    float startProgress = this.getStartProgress();
                    float frameProgress = (this.endFrame - this.startFrame) / (this.composition.m - this.composition.l);
                    this.endProgress = startProgress + frameProgress;
                }
            }

            return this.endProgress;
        }
    }

    @Override
    public final String toString() {
        // Leaves out the progress values and the x and y interpolators.
        StringBuilder b = new StringBuilder();
        b.append("Keyframe{startValue=");
        b.append(this.startValue);
        b.append(", endValue=");
        b.append(this.endValue);
        b.append(", startFrame=");
        b.append(this.startFrame);
        b.append(", endFrame=");
        b.append(this.endFrame);
        b.append(", interpolator=");
        b.append(this.interpolator);
        b.append('}');

        return b.toString();
    }
}
