package app.login.page

/** The login library's login page (a cancelled Facebook sign-in there is counted). */
interface LoginEntryPage
