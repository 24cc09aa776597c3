/*
 * Declares a Retrofit POST that sends a batch of API reports to the relative path logDataRecords.
 * It also has a holder whose volatile field lets threads share one instance.
 */
package app.logdata.remote

import com.privovio.data_logdatarecorder.datasource.remote.api.uploadapireport.UploadApiReportRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 上傳 ApiReport 的 Api
 */
interface LogDataApi {

    /**
     * 上傳 UploadApiReportRequestBody
     *
     * @return 請求的結果
     */
    @POST("logDataRecords")
    suspend fun uploadReport(
        @Body requestBody: UploadApiReportRequestBody
    ): Response<ResponseBody>

    object LogDataApiHolder {
        // The volatile field makes a write visible to other threads, and the field may be null
        // until it is assigned.
        @Volatile
        @Suppress("ObjectPropertyName")
        @JvmField var api: LogDataApi? = null
    }
}
