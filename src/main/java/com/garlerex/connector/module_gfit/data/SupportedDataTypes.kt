/*
 * Maps Google Fit data types and readings onto the SDK's Daily and Epoch dynamics and builds value
 * objects from them, each tagged with Source.GFIT_NATIVE. Two DataType lists (aggregate and basic)
 * list what the module can read, and two parallel GFitDataType lists back the name-based
 * isSupportedType and isBasicType checks. Per-type lookups turn a DataType into a daily or epoch
 * dynamic, or null when it has none. Builder helpers turn activity ids, location fields and
 * nutrition keys into EpochValue or DailyValue objects, and buildDetails grades where a reading
 * came from. The only shared state is the fixed lists, which are built when the object initializes
 * and which no method here modifies.
 */
package com.garlerex.connector.module_gfit.data

import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Value
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.data.Daily
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.Details
import com.garlerex.connector.sdk.model.data.Dynamic
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.model.data.Generation
import com.garlerex.connector.sdk.model.data.Trustworthiness
import com.garlerex.connector.sdk.model.data.ValueType
import com.garlerex.connector.sdk.network.Source
import java.util.Date

/**
 * Holds no per-call state, so every method's result depends only on its arguments and the constant
 * tables below.
 */
internal object SupportedDataTypes {
    
    /**
     * One row of the activity table. The constructor takes the three category codes in reverse
     * order (detail2, detail1, activityType) before dynamicType, so a new row must follow that
     * order exactly.
     */
    private data class ActivityType(
        val key: String,
        val googleId: Int,
        val activityTypeDetail2: Int?,
        val activityTypeDetail1: Int?,
        val activityType: Int?,
        val dynamicType: Int
    )

    /**
     * Expands one Google Fit activity id into parallel epochs over the same start and end. For
     * example, id 1 (row 307, 207, 107, 1117) gives four values: dynamic 1117 as BOOLEAN true,
     * 1200 = 107, 1201 = 207 and 1202 = 307. Id 0 gives only two values, 1118 true and 1200 = 108,
     * because both detail fields are null.
     */
    fun buildActivityEpochs(userId: String, googleId: Long, start: Date, end: Date): List<EpochValue> {
        /**
         * Throws NoSuchElementException for an id with no row (for example 5, 6, 107 or 121). The
         * Long is narrowed with toInt, so only its low 32 bits are compared.
         */
        val activityType = activityTypes.first { it.googleId == googleId.toInt() }
        return arrayListOf<EpochValue>().apply {
            // The boolean epoch for the row's dynamicType is always emitted first, whatever the
            // detail fields hold.
            add(EpochValue.create(userId, start, end, Source.GFIT_NATIVE,
                    Dynamic(activityType.dynamicType, ValueType.BOOLEAN), true))
            // Every row has a non-null activityType, so the 1200 epoch is present in practice. The
            // null checks matter only for the two detail codes.
            activityType.activityType?.let {
                add(EpochValue.create(userId, start, end, Source.GFIT_NATIVE,
                        Dynamic(1200, ValueType.LONG), it.toLong()))
            }
            activityType.activityTypeDetail1?.let {
                add(EpochValue.create(userId, start, end, Source.GFIT_NATIVE,
                        Dynamic(1201, ValueType.LONG), it.toLong()))
            }
            activityType.activityTypeDetail2?.let {
                add(EpochValue.create(userId, start, end, Source.GFIT_NATIVE,
                        Dynamic(1202, ValueType.LONG), it.toLong()))
            }
        }
    }

    /**
     * Builds a new list on each call. TYPE_HEART_RATE_BPM, TYPE_HEIGHT and TYPE_WEIGHT are in both
     * source lists, so they appear twice in the result.
     */
    fun getCombinedDataTypes(): List<DataType> = getAggregateDataTypes() + getBasicDataTypes()

