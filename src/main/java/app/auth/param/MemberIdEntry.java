package app.auth.param;

import cg.na_2;

import app.parameters.ParameterHolder.KeyValue;

public final class MemberIdEntry implements KeyValue {
    public final String memberId;

    /**
     * Pairs the fixed key "MemberId" with this id, which never changes afterwards.
     */
    public MemberIdEntry(String memberId) {
        na_2.k(memberId, "memberId");
        this.memberId = memberId;
    }

    public String getKey() {
        return "MemberId";
    }

    public String getValue() {
        return this.memberId;
    }
}
