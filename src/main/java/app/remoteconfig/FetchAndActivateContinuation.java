/*
 * Keeps the suspended state of RemoteConfigImpl.fetchAndActivate. g records the value it is given
 * in result, sets the sign bit of label and calls fetchAndActivate again with this object.
 */
package app.remoteconfig;

import tl.d_2;

import vl.c_2;
import vl.e_2;

@e_2(c = "com.privovio.remoteconfig_library.RemoteConfigImpl", f = "RemoteConfigImpl.kt", l = 119, m = "fetchAndActivate")
public final class FetchAndActivateContinuation extends c_2 {

	public final RemoteConfigImpl remoteConfig;

	public FetchAndActivateContinuation(RemoteConfigImpl remoteConfig,
								 d_2<? super FetchAndActivateContinuation> continuation) {
		super((d_2) continuation);
		this.remoteConfig = remoteConfig;
	}

	public Object result;
	public int label;

	@Override
	public final Object g(Object o) {
		result = o;
		// The OR leaves the lower bits of label untouched.
		label |= Integer.MIN_VALUE;
		return RemoteConfigImpl.fetchAndActivate(remoteConfig, this);
	}
}
