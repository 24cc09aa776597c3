package app.remote

import app.configkey.RemoteConfigKey

/** The update state of the installed version: -2 unsupported, -1 force, 0 optional, 2 in review. */
class UpdateVersionStateKey : RemoteConfigKey<Long>("updateVersionState")
