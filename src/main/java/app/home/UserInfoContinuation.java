/*
 * Continuation object for a suspended user-info load in HomeViewModel: on resume it stores the
 * delivered result, flags label and re-enters loadUserInfo with itself, so the load continues with
 * this object's saved state.
 */
package app.home;

import coroutine.ContinuationBase;
import coroutine.ResumeMetadata;

import tl.d_2;

@ResumeMetadata(c = "com.privovio.shaogaoinvoice.ui.main.home.HomeViewModel", f = "HomeViewModel.kt", l = 61, m = "getUserInfo")
public final class UserInfoContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public final HomeViewModel viewModel;
    public UserInfoContinuation(HomeViewModel homeViewModel, d_2<? super UserInfoContinuation> completion) {
        super((d_2) completion);
        this.viewModel = homeViewModel;
    }

    public Object owner;

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while leaving its lower 31 bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadUserInfo(this.viewModel, this);
    }
}
