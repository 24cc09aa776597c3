/*
 * Adds one method to ActivityResultListener: requestToken, which takes an activity, a boolean flag
 * and a d_2 parameter and returns Object.
 */
package app.login.googlesignin;

import androidx.fragment.app.p;

import app.activityresult.ActivityResultListener;

import pl.h_2;

import tl.d_2;

public interface TokenRequester extends ActivityResultListener {
    Object requestToken(p activity, boolean flag, d_2<? super h_2<String>> continuation);
}
