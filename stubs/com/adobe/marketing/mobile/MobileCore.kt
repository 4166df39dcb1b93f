// Stand-in for the Adobe Experience Platform Mobile SDK v1 (core, analytics, identity, lifecycle, signal, userprofile): plain, sends nothing.
package com.adobe.marketing.mobile

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.adobe.marketing.mobile.internal.context.App

enum class LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }

class InvalidInitException : Exception("Adobe extension could not be registered")

fun interface AdobeCallback<T> { fun call(value: T) }

/** Records what the app asks for (logged at VERBOSE); there is no Adobe backend here, so nothing is sent. */
object MobileCore {
    private var logLevel = LoggingMode.ERROR
    internal val extensions = LinkedHashSet<String>()

    @JvmStatic fun setApplication(application: Application) = App.getInstance().initializeApp(object : App.AppContextProvider {
        override fun getCurrentActivity(): Activity? = null
        override fun getAppContext(): Context = application
    })

    @JvmStatic fun setLogLevel(mode: LoggingMode) { logLevel = mode }
    @JvmStatic fun configureWithAppID(appId: String) = log("configured with app id $appId")
    @JvmStatic fun start(callback: AdobeCallback<Any?>?) { log("started with $extensions"); callback?.call(null) }
    @JvmStatic fun lifecycleStart(additionalContextData: Map<String, String>?) = log("lifecycle start")
    @JvmStatic fun lifecyclePause() = log("lifecycle pause")
    @JvmStatic fun trackState(state: String, contextData: Map<String, String>?) = log("state $state $contextData")
    @JvmStatic fun trackAction(action: String, contextData: Map<String, String>?) = log("action $action $contextData")

    internal fun register(name: String) { extensions.add(name) }
    private fun log(message: String) { if (logLevel == LoggingMode.VERBOSE) Log.v("AdobeMobileCore", message) }
}

/**
 * Here this only adds the name to MobileCore's set and never throws InvalidInitException. The SDK
 * registers the extension with its event hub.
 */
object Analytics { @JvmStatic @Throws(InvalidInitException::class) fun registerExtension() = MobileCore.register("Analytics") }
object Identity { @JvmStatic @Throws(InvalidInitException::class) fun registerExtension() = MobileCore.register("Identity") }
object Lifecycle { @JvmStatic @Throws(InvalidInitException::class) fun registerExtension() = MobileCore.register("Lifecycle") }
object Signal { @JvmStatic @Throws(InvalidInitException::class) fun registerExtension() = MobileCore.register("Signal") }
object UserProfile { @JvmStatic @Throws(InvalidInitException::class) fun registerExtension() = MobileCore.register("UserProfile") }
