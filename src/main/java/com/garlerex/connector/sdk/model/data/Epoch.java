/*
 * Defines a fixed catalogue of data-type descriptors and exposes each one twice: as a constant on
 * the Epoch interface and through a getter on its singleton Companion. Each descriptor is a
 * Dynamic built from an integer code and a ValueType. The nested Companion owns these objects in
 * private static fields, and each Epoch constant copies the reference from the matching field, so
 * Epoch.X and Companion.INSTANCE.getX() yield the identical object. All objects are created once
 * during class initialization, no field is ever reassigned, and callers need no particular call
 * order. Reading any Epoch constant first initializes Companion, while calling a Companion getter
 * initializes Companion alone.
 */
package com.garlerex.connector.sdk.model.data;

import org.jetbrains.annotations.NotNull;

/**
 * Every field in the interface is implicitly public, static and final, and the interface declares
 * no methods, so it serves only as a namespace for these constants.
 */
public interface Epoch {
    /**
     * COMPANION holds the same object as Companion.INSTANCE, giving callers that start from Epoch
     * a route to the getters; the private constructor makes it the only Companion there is.
     */
    @NotNull Companion COMPANION = Companion.INSTANCE;

    // Kotlin callers reach the descriptors as Daily.X / Epoch.X, the form of a Kotlin companion.
    Dynamic STEPS = Companion.STEPS;
    /**
     * Each constant reads a private field of the nested Companion, which Java allows because a
     * private member is accessible anywhere inside the top-level type that encloses it. Only the
     * reference is copied, so Epoch.CHARGE_BINARY == Companion.INSTANCE.getCHARGE_BINARY() is
     * true.
     */
    Dynamic CHARGE_BINARY = Companion.CHARGE_BINARY;
    Dynamic DOFFED_BINARY = Companion.DOFFED_BINARY;
    Dynamic SLEEP_BINARY = Companion.SLEEP_BINARY;
    Dynamic SLEEP_STATE_BINARY = Companion.SLEEP_STATE_BINARY;
    Dynamic REST_BINARY = Companion.REST_BINARY;
    Dynamic ACTIVE_BINARY = Companion.ACTIVE_BINARY;
    Dynamic WALK_BINARY = Companion.WALK_BINARY;
    Dynamic RUN_BINARY = Companion.RUN_BINARY;
    Dynamic BIKE_BINARY = Companion.BIKE_BINARY;
    Dynamic TRANSPORT_BINARY = Companion.TRANSPORT_BINARY;
    Dynamic SITTING_BINARY = Companion.SITTING_BINARY;
    /**
     * ACTIVITY_TYPE is declared among the flags but is not one of them; its Companion field uses
     * ValueType.LONG rather than BOOLEAN.
     */
    Dynamic ACTIVITY_TYPE = Companion.ACTIVITY_TYPE;
    Dynamic LATITUDE = Companion.LATITUDE;
    Dynamic LONGITUDE = Companion.LONGITUDE;
    Dynamic HEART_RATE = Companion.HEART_RATE;
    Dynamic HEIGHT = Companion.HEIGHT;
    Dynamic COVERED_DISTANCE = Companion.COVERED_DISTANCE;
    Dynamic BURNED_CALORIES = Companion.BURNED_CALORIES;
    Dynamic ACTIVE_BURNED_CALORIES = Companion.ACTIVE_BURNED_CALORIES;
    Dynamic ELEVATION_GAIN = Companion.ELEVATION_GAIN;
    Dynamic SLEEP_AWAKE_BINARY = Companion.SLEEP_AWAKE_BINARY;
    Dynamic SLEEP_LIGHT_BINARY = Companion.SLEEP_LIGHT_BINARY;
    Dynamic SLEEP_DEEP_BINARY = Companion.SLEEP_DEEP_BINARY;
    Dynamic SLEEP_REM_BINARY = Companion.SLEEP_REM_BINARY;
    Dynamic SLEEP_BED_BINARY = Companion.SLEEP_BED_BINARY;
    Dynamic FLOORS_CLIMBED = Companion.FLOORS_CLIMBED;
    Dynamic SPO2 = Companion.SPO2;
    Dynamic BODY_TEMPERATURE = Companion.BODY_TEMPERATURE;
    Dynamic BLOOD_PRESURE_SYSTOLIC = Companion.BLOOD_PRESURE_SYSTOLIC;
    Dynamic BLOOD_PRESURE_DIASTOLIC = Companion.BLOOD_PRESURE_DIASTOLIC;
    Dynamic HBA1C = Companion.HBA1C;
    Dynamic BLOOD_GLUCOSE = Companion.BLOOD_GLUCOSE;
    Dynamic WEIGHT = Companion.WEIGHT;
    Dynamic FAT_FREE_MASS = Companion.FAT_FREE_MASS;
    Dynamic MUSCLE_MASS = Companion.MUSCLE_MASS;
    Dynamic FAT_MASS = Companion.FAT_MASS;
    Dynamic CONSUMED_PROTEIN = Companion.CONSUMED_PROTEIN;
    Dynamic BATTERY_LEVEL = Companion.BATTERY_LEVEL;
    Dynamic HOURLY_APP_USAGE_TIME = Companion.HOURLY_APP_USAGE_TIME;
    Dynamic APP_USAGE_TIME = Companion.APP_USAGE_TIME;
    Dynamic AMBIENT_LIGHT_AVERAGE = Companion.AMBIENT_LIGHT_AVERAGE;
    Dynamic AMBIENT_LIGHT_VARIANCE = Companion.AMBIENT_LIGHT_VARIANCE;
    Dynamic SCREEN_BRIGHTNESS_AVERAGE = Companion.SCREEN_BRIGHTNESS_AVERAGE;
    Dynamic SCREEN_BRIGHTNESS_VARIANCE = Companion.SCREEN_BRIGHTNESS_VARIANCE;
    Dynamic RMSSD = Companion.RMSSD;
    Dynamic INTERBEAT_INTERVALS = Companion.INTERBEAT_INTERVALS;
    Dynamic TAPPING_TEST_REGULARITY = Companion.TAPPING_TEST_REGULARITY;
    Dynamic TAPPING_TEST_COUNT = Companion.TAPPING_TEST_COUNT;
    Dynamic TAPPING_TEST_BALANCE = Companion.TAPPING_TEST_BALANCE;
    Dynamic TAPPING_TEST_STRENGTH_AVERAGE = Companion.TAPPING_TEST_STRENGTH_AVERAGE;
    Dynamic TAPPING_TEST_STRENGTH_VARIATION = Companion.TAPPING_TEST_STRENGTH_VARIATION;
    Dynamic HEART_POINTS = Companion.HEART_POINTS;
    Dynamic HYDRATION = Companion.HYDRATION;
    /**
     * The last four constants are the AGGREGATED descriptors; they are copied the same way as the
     * rest, with no special handling on this side.
     */
    Dynamic ACTIVITY = Companion.ACTIVITY;
    Dynamic LOCATION = Companion.LOCATION;
    Dynamic AMBIENT_LIGHT = Companion.AMBIENT_LIGHT;
    Dynamic SCREEN_BRIGHTNESS = Companion.SCREEN_BRIGHTNESS;

