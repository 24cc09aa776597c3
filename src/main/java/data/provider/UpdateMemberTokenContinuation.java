/*
 * Keeps the resume state of AddMemberTokenDataProvider.updateMemberToken, the function named in
 * the annotation: the value it resumes with, a label and the provider it runs on. g re-enters that
 * function with this object.
 */
package data.provider;

import pl.h_2;

import tl.d_2;

@vl.e_2(c = "com.privovio.almevia.module.provider.data.AddMemberTokenDataProvider", f = "AddMemberTokenDataProvider.kt", l = {47}, m = "updateMemberToken-gIAlu-s")
public final class UpdateMemberTokenContinuation extends vl.c_2 {
    public Object result;
    public int label;
    public final AddMemberTokenDataProvider provider;

    public UpdateMemberTokenContinuation(AddMemberTokenDataProvider addMemberTokenDataProvider, d_2<? super UpdateMemberTokenContinuation> continuation) {
        super((d_2) continuation);
        this.provider = addMemberTokenDataProvider;
    }

    @Override
    public final Object g(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.label |= Integer.MIN_VALUE;
        Object updateMemberToken = AddMemberTokenDataProvider.updateMemberToken(this.provider, null, this);
        // The suspended marker passes through as is; any other result is wrapped in a new h_2
        // before returning.
        return updateMemberToken == ul.a_2.COROUTINE_SUSPENDED ? updateMemberToken : new h_2<>(updateMemberToken);
    }
}
