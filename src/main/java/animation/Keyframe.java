/*
 * Holds one keyframe of an animated value: a start and end value, the frames it spans and the
 * interpolators that shape the motion between them. Progress boundaries are derived lazily from
 * the owning composition and cached in startProgress and endProgress, which start at
 * Float.MIN_VALUE as a not-yet-computed marker. getEndProgress builds on getStartProgress, and
 * containsProgress uses both to test whether a composition-wide progress falls inside this
 * keyframe. A keyframe with no interpolator counts as a hold frame, and the single-value
 * constructor yields a static keyframe spanning the whole range.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;
    public final Interpolator interpolator;
    public final Interpolator firstSplitInterpolator;
    public final Interpolator secondSplitInterpolator;
    public final T startValue;
    public Float endFrame;
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF firstPoint = null;
    public PointF secondPoint = null;

    public final float startFrame;

    public float endValueFloat = -3.9876458E6F;
    public T endValue;

    public float startValueFloat = -3.9876458E6F;

    public int endValueInt = 784923401;
    public int startValueInt = 784923401;

    public float getStartProgress() {
        if (this.composition == null) {
            return 0.0F;
        }
        // Computed once: for a composition starting at frame 0 and lasting 60 frames, startFrame
        // 30 gives (30 - 0) / 60 = 0.5, which every later call returns from the cache.
        if (this.startProgress == Float.MIN_VALUE) {
            this.startProgress = (this.startFrame - this.composition.getStartFrame()) / this.composition.getDurationFrames();
        }

        return this.startProgress;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.firstSplitInterpolator = null;
        this.secondSplitInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * endFrame is stored as passed in; a null endFrame makes getEndProgress give 1.0 once a
     * composition is present.
     */
    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator firstSplitInterpolator, Interpolator secondSplitInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.firstSplitInterpolator = firstSplitInterpolator;
        this.secondSplitInterpolator = secondSplitInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator firstSplitInterpolator, Interpolator secondSplitInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.firstSplitInterpolator = firstSplitInterpolator;
        this.secondSplitInterpolator = secondSplitInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * With no composition the progress range is 0 to 1, and with no interpolator it is a hold
     * frame, so this keyframe covers every progress from 0 up to but not including 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.firstSplitInterpolator = null;
        this.secondSplitInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open, so a progress equal to the end progress is not contained and is
        // left to whatever keyframe starts there.
        return progress >= this.getStartProgress() && progress < this.getEndProgress();
    }

    public float getEndProgress() {
        if (this.composition == null) {
            return 1.0F;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                float progress;
                if (this.endFrame == null) {
                    progress = 1.0F;
                } else {
                    // Continuing the example, endFrame 45 adds (45 - 30) / 60 = 0.25 to the start
                    // progress 0.5, caching 0.75.
                    progress = this.getStartProgress();
                    progress += (this.endFrame - this.startFrame) / this.composition.getDurationFrames();
                }

                this.endProgress = progress;
            }

            return this.endProgress;
        }
    }

    /**
     * True only when all three interpolators are null, as with the single-value constructor or a
     * constructor given null interpolators.
     */
    public boolean isHoldFrame() {
        return this.interpolator == null && this.firstSplitInterpolator == null && this.secondSplitInterpolator == null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Keyframe{startValue=");
        sb.append(this.startValue);
        sb.append(", endValue=");
        sb.append(this.endValue);
        sb.append(", startFrame=");
        sb.append(this.startFrame);
        sb.append(", endFrame=");
        sb.append(this.endFrame);
        sb.append(", interpolator=");
        sb.append(this.interpolator);
        sb.append('}');
        return sb.toString();
    }

}