    /**
     * Holds the single instance, the private descriptor fields and one public getter per
     * descriptor; being final with a private constructor, it cannot be subclassed or instantiated
     * from outside.
     */
    final class Companion {
        /**
         * INSTANCE is declared before the descriptor fields, so it is constructed while every
         * descriptor field is still null; that causes no harm only because the constructor reads
         * none of them.
         */
        public static final @NotNull Companion INSTANCE = new Companion();
        /**
         * Each descriptor pairs an integer code with a ValueType; no two descriptors in this class
         * share a code, so any new entry must pick a code not already listed here.
         */
        private static final Dynamic STEPS = new Dynamic(1000, ValueType.DOUBLE);
        /**
         * The flags from CHARGE_BINARY to SITTING_BINARY take the consecutive codes 1110 to 1119,
         * all BOOLEAN. SLEEP_STATE_BINARY, declared after SLEEP_BINARY, breaks the run with 2000,
         * and REST_BINARY then resumes it at 1113.
         */
        private static final Dynamic CHARGE_BINARY = new Dynamic(1110, ValueType.BOOLEAN);
        private static final Dynamic DOFFED_BINARY = new Dynamic(1111, ValueType.BOOLEAN);
        private static final Dynamic SLEEP_BINARY = new Dynamic(1112, ValueType.BOOLEAN);
        private static final Dynamic SLEEP_STATE_BINARY = new Dynamic(2000, ValueType.BOOLEAN);
        private static final Dynamic REST_BINARY = new Dynamic(1113, ValueType.BOOLEAN);
        private static final Dynamic ACTIVE_BINARY = new Dynamic(1114, ValueType.BOOLEAN);
        private static final Dynamic WALK_BINARY = new Dynamic(1115, ValueType.BOOLEAN);
        private static final Dynamic RUN_BINARY = new Dynamic(1116, ValueType.BOOLEAN);
        private static final Dynamic BIKE_BINARY = new Dynamic(1117, ValueType.BOOLEAN);
        private static final Dynamic TRANSPORT_BINARY = new Dynamic(1118, ValueType.BOOLEAN);
        private static final Dynamic SITTING_BINARY = new Dynamic(1119, ValueType.BOOLEAN);
        private static final Dynamic ACTIVITY_TYPE = new Dynamic(1200, ValueType.LONG);
        private static final Dynamic LATITUDE = new Dynamic(1401, ValueType.DOUBLE);
        private static final Dynamic LONGITUDE = new Dynamic(1402, ValueType.DOUBLE);
        /**
         * Value types do not follow code ranges: HEART_RATE at 3000 is LONG, while SPO2 at 3002
         * and RMSSD at 3100 are DOUBLE. Read the type from each line rather than inferring it from
         * a neighbour's code.
         */
        private static final Dynamic HEART_RATE = new Dynamic(3000, ValueType.LONG);
        private static final Dynamic HEIGHT = new Dynamic(5030, ValueType.LONG);
        /**
         * COVERED_DISTANCE (1001), FLOORS_CLIMBED (1002) and ELEVATION_GAIN (1003) extend STEPS's
         * 1000, but they are declared out of that order and FLOORS_CLIMBED alone is LONG.
         */
        private static final Dynamic COVERED_DISTANCE = new Dynamic(1001, ValueType.DOUBLE);
        private static final Dynamic BURNED_CALORIES = new Dynamic(1010, ValueType.DOUBLE);
        private static final Dynamic ACTIVE_BURNED_CALORIES = new Dynamic(1011, ValueType.DOUBLE);
        private static final Dynamic ELEVATION_GAIN = new Dynamic(1003, ValueType.DOUBLE);
        /**
         * The sleep-stage flags take 2006, 2005, 2003, 2002 and 2001 in declaration order. With
         * SLEEP_STATE_BINARY at 2000, code 2004 is the only one from 2000 to 2006 not used in this
         * class.
         */
        private static final Dynamic SLEEP_AWAKE_BINARY = new Dynamic(2006, ValueType.BOOLEAN);
        private static final Dynamic SLEEP_LIGHT_BINARY = new Dynamic(2005, ValueType.BOOLEAN);
        private static final Dynamic SLEEP_DEEP_BINARY = new Dynamic(2003, ValueType.BOOLEAN);
        private static final Dynamic SLEEP_REM_BINARY = new Dynamic(2002, ValueType.BOOLEAN);
        private static final Dynamic SLEEP_BED_BINARY = new Dynamic(2001, ValueType.BOOLEAN);
        private static final Dynamic FLOORS_CLIMBED = new Dynamic(1002, ValueType.LONG);
        private static final Dynamic SPO2 = new Dynamic(3002, ValueType.DOUBLE);
        private static final Dynamic BODY_TEMPERATURE = new Dynamic(5040, ValueType.DOUBLE);
        /**
         * SYSTOLIC takes 3301 and DIASTOLIC 3300, so declaration order here does not follow code
         * order; likewise HBA1C at 3303 precedes BLOOD_GLUCOSE at 3302, and all four sit in the
         * 3300 range.
         */
        private static final Dynamic BLOOD_PRESURE_SYSTOLIC = new Dynamic(3301, ValueType.LONG);
        private static final Dynamic BLOOD_PRESURE_DIASTOLIC = new Dynamic(3300, ValueType.LONG);
        private static final Dynamic HBA1C = new Dynamic(3303, ValueType.DOUBLE);
        private static final Dynamic BLOOD_GLUCOSE = new Dynamic(3302, ValueType.DOUBLE);
        /**
         * WEIGHT is DOUBLE, while the three mass descriptors after it are LONG; their codes 5023,
         * 5021 and 5024 run out of order and leave 5022 unused.
         */
        private static final Dynamic WEIGHT = new Dynamic(5020, ValueType.DOUBLE);
        private static final Dynamic FAT_FREE_MASS = new Dynamic(5023, ValueType.LONG);
        private static final Dynamic MUSCLE_MASS = new Dynamic(5021, ValueType.LONG);
        private static final Dynamic FAT_MASS = new Dynamic(5024, ValueType.LONG);
        private static final Dynamic CONSUMED_PROTEIN = new Dynamic(8005, ValueType.DOUBLE);
        /**
         * The device descriptors from BATTERY_LEVEL to SCREEN_BRIGHTNESS_VARIANCE share the 7010
         * to 7018 range, leaving 7011 and 7014 unused. Their types vary from LONG to STRING to
         * DOUBLE.
         */
        private static final Dynamic BATTERY_LEVEL = new Dynamic(7010, ValueType.LONG);
        private static final Dynamic HOURLY_APP_USAGE_TIME = new Dynamic(7012, ValueType.LONG);
        /**
         * APP_USAGE_TIME is one of only two STRING descriptors in this class, the other being
         * INTERBEAT_INTERVALS, even though HOURLY_APP_USAGE_TIME just above it is LONG.
         */
        private static final Dynamic APP_USAGE_TIME = new Dynamic(7013, ValueType.STRING);
        private static final Dynamic AMBIENT_LIGHT_AVERAGE = new Dynamic(7015, ValueType.DOUBLE);
        private static final Dynamic AMBIENT_LIGHT_VARIANCE = new Dynamic(7016, ValueType.DOUBLE);
        private static final Dynamic SCREEN_BRIGHTNESS_AVERAGE = new Dynamic(7017, ValueType.DOUBLE);
        private static final Dynamic SCREEN_BRIGHTNESS_VARIANCE = new Dynamic(7018, ValueType.DOUBLE);
        private static final Dynamic RMSSD = new Dynamic(3100, ValueType.DOUBLE);
        /**
         * INTERBEAT_INTERVALS at 3029 is adjacent in code to HEART_POINTS at 3028, although the
         * two are declared several lines apart.
         */
        private static final Dynamic INTERBEAT_INTERVALS = new Dynamic(3029, ValueType.STRING);
        /**
         * The tapping-test descriptors take the consecutive codes 6101 to 6105, and all of them
         * are LONG.
         */
        private static final Dynamic TAPPING_TEST_REGULARITY = new Dynamic(6101, ValueType.LONG);
        private static final Dynamic TAPPING_TEST_COUNT = new Dynamic(6102, ValueType.LONG);
        private static final Dynamic TAPPING_TEST_BALANCE = new Dynamic(6103, ValueType.LONG);
        private static final Dynamic TAPPING_TEST_STRENGTH_AVERAGE = new Dynamic(6104, ValueType.LONG);
        private static final Dynamic TAPPING_TEST_STRENGTH_VARIATION = new Dynamic(6105, ValueType.LONG);
        private static final Dynamic HEART_POINTS = new Dynamic(3028, ValueType.LONG);
        private static final Dynamic HYDRATION = new Dynamic(5043, ValueType.DOUBLE);
        // Aggregated types use negative codes
        private static final Dynamic ACTIVITY = new Dynamic(-1, ValueType.AGGREGATED);
        /**
         * Aggregated codes count down from -1 in declaration order, so a fifth aggregated
         * descriptor following this pattern would take -5.
         */
        private static final Dynamic LOCATION = new Dynamic(-2, ValueType.AGGREGATED);
        private static final Dynamic AMBIENT_LIGHT = new Dynamic(-3, ValueType.AGGREGATED);
        private static final Dynamic SCREEN_BRIGHTNESS = new Dynamic(-4, ValueType.AGGREGATED);

