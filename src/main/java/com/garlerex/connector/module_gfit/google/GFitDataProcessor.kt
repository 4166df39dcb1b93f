/*
 * Converts Google Fit read responses into Garlerex dynamic values. processResponse walks the
 * response's buckets first, passing each bucket's activity as the session label, and then its
 * plain datasets; each one goes to processDataSet. processDataSet maps each data point's type to a
 * Dynamic for the event type, parses every field's rendered text by that Dynamic's value type, and
 * emits epoch or daily values, each with details from buildDetails. Epoch points that span a time
 * range with numeric types go to splitEpochRange, which appends per-day epochs to the caller's
 * result list and returns the extended log text.
 */
package com.garlerex.connector.module_gfit.google

import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.result.DataReadResponse
import com.garlerex.connector.module_gfit.data.SupportedDataTypes
import com.garlerex.connector.module_gfit.exceptions.SplitEpochRangeException
import com.garlerex.connector.module_gfit.google.ScheduledGFitDataProvider.EventType
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.exception.NoCredentialsException
import com.garlerex.connector.sdk.extension.addMillis
import com.garlerex.connector.sdk.extension.addMinutes
import com.garlerex.connector.sdk.extension.convertDuration
import com.garlerex.connector.sdk.extension.endOfDay
import com.garlerex.connector.sdk.extension.formatDate
import com.garlerex.connector.sdk.extension.isSameInstant
import com.garlerex.connector.sdk.extension.startOfDay
import com.garlerex.connector.sdk.extension.timeBetween
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.data.Daily
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.Details
import com.garlerex.connector.sdk.model.data.Dynamic
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.model.data.Generation
import com.garlerex.connector.sdk.model.data.ValueType
import com.garlerex.connector.sdk.network.Source
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds no state besides a computed tag, so its methods can be called in any order;
 * splitEpochRange writes into a list the caller owns.
 */
