/*
 * Two code challenge method constants, S256 and PLAIN.
 */
package app.social;

public enum CodeChallengeMethod {
    S256,
    PLAIN
}
