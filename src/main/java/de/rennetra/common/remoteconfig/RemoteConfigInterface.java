package de.rennetra.common.remoteconfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Results come back through the callback, not a return value.
 */
public interface RemoteConfigInterface {
    /**
     * Trigger the fetch and active of remote config values
     */
     void fetchValues(@NotNull Function1<? super RemoteConfigValues, Unit> onResultCallBack);


}
