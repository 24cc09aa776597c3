/*
 * Declares one asynchronous check of two strings whose Boolean outcome arrives through the given
 * continuation.
 */
package app.auth3;

import async.SuspendCallback;

public interface AccountValidator {

    Object validateAccount(String first, String second, SuspendCallback<? super Boolean> continuation);
}
