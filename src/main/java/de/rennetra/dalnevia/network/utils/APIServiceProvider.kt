/*
 * Creates a Retrofit implementation of interface T; the Retrofit instance is fetched again on
 * every call.
 */
package de.rennetra.dalnevia.network.utils

class APIServiceProvider(val retrofitInstanceProvider: RetrofitInstanceProvider) {

    inline fun <reified T> buildService(): T {
        val retrofitInstance = retrofitInstanceProvider.getRetrofitInstance()
        return retrofitInstance.create(T::class.java)
    }
}
