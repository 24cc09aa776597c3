package network

/** The backend's error (code and message), under the name the bind repository imports. */
typealias ApiException = app.network.ApiException
