package app.configkey

/** A Remote Config key; the type argument is the type its value is read as. */
abstract class RemoteConfigKey<T>(val key: String)