        /**
         * The constructor is empty, so creating INSTANCE during static initialization has no side
         * effects and reads no descriptor field.
         */
        private Companion() {
        }

        /**
         * Getters are instance methods, so callers reach them through INSTANCE or Epoch.COMPANION.
         * Each returns the shared static object unchanged, so repeated calls and the matching
         * Epoch constant all give the same reference.
         */
        public final @NotNull Dynamic getSTEPS() {
            return STEPS;
        }

        public final @NotNull Dynamic getCHARGE_BINARY() {
            return CHARGE_BINARY;
        }

        public final @NotNull Dynamic getDOFFED_BINARY() {
            return DOFFED_BINARY;
        }

        public final @NotNull Dynamic getSLEEP_BINARY() {
            return SLEEP_BINARY;
        }

        public final @NotNull Dynamic getSLEEP_STATE_BINARY() {
            return SLEEP_STATE_BINARY;
        }

        public final @NotNull Dynamic getREST_BINARY() {
            return REST_BINARY;
        }

        public final @NotNull Dynamic getACTIVE_BINARY() {
            return ACTIVE_BINARY;
        }

        public final @NotNull Dynamic getWALK_BINARY() {
            return WALK_BINARY;
        }

        public final @NotNull Dynamic getRUN_BINARY() {
            return RUN_BINARY;
        }