    /**
     * `when` tests branches top to bottom and the first match wins, so moving a branch can change
     * the result when two constants compare equal. Types with no branch, such as
     * TYPE_SLEEP_SEGMENT or TYPE_DISTANCE_DELTA, return null.
     */
    fun getDailyDynamic(dataType: DataType): Dynamic? {
        return when (dataType) {
            // Pairing a raw type with its aggregateType lets a bucket read in either form resolve
            // to the same daily dynamic.
            DataType.TYPE_BASAL_METABOLIC_RATE,
            DataType.TYPE_BASAL_METABOLIC_RATE.aggregateType -> Daily.ESTIMATED_BMR

            DataType.TYPE_BODY_FAT_PERCENTAGE -> Daily.FAT_RATIO

            DataType.TYPE_CALORIES_EXPENDED,
            DataType.AGGREGATE_CALORIES_EXPENDED -> Daily.BURNED_CALORIES

            DataType.TYPE_HEART_POINTS,
            DataType.TYPE_HEART_POINTS.aggregateType -> Daily.HEART_POINTS

            // checked before the heart rate aggregate type, which may be the same type
            DataType.AGGREGATE_HEART_RATE_SUMMARY -> Daily.HEART_RATE

            DataType.TYPE_HEART_RATE_BPM,
            DataType.TYPE_HEART_RATE_BPM.aggregateType -> Daily.HEART_RATE_AGGREGATE

            DataType.AGGREGATE_DISTANCE_DELTA -> Daily.COVERED_DISTANCE

            DataType.TYPE_HEIGHT,
            DataType.TYPE_HEIGHT.aggregateType -> Daily.HEIGHT

            // Unlike the paired branches, the raw and aggregate step types map to two different
            // daily dynamics.
            DataType.AGGREGATE_STEP_COUNT_DELTA -> Daily.STEPS

            DataType.TYPE_STEP_COUNT_DELTA -> Daily.STEPS_AGGREGATE

            DataType.AGGREGATE_LOCATION_BOUNDING_BOX -> Daily.LOCATION

            DataType.AGGREGATE_MOVE_MINUTES -> Daily.ACTIVE

            DataType.TYPE_WEIGHT,
            DataType.TYPE_WEIGHT.aggregateType -> Daily.WEIGHT

            DataType.AGGREGATE_NUTRITION_SUMMARY -> Daily.NUTRITION

            DataType.TYPE_HYDRATION,
            DataType.TYPE_HYDRATION.aggregateType -> Daily.HYDRATION

            else -> null
        }
    }

    /**
     * Returns the shared list itself, not a copy. Anything a caller adds or removes shows up in
     * later calls and in getCombinedDataTypes.
     */
    fun getAggregateDataTypes(): ArrayList<DataType> = aggregateDataTypes

    /**
     * Covers raw types only, one dynamic per type, with null for everything else. Activity
     * segments and workout exercises both resolve to Epoch.ACTIVITY. Calories, heart points, heart
     * rate, steps, height and weight have both a daily and an epoch mapping, so the caller's
     * choice of lookup decides which one is used.
     */
    fun getEpochDynamic(dataType: DataType): Dynamic? {
        return when (dataType) {
            DataType.TYPE_ACTIVITY_SEGMENT,
            DataType.TYPE_WORKOUT_EXERCISE -> Epoch.ACTIVITY

            DataType.TYPE_CALORIES_EXPENDED -> Epoch.ACTIVE_BURNED_CALORIES

            DataType.TYPE_DISTANCE_DELTA -> Epoch.COVERED_DISTANCE

            DataType.TYPE_HEART_POINTS -> Epoch.HEART_POINTS

            DataType.TYPE_HEART_RATE_BPM -> Epoch.HEART_RATE

            DataType.TYPE_HEIGHT -> Epoch.HEIGHT

            DataType.TYPE_LOCATION_SAMPLE -> Epoch.LOCATION

            DataType.TYPE_MOVE_MINUTES -> Epoch.ACTIVE_BINARY

            DataType.TYPE_STEP_COUNT_DELTA -> Epoch.STEPS

            DataType.TYPE_WEIGHT -> Epoch.WEIGHT

            else -> null
        }
    }

    /**
     * Like getAggregateDataTypes, this hands out the shared list reference.
     */
    fun getBasicDataTypes(): ArrayList<DataType> = basicDataTypes

    /**
     * Builds a single latitude or longitude epoch from one named field of a location reading. It
     * returns null when the value is not numeric or the field name is anything else.
     */
    fun createLocationEpochValue(userId: String, code: String, start: Date, end: Date, value: Any): EpochValue? {
        // Only Double, Float, Long and Int pass. A numeric string like "52.5", or a Short or Byte,
        // returns null before the code is even checked.
        if (value !is Double && value !is Float && value !is Long && value !is Int) return null
        // Field names are matched exactly and case-sensitively. For example, "latitude" with 52.5
        // gives Epoch.LATITUDE, while "altitude" or "Latitude" returns null.
        val dynamic = when (code) {
            "latitude" -> Epoch.LATITUDE
            "longitude" -> Epoch.LONGITUDE
            else -> return null
        }
        // The value is passed through unchanged, keeping its original numeric type.
        return EpochValue.create(userId, start, end, Source.GFIT_NATIVE, dynamic, value)
    }

