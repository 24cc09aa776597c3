package com.facebook;

/**
 * Stand-in for the Facebook SDK's CallbackManager (the SDK signs in against Facebook's servers,
 * which can't be had here): the holder that the SDK's sign-in screens report to. Only the members
 * the app calls.
 */
public interface CallbackManager {

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
