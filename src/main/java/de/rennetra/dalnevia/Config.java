/*
 * Keeps app settings in the default shared preferences through one process-wide instance. Objects
 * are stored as JSON: putObject serialises them with Gson under a key, and getObject parses that
 * key back into the requested class. The reminder accessors are that pair bound to the key
 * "reminder". Plain flags such as the protected-dialog flag are read and written directly as
 * booleans.
 */
package de.rennetra.dalnevia;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import de.rennetra.dalnevia.reminder.views.reminder.Reminder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class Config {

    @NotNull
    public static final Config INSTANCE;
    @NotNull
    public static final SharedPreferences prefs;

    private Config() {
    }

    @Nullable
    public final <T> T getObject(@Nullable String key, @Nullable Class<T> tclass) {
        // A missing key gives a null string and Gson returns null for it, so an unset key yields
        // null rather than an exception.
        return new Gson().fromJson(prefs.getString(key, null), tclass);
    }

    public final void putObject(@Nullable Object obj, @Nullable String key) {
        // A null object writes a null string under the key, which getObject then reads back as
        // null, so passing null clears the stored value.
        if (obj != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Gson gson = new Gson();
            // apply writes to disk asynchronously, but the in-memory preferences hold the value at
            // once, so a getObject right after already sees it.
            editor.putString(key, gson.toJson(obj)).apply();
        } else {
            prefs.edit().putString(key, null).apply();
        }
    }

    public final void setReminder(@Nullable Reminder reminder) {
        this.putObject(reminder, "reminder");
    }

    @Nullable
    public final Reminder getReminder() {
        return this.getObject("reminder", Reminder.class);
    }

    public final void setHuaweiProtectedDialogShown(boolean shown) {
        prefs.edit().putBoolean("huawei_protected_dialog_shown", shown).apply();
    }

    public final boolean isHuaweiProtectedDialogShown() {
        // Reads false until setHuaweiProtectedDialogShown has stored a value.
        return prefs.getBoolean("huawei_protected_dialog_shown", false);
    }

    static {
        // INSTANCE is assigned before prefs. Both need the application to exist, so touching
        // Config before DalneviaApp is available fails at class initialisation.
        INSTANCE = new Config();
        prefs = PreferenceManager.getDefaultSharedPreferences(DalneviaApp.requireInstance());
        // The secure preferences instance is created but not kept
        new SecurePreferences(DalneviaApp.requireInstance(), "SECURE_PREFS_PASSWORD", "etprefs.xml");
    }
}