        public final @NotNull Dynamic getBIKE_BINARY() {
            return BIKE_BINARY;
        }

        public final @NotNull Dynamic getTRANSPORT_BINARY() {
            return TRANSPORT_BINARY;
        }

        public final @NotNull Dynamic getSITTING_BINARY() {
            return SITTING_BINARY;
        }

        public final @NotNull Dynamic getACTIVITY_TYPE() {
            return ACTIVITY_TYPE;
        }

        public final @NotNull Dynamic getLATITUDE() {
            return LATITUDE;
        }

        public final @NotNull Dynamic getLONGITUDE() {
            return LONGITUDE;
        }

        public final @NotNull Dynamic getHEART_RATE() {
            return HEART_RATE;
        }

        public final @NotNull Dynamic getHEIGHT() {
            return HEIGHT;
        }

        public final @NotNull Dynamic getCOVERED_DISTANCE() {
            return COVERED_DISTANCE;
        }

        public final @NotNull Dynamic getBURNED_CALORIES() {
            return BURNED_CALORIES;
        }

        public final @NotNull Dynamic getACTIVE_BURNED_CALORIES() {
            return ACTIVE_BURNED_CALORIES;
        }

        public final @NotNull Dynamic getELEVATION_GAIN() {
            return ELEVATION_GAIN;
        }

