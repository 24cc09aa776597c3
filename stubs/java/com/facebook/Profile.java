package com.facebook;

/**
 * Stand-in for the Facebook SDK's Profile (the SDK reads it from Facebook's servers, which can't be
 * had here): the signed-in Facebook user's public profile, none until one is set. Only the members
 * the app calls.
 */
public final class Profile {
    private static Profile current;

    private final String name;

    public Profile(String name) {
        this.name = name;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getName() {
        return name;
    }
}
