package app.service.internal;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Hands the result's field f to {@link BasePendingResult} when this object is finalized.
 */
public final class PendingResultReleaser {
    /**
     * Its field f is passed on at finalization; the garbage collector decides when that happens,
     * if ever.
     */
    public final BasePendingResult result;

    @SuppressWarnings("FinalizeDeclaration")
    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.h(this.result.f);
        super.finalize();

    }

    public PendingResultReleaser(BasePendingResult result){
        this.result = result;
    }


}
