package animation;

/**
 * Produces a value of type T from the fields of one FrameInfo.
 */
public interface KeyframeEvaluator<T> {
    T evaluate(FrameInfo<T> frameInfo);
}
