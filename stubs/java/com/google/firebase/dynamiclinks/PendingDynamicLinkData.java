package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** Stand-in for the resolved dynamic link data (see FirebaseDynamicLinks): the deep link only. */
public final class PendingDynamicLinkData {

    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