        public final @NotNull Dynamic getSLEEP_AWAKE_BINARY() {
            return SLEEP_AWAKE_BINARY;
        }

        public final @NotNull Dynamic getSLEEP_LIGHT_BINARY() {
            return SLEEP_LIGHT_BINARY;
        }

        public final @NotNull Dynamic getSLEEP_DEEP_BINARY() {
            return SLEEP_DEEP_BINARY;
        }

        public final @NotNull Dynamic getSLEEP_REM_BINARY() {
            return SLEEP_REM_BINARY;
        }

        public final @NotNull Dynamic getSLEEP_BED_BINARY() {
            return SLEEP_BED_BINARY;
        }

        public final @NotNull Dynamic getFLOORS_CLIMBED() {
            return FLOORS_CLIMBED;
        }

        public final @NotNull Dynamic getSPO2() {
            return SPO2;
        }

        public final @NotNull Dynamic getBODY_TEMPERATURE() {
            return BODY_TEMPERATURE;
        }

        /**
         * The getter names copy the field names exactly, including BLOOD_PRESURE, so Epoch.X, the
         * Companion field X and getX() stay paired by name.
         */
        public final @NotNull Dynamic getBLOOD_PRESURE_SYSTOLIC() {
            return BLOOD_PRESURE_SYSTOLIC;
        }

