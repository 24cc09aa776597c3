/*
 * Declares suspending remote calls, each ending its Continuation with an ApiResult wrapping
 * EmptyResponse. The two post variants take member, account and device details, and the two
 * fetches take only a device ID.
 */
package notification.web;

import core.ApiResult;
import core.EmptyResponse;

import coroutines.Continuation;

public interface RemoteApi {

    Object postRequest(long memberId, String validateBody, long accountType, String deviceId, String deviceModel, Continuation<? super ApiResult<EmptyResponse>> continuation);

    Object retryPostRequest(long memberId, String validateBody, long accountType, String deviceId, String deviceModel, Continuation<? super ApiResult<EmptyResponse>> continuation);

    Object fetchToken(String deviceId, Continuation<? super ApiResult<EmptyResponse>> continuation);

    Object fetchUser(String deviceId, Continuation<? super ApiResult<EmptyResponse>> continuation);
}
