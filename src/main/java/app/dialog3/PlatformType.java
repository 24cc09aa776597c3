/*
 * Lists platform type constants, each declared with an integer argument.
 */
package app.dialog3;

public enum PlatformType {
    UNKNOWN(-1),
    FREE(0),
    MOBILE(1),
    COMPUTER(2);

    private PlatformType(int platformType) {
    }
}
