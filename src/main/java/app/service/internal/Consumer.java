/*
 * Callback that takes two values and returns nothing.
 */
package app.service.internal;

public interface Consumer<T, U> {
    void accept(T t, U u);
}
