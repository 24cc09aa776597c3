package remoteconfig

import app.configkey.RemoteConfigKey

/** The lottery status of the latest drawn period (JSON of OpenPrizeStatusData), read as a String. */
class RemoteConfigValueType : RemoteConfigKey<String>("openPrizeStatus")