    /**
     * Chooses the daily dynamic for one nutrient key from a nutrition summary. Unknown keys return
     * null, so the caller can skip nutrients that have no mapping.
     */
    fun getNutritionDailyValue(userId: String, code: String, date: Date): DailyValue? {
        // Keys are matched exactly. Dotted forms such as "fat.total" and "carbs.total" must appear
        // literally as written.
        val value = when (code) {
            "calories" -> Daily.CONSUMED_CALORIES
            "calcium" -> Daily.CONSUMED_CALCIUM
            "carbs.total" -> Daily.CONSUMED_CARBOHYDRATES
            "potassium" -> Daily.CONSUMED_POTASSIUM
            "protein" -> Daily.CONSUMED_PROTEIN
            "sodium" -> Daily.CONSUMED_SODIUM
            "sugar" -> Daily.CONSUMED_SUGAR
            "fat.saturated" -> Daily.CONSUMED_SATURATED_FAT
            "fat.total" -> Daily.CONSUMED_FAT
            "fat.trans" -> Daily.CONSUMED_TRANS_FAT
            "iron" -> Daily.CONSUMED_IRON
            "dietary_fiber" -> Daily.CONSUMED_FIBER
            "cholesterol" -> Daily.CONSUMED_CHOLESTEROL
            "fat.unsaturated" -> Daily.CONSUMED_UNSATURATED_FAT
            "vitamin_a" -> Daily.CONSUMED_VITAMIN_A
            "vitamin_c" -> Daily.CONSUMED_VITAMIN_C
            else -> return null
        }
        // The original key is passed along as the last argument, next to the chosen dynamic. No
        // numeric reading is passed here.
        return DailyValue.create(userId, date, Source.GFIT_NATIVE, value, code)
    }

    /**
     * Matches by name, ignoring case, against the aggregate GFit list only. A type listed only in
     * the basic GFit list, such as TYPE_STEP_COUNT_DELTA, returns false here.
     */
    fun isSupportedType(dataType: GFitDataType): Boolean = aggregateGFitDataTypes.any { it.name.equals(dataType.name, ignoreCase = true) }

    /**
     * Same name comparison against the basic GFit list. Types in both lists (heart points, heart
     * rate, height, weight) pass both checks.
     */
    fun isBasicType(dataType: GFitDataType): Boolean = basicGFitDataTypes.any { it.name.equals(dataType.name, ignoreCase = true) }

    /**
     * Derives provenance from the data source and then trust from that provenance. confidence and
     * accuracy only reach the log line and never affect the returned Details.
     */
    fun buildDetails(dataSource: DataSource, confidence: Value?, accuracy: Value?, fromUser: Boolean): Details {
        // fromUser overrides the source type, so a user-entered reading is manualEntry even from a
        // derived source.
        val generation = if (fromUser) {
            Generation.manualEntry
        } else when (dataSource.type) {
            // For a raw source, a null app package gives tracker, and any package gives
            // manualEntry.
            DataSource.TYPE_RAW -> if (dataSource.appPackageName == null) Generation.tracker
            else Generation.manualEntry
            // For a derived source, a null app package gives thirdParty, and any package gives
            // smartphone. Any other source type leaves the generation null.
            DataSource.TYPE_DERIVED -> if (dataSource.appPackageName == null) Generation.thirdParty
            else Generation.smartphone
            else -> null
        }

        Logger.log("${dataSource.streamName}::Accuracy->$confidence|Confidence->$accuracy")
        // Machine-sourced generations map to plausible and manual ones to unlikely. A null
        // generation falls to else, so both fields of Details can be null. For example, a derived
        // source with a package gives smartphone, which gives plausible.
        val trustWorthiness = when (generation) {
            Generation.smartphone,
            Generation.tracker,
            Generation.thirdParty,
            Generation.automatedMeasurement -> Trustworthiness.plausible
            Generation.manualEntry,
            Generation.manualMeasurement -> Trustworthiness.unlikely
            else -> null
        }
        return Details(generation, trustWorthiness)
    }

