package com.privovio.shaogaoinvoice.ui.login

/** What LoginActivity gets as JSON in [LoginActivity.EXTRA_JSON]: the nickname of the member who just logged out. */
data class LoginActivityJSONObject(val name: String)
