/*
 * Lets a single evaluate method serve as a Lottie value callback, since getValue forwards each
 * frame info to it.
 */
package animation;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public interface KeyframeEvaluator<T> extends SimpleLottieValueCallback<T> {
    T evaluate(LottieFrameInfo<T> frameInfo);

    @Override
    default T getValue(LottieFrameInfo<T> frameInfo) {
        return evaluate(frameInfo);
    }
}
