package identity.token;

import com.privovio.backend2.identityprovider.service.api.gettoken.GetTokenResponseBody;
import com.privovio.backend2.identityprovider.service.api.revoke.RevokeResponseBody;

import pl.h_2;

import tl.d_2;

/**
 * Api for get auth token information.
 */
public interface TokenApi {
    /**
     * 取得 token
     * @param account account
     * @param password password
     * @param continuation callback
     * @return result
     */
    Object getTokenByAccount(String account, String password, d_2<? super h_2<GetTokenResponseBody>> continuation);
    
    /**
     * 取得 token by app key
     * @param appKey appKey
     * @param continuation callback
     * @return result
     */
    Object getTokenByAppKey(String appKey, d_2<? super h_2<GetTokenResponseBody>> continuation);
    
    /**
     * 取得 token by code
     *
     * @param code code
     * @param continuation callback
     * @return result
     */
    Object getTokenByCode(String code, d_2<? super h_2<GetTokenResponseBody>> continuation);
    
    /**
     * 取得 token by phone
     * @param phone phone
     * @param continuation callback
     * @return result
     */
    Object getTokenByPhone(String phone, d_2<? super h_2<GetTokenResponseBody>> continuation);
    
    /**
     * 取得 token by third party
     * @param clientId clientId
     * @param accessToken accessToken
     * @param continuation callback
     * @return result
     */
    Object getTokenByThirdParty(String clientId, String accessToken, d_2<? super h_2<GetTokenResponseBody>> continuation);
    
    /**
     * 使用現有的 token 要求新的 token
     *
     * @param refreshToken refresh token
     * @param continuation callback
     * @return result
     */
    Object refreshToken(String refreshToken, d_2<? super h_2<GetTokenResponseBody>> continuation);
    
    /**
     * 回收 token
     * @param refreshToken refresh token
     * @param continuation callback
     * @return result
     */
    Object revokeToken(String refreshToken, d_2<? super h_2<RevokeResponseBody>> continuation);
    
    /**
     * 確認目前 token 是否還在有效期內
     *
     * @param continuation callback
     * @return result
     */
    Object hasValidToken(d_2<? super h_2<Boolean>> continuation);
}
