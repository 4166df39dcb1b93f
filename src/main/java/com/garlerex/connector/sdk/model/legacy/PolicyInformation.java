/*
 * Immutable holder for an accepted policy version number, fixed in the constructor and read back
 * unchanged.
 */
package com.garlerex.connector.sdk.model.legacy;

public final class PolicyInformation {
    private final int acceptedPolicyVersion;

    public PolicyInformation(int acceptedPolicyVersion) {
        this.acceptedPolicyVersion = acceptedPolicyVersion;
    }

    public final int getAcceptedPolicyVersion() {
        return acceptedPolicyVersion;
    }
}
