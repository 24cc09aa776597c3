/*
 * Declares one method, fetchAaid, taking a continuation and returning a plain Object.
 */
package aaid;

import pl.h_2;

import tl.d_2;

public interface AaidProvider {
    Object fetchAaid(d_2<? super h_2<String>> continuation);
}
