/*
 * Declares the authorization calls: getSetting returns a Setting, and getAuth takes a token, a
 * Type and a group id, returns Object and finishes through its trailing continuation argument.
 */
package app.auth;

import com.privovio.backend2.authorization.service.api.getexpiredtime.Type;
import com.privovio.backend2.authorization.service.api.hasauth.Auth;
import com.privovio.backend2.base.model.setting.Setting;

import pl.h_2;

import tl.d_2;

public interface AuthApi {

    Setting getSetting();

    /**
     * 取得權限.
     */
    Object getAuth(
        String authorizationToken,
        Type type,
        long groupId,
        d_2<? super h_2<Auth>> continuation
    );

}
