/*
 * Wraps a member id as a KeyValue entry under the fixed key "MemberId". Passing null to the
 * constructor throws before the field is set.
 */
package app.auth.param;

import kotlin.jvm.internal.Intrinsics;

import app.parameters.ParameterHolder.KeyValue;

public final class MemberIdEntry implements KeyValue {
    public final String memberId;

    public MemberIdEntry(String memberId) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        this.memberId = memberId;
    }

    public String getKey() {
        return "MemberId";
    }

    public String getValue() {
        return this.memberId;
    }
}
