/*
 * Two social platforms, each with a lowercase label.
 */
package app.social;

public enum SocialPlatform {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");
    
    public final String label;

    private SocialPlatform(String str) {
        this.label = str;
    }

    /**
     * Returns the label, such as "facebook", instead of the constant name.
     */
    @Override
    public String toString() {
        return this.label;
    }
}