internal object GFitDataProcessor {
    fun processDataSet(
        keychainAssistant: KeychainAssistant?,
        dataset: DataSet,
        eventType: EventType,
        session: String? = null
    ): List<DynamicValue> {
        // Collects parse notes for this call; splitEpochRange returns an extended copy, so its
        // result must be assigned back here.
        var log = ""
        val results: ArrayList<DynamicValue> = ArrayList<DynamicValue>()
        // A null assistant yields null through the safe call; a NoCredentialsException is logged
        // and yields an empty string instead, so that case does not trigger the early return
        // below.
        val userId = try {
            keychainAssistant?.userId
        } catch (x: NoCredentialsException) {
            Logger.error(TAG, x.message, x)
            ""
        }
        // Reached only when the assistant or its userId is null: the GFit preference flag is set
        // to false and nothing is parsed.
        if (userId == null) {
            PreferencesManager.putPreference("GarlerexConnectorPrefGFit", false)
            return ArrayList<DynamicValue>()
        }
        if (dataset.dataPoints.isNotEmpty()) {
            Logger.debug(
                TAG,
                "processDataSet::" + dataset.dataType.name + "::$eventType::" + dataset.dataSource.streamIdentifier + "::" + dataset.dataPoints.size + "::" + session + "::"
            )
        }
        // The "unknown" label reaches this method through bucket activity names passed in by
        // processResponse; it only adds a log line here.
        if (session == "unknown") {
            Logger.info(
                TAG,
                "This epoch range will be large due to google chaining together data that doesn't match with any session it can find. More info:\thttps://tinyurl.com/b626rssa"
            )
        }
        for (dp in dataset.dataPoints) {
            val googleDataType = dp.getDataType()
            // Null when the Google type is not supported for this event type; field parsing still
            // runs, and the branches below then skip the field or log it.
            val dynamic: Dynamic? = when (eventType) {
                EventType.EPOCH -> SupportedDataTypes.getEpochDynamic(googleDataType)
                EventType.DAILY -> SupportedDataTypes.getDailyDynamic(googleDataType)
            }

            // Each field is handled on its own, so one data point with several fields can produce
            // several values.
            for (f in dp.getDataType().getFields()) {
                // Parsing below works on the Value's rendered text, not on its typed accessors.
                val rawValue = """${dp.getValue(f)}"""
                // An exception, such as a NumberFormatException, only abandons this field; values
                // already added and later fields are kept.
                try {
                    var value: Any?
                    when (dynamic?.valueType) {
                        ValueType.DOUBLE -> {
                            value = rawValue.toDouble()
                        }

                        ValueType.LONG -> {
                            // Goes through Double so "12.0" parses; fractions are truncated toward
                            // zero, e.g. "3.9" becomes 3.
                            value = rawValue.toDouble().toLong()
                        }

                        ValueType.BOOLEAN -> {
                            value = parseRenderedBoolean(rawValue)
                        }

                        ValueType.STRING -> {
                            value = rawValue
                        }

                        else ->{
                            // A null Dynamic or a value type not listed here leaves value null and
                            // adds a note to the log; processing carries on.
                            value = null
                            log += "\nUNABLE TO PARSE TO " + dynamic + ": \tField: " + f.name + " RawValue: " + rawValue
                        }
                    }
                    when (eventType) {
                        EventType.EPOCH -> {
                            val start = Date(dp.getStartTime(TimeUnit.MILLISECONDS))
                            val end = Date(dp.getEndTime(TimeUnit.MILLISECONDS))

                            // Points whose start and end are the same instant become one epoch
                            // each; ranged points go to the split branch.
                            if (start.isSameInstant(end)) {
                                if (dynamic == null) {
                                    // Skips only this field, not the whole data point.
                                    continue
                                }
                                // The activity code is read from the raw text with toLong, so a
                                // fractional rendering such as "3.0" throws and is logged by the
                                // catch below.
                                if (dynamic == Epoch.ACTIVITY) {
                                    val acts =
                                        SupportedDataTypes.buildActivityEpochs(
                                            userId,
                                            rawValue.toLong(),
                                            start,
                                            end
                                        )
                                    // Every generated activity epoch gets its own Details built
                                    // from the same data point.
                                    for (act in acts) {
                                        act.details = buildDetails(dp)
                                    }
                                    results.addAll(acts)
                                } else if (dynamic == Epoch.LOCATION) {
                                    // The field name is passed so each field of the point can
                                    // yield its own location value; a null result is dropped.
                                    val locationEpochValue =
                                        SupportedDataTypes.createLocationEpochValue(
                                            userId,
                                            f.name,
                                            start,
                                            end,
                                            rawValue.toDouble()
                                        )

                                    if (locationEpochValue != null) {
                                        locationEpochValue.details = buildDetails(dp)
                                        results.add(locationEpochValue)
                                    }
                                } else if (dynamic == Epoch.ACTIVE_BURNED_CALORIES || dynamic == Epoch.BURNED_CALORIES) {
                                    // Without a known session both calorie kinds are stored as
                                    // BURNED_CALORIES; with a session the original Dynamic is
                                    // kept.
                                    if (session == "unknown" || session == null) {
                                        log += "\nEpoch.ACTIVE_BURNED_CALORIES, Epoch.BURNED_CALORIES SESSION UNKNOWN\n"
                                        results.add(
                                            EpochValue.create(
                                                userId,
                                                start,
                                                end,
                                                Source.GFIT_NATIVE,
                                                Epoch.BURNED_CALORIES,
                                                value,
                                                buildDetails(dp)
                                            )
                                        )
                                    } else {
                                        log += "\nEpoch.ACTIVE_BURNED_CALORIES, Epoch.BURNED_CALORIES SESSION $session\n"
                                        results.add(
                                            EpochValue.create(
                                                userId,
                                                start,
                                                end,
                                                Source.GFIT_NATIVE,
                                                dynamic,
                                                value,
                                                buildDetails(dp)
                                            )
                                        )
                                    }
                                } else {
                                    // Other instant epochs carry the parsed value unchanged.
                                    results.add(
                                        EpochValue.create(
                                            userId,
                                            start,
                                            end,
                                            Source.GFIT_NATIVE,
                                            dynamic,
                                            value,
                                            buildDetails(dp)
                                        )
                                    )
                                }
                            } else {

                                // Only numeric values can be split across the days of the range
                                if (dynamic != null && (dynamic.valueType == ValueType.DOUBLE || dynamic.valueType == ValueType.LONG)) {
                                    log += "\nValue of $dynamic across several days is: $value, proceeding to split evenly."
                                    log += "\nRange to split is " + start.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'") + " - " + end.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'")

                                    // Passes the raw text rather than the parsed value; the check
                                    // above keeps the non-numeric SplitEpochRangeException path
                                    // from being reached here.
                                    log = splitEpochRange(start, end, dynamic, rawValue, log, results, userId, dp)
                                } else {
                                    // Ranged points with non-numeric types produce no values.
                                    log += "\nUNABLE TO PARSE $dynamic: unable to split non-numeric values."
                                }
                            }
                        }

                        EventType.DAILY -> {
                            // Skips this field only; unsupported daily types produce nothing.
                            if (dynamic == null) {
                                continue
                            }
                            // Nutrition parsing is delegated to SupportedDataTypes, keyed to the
                            // start of the point's start day; a null result is dropped and the
                            // generic daily path is skipped.
                            if (dynamic == Daily.NUTRITION) {
                                val valueString = value.toString()
                                val dpStartTime = dp.getStartTime(TimeUnit.MILLISECONDS)
                                val dailyValue =
                                    SupportedDataTypes.getNutritionDailyValue(
                                        userId, valueString, Date(dpStartTime).startOfDay()
                                    )

                                if (dailyValue != null) {
                                    dailyValue.details = buildDetails(dp)
                                    results.add(dailyValue)
                                }
                                continue
                            }
                            val dpStartTime = dp.getStartTime(TimeUnit.MILLISECONDS)
                            // Every daily value is keyed to the start of the day of the point's
                            // start time; the end time is not consulted.
                            val date = Date(dpStartTime).startOfDay()

                            // Uses the raw text times 100, truncated, regardless of the value
                            // type: "1.756" becomes 175.
                            if (dynamic == Daily.HEIGHT) {
                                results.add(
                                    DailyValue.create(
                                        userId,
                                        date,
                                        Source.GFIT_NATIVE,
                                        dynamic,
                                        (rawValue.toDouble() * 100).toLong(),
                                        buildDetails(dp)
                                    )
                                )
                            } else if (
                                dynamic == Daily.BURNED_CALORIES_AGGREGATE ||
                                dynamic == Daily.STEPS_AGGREGATE ||
                                dynamic == Daily.HEART_RATE_AGGREGATE
                            ) {
                                // Aggregated values are stored under the negated type id
                                val modifiedDynamic: Dynamic = Dynamic(
                                    dynamic.type * -1,
                                    dynamic.valueType,
                                )
                                // With the negated id, a type of 7 is stored as -7 while keeping
                                // its value type.
                                results.add(
                                    DailyValue.create(
                                        userId,
                                        date,
                                        Source.GFIT_NATIVE,
                                        modifiedDynamic,
                                        value,
                                        buildDetails(dp)
                                    )
                                )
                            } else if (
                                dynamic == Daily.STEPS
                            ) {
                                // Built first so the generation in its details can decide whether
                                // a manual copy is also needed.
                                val sourceValue = DailyValue.create(
                                    userId,
                                    date,
                                    Source.GFIT_NATIVE,
                                    dynamic,
                                    value,
                                    buildDetails(dp)
                                )
                                val manualEntry =
                                    Generation.manualEntry
                                // Either manual generation counts; both are normalised to
                                // manualEntry below.
                                val manual =
                                    sourceValue.details?.generation == manualEntry || sourceValue.details?.generation == Generation.manualMeasurement


                                // Manually entered steps are also reported as STEPS_MANUAL
                                if (manual) {
                                    // Keeps trustworthiness and medical grade from the source but
                                    // always sets the manualEntry generation.
                                    val details: Details = Details(
                                        manualEntry,
                                        sourceValue.details?.trustworthiness,
                                        sourceValue.details?.medicalGrade
                                    )

                                    // The manual copy uses the same day and value as the STEPS
                                    // entry and is added before it.
                                    results.add(
                                        DailyValue.create(
                                            userId,
                                            sourceValue.day,
                                            Source.GFIT_NATIVE,
                                            Daily.STEPS_MANUAL,
                                            value,
                                            details
                                        )
                                    )
                                    // The STEPS entry also takes the rebuilt details, so both
                                    // entries report manualEntry.
                                    sourceValue.details = details
                                }

                                results.add(
                                    sourceValue
                                )
                            } else {
                                // Other daily types are stored with the parsed value as is.
                                results.add(
                                    DailyValue.create(
                                        userId,
                                        date,
                                        Source.GFIT_NATIVE,
                                        dynamic,
                                        value,
                                        buildDetails(dp)
                                    )
                                )
                            }
                        }
                    }
                } catch (x: Exception) {
                    // Only the message and cause are logged; the loop moves on to the next field.
                    Logger.error(
                        TAG,
                        "Error parsing values:\n\t" + x.message + "\n\t" + x.cause,
                        x
                    )
                }
            }
        }

        return results
    }

