// Stand-in for firebase-perf's network instrumentation: hands the connection or call through unmeasured.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response
import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic fun instrument(connection: URLConnection): Any = connection
}

object FirebasePerfOkHttpClient {
    @JvmStatic fun execute(call: Call): Response = call.execute()
}
