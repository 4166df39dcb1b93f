/*
 * Subscribes to live Google Fit sensor data per data type and turns each delivered DataPoint into
 * DynamicValue objects for a caller callback. registerEpochListener stores the keychain, skips
 * types already in registeredTypes and subscribes through GFitClient; onDataPoint then resolves
 * the user id, converts each field by its epoch's value type and passes the list on.
 * clearRegisteredTypes allows the same types to be registered again.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.garlerex.connector.module_gfit.data.SupportedDataTypes
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.exception.NoCredentialsException
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.logger.TAG
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.model.data.ValueType
import com.garlerex.connector.sdk.network.Source
import java.util.Date
import java.util.concurrent.TimeUnit

object SubscribedGFitDataProvider {
    private val registeredTypes = ArrayList<DataType>()
    private var keychain: KeychainAssistant? = null

    fun registerEpochListener(context: Context, keychainAssistant: KeychainAssistant, type: DataType, onEpochReceived: (List<DynamicValue>) -> (Unit)) {
        // Set before the duplicate check, so every call, even for an already registered type,
        // replaces the keychain all subscriptions use.
        SubscribedGFitDataProvider.keychain = keychainAssistant
        if(registeredTypes.any { it == type }){
            return
        }
        Logger.d(TAG,"Registering to receive epoch data")
        registeredTypes.add(type)

        // GFitClient.fitnessOptions must be set beforehand; a null value throws
        // NullPointerException here.
        val account = GoogleSignIn.getAccountForExtension(context, GFitClient.fitnessOptions!!)
        GFitClient.subscribeToSensor(context.applicationContext, account, type) { result ->
            onDataPoint(type, onEpochReceived,result)
        }
    }

    private fun onDataPoint(type: DataType, onEpochReceived: (List<DynamicValue>) -> Unit,result: DataPoint) {
        Logger.d(TAG,"Recieved ${type.name} epoch data")
        // A NoCredentialsException yields an empty string, so that case still takes the else
        // branch below; a null keychain yields null.
        val userId = try {
            keychain?.requireCredentials()
        }catch (e: NoCredentialsException){
            Logger.i(TAG,e.message, e)
            ""
        }

        val valueList = ArrayList<DynamicValue>()
        // With a null user id nothing is built: the GFit preference is set to false and the
        // callback gets an empty list.
        if(userId == null){
            PreferencesManager.apply { putPreference("GarlerexConnectorPrefGFit", false) }
        }else{
            var raw = ""
            val dataType = result.dataType
            // Data types with no epoch mapping produce no values.
            SupportedDataTypes.getEpochDynamic(dataType)?.let { epoch ->
                dataType.fields.forEach { gField ->
                    val value = result.getValue(gField).toString()
                    raw +="\n\tField: ${gField.name} RawValue: $value"
                    try {
                        // Convert the raw field value to the epoch's value type
                        val processedValue : Any? = when (epoch.valueType){
                            ValueType.STRING -> {
                                value
                            }
                            ValueType.LONG -> {
                                // Parsing through Double accepts decimal text and truncates toward
                                // zero, so "12.7" gives 12.
                                value.toDouble().toLong()
                            }
                            ValueType.DOUBLE -> {
                                value.toDouble()
                            }
                            ValueType.BOOLEAN -> {
                                GFitDataProcessor.parseRenderedBoolean(value)
                            }
                            else -> {
                                null
                            }
                        }
                        // ACTIVITY and LOCATION build from the raw string, not processedValue; a
                        // decimal ACTIVITY value makes toLong throw, which the catch logs before
                        // moving on to the next field.
                        when(epoch){
                            Epoch.ACTIVITY -> SupportedDataTypes.buildActivityEpochs(userId,value.toLong(),Date(result.getStartTime(TimeUnit.MILLISECONDS)), Date(result.getEndTime(TimeUnit.MILLISECONDS))).run { valueList.addAll(this) }
                            Epoch.LOCATION -> SupportedDataTypes.createLocationEpochValue(userId,gField.name,Date(result.getStartTime(TimeUnit.MILLISECONDS)),Date(result.getEndTime(TimeUnit.MILLISECONDS)),value)?.run { valueList.add(this) }
                            else -> valueList.add(EpochValue.create(userId,Date(result.getStartTime(TimeUnit.MILLISECONDS)),Date(result.getEndTime(TimeUnit.MILLISECONDS)),Source.GFIT_NATIVE,epoch,processedValue))
                        }
                    }catch (e: Exception){
                        Logger.i(TAG,"Error parsing values:\n\t${e.message}\n\t${e.cause}", e)
                    }
                }
            }
        }
        // Runs for every data point, even with an empty list when the id is missing, the type is
        // unmapped or all fields failed.
        onEpochReceived(valueList)
    }

    fun clearRegisteredTypes(){
        registeredTypes.clear()
    }
}
