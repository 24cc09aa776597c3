package data.provider

import aaid.AaidProvider
import app.login3.ConfigUseCase
import coroutines.DispatcherProvider
import dispatcher.DefaultDispatcherProvider
import kotlinx.coroutines.withContext
import notification.web.RemoteApi

/**
 * Registers this device's FCM token as the logged-in member's (AddMemberTokenDataProvider, run after
 * login). The token is fetched anew; when that fails, the one saved last ("almeVia_notificationToken")
 * is sent.
 */
class NotificationDataProvider(
    private val configUseCase: ConfigUseCase,
    private val aaidProvider: AaidProvider,
    private val remoteApi: RemoteApi,
    private val dispatcher: DispatcherProvider = DefaultDispatcherProvider()
) {

    /** The form the Java factory (NotificationDataProviderFactory) calls: mask 8 leaves the dispatcher at its default. */
    constructor(configUseCase: ConfigUseCase, aaidProvider: AaidProvider, remoteApi: RemoteApi, dispatcher: DispatcherProvider?, mask: Int) :
        this(configUseCase, aaidProvider, remoteApi, if (mask and 8 != 0 || dispatcher == null) DefaultDispatcherProvider() else dispatcher)

    suspend fun updateMemberToken(): Result<Unit> = withContext(dispatcher.io()) {
        val token = aaidProvider.getToken().getOrNull()
            ?: configUseCase.preferences.getString("almeVia_notificationToken", null)
        if (token.isNullOrBlank()) {
            Result.failure(IllegalStateException("No FCM token"))
        } else {
            remoteApi.fetchToken(token)
        }
    }
}
