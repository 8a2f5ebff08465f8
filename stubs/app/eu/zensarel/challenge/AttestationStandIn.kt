// Stand-in for Google's device attestation service (SafetyNet / Play Integrity; the sources hold
// no client for it): the attestation of a nonce is the nonce with the app's package name.
package eu.zensarel.challenge

import android.content.Context

object AttestationStandIn {
    fun attest(context: Context, nonce: String): String = "${context.packageName}:$nonce"
}