    /**
     * Lookup table keyed by googleId. Ids are unique, which makes `first` unambiguous, but they
     * are not contiguous. Several rows share the same codes, so for example all biking variants
     * emit 1117, 107, 207 and 307. key is a readable label only; no method here reads it.
     */
    private val activityTypes = arrayListOf(
            ActivityType("In vehicle", 0, null, null, 108, 1118),
            ActivityType("Biking", 1, 307, 207, 107, 1117),
            ActivityType("On foot", 2, null, null, 104, 1114),
            ActivityType("Still (not moving)", 3, null, null, 103, 1113),
            ActivityType("Unknown (unable to detect activity)", 4, null, null, 104, 1114),
            ActivityType("Walking", 7, 305, 205, 105, 1115),
            ActivityType("Running", 8, 306, 206, 106, 1116),
            ActivityType("Aerobics", 9, null, 212, 104, 1114),
            ActivityType("Badminton", 10, 346, 211, 104, 1114),
            ActivityType("Baseball", 11, null, 211, 104, 1114),
            ActivityType("Basketball", 12, 343, 211, 104, 1114),
            ActivityType("Biathlon", 13, 307, 207, 107, 1117),
            ActivityType("Handbiking", 14, 307, 207, 107, 1117),
            ActivityType("Mountain biking", 15, 307, 207, 107, 1117),
            ActivityType("Road biking", 16, 307, 207, 107, 1117),
            ActivityType("Spinning", 17, 337, 207, 107, 1117),
            ActivityType("Stationary biking", 18, 307, 207, 107, 1117),
            ActivityType("Utility biking", 19, 307, 207, 107, 1117),
            ActivityType("Boxing", 20, 350, 213, 104, 1114),
            ActivityType("Calisthenics", 21, null, 212, 104, 1114),
            ActivityType("Circuit training", 22, null, 212, 104, 1114),
            ActivityType("Cricket", 23, null, 211, 106, 1116),
            ActivityType("Dancing", 24, 327, 216, 104, 1114),
            ActivityType("Elliptical", 25, null, 212, 104, 1114),
            ActivityType("Fencing", 26, null, 213, 104, 1114),
            ActivityType("Football (American)", 27, 349, 211, 106, 1116),
            ActivityType("Football (Australian)", 28, 349, 211, 106, 1116),
            ActivityType("Football (Soccer)", 29, 340, 211, 106, 1116),
            ActivityType("Frisbee", 30, null, 211, 104, 1114),
            ActivityType("Gardening", 31, null, null, 104, 1114),
            ActivityType("Golf", 32, 348, 211, 105, 1115),
            ActivityType("Gymnastics", 33, 313, 212, 104, 1114),
            ActivityType("Handball", 34, 341, 211, 104, 1114),
            ActivityType("Hiking", 35, 324, 205, 105, 1115),
            ActivityType("Hockey", 36, null, 211, 105, 1115),
            ActivityType("Horseback riding", 37, 329, 216, 107, 1117),
            ActivityType("Housework", 38, null, null, 104, 1114),
            ActivityType("Jumping rope", 39, null, 212, 104, 1114),
            ActivityType("Kayaking", 40, null, 214, 104, 1114),
            ActivityType("Kettlebell training", 41, null, 212, 104, 1114),
            ActivityType("Kickboxing", 42, null, 213, 104, 1114),
            ActivityType("Kitesurfin", 43, 334, 214, 104, 1114),
            ActivityType("Martial arts", 44, 351, 213, 104, 1114),
            ActivityType("Meditation", 45, 400, 203, 103, 1113),
            ActivityType("Mixed martial arts", 46, null, 213, 104, 1114),
            ActivityType("P90X exercises", 47, null, 212, 104, 1114),
            ActivityType("Paragliding", 48, null, null, 104, 1114),
            ActivityType("Pilates", 49, null, 212, 104, 1114),
            ActivityType("Polo", 50, null, 211, 104, 1114),
            ActivityType("Racquetball", 51, null, 211, 104, 1114),
            ActivityType("Rock climbing", 52, null, 216, 105, 1115),
            ActivityType("Rowing", 53, 335, 214, 104, 1114),
            ActivityType("Rowing machine", 54, 335, 214, 104, 1114),
            ActivityType("Rugby", 55, null, 211, 104, 1114),
            ActivityType("Jogging", 56, null, 206, 106, 1116),
            ActivityType("Running on sand", 57, 306, 206, 106, 1116),
            ActivityType("Running (treadmill)", 58, 306, 206, 106, 1116),
            ActivityType("Sailing", 59, 336, 214, 104, 1114),
            ActivityType("Scuba diving", 60, null, 214, 104, 1114),
            ActivityType("Skateboarding", 61, 328, 216, 106, 1116),
            ActivityType("Skating", 62, 328, 216, 106, 1116),
            ActivityType("Cross skating", 63, 328, 216, 106, 1116),
            ActivityType("Inline skating (rollerblading)", 64, 328, 216, 104, 1114),
            ActivityType("Skiing", 65, 330, 215, 107, 1117),
            ActivityType("Back-country skiing", 66, 333, 215, 107, 1117),
            ActivityType("Cross-country skiing", 67, 333, 215, 107, 1117),
            ActivityType("Downhill skiing", 68, 330, 215, 107, 1117),
            ActivityType("Kite skiing", 69, 330, 215, 107, 1117),
            ActivityType("Roller skiing", 70, 330, 215, 107, 1117),
            ActivityType("Sledding", 71, null, 215, 107, 1117),
            ActivityType("Sleeping", 72, null, null, 102, 1112),
            ActivityType("Snowboarding", 73, 331, 215, 107, 1117),
            ActivityType("Snowmobile", 74, null, 215, 107, 1117),
            ActivityType("Snowshoeing", 75, null, 215, 107, 1117),
            ActivityType("Squash", 76, null, 211, 104, 1114),
            ActivityType("Stair climbing", 77, 326, 216, 105, 1115),
            ActivityType("Stair-climbing machine", 78, 326, 216, 105, 1115),
            ActivityType("Stand-up paddleboarding", 79, null, 214, 104, 1114),
            ActivityType("Strength training", 80, 313, 212, 104, 1114),
            ActivityType("Surfing", 81, 334, 214, 104, 1114),
            ActivityType("Swimming", 82, 321, 214, 104, 1114),
            ActivityType("Swimming (swimming pool)", 83, 321, 214, 104, 1114),
            ActivityType("Swimming (open water)", 84, 321, 214, 104, 1114),
            ActivityType("Table tennis (ping pong)", 85, 345, 211, 104, 1114),
            ActivityType("Team sports", 86, null, 211, 104, 1114),
            ActivityType("Tennis", 87, 344, 211, 106, 1116),
            ActivityType("Treadmill (walking or running)", 88, 306, 206, 106, 1116),
            ActivityType("Volleyball", 89, 347, 211, 104, 1114),
            ActivityType("Volleyball (beach)", 90, 347, 211, 104, 1114),
            ActivityType("Volleyball (indoor)", 91, 347, 211, 104, 1114),
            ActivityType("Wakeboarding", 92, null, 214, 104, 1114),
            ActivityType("Walking (fitness)", 93, 305, 205, 105, 1115),
            ActivityType("Nording walking", 94, 338, 205, 105, 1115),
            ActivityType("Walking (treadmill)", 95, 305, 205, 105, 1115),
            ActivityType("Waterpolo", 96, null, 214, 104, 1114),
            ActivityType("Weightlifting", 97, 313, 212, 104, 1114),
            ActivityType("Wheelchair", 98, null, 105, 105, 1115),
            ActivityType("Windsurfing", 99, 334, 214, 104, 1114),
            ActivityType("Yoga", 100, 323, 212, 104, 1114),
            ActivityType("Zumba", 101, 360, 212, 104, 1114),
            ActivityType("Diving", 102, 322, 214, 104, 1114),
            ActivityType("Ergometer", 103, null, 212, 107, 1117),
            ActivityType("Ice skating", 104, 332, 216, 104, 1114),
            ActivityType("Indoor skating", 105, 328, 216, 106, 1116),
            ActivityType("Curling", 106, 211, 211, 104, 1114),
            ActivityType("Other (unclassified fitness activity)", 108, null, null, 104, 1114),
            ActivityType("Light sleep", 109, null, null, 102, 2005),
            ActivityType("Deep sleep", 110, null, null, 102, 2003),
            ActivityType("REM sleep", 111, null, null, 102, 2002),
            ActivityType("Awake (during sleep cycle)", 112, null, null, 103, 2006),
            ActivityType("Crossfit", 113, 313, 212, 104, 1114),
            ActivityType("HIIT", 114, null, 212, 104, 1114),
            ActivityType("Interval Training", 115, null, 216, 104, 1114),
            ActivityType("Walking (stroller)", 116, null, 205, 105, 1115),
            ActivityType("Elevator", 117, null, null, 103, 1113),
            ActivityType("Escalator", 118, null, null, 103, 1113),
            ActivityType("Archery", 119, null, null, 104, 1114),
            ActivityType("Softball", 120, null, 211, 106, 1116),
            ActivityType("Guided Breathing", 122, 303, 203, 103, 1113))

