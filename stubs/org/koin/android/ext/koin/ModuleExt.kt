// Stand-in for Koin 1.0 org.koin.android.ext.koin: the Android context inside module definitions.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.dsl.context.ModuleDefinition

fun ModuleDefinition.androidContext(): Context = get()
fun ModuleDefinition.androidApplication(): Application = get()
