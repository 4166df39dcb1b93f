package com.dalnevia.coaches

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dalnevia.coaches.ui.MainCoachesActivity
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Test support: a loopback HTTP server answering the coaching API with JSON the tests set, and
 * recording what the app sends. ApiClient builds its Retrofit once, so one server serves every test.
 */
object CoachingApi {
    data class Call(val method: String, val path: String, val query: String?, val body: String, val auth: String?)

    private val answers = HashMap<String, Pair<Int, String>>()
    val calls = CopyOnWriteArrayList<Call>()

    private val server: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val key = "${ex.requestMethod} ${ex.requestURI.path}"
                calls += Call(ex.requestMethod, ex.requestURI.path, ex.requestURI.rawQuery,
                    ex.requestBody.readBytes().decodeToString(), ex.requestHeaders.getFirst("Authorization"))
                val (code, body) = synchronized(answers) { answers[key] } ?: (404 to """{"message":"no route"}""")
                if (code == DROP) { ex.close(); return@createContext }
                val bytes = body.toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
            }
            start()
        }
    }

    /** Points the app's coaching client at this server and forgets earlier answers and calls. */
    fun reset() {
        MainCoachesActivity.apiUrl = "http://127.0.0.1:${server.address.port}/"
        synchronized(answers) { answers.clear() }
        calls.clear()
    }

    /** An answer code that drops the connection without a response, as a lost network would. */
    const val DROP = 0

    fun answer(route: String, json: String, code: Int = 200) = synchronized(answers) { answers[route] = code to json }

    fun call(route: String): Call = calls.last { "${it.method} ${it.path}" == route }

    const val SESSION = """{"id":40,"start":"2030-05-01T09:30:00Z","end":"2030-05-01T10:15:00Z","duration_minutes":45,"coach_id":3,"status":"free","is_available":true}"""
    const val COACH = """{"id":3,"name":"Mia Berg","expertise":"Sleep coach","areas":[{"id":10,"name":"Sleep"}],"languages":[{"id":2,"name":"Deutsch"}],"next_available_session":$SESSION}"""
    const val APPOINTMENT = """{"id":90,"status":"accepted","client_email":"ana@example.org","client_full_name":"Ana Lee","comment":"","areas":[],"session":$SESSION,"coach":$COACH}"""
}

/** Runs the main looper until the live data holds a value (the API answers on OkHttp's threads). */
fun <T> LiveData<T>.await(): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (value == null) {
        shadowOf(Looper.getMainLooper()).idle()
        check(System.currentTimeMillis() < deadline) { "no value arrived" }
        Thread.sleep(5)
    }
    return value!!
}