    /**
     * Includes TYPE_SLEEP_SEGMENT, which getDailyDynamic maps to null. Editing this list does not
     * change isSupportedType, which reads aggregateGFitDataTypes instead.
     */
    private val aggregateDataTypes = arrayListOf(DataType.TYPE_BASAL_METABOLIC_RATE,
            DataType.TYPE_BODY_FAT_PERCENTAGE,
            DataType.AGGREGATE_CALORIES_EXPENDED,
            DataType.AGGREGATE_DISTANCE_DELTA,
            DataType.AGGREGATE_HEART_POINTS,
            DataType.AGGREGATE_HEART_RATE_SUMMARY,
            DataType.TYPE_HEART_RATE_BPM,
            DataType.TYPE_HEIGHT,
            DataType.TYPE_WEIGHT,
            DataType.TYPE_HYDRATION,
            DataType.AGGREGATE_LOCATION_BOUNDING_BOX,
            DataType.AGGREGATE_MOVE_MINUTES,
            DataType.AGGREGATE_NUTRITION_SUMMARY,
            DataType.AGGREGATE_STEP_COUNT_DELTA,
            DataType.TYPE_SLEEP_SEGMENT)

    /**
     * Editing this list does not change isBasicType, which reads basicGFitDataTypes.
     */
    private val basicDataTypes = arrayListOf(DataType.TYPE_HEART_RATE_BPM,
            DataType.TYPE_STEP_COUNT_DELTA,
            DataType.TYPE_CALORIES_EXPENDED,
            DataType.TYPE_ACTIVITY_SEGMENT,
            DataType.TYPE_DISTANCE_DELTA,
            DataType.TYPE_HEART_POINTS,
            DataType.TYPE_LOCATION_SAMPLE,
            DataType.TYPE_MOVE_MINUTES,
            DataType.TYPE_WORKOUT_EXERCISE,
            DataType.TYPE_HEIGHT,
            DataType.TYPE_WEIGHT)

