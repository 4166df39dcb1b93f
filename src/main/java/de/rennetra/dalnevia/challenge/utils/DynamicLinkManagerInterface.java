package de.rennetra.dalnevia.challenge.utils;

import android.net.Uri;

import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds shareable links for a challenge; results arrive only through the onSuccess or onError
 * callbacks.
 */
public interface DynamicLinkManagerInterface {
    void createLink(int challengeId, @NotNull String title, @NotNull ResourceManagerInterface resourceManager, @NotNull Function1<? super Uri, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError, @NotNull String screen, @Nullable String screenId);

    void createSelfServiceTeamLink(int challengeId, int teamId, @NotNull String title, @NotNull ResourceManagerInterface resourceManager, @NotNull Function1<? super Uri, Unit> onSuccess, @NotNull Function1<? super String, Unit> onError, @NotNull String screen, @Nullable String screenId);

    final class DefaultImpls {
        // Applies the default arguments selected by the bit mask.
        public static void createLink$default(DynamicLinkManagerInterface linkManager, int challengeId, String title, ResourceManagerInterface resourceManager, Function1 onSuccess, Function1 onError, String screen, String screenId, int mask, Object superMarker) {
            // A non-null marker means a super call, which cannot take default arguments here.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createLink");
            } else {
                // Bit 32 marks screen as omitted, so it falls back to "tournaments".
                String resolvedScreen = (mask & 32) != 0 ? "tournaments" : screen;
                // Bit 64 marks screenId as omitted, so it becomes null.
                screenId = (mask & 64) != 0 ? (String)null : screenId;
                linkManager.createLink(challengeId, title, resourceManager, onSuccess, onError, resolvedScreen, screenId);
            }
        }

        // Applies the default arguments selected by the bit mask.
        public static void createSelfServiceTeamLink$default(DynamicLinkManagerInterface linkManager, int challengeId, int teamId, String title, ResourceManagerInterface resourceManager, Function1 onSuccess, Function1 onError, String screen, String screenId, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createSelfServiceTeamLink");
            } else {
                // Here bit 64 marks screen as omitted; screenId has no default and is always
                // passed through.
                String resolvedScreen = (mask & 64) != 0 ? "SelfServiceTeamDetails" : screen;
                linkManager.createSelfServiceTeamLink(challengeId, teamId, title, resourceManager, onSuccess, onError, resolvedScreen, screenId);
            }
        }
    }
}
