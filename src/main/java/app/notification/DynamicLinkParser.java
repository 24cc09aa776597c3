package app.notification;

import dynamiclinks.LinkResolver;

import runtime.Reflection;

/**
 * Holds the link resolver used by IntentTargetTypeResolver. TAG is this class's simple name and
 * labels its log lines.
 */
public final class DynamicLinkParser {

    public static final String TAG = Reflection.getOrCreateKotlinClass(DynamicLinkParser.class).getSimpleName();
    public final LinkResolver linkResolver;

    public DynamicLinkParser(LinkResolver linkResolver) {
        this.linkResolver = linkResolver;
    }

}
