/*
 * Builds and sends HTTPS requests, pins the server certificate and wraps the outcome in a
 * Response. A caller first runs initiateConnection, which opens the connection and sets the
 * timeouts, method and headers; sendRequest then checks the network, connects, validates the pins,
 * writes the body and reads the reply. Both steps share the connection and statusCode fields, and
 * sendRequest always disconnects at the end, so each initiated connection serves one request.
 * Header names, messages and the pinned hash all come from decodeString, which depends on the
 * companion's table being set up first.
 */
package com.garlerex.connector.sdk.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.util.Base64
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.garlerex.connector.sdk.encryption.Encryption
import com.garlerex.connector.sdk.extension.decrypt
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.Response
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Each constructed instance replaces the companion's instance reference in its init block.
 */
open class Connection(private val context: Context) {
    @JvmField
    var connection: HttpsURLConnection? = null
    /**
     * Stays -1 until readResponse stores a real status, so error messages built before any
     * response carry -1.
     */
    @JvmField
    var statusCode = -1

    init {
        instance = this
    }

    /**
     * Only IOException is caught and logged here, not rethrown; in that case connection keeps
     * whatever value it already had.
     */
    fun initiateConnection(url: String, path: String, method: Http.Method, headerValue: Http.HeaderValue, appId: String, appSecret: String) {
        val TAG = javaClass.simpleName

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.SDK_INT
        try {
            // Firebase Performance wraps the opened connection, and the cast on the next line
            // expects the wrapped object to be an HTTPS connection.
            val urlClass = FirebasePerfUrlConnection.instrument(URL(Http.getBaseUrl() + url + path).openConnection()) as URLConnection

            connection = urlClass as HttpsURLConnection
            connection?.connectTimeout = 12000
            connection?.readTimeout = 12000
            connection?.requestMethod = method.string
            connection?.setRequestProperty( Http.HeaderField.CONTENT_TYPE.string, headerValue.string)
            // Two Authorization-style headers are sent: this one from Http's stored credentials,
            // and the next from the appId/appSecret passed in.
            connection?.setRequestProperty( Http.HeaderField.AUTHORIZATION.string, buildAuthorization(Http.getAuthUser(), Http.getAuthPassword()))
            connection?.setRequestProperty( decodeString(0, 16, 129), buildAuthorization(appId, appSecret))
            connection?.setRequestProperty( decodeString(49283, 13, 145), decodeString(0, 6, 158))
            // The header value is a table string with every occurrence of another one-character
            // table string removed.
            connection?.setRequestProperty( decodeString(0, 18, 164), decodeString(0, 3, 182).replace(decodeString(0, 1, 185), ""))
            connection?.setRequestProperty( decodeString(0, 19, 186), decodeString(33045, 7, 205))
            connection?.setRequestProperty( decodeString(0, 22, 212), osVersion.toString())
            connection?.setRequestProperty( decodeString(29570, 12, 234), "$manufacturer/$model")
            connection?.setRequestProperty( decodeString(0, 15, 246), context.packageName)
            // If the package info lookup throws, the same header is still sent, with a fixed table
            // string in place of the version name.
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                connection?.setRequestProperty( decodeString(39658, 20, 311), pInfo.versionName)
            } catch (e: Throwable) {
                connection?.setRequestProperty( decodeString(39658, 20, 311), decodeString(37446, 5, 331))
            }
            connection?.doInput = true
        } catch (e: IOException) {
            Logger.logError(TAG, e.message, e)
        }
    }

    /**
     * Returns null only when connection is null; every other failure is reported as a Response
     * with success false.
     */
    fun sendRequest(body: String?): Response? {
        try {
            if (!isNetworkAvailable()) {
                return Response(false, null, decodeString(60083, 44, 345), -1)
            }
            // connect() returns Unit, which is never null, so the elvis branch runs only when
            // connection itself is null.
            connection?.connect() ?: return null
            // Pinning runs after the handshake in connect() and before writeBody, so a pin
            // mismatch throws before the body is sent; SSLPeerUnverifiedException is an
            // IOException and ends in the IOException branch.
            checkCertificatePinning(connection!!)
            writeBody(body)

            val response = readResponse(connection!!)

            return response
        } catch (e: IOException) {
            val TAG = javaClass.simpleName
            Logger.logError(TAG, e.message, e)

            return Response(false, null, decodeString(0, 36, 389) + statusCode + decodeString(51182, 11, 425) + e.message, statusCode)
        } catch (e: IllegalArgumentException) {
            val TAG = javaClass.simpleName
            Logger.logError(TAG, e.message, e)

            return Response(false, null, decodeString(0, 36, 389) + statusCode + decodeString(51182, 11, 425) + e.message, statusCode)
        } catch (e: CertificateException) {
            val TAG = javaClass.simpleName
            Logger.logError(TAG, e.message, e)
            // The fixed code -2 lets callers tell certificate failures apart from network or HTTP
            // failures.
            return Response(false, null, decodeString(0, 50, 436) + e.message, -2)
        } finally {
            // Runs on every path, including the early no-network return.
            connection?.disconnect()
        }
    }

    /**
     * A null body means nothing is written; the DataOutputStream and the raw stream are closed
     * after the flush.
     */
    private fun writeBody(body: String?) {
        if (body == null) return

        val outputStream = connection?.outputStream
        val wr = DataOutputStream(outputStream)
        wr.write(body.toByteArray(StandardCharsets.UTF_8))

        wr.flush()
        wr.close()
        outputStream?.close()
    }

    fun readResponse(connection: HttpURLConnection): Response {
        val status = connection.responseCode
        statusCode = status
        // Redirects count as success: 302 falls in 100..399 and is read from inputStream, while
        // 404 is read from errorStream.
        val isSuccess = status in 100..399

        if (isSuccess) {
            val stream = connection.inputStream
            val content = readStream(stream)

            return Response(isSuccess, content, null, statusCode)
        } else {
            val stream = connection.errorStream
            // errorStream can be null, so the failure Response may carry a null message.
            val content = stream?.let { readStream(it) }

            return Response(isSuccess, null, content, statusCode)
        }
    }

    private fun checkCertificatePinning(connection: HttpsURLConnection) {
        val pinSet: Set<String> = pinnedHashes

        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust store, and the first
        // X509TrustManager found is the one used.
        trustManagerFactory.init(null as? KeyStore)

        var x509TrustManager: X509TrustManager? = null
        for (it in trustManagerFactory.trustManagers) {
            if (it is X509TrustManager) {
                x509TrustManager = it
                break
            }
        }

        validatePins(X509TrustManagerExtensions(x509TrustManager), connection, pinSet)
    }

    @Throws(SSLException::class)
    open fun getCertificateChain(tm: X509TrustManagerExtensions, connection: HttpsURLConnection): List<X509Certificate> {
        val serverCertificates = connection.getServerCertificates()
        val chain: Array<X509Certificate> = Arrays.copyOf(
            serverCertificates,
            serverCertificates.size,
            Array<X509Certificate>::class.java
        )

        val host: String = connection.url.host

        return try {
            // checkServerTrusted verifies the served chain for this host and returns the chain it
            // built; a CertificateException is rethrown as an SSLException.
            tm.checkServerTrusted(chain, decodeString(10012, 3, 925), host)
        } catch (e: CertificateException) {
            throw SSLException(e)
        }
    }

    @Throws(SSLException::class)
    open fun validatePins(tm: X509TrustManagerExtensions, connection: HttpsURLConnection, pinSet: Set<String>) {
        lateinit var digest: MessageDigest
        try {
            digest = MessageDigest.getInstance(decodeString(784, 7, 774))
        } catch (e: NoSuchAlgorithmException) {
            throw SSLException(e)
        }

        // Each certificate's encoded public key is hashed and Base64-encoded without line
        // wrapping; digest() resets the digest, so each pin covers one key only. The first match
        // returns, and no match throws.
        for (x509Certificate: X509Certificate in getCertificateChain(tm, connection)) {
            val publicKey: ByteArray = x509Certificate.publicKey.encoded
            digest.update(publicKey, 0, publicKey.size)
            val pin: String = Base64.encodeToString(digest.digest(), Base64.NO_WRAP)

            if (pinSet.contains(pin)) {
                return
            }
        }

        throw SSLPeerUnverifiedException(decodeString(65467, 27, 825))
    }

    /**
     * Below API 23 any active network counts; from 23 the active network must report INTERNET or
     * VALIDATED capability. Any exception is logged and reported as no network.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager: ConnectivityManager? =
            context.getSystemService(decodeString(12916, 12, 978)) as ConnectivityManager?

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return connectivityManager?.getActiveNetworkInfo() != null
        } else {
            if (connectivityManager == null) {
                return false
            }
            try {
                val networkCapabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())

                if (networkCapabilities == null) {
                    return false
                }

                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return true
                }
                return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } catch (e: Exception) {
                val TAG = Companion.javaClass.simpleName
                Logger.logException(TAG, e)

                return false
            }
        }
    }

    /** Form-encodes request parameters (application/x-www-form-urlencoded). */
    object FormEncoder {
        /**
         * Keys and values are URL-encoded as UTF-8 before they are joined with '&'.
         */
        fun encode(data: Map<String, String>): String =
            data.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
    }

    companion object {
        /** The connection created last. */
        var instance: Connection? = null

        private lateinit var cipherTable: CharArray
        private var cipherKey: Long = 0L

        init {
            initCipherTable()
        }

        private fun initCipherTable() {
            // cipherKey must be set before decodeString runs, because every decoded character uses
            // it.
            cipherKey = -716583907818194053L
            val table = CharArray(1188)
            // asCharBuffer reads each two bytes as one big-endian char, so filling 1188 chars
            // takes 2376 bytes.
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(table, 0, 1188)
            cipherTable = table
        }

        // Decodes an entry of the string table starting at the given offset.
        private fun decodeString(key: Int, length: Int, offset: Int): String {
            // Each output char is the table char at offset + index, XORed with index * cipherKey
            // and with key and truncated to 16 bits. At index 0 the product is 0, so with key 0
            // the first char equals the table char. offset + length must stay within 1188.
            val chars = CharArray(length)
            for (index in 0 until length) {
                chars[index] = (cipherTable[offset + index].code.toLong() xor (index * cipherKey) xor key.toLong()).toInt().toChar()
            }
            // intern() makes equal decoded strings share one instance.
            return String(chars).intern()
        }

        private val pinnedHashes: Set<String>
            get() {
                val correctHashSet: String = decodeString(57055, 88, 658)
                return setOf(correctHashSet.decrypt(Encryption.getPrefsKeyName()))
            }

        private fun readStream(stream: InputStream): String {
            val result = StringBuilder()
            val reader = BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
            reader.use { espReader ->
                var line: String? = espReader.readLine()

                // Lines are appended without separators, so the line breaks in the body are lost.
                while (line != null) {
                    result.append(line)
                    line = espReader.readLine()
                }
            }
            return result.toString()
        }

        private fun buildAuthorization(appId: String, applicationSecret: String): String {
            val auth: String = String.format(decodeString(0, 5, 990), appId, applicationSecret)
            // Base64.DEFAULT inserts line breaks into long output; the formatted result then
            // passes through a regex replacement taken from the table.
            val authEncoded: String = Base64.encodeToString(auth.toByteArray(Charset.forName(decodeString(0, 5, 1024))), Base64.DEFAULT)

            return String.format(decodeString(0, 8, 1016), authEncoded).replace(decodeString(8605, 19, 1088).toRegex(), "")
        }

        // Joins the entries as key=value pairs separated by '&'.
        fun buildQuery(map: HashMap<String, String>?): String {
            val builder = StringBuilder()
            // For {a=1, b=2} the loop builds "&a=1&b=2" and deleteCharAt(0) drops the leading '&',
            // giving "a=1&b=2"; null or empty maps give "". HashMap iteration order sets the pair
            // order, and unlike FormEncoder nothing is URL-encoded.
            if (map != null && map.isNotEmpty()) {
                for ((key, value) in map) {
                    builder.append('&')
                    builder.append(key)
                    builder.append('=')
                    builder.append(value)
                }
                builder.deleteCharAt(0)
            }
            return builder.toString()
        }
    }
}
