/*
 * Contract for a page that can create its fragment and report its tag.
 */
package app.dialog3;

import androidx.fragment.app.Fragment;

public interface PageSpec {
    public Fragment createFragment();

    public String getTag();
}
