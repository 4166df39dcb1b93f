/*
 * Base for network interactors, holding the main Retrofit instance and, when built from the
 * provider, a private sandbox instance.
 */
package de.rennetra.dalnevia.network

import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider

import retrofit2.Retrofit

open class BaseInteractor(var retrofit: Retrofit) {


    private var sandbox: Retrofit? = null

    constructor(retrofitInstanceProvider: RetrofitInstanceProvider) : this(retrofitInstanceProvider.getRetrofitInstance()) {
        sandbox = retrofitInstanceProvider.getSandboxInstance()
    }


}
