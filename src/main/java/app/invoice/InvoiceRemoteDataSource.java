package app.invoice;

import api.ApiResponse;
import app.network.Network;
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices;
import kotlin.coroutines.Continuation;
import app.preference.PreferenceStore;

/**
 * 後端抓發票
 */
public final class InvoiceRemoteDataSource {
    /**
     * 網路介面
     */
    public final Network networkInterface;
    /**
     * 共享偏好設定
     */
    public final PreferenceStore sharedPreferences;

    public InvoiceRemoteDataSource(Network networkInterface, PreferenceStore sharedPreferences) {
        this.networkInterface = networkInterface;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * 取得後端發票資料
     */
    public final Object fetchInvoices(String token, int type, int time, boolean isWin, int page, int year, Continuation<? super ApiResponse<ResponseInvoices>> continuation) {
        return networkInterface.fetchInvoices(token, type, time, isWin, page, year, continuation);
    }
}