    /**
     * Checked by name in isSupportedType. Its entries only partly share names with
     * aggregateDataTypes: it lists TYPE_ESTIMATED_BMR and TYPE_HEART_POINTS where that list has
     * TYPE_BASAL_METABOLIC_RATE and AGGREGATE_HEART_POINTS.
     */
    private val aggregateGFitDataTypes = arrayListOf(GFitDataType.TYPE_ESTIMATED_BMR,
            GFitDataType.TYPE_BODY_FAT_PERCENTAGE,
            GFitDataType.AGGREGATE_CALORIES_EXPENDED,
            GFitDataType.AGGREGATE_DISTANCE_DELTA,
            GFitDataType.AGGREGATE_HEART_RATE_SUMMARY,
            GFitDataType.TYPE_HEART_POINTS,
            GFitDataType.TYPE_HEART_RATE_BPM,
            GFitDataType.TYPE_HEIGHT,
            GFitDataType.TYPE_WEIGHT,
            GFitDataType.TYPE_HYDRATION,
            GFitDataType.AGGREGATE_LOCATION_BOUNDING_BOX,
            GFitDataType.AGGREGATE_MOVE_MINUTES,
            GFitDataType.AGGREGATE_NUTRITION_SUMMARY,
            GFitDataType.AGGREGATE_STEP_COUNT_DELTA,
            GFitDataType.TYPE_SLEEP_SEGMENT)

    /**
     * Checked by name in isBasicType. It has the same eleven entries, in the same order, as
     * basicDataTypes.
     */
    private val basicGFitDataTypes = arrayListOf(GFitDataType.TYPE_HEART_RATE_BPM,
            GFitDataType.TYPE_STEP_COUNT_DELTA,
            GFitDataType.TYPE_CALORIES_EXPENDED,
            GFitDataType.TYPE_ACTIVITY_SEGMENT,
            GFitDataType.TYPE_DISTANCE_DELTA,
            GFitDataType.TYPE_HEART_POINTS,
            GFitDataType.TYPE_LOCATION_SAMPLE,
            GFitDataType.TYPE_MOVE_MINUTES,
            GFitDataType.TYPE_WORKOUT_EXERCISE,
            GFitDataType.TYPE_HEIGHT,
            GFitDataType.TYPE_WEIGHT)
}
