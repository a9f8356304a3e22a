/*
 * Supplies a value for an animated property. computeValue copies the frame data into one reused
 * FrameInfo and passes it to getValue. By default getValue ignores that data and returns the fixed
 * value from the constructor; a subclass can override it to compute a value.
 */
package app.animation;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.V_2;

public class ValueCallback<T> {
    @Nullable
    public final T value;
    public final FrameInfo<T> frameInfo = new FrameInfo<>();

    public ValueCallback() {
        this.value = null;
    }

    @Nullable
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final T computeValue(float startFrame, float endFrame, T startValue, T endValue,
                                float startProgress, float endProgress, float progress) {
        // Every call overwrites the same FrameInfo instance, so a reference kept from an earlier
        // call shows the latest values.
        this.frameInfo.startFrame = startFrame;
        this.frameInfo.endFrame = endFrame;
        this.frameInfo.startValue = startValue;
        this.frameInfo.endValue = endValue;
        this.frameInfo.startProgress = startProgress;
        this.frameInfo.endProgress = endProgress;
        this.frameInfo.progress = progress;
        return this.getValue(this.frameInfo);
    }

    public ValueCallback(@Nullable V_2 value) {
        this.value = (T) value;
    }

    @Nullable
    public T getValue(FrameInfo<T> frameInfo) {
        return value;
    }
}
