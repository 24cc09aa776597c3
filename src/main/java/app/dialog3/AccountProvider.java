/*
 * Enumerates four account provider constants: cellphone, email, Facebook and Google.
 */
package app.dialog3;

public enum AccountProvider {
    CELLPHONE,
    EMAIL,
    FACEBOOK,
    GOOGLE
}
