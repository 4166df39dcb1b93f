/*
 * Accessor over PreferencesManager for three string entries. storeCredentials writes them and
 * reads the token back to confirm the write, and read turns an empty stored value into null. The
 * constructor must run first, because it makes sure PreferencesManager is initialized with the
 * context.
 */
package com.garlerex.connector.sdk.auth;

import android.content.Context;
import android.util.Base64;
import com.garlerex.connector.sdk.exception.NoCredentialsException;

/**
 * The user's connector credentials in the SDK's secure preferences: the access token (the user's
 * data source id) and the app's client id and secret, stored by {@link #storeCredentials}.
 */
public final class KeychainAssistant {
    private static final String KEY_TOKEN = "GarlerexKeychainToken";
    private static final String KEY_CLIENT_ID = "GarlerexKeychainClientId";
    private static final String KEY_CLIENT_SECRET = "GarlerexKeychainClientSecret";

    public KeychainAssistant(Context context) {
        PreferencesManager.INSTANCE.ensureInitialized(context);
    }

    public boolean storeCredentials(String token, String clientId, String clientSecret) {
        PreferencesManager.INSTANCE.putPreference(KEY_TOKEN, token);
        PreferencesManager.INSTANCE.putPreference(KEY_CLIENT_ID, clientId);
        PreferencesManager.INSTANCE.putPreference(KEY_CLIENT_SECRET, clientSecret);
        // True only if the token reads back equal. An empty token reads back as null, so storing
        // one returns false.
        return token.equals(read(KEY_TOKEN));
    }

    /** The stored access token; throws when none is stored. */
    public String requireCredentials() throws NoCredentialsException {
        String token = read(KEY_TOKEN);
        if (token == null) throw new NoCredentialsException();
        return token;
    }

    /**
     * Returns the stored token entry, or null when it is absent or empty.
     */
    public String getUserId() { return read(KEY_TOKEN); }

    /** The app id sent with the token. */
    public String getSecret() { return read(KEY_CLIENT_ID); }

    /** The app secret sent with the token. */
    public String getAccessToken() { return read(KEY_CLIENT_SECRET); }

    /** The passphrase of the connector's encrypted database: the SDK's stored secret. */
    public String getKeyMaterial() {
        // NO_WRAP keeps the encoded passphrase on one line, so the same bytes always give the same
        // string.
        return Base64.encodeToString(PreferencesManager.INSTANCE.getCachedBytes(), Base64.NO_WRAP);
    }

    private static String read(String key) {
        // Missing keys come back as the empty default, so both absent and empty stored values
        // become null.
        String value = PreferencesManager.INSTANCE.getPreference(key, "");
        return value.isEmpty() ? null : value;
    }
}
