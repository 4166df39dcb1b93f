/*
 * Turns network failures and server error bodies into one throwable that carries an enum error
 * code, the raw code text, a message and the remaining attempts. Each constructor sends its input
 * down one parse path. A Throwable goes through parseError, which sorts SSL, HTTP-status and other
 * failures. A Response, ResponseBody or String ends in parseResponseString, which reads the body
 * as JSON into HError, and an HError is copied field by field. Where a parse step fails inside a
 * try, the exception is dropped and the fields keep their defaults.
 */
package de.rennetra.dalnevia.network.utils

import androidx.annotation.StringRes
import ch.css.active365.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import de.rennetra.dalnevia.utils.CommonUtilsKotlin.asErrorCode
import java.io.IOException
import javax.net.ssl.SSLException
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Wraps a throwable to easen its parsing
 * @param e the throwable to be wrapped
 */
class HThrowable : Throwable {
    constructor(e: Throwable) : super(e) {
        error = e
        parseError(e)
    }

    /**
     * Leaves every field at its default: errorCode is DEFAULT, the nullable fields are null and
     * httpCode is -1.
     */
    constructor() : super() {

    }

    /**
     * Constructs object to be wrapped
     * @param response the response to be wrapped
     */
    constructor(response: Response) : super() {
        parseResponse(response)
    }

    /**
     * Constructs object to be wrapped
     * @param response the response to be wrapped
     */
    constructor(response: ResponseBody) : super() {
        parseResponse(response)
    }

    /**
     * Constructs object to be wrapped
     * @param response the response to be wrapped
     */
    constructor(response: String) : super() {
        parseResponseString(response)
    }

    /**
     * Constructs object to be wrapped
     * @param response the response to be wrapped
     */
    constructor(response: HError, message: String) : super() {
        // On this path remainingAttemptsNbr is not copied from the HError, so it stays null.
        parseResponseFromObject(response, message)
    }

    /**
     * Sets the code and message directly; errorCodeString and remainingAttemptsNbr stay null.
     */
    constructor(errorCode: ErrorCode, message: String) : super() {
        this.errorCode = errorCode
        this.errorMessage = message
    }

    /**
     * Property containing the error object
     */
    var error: Throwable? = null

    /**
     * Property containing the error message
     */
    var errorMessage: String? = null
        private set
    /**
     * Property containing the error code
     */
    var errorCode = ErrorCode.DEFAULT
        /**
         * Stays DEFAULT when no parse path sets a code, for example when the body is not valid
         * JSON.
         */
        private set

    /**
     * Holds the raw code text even when it maps to no ErrorCode. Kotlin runs these property
     * initializers before any secondary constructor body, so the values set by the parse calls
     * above are not reset.
     */
    var errorCodeString: String? = null
        private set
    /**
     * Property containing the remaining attempts left
     */
    var remainingAttemptsNbr: Int? = null
        /**
         * Only parseResponseString fills this; it is null when the body lacks the field.
         */
        private set

    /**
     * Holds the status for an HttpException that has an error body, 0 for the network branch, and
     * -1 when the object was built any other way, including the SSL case.
     */
    private var httpCode = -1

    private fun parseError(error: Throwable) {
        // SSL failures are checked first and return at once, so no HTTP status or body is read for
        // them.
        if (error is SSLException) {
            errorCode = ErrorCode.SSL_001
            return
        }
        // Only an HttpException can supply an error body; any other throwable, or an HTTP error
        // without a body, falls through to the network branch below.
        val httpException = error as? HttpException
        val errorBody = if (httpException != null) httpException.response()?.errorBody() else null
        if (errorBody != null) {
            // Example: a 403 sets httpCode to 403, the fixed message and NO_ACCESS without reading
            // the body; a 500 does the same with SERVER.
            when (httpException?.code()!!) {
                403 -> {
                    httpCode = httpException.code()
                    errorMessage = "No access error"
                    errorCode = ErrorCode.NO_ACCESS
                }
                404 -> {
                    httpCode = httpException.code()
                    // The body is parsed first so its message and raw code are kept; NOT_FOUND is
                    // then assigned and replaces whatever code the body mapped to.
                    parseResponseBody(errorBody)
                    errorCode = ErrorCode.NOT_FOUND
                }
                500 -> {
                    httpCode = httpException.code()
                    errorMessage = "Server error"
                    errorCode = ErrorCode.SERVER
                }
                else -> {
                    try {
                        // Any other status, for example 400 or 401, takes its code and message
                        // from the body; an IOException while reading the body leaves the
                        // defaults.
                        httpCode = httpException.code()
                        parseResponseBody(errorBody)
                    } catch (ignored: IOException) {
                    }

                }
            }

        } else {
            // Reached for every non-SSL throwable that is not an HttpException with an error body.
            httpCode = 0
            errorMessage = "Network error"
            errorCode = ErrorCode.NETWORK
        }
    }

