/*
 * Declares the profile service calls. They cover updating phone, account and password, completing
 * sign-up and requesting registration codes by email or phone, cancelling a registration,
 * unbinding email or phone, sending an email verification or phone code, and deactivating the
 * account. Each returns Object and takes a trailing continuation argument typed to that call's
 * result. mutateUserInfo is generic and takes a java.lang.reflect.Type naming the model its result
 * is built as.
 */
package app.profile;

import com.privovio.backend2.profile.service.api.checkregistrationcodebyemail.GetRegistrationCodeByEmailResponseBody;
import com.privovio.backend2.profile.service.api.checkregistrationcodebyphone.GetRegistrationCodeByPhoneResponseBody;
import com.privovio.backend2.profile.service.api.mutationmyusergraphqlinfo.MutationData;
import com.privovio.backend2.profile.service.api.signupcompletebyemail.SignUpCompleteByEmailResponseBody;
import com.privovio.backend2.profile.service.api.signupcompletebyphone.SignUpCompleteByPhoneResponseBody;

import java.lang.reflect.Type;

import pl.h_2;
import pl.n_2;

import tl.d_2;

public interface ProfileApi {

    Object updatePhone(
        String authorizationToken,
        String mobilePhoneNumber,
        String registerCode,
        d_2<? super h_2<n_2>> continuation
    );

    <T> Object mutateUserInfo(
        MutationData mutationData,
        Type modelType,
        d_2<? super h_2<? extends T>> continuation
    );

    /**
     * Takes only the new password. updatePassword below additionally takes the old one.
     */
    Object changePassword(
        String authorizationToken,
        String newPassword,
        d_2<? super h_2<n_2>> continuation
    );

    Object updatePassword(
        String authorizationToken,
        String oldPassword,
        String newPassword,
        d_2<? super h_2<n_2>> continuation
    );

    /**
     * Same parameters as signUpCompleteByPhone; only the response body type differs.
     */
    Object signUpCompleteByEmail(
        String registrationValue,
        String secureToken,
        String password,
        d_2<? super h_2<SignUpCompleteByEmailResponseBody>> continuation
    );

    Object signUpCompleteByPhone(
        String registrationValue,
        String secureToken,
        String password,
        d_2<? super h_2<SignUpCompleteByPhoneResponseBody>> continuation
    );

    /**
     * Mirrors getRegistrationCodeByPhone, differing only in its response body type.
     */
    Object getRegistrationCodeByEmail(
        String registrationValue,
        String secureToken,
        d_2<? super h_2<GetRegistrationCodeByEmailResponseBody>> continuation
    );

    /**
     * Takes just the registration value, with no token.
     */
    Object cancelRegistration(
        String registrationValue,
        d_2<? super h_2<n_2>> continuation
    );

    Object getRegistrationCodeByPhone(
        String registrationValue,
        String secureToken,
        d_2<? super h_2<GetRegistrationCodeByPhoneResponseBody>> continuation
    );

    Object updateAccount(
        String authorizationToken,
        String account,
        String registerCode,
        d_2<? super h_2<n_2>> continuation
    );

    Object unbindEmail(
        String authorizationToken,
        d_2<? super h_2<n_2>> continuation
    );

    Object unbindPhone(
        String authorizationToken,
        d_2<? super h_2<n_2>> continuation
    );

    /**
     * The target address parameter is named mailager; sendPhoneCode below is the phone
     * counterpart.
     */
    Object sendEmailVerification(
        String authorizationToken,
        String mailager,
        d_2<? super h_2<n_2>> continuation
    );

    Object sendPhoneCode(
        String authorizationToken,
        String mobilePhone,
        d_2<? super h_2<n_2>> continuation
    );

    Object deactivateAccount(
        String authorizationToken,
        d_2<? super h_2<n_2>> continuation
    );

}