        public final @NotNull Dynamic getBLOOD_PRESURE_DIASTOLIC() {
            return BLOOD_PRESURE_DIASTOLIC;
        }

        public final @NotNull Dynamic getHBA1C() {
            return HBA1C;
        }

        public final @NotNull Dynamic getBLOOD_GLUCOSE() {
            return BLOOD_GLUCOSE;
        }

        public final @NotNull Dynamic getWEIGHT() {
            return WEIGHT;
        }

        public final @NotNull Dynamic getFAT_FREE_MASS() {
            return FAT_FREE_MASS;
        }

        public final @NotNull Dynamic getMUSCLE_MASS() {
            return MUSCLE_MASS;
        }

        public final @NotNull Dynamic getFAT_MASS() {
            return FAT_MASS;
        }

        public final @NotNull Dynamic getCONSUMED_PROTEIN() {
            return CONSUMED_PROTEIN;
        }

        public final @NotNull Dynamic getBATTERY_LEVEL() {
            return BATTERY_LEVEL;
        }

        public final @NotNull Dynamic getHOURLY_APP_USAGE_TIME() {
            return HOURLY_APP_USAGE_TIME;
        }

        public final @NotNull Dynamic getAPP_USAGE_TIME() {
            return APP_USAGE_TIME;
        }

        public final @NotNull Dynamic getAMBIENT_LIGHT_AVERAGE() {
            return AMBIENT_LIGHT_AVERAGE;
        }

        public final @NotNull Dynamic getAMBIENT_LIGHT_VARIANCE() {
            return AMBIENT_LIGHT_VARIANCE;
        }

        public final @NotNull Dynamic getSCREEN_BRIGHTNESS_AVERAGE() {
            return SCREEN_BRIGHTNESS_AVERAGE;
        }

        public final @NotNull Dynamic getSCREEN_BRIGHTNESS_VARIANCE() {
            return SCREEN_BRIGHTNESS_VARIANCE;
        }

        public final @NotNull Dynamic getRMSSD() {
            return RMSSD;
        }

        public final @NotNull Dynamic getINTERBEAT_INTERVALS() {
            return INTERBEAT_INTERVALS;
        }

        public final @NotNull Dynamic getTAPPING_TEST_REGULARITY() {
            return TAPPING_TEST_REGULARITY;
        }

        public final @NotNull Dynamic getTAPPING_TEST_COUNT() {
            return TAPPING_TEST_COUNT;
        }

        public final @NotNull Dynamic getTAPPING_TEST_BALANCE() {
            return TAPPING_TEST_BALANCE;
        }

        public final @NotNull Dynamic getTAPPING_TEST_STRENGTH_AVERAGE() {
            return TAPPING_TEST_STRENGTH_AVERAGE;
        }

        public final @NotNull Dynamic getTAPPING_TEST_STRENGTH_VARIATION() {
            return TAPPING_TEST_STRENGTH_VARIATION;
        }

        public final @NotNull Dynamic getHEART_POINTS() {
            return HEART_POINTS;
        }

        public final @NotNull Dynamic getHYDRATION() {
            return HYDRATION;
        }

        /**
         * getACTIVITY and the three getters after it return the AGGREGATED descriptors using the
         * same plain return as every other getter.
         */
        public final @NotNull Dynamic getACTIVITY() {
            return ACTIVITY;
        }

        public final @NotNull Dynamic getLOCATION() {
            return LOCATION;
        }

        public final @NotNull Dynamic getAMBIENT_LIGHT() {
            return AMBIENT_LIGHT;
        }

        /**
         * A descriptor added to Companion needs its own getter like this one and a matching Epoch
         * constant, because nothing links the field, the getter and the constant except these
         * hand-written lines.
         */
        public final @NotNull Dynamic getSCREEN_BRIGHTNESS() {
            return SCREEN_BRIGHTNESS;
        }
    }
}