    /**
     * Parses response body as error
     * @param response the response in its entirety
     */
    private fun parseResponse(response: Response) {
        try {
            // peekBody reads a copy of the body, so the Response's own body stays unconsumed and
            // can still be read by others.
            parseResponseBody(response.peekBody(Long.MAX_VALUE))
        } catch (ignored: Exception) {
        }

    }

    /**
     * Parses response body as error
     * @param body the response's body
     */
    private fun parseResponseBody(body: ResponseBody) {
        // ResponseBody.string() consumes the body, so the same body object cannot be parsed a
        // second time.
        parseResponseString(body.string())
    }

    private fun parseResponseFromObject(response: HError, body: String) {
        try {
                // Uses the same field mapping as parseResponseString, but reads it from an already
                // built HError instead of JSON text.
                errorCodeString = response.code
                errorMessage = response.message

                errorCode = response.code.asErrorCode() ?: ErrorCode.DEFAULT
                if(errorCode==null){
                    parseError(Throwable(body))
                }

        } catch (ignored: JsonSyntaxException) {
        }
    }



    private fun parseResponseString(body: String) {
        try {

            // Gson fills the HError fields by name and leaves a missing remainingAttemptsNbr null.
            // Input that is not a JSON object throws JsonSyntaxException, which is dropped below.
            val errorResponse = Gson().fromJson(body, HError::class.java)
            // fromJson gives null when the input holds no JSON value, and then no field is set.
            if (errorResponse != null) {
                errorCodeString = errorResponse.code
                errorMessage = errorResponse.message

                // When asErrorCode gives null, the code falls back to DEFAULT, while
                // errorCodeString keeps the raw text.
                errorCode = errorResponse.code.asErrorCode() ?: ErrorCode.DEFAULT

                remainingAttemptsNbr = errorResponse.remainingAttemptsNbr
            }
        } catch (ignored: JsonSyntaxException) {
        }

    }
    /**
     * Parses response body as error
     * @param body the response in its entirety
     */
    private fun parseResponse(body: ResponseBody) {
        try {
            // Any exception from reading or parsing the body is dropped, which leaves the
            // defaults.
            parseResponseBody(body)
        } catch (ignored: Exception) {
        }

    }

    /**
     * Communicates a possible error
     */
    enum class ErrorCode(@StringRes val resource: Int) {
        ACT_111(R.string.something_went_wrong),
        ACT_112(R.string.id_error_expired),
        ACT_113(R.string.id_error_invalid),

        // Registration Errors
        USR_121(R.string.username_error_alpha),
        USR_122(R.string.username_error_length),
        USR_123(R.string.username_error_length),
        USR_124(R.string.username_taken),
        USR_421(R.string.id_error_invalid),
        USR_422(R.string.id_error_invalid),
        USR_133(R.string.something_went_wrong),
        USR_132(R.string.something_went_wrong),
        USR_131(R.string.password_error_latin),
        USR_163(R.string.email_error_invalid),
        USR_164(R.string.email_error_unique),
        USR_167(R.string.account_lock_dialogue_body_android),
        // Login Errors
        LOG_001(R.string.login_error_invalid),
        LOG_002(R.string.login_wrong_account_android),
        ACT_003(R.string.login_error_expired),

        BAM_001(R.string.something_went_wrong),
        BAM_002(R.string.something_went_wrong),
        BAM_003(R.string.something_went_wrong),

        USR_420(R.string.recovery_answers_wrong),
        USR_142(R.string.signup_account_duplicate),
        GOOGLE_FAIL_SIGNUP (R.string.login_google_failed),
        FACEBOOK_FAIL_SIGNUP (R.string.login_facebook_failed),
        SOCIAL_LOGIN_CANCELED (R.string.login_cancelled),
        GOOGLE_FIT_NOT_INSTALLED(R.string.tracker_gf_issue_body),

        ATC_3(R.string.something_went_wrong),
        TOKEN_EXPIRED(R.string.token_error_message),
        /**
         * NO_ACCESS, NOT_FOUND and DEFAULT all show the generic message; only errorCode tells them
         * apart.
         */
        NO_ACCESS(R.string.something_went_wrong),
        NOT_FOUND(R.string.something_went_wrong),
        /**
         * parseError sets NETWORK for failures without an HTTP error body and SERVER for status
         * 500.
         */
        NETWORK(R.string.global_error_internet),
        SERVER(R.string.global_error_server),
        DEFAULT(R.string.something_went_wrong),

        // Team errors
        CHLG_222(R.string.team_already_exists),
        CHLG_225(R.string.team_challenge_already_member),
        CHLG_224(R.string.team_challenge_team_unavailable),
        CHLG_226(R.string.team_challenge_toast),
        CHLG_227(R.string.challenge_wrong_company),

        //SSL Errors
        SSL_001(R.string.ssl_error_message_android),

        RWD_108(R.string.token_error_message),
        RWD_109(R.string.token_error_message),
        RWD_110(R.string.token_error_message),

        // Email already in use
        USR_423(R.string.email_already_exists_description),
        USR_424(R.string.email_already_exists_description)
    }
}
