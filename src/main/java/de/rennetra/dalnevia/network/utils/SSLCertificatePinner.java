/*
 * Contract for anything that can supply a non-null OkHttp CertificatePinner.
 */
package de.rennetra.dalnevia.network.utils;

import okhttp3.CertificatePinner;

import org.jetbrains.annotations.NotNull;

public interface SSLCertificatePinner {
    @NotNull
    CertificatePinner getPinner();
}
