/*
 * Builds the list of three carrier styles from user preferences and publishes it through LiveData
 * for observers. carriers holds no value until loadCarriers is called.
 */
package app.carrier.style;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import carriermodel.CarrierStyleModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.invoice.UserPreferences;

public final class CarrierStyleViewModel extends ViewModel {
    public final UserPreferences userUseCase;

    public final MutableLiveData<List<CarrierStyleModel>> mutableCarriers;

    /**
     * The same object as mutableCarriers, exposed with the read-only LiveData type.
     */
    public final LiveData<List<CarrierStyleModel>> carriers;

    public final void loadCarriers() {
        List<CarrierStyleModel> list = new ArrayList<>();
        // A style is selected when the stored medium carrier style code equals its number. Styles
        // 2 and 3 are locked unless their preference is stored as false, since the default is
        // true.
        boolean b1 = this.userUseCase.getMediumCarrierStyleCode() == 1;
        boolean b2 = this.userUseCase.userSharedPreferences.preferences
                .getBoolean("carrier1_is_locked", true);
        boolean b3 = this.userUseCase.getMediumCarrierStyleCode() == 2;
        boolean b4 = this.userUseCase.userSharedPreferences.preferences
                .getBoolean("carrier2_is_locked", true);
        boolean b5 = this.userUseCase.getMediumCarrierStyleCode() == 3;
        list.clear();
        // Style 1 is never locked. For example, with code 2 and no stored flags, b2 and b3 are
        // true, b4 is true and b5 is false.
        list.add(new CarrierStyleModel(1, false, b1));
        list.add(new CarrierStyleModel(2, b2, b3));
        list.add(new CarrierStyleModel(3, b4, b5));
        // LiveData.setValue must be called on the main thread; it replaces the list that observers
        // receive.
        mutableCarriers.setValue(list);
    }

    public CarrierStyleViewModel(UserPreferences userUseCase) {
        super();
        Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
        this.userUseCase = userUseCase;
        this.mutableCarriers = new MutableLiveData<List<CarrierStyleModel>>();
        this.carriers = this.mutableCarriers;
        new ArrayList<CarrierStyleModel>();
    }
}
