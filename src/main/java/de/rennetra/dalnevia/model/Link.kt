/*
 * Link describes a navigation target: a destination, a link type, ids, a url, a user token and a
 * code. It can be built from a LinkDetail, from explicit arguments, from a JSON string or from a
 * Uri's query parameters. The JSON and Uri constructors read the same key constants from the
 * companion object. On any exception they fall back to INTERNAL and DISCOVER_TAB. The field
 * defaults mean a partly filled Link still has a destination and a type.
 */
package de.rennetra.dalnevia.model

import android.net.Uri
import de.rennetra.dalnevia.rewards.model.DeeplinkFrom
import de.rennetra.dalnevia.rewards.model.LinkDetail
import java.io.Serializable
import java.util.Locale
import org.json.JSONObject

class Link : Serializable {

    companion object {
        const val KEY_CODE = "code"
        const val KEY_ID = "id"
        const val KEY_ID2 = "id2"
        private const val KEY_USER_TOKEN = "userToken"
        const val KEY_LINK_TO = "linkTo"
        const val KEY_GO_TO = "goTo"
        private const val KEY_TYPE = "type"
        private const val KEY_URL = "absoluteUrl"

    }

    var goTo = GoTo.DISCOVER_TAB
    var type = LinkType.INTERNAL
    var id: String? = null
    var id2: String? = null
    var userToken: String? = null
    var code: String? = null
    var url: String? = null
    var isFrom: DeeplinkFrom? = DeeplinkFrom.NONE
    var text: String? = null

    constructor(linkDetail: LinkDetail) {
        goTo = GoTo.getEnum(linkDetail.goTo)
        // A null type becomes EXTERNAL, and other values are uppercased first, so "internal" maps
        // to INTERNAL. An unknown name makes valueOf throw, and since nothing here catches it, the
        // exception reaches the caller.
        type = LinkType.valueOf(linkDetail.type?.uppercase(Locale.getDefault()) ?: "EXTERNAL")
        id = linkDetail.id
        url = linkDetail.absoluteUrl
        isFrom = linkDetail.isFrom
    }

    constructor() : super()

    constructor(goTo: GoTo, type: LinkType, id: String?, url: String?, userToken: String?, code: String?) : super() {
        this.goTo = goTo
        this.type = type
        this.id = id
        this.url = url
        this.userToken = userToken
        this.code = code
    }

    constructor(_type: LinkType, id: String?, url: String?, userToken: String?) : super() {
        this.type = _type
        this.id = id
        this.url = url
        this.userToken = userToken
    }

    constructor(goTo: String?, _type: LinkType, id: String?, url: String?, userToken: String?) : super() {
        this.goTo = GoTo.getEnum(goTo)
        this.type = _type
        this.id = id
        this.url = url
        this.userToken = userToken
    }

    constructor(goTo: String?, id: String?, url: String?, text: String?, type: LinkType) : super() {
        this.goTo = GoTo.getEnum(goTo)
        this.type = type
        this.id = id
        this.url = url
        this.text = text
    }

    /**
     * Parses a JSON object in which type and goTo are required, because getString throws when they
     * are absent. The absoluteUrl, id, id2 and code keys are optional and become null when
     * missing. No userToken is read here.
     */
    constructor(parcelableString: String) {
        try {
            val json = JSONObject(parcelableString)
            type = LinkType.valueOf(json.getString(KEY_TYPE).uppercase(Locale.getDefault()))
            goTo = GoTo.getEnum(json.getString(KEY_GO_TO))
            url = if (json.has(KEY_URL)) json.getString(KEY_URL) else null
            id = if (json.has(KEY_ID)) json.getString(KEY_ID) else null
            id2 = if (json.has(KEY_ID2)) json.getString(KEY_ID2) else null
            code = if (json.has(KEY_CODE)) json.getString(KEY_CODE) else null
        } catch (e: Exception) {
            type = LinkType.INTERNAL
            goTo = GoTo.DISCOVER_TAB
        }
    }

    constructor(uri: Uri) {
        try {
            uri.apply {
                val queryNames = queryParameterNames
                type = if (queryNames.contains(KEY_TYPE))
                    // A type key that is present but has no value falls back to INTERNAL. An
                    // unrecognised name throws and lands in the catch below.
                    LinkType.valueOf(getQueryParameter(KEY_TYPE)?.uppercase(Locale.getDefault()) ?: LinkType.INTERNAL.name)
                else
                    LinkType.INTERNAL

                goTo = if (queryNames.contains(KEY_GO_TO))
                    GoTo.getEnum(getQueryParameter(KEY_GO_TO)) else GoTo.DISCOVER_TAB

                url = if (queryNames.contains(KEY_URL))
                    getQueryParameter(KEY_URL) else null

                id = if (queryNames.contains(KEY_ID))
                    getQueryParameter(KEY_ID) else null

                id2 = if (queryNames.contains(KEY_ID2))
                    getQueryParameter(KEY_ID2) else null

                userToken = if (queryNames.contains(KEY_USER_TOKEN))
                    getQueryParameter(KEY_USER_TOKEN) else null

                code = if (queryNames.contains(KEY_CODE))
                    getQueryParameter(KEY_CODE) else null
            }
        } catch (e: Exception) {
            type = LinkType.INTERNAL
            goTo = GoTo.DISCOVER_TAB
        }
    }

}