	fun processResponse(
		assistant: KeychainAssistant?,
		response: DataReadResponse?,
		eventType: EventType,
	): List<DynamicValue> {
		// Bucket results come first, followed by plain dataset results, in the response's order.
		val results: MutableList<DynamicValue> = ArrayList<DynamicValue>()

		// A null response yields an empty list without touching credentials or preferences.
		if (response == null) {
            return ArrayList<DynamicValue>()
        }

		val dataSets = response.getDataSets()
		val buckets = response.getBuckets()
		val status = response.getStatus()

		if (!buckets.isEmpty()) {
			Logger.info(
				TAG,
                "Parsing " + eventType.name + " buckets. status >> " + status
            )
            for (bucket in buckets) {
                for (ds in bucket.getDataSets()) {
                    if (!ds.getDataPoints().isEmpty()) {
                        Logger.info(
                            TAG,
                            "Parsing  " + ds.getDataType() + " values. count >> " + ds.getDataPoints().size
                        )
                    }

                    // Every bucket dataset is passed on, even empty ones, with the bucket's
                    // activity as the session label.
                    results.addAll(processDataSet(assistant, ds, eventType, bucket.getActivity()))
                }
            }
        }
        if (!dataSets.isEmpty()) {
            Logger.info(
                TAG,
                "Parsing " + eventType.name + " datasets. status >> " + status
            )

            for (ds in dataSets) {
                // Unlike bucket datasets, empty plain datasets are skipped, and no session label
                // is passed.
                if (!ds.getDataPoints().isEmpty()) {
                    Logger.info(
                        TAG,
                        "Parsing " + ds.getDataType() + " values. count >> " + ds.getDataPoints().size
                    )

                    results.addAll(processDataSet(assistant, ds, eventType))
                }
            }
        }
        return results
    }

