package app.login3

/** The name shown for a Facebook member: the member's nickname (taken from Facebook), none while empty. */
val MemberProfile.facebookName: String?
    get() = nickName.ifEmpty { null }

/** The name shown for a Google member: the member's nickname (taken from the Google account). */
val MemberProfile.googleAccountName: String
    get() = nickName
