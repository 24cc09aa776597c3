package app.source;

import coroutines.Dispatcher;

/**
 * Gives two dispatchers, letting callers choose which one runs work.
 */
public interface DualProvider {
    Dispatcher getPrimary();

    Dispatcher getSecondary();
}
