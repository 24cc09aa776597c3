/*
 * Fetches invoices from the backend for a carrier barcode and a year and month, one page at a
 * time. The only method forwards every argument and the caller's continuation to
 * Network.getInvoices. The preference store is held alongside the network interface but is not
 * read here.
 */
package app.invoice;

import app.network.Network;
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseInvoices;
import kotlin.coroutines.Continuation;
import app.preference.PreferenceStore;
import retrofit2.Response;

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
    public final Object fetchInvoices(String barcode, int year, int month, boolean filterPrized, int page, int pageSize, Continuation<? super Response<ResponseInvoices>> continuation) {
        // All parameters pass through untouched, so paging bounds and the prize filter are
        // interpreted entirely by the network layer. The result is the Retrofit response or the
        // suspension marker.
        return networkInterface.getInvoices(barcode, year, month, filterPrized, page, pageSize, continuation);
    }
}
