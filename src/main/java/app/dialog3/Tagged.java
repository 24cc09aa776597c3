/*
 * Contract for any value that exposes a string tag through getTag.
 */
package app.dialog3;

public interface Tagged {
    public String getTag();
}
