/*
 * Exposes two coroutine dispatchers, a primary and a secondary, to callers that need both.
 */
package app.source;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DualProvider {
    CoroutineDispatcher getPrimary();

    CoroutineDispatcher getSecondary();
}
