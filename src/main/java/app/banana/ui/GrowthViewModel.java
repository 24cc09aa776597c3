/*
 * Holds the growth screen's three injected dependencies and its observable state. Each list or
 * event has a MutableLiveData for writing and a LiveData field exposing the same object read-only.
 * The launchers read pageIndex when they open the dialog.
 */
package app.banana.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.invoice.NetworkHolder;
import app.invoice.UserPreferences;
import app.login.IsLatestPolling;

import zenlerex.ZenleRexModel;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GrowthViewModel extends ViewModel {

    public final NetworkHolder growUseCase;

    public final UserPreferences userUseCase;

    public final IsLatestPolling isLatestPolling;

    /**
     * The main item list. Until something posts a value, observers of items see no value.
     */
    public final MutableLiveData<List<ZenleRexModel>> mutableItems = new MutableLiveData<>();

    public final LiveData<List<ZenleRexModel>> items = this.mutableItems;

    public final MutableLiveData<List<ZenleRexModel>> mutableMoreItems = new MutableLiveData<>();

    public final LiveData<List<ZenleRexModel>> moreItems = this.mutableMoreItems;

    /**
     * Carries Unit only, so observers react to each posting rather than to its payload.
     */
    public final MutableLiveData<Unit> mutableUpdateEvent = new MutableLiveData<>();

    public final LiveData<Unit> updateEvent = this.mutableUpdateEvent;

    /**
     * Starts at 1 and is passed as-is to ZenleRexDialogFragment.newInstance by GrowthLauncher and
     * StyleLauncher.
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
