/*
 * Produces the SelfServiceService API object. It fetches a RetrofitInstanceProvider and wraps it
 * in APIServiceProvider, then reads back its retrofitInstanceProvider and gets a Retrofit
 * instance. Retrofit then generates an implementation of the SelfServiceService interface.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceService
import de.rennetra.dalnevia.network.utils.APIServiceProvider
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class SelfServiceServiceDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, SelfServiceService> {
  public override fun invoke(params: ParameterList): SelfServiceService {
    val provider = definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, ParameterListKt.a())) as RetrofitInstanceProvider
    // Retrofit's create takes a Java Class, hence ::class.java. It also requires
    // SelfServiceService to be an interface and throws IllegalArgumentException otherwise.
    return APIServiceProvider(provider).retrofitInstanceProvider.getRetrofitInstance().create(SelfServiceService::class.java)
  }
}
