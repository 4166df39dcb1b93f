/*
 * Builds an OkHttp CertificatePinner that pins the provider's one host pattern to each of its
 * keys, one pin per key.
 */
package de.rennetra.dalnevia.network.utils

import okhttp3.CertificatePinner

class SSLCertificatePinnerImpl(private val certificate: SSLPinProvider) : SSLCertificatePinner {
    override fun getPinner(): CertificatePinner {
            val builder = CertificatePinner.Builder()

            for (certKey in certificate.keys) {
                builder.add(certificate.pattern, certKey)
            }

            return builder.build()
    }
}
