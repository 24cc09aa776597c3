package app.dialog3;

import androidx.fragment.app.p;

/**
 * Pairs a factory method with a fixed tag; LoginPage returns a new object per call.
 */
public interface PageSpec {
    public p createFragment();

    public String getTag();
}
