/*
 * Declares one multipart PUT to api/v1/file that sends a single file part and returns the upload
 * result wrapped in a Response.
 */
package app.network

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import com.privovio.shaogaoinvoice.model.network.model.response.ResponseUploadImage

interface ImageApi {

    @Multipart
    @PUT("api/v1/file")
    suspend fun uploadFile(@Part file: MultipartBody.Part): Response<ResponseUploadImage>
}
