package digest;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty signature instance that updates no digests.
 */
public final class EmptySignature implements Key {
    /**
     * A single shared instance. updateDigest leaves any digest unchanged.
     */
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
