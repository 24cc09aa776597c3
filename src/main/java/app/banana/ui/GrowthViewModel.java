package app.banana.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.u_2;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;

import zenlerex.ZenleRexModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GrowthViewModel extends g0_2 {

    public final NetworkHolder growUseCase;

    public final UserPreferences userUseCase;

    public final IsLatestPolling isLatestPolling;

    /**
     * Each mutable holder is also exposed through a LiveData field pointing to the same object, so
     * observers see every post.
     */
    public final u_2<List<ZenleRexModel>> mutableItems = new u_2<>();

    public final LiveData<List<ZenleRexModel>> items = this.mutableItems;

    public final u_2<List<ZenleRexModel>> mutableMoreItems = new u_2<>();

    public final LiveData<List<ZenleRexModel>> moreItems = this.mutableMoreItems;

    public final u_2<pl.n_2> mutableUpdateEvent = new u_2<>();

    public final LiveData<pl.n_2> updateEvent = this.mutableUpdateEvent;

    /**
     * Starts at 1 and is passed to each style dialog when it opens.
     */
    public int pageIndex = 1;

    /**
     * Each dependency goes through Intrinsics.checkNotNullParameter with its parameter name before it is stored.
     */
    public GrowthViewModel(NetworkHolder growUseCase, UserPreferences userUseCase, IsLatestPolling isLatestPolling) {
        Intrinsics.checkNotNullParameter(growUseCase, "growUseCase");
        Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
        Intrinsics.checkNotNullParameter(isLatestPolling, "isLatestPolling");
        this.growUseCase = growUseCase;
        this.userUseCase = userUseCase;
        this.isLatestPolling = isLatestPolling;
    }
}