	/**
	 * Each lookup is wrapped so that a missing source, stream name or field leaves its default
	 * instead of failing the data point.
	 */
	fun buildDetails(dp: DataPoint): Details? {
        var fromUserInput = false
        try {
            val streamId = dp.getOriginalDataSource().getStreamIdentifier()

            // Either marker found in the original source's stream identifier or stream name marks
            // the point as user input.
            fromUserInput = streamId.contains("user_input") ||
                    streamId.contains("from_user_input_activities_local") ||
                    dp.getOriginalDataSource().getStreamName().contains("user_input") ||
                    dp.getOriginalDataSource().getStreamName().contains("from_user_input_activities_local")
        } catch (x: Throwable) {
        }

        // Accuracy and confidence stay null when reading the field throws for any reason.
        var accuracy: Value? = null
        var confidence: Value? = null
        try {
			accuracy = dp.getValue(Field.FIELD_ACCURACY)
        } catch (t: Throwable) {
        }
        try {
            confidence = dp.getValue(Field.FIELD_CONFIDENCE)
        } catch (t: Throwable) {
        }
        // The final Details use the point's data source, not the original one checked above.
        return SupportedDataTypes.buildDetails(dp.getDataSource(), accuracy, confidence, fromUserInput)
    }

	// Splits a numeric value spanning several days into one epoch per day,
	// weighted by the share of the total duration that falls on that day.
	@Throws(SplitEpochRangeException::class)
	fun splitEpochRange(
		startDate: Date,
		endDate: Date,
		type: Dynamic,
		fieldValue: String,
		log: String,
		values: ArrayList<DynamicValue>,
		userId: String,
		dp: DataPoint?
	): String {
		// Shadowed as var so the calorie types can be rewritten below.
		var type = type
		var log = log
		var value: Number? = null
		when (type.valueType) {
			// Both calorie types are stored as BURNED_CALORIES when split, whatever the session.
			ValueType.DOUBLE, ValueType.LONG -> if (type == Epoch.ACTIVE_BURNED_CALORIES || type == Epoch.BURNED_CALORIES) {
				type = Epoch.BURNED_CALORIES
			}

			// Non-numeric types cannot be divided, so the split refuses them outright.
			ValueType.BOOLEAN, ValueType.STRING, ValueType.AGGREGATED, ValueType.DATE -> throw SplitEpochRangeException()
		}

		// A zero-length range adds nothing and returns the log unchanged.
		if (startDate == endDate) {
			return log
		}
		// Each triple holds a slice start, the slice end and the slice length in minutes.
		val days: MutableList<Triple<Date, Date, Long>> = ArrayList()
		var day = startDate
		// The first slice starts at startDate; each later one starts at the first millisecond of
		// the next day, and the last one ends at endDate.
		while (day <= endDate) {
			val nextDay = day.endOfDay().before(endDate)
			val end = if (nextDay) day.endOfDay() else endDate
			// This variable holds seconds despite its name; the sign is flipped before it is used
			// as a millisecond offset.
			var minutes = day.timeBetween(end, TimeUnit.SECONDS)
			minutes = minutes * -1
			// Working in whole seconds drops any sub-second remainder from the slice length.
			val millis = minutes * 1000
			// A range reaching the end of the day ends on its last millisecond
			val rangeEnd = if (nextDay) day.addMillis(millis + 999) else day.addMillis(millis)
			days.add(
				Triple(
					day,
					rangeEnd,
					millis.convertDuration(TimeUnit.MINUTES)
				)
			)
			// Moves to the first millisecond after this slice's day so that slices do not overlap.
			day = day.endOfDay().addMillis(1)
		}
		var totalDuration: Long = 0
		for (range in days) {
			totalDuration += range.third
		}
		// Avoids division by zero when every slice is shorter than a minute; each percentage then
		// comes out as 0.
		if (totalDuration <= 0) {
			totalDuration = 1
		}
		for (range in days) {
			// Whole-number percentages: slices of 120 and 360 minutes give 25 and 75, so a value
			// of 80 becomes 20 and 60; three equal slices get 33 each.
			val percentage = (range.third * 100) / totalDuration
			when (type.valueType) {
				// LONG shares are truncated after scaling, e.g. 33% of 10 becomes 3.
				ValueType.LONG -> value =
					((fieldValue.toDouble() * percentage) / 100).toLong()

				else -> value =
					(fieldValue.toDouble() * percentage) / 100.0
			}
			log += "\nGap of " + range.third + "min represents " + percentage + "%, value = " + value
			var endTime = range.second
			val now = Date()
			// A slice ending in the future is cut off at five minutes past the current time.
			if (endTime.after(now)) {
				endTime = now.addMinutes(5)
			}
			log += "\nGap range: " + range.first.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'") + " - " + endTime.formatDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
			// Every slice adds an epoch, including slices whose share rounds to zero.
			values.add(
				EpochValue.create(
					userId,
					range.first,
					endTime,
					Source.GFIT_NATIVE,
					type,
					value,
					if (dp != null) buildDetails(dp) else null
				)
			)
		}
		return log
	}

	/** A boolean field as Google Fit renders it: "true" or any non-zero number is true; "false", "0" and empty text are false. */
	fun parseRenderedBoolean(rawValue: String): Boolean =
		rawValue.equals("true", ignoreCase = true) || (rawValue.toDoubleOrNull() ?: 0.0) != 0.0

	/**
	 * The simple class name is computed on each access rather than stored.
	 */
	private val TAG: String
		get() = GFitDataProcessor::class.java.simpleName
}
