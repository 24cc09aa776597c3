/*
 * Empty type; ResponseMoneyLogin holds it as its optional carriers value.
 */
package com.privovio.shaogaoinvoice.model.network.model.response

class ResponseCarrierGroup {
}
