package app.login.page

/** A login library page offering the sign-in options beside registration (a cancelled Facebook sign-in there is counted). */
interface LoginOptionsPage
