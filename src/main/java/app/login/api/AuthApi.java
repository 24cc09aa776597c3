/*
 * Declares the account calls: sending a verification code, registering or resetting a password
 * with a code, logging in, fetching a token and refreshing a session. Each takes a d_2 as its last
 * argument and returns Object.
 */
package app.login.api;

import pl.h_2;
import pl.n_2;

import tl.d_2;

public interface AuthApi {

    Object sendVerifyCode(String email, d_2<? super h_2<n_2>> continuation);

    Object registerWithCode(String email, String memberId, String code, d_2<? super h_2<n_2>> continuation);

    Object resetPassword(String email, String password, String code, d_2<? super h_2<n_2>> continuation);

    Object login(String email, d_2<? super h_2<n_2>> continuation);

    Object fetchToken(String email, String spCode, d_2<? super h_2<String>> continuation);

    Object refreshSession(String grantType, String refreshToken, d_2<? super h_2<String>> continuation);
}
