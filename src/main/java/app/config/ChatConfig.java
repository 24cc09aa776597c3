/*
 * Immutable value holder for four chat endpoints: a chat URL and a websocket URL, each with a VIP
 * counterpart. Its null checks, equality, hash and text form follow the same field-by-field
 * pattern as ApiConfig.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class ChatConfig {
    public final String chatUrl;
    public final String chatWsUrl;
    public final String vipChatUrl;
    public final String vipChatWsUrl;

    /**
     * All four arguments are null-checked before assignment, so a null throws before any field is
     * set.
     */
    public ChatConfig(String chatUrl, String chatWsUrl, String vipChatUrl, String vipChatWsUrl) {
        Intrinsics.checkNotNullParameter(chatUrl, "chatUrl");
        Intrinsics.checkNotNullParameter(chatWsUrl, "chatWsUrl");
        Intrinsics.checkNotNullParameter(vipChatUrl, "vipChatUrl");
        Intrinsics.checkNotNullParameter(vipChatWsUrl, "vipChatWsUrl");
        this.chatUrl = chatUrl;
        this.chatWsUrl = chatWsUrl;
        this.vipChatUrl = vipChatUrl;
        this.vipChatWsUrl = vipChatWsUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatConfig)) {
            return false;
        }

        ChatConfig config = (ChatConfig) other;
        // Fields are compared in order, and the first differing URL ends the comparison with
        // false.
        if (!Intrinsics.areEqual(this.chatUrl, config.chatUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatWsUrl, config.chatWsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipChatUrl, config.vipChatUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipChatWsUrl, config.vipChatWsUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four string hashes with the multiplier 31 in declaration order; the result
        // depends on field order and wraps on overflow.
        int result = this.chatUrl.hashCode();
        result = result * 31 + this.chatWsUrl.hashCode();
        result = result * 31 + this.vipChatUrl.hashCode();
        return result * 31 + this.vipChatWsUrl.hashCode();
    }

    @Override
    public String toString() {
        return "ChatConfig(chatUrl=" + this.chatUrl + ", chatWsUrl=" + this.chatWsUrl + ", vipChatUrl=" + this.vipChatUrl + ", vipChatWsUrl=" + this.vipChatWsUrl + ')';
    }
}
