/*
 * Builds a fixed catalogue of Dynamic descriptors, each pairing an integer code with a ValueType,
 * and maps a code back to its descriptor. Every descriptor is created once as a private static
 * field of the nested Companion singleton. The interface re-exposes those same objects as
 * constants and Companion exposes them through getters, so each descriptor is one shared instance
 * whichever way it is reached. The static and instance initWith run the same chain of code
 * comparisons. aggregates() groups the three descriptors whose codes are negated copies of a base
 * code.
 */
package com.garlerex.connector.sdk.model.data;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Declares no abstract methods, so nothing implements it for behaviour; it serves as a namespace
 * whose fields are implicitly public, static and final.
 */
public interface Daily {

    /**
     * Reading this or any constant below first initializes Companion, whose static fields are
     * assigned in textual order, so every Companion field is already set when these interface
     * constants copy it.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    // Kotlin callers reach the descriptors as Daily.X / Epoch.X, the form of a Kotlin companion.
    Dynamic SLEEP_IN_BED = Companion.SLEEP_IN_BED;
    /**
     * The interface may read Companion's private fields because a nested type's private members
     * are accessible from its enclosing type; renaming or removing a Companion field breaks the
     * matching constant here.
     */
    Dynamic SLEEP_DURATION = Companion.SLEEP_DURATION;
    Dynamic SLEEP_START = Companion.SLEEP_START;
    Dynamic SLEEP_END = Companion.SLEEP_END;
    Dynamic HEART_RATE = Companion.HEART_RATE;
    Dynamic HEART_RATE_AGGREGATE = Companion.HEART_RATE_AGGREGATE;
    Dynamic HEART_POINTS = Companion.HEART_POINTS;
    Dynamic STEPS = Companion.STEPS;
    Dynamic STEPS_MANUAL = Companion.STEPS_MANUAL;
    Dynamic STEPS_AGGREGATE = Companion.STEPS_AGGREGATE;
    Dynamic BURNED_CALORIES = Companion.BURNED_CALORIES;
    Dynamic BURNED_CALORIES_AGGREGATE = Companion.BURNED_CALORIES_AGGREGATE;
    Dynamic ACTIVE_BURNED_CALORIES = Companion.ACTIVE_BURNED_CALORIES;
    Dynamic COVERED_DISTANCE = Companion.COVERED_DISTANCE;
    Dynamic ELEVATION_GAIN = Companion.ELEVATION_GAIN;
    Dynamic FLOORS_CLIMBED = Companion.FLOORS_CLIMBED;
    Dynamic WAIST_CIRCUMFERENCE = Companion.WAIST_CIRCUMFERENCE;
    Dynamic WEIGHT = Companion.WEIGHT;
    Dynamic HEIGHT = Companion.HEIGHT;
    Dynamic MUSCLE_MASS = Companion.MUSCLE_MASS;
    Dynamic FAT_MASS = Companion.FAT_MASS;
    Dynamic FAT_RATIO = Companion.FAT_RATIO;
    Dynamic CONSUMED_CALORIES = Companion.CONSUMED_CALORIES;
    Dynamic CONSUMED_FAT = Companion.CONSUMED_FAT;
    Dynamic CONSUMED_SATURATED_FAT = Companion.CONSUMED_SATURATED_FAT;
    Dynamic CONSUMED_CARBOHYDRATES = Companion.CONSUMED_CARBOHYDRATES;
    Dynamic CONSUMED_SUGAR = Companion.CONSUMED_SUGAR;
    Dynamic CONSUMED_PROTEIN = Companion.CONSUMED_PROTEIN;
    Dynamic CONSUMED_FIBER = Companion.CONSUMED_FIBER;
    Dynamic CONSUMED_CALCIUM = Companion.CONSUMED_CALCIUM;
    Dynamic CONSUMED_IRON = Companion.CONSUMED_IRON;
    Dynamic CONSUMED_POTASSIUM = Companion.CONSUMED_POTASSIUM;
    Dynamic CONSUMED_SODIUM = Companion.CONSUMED_SODIUM;
    Dynamic CONSUMED_CHOLESTEROL = Companion.CONSUMED_CHOLESTEROL;
    Dynamic CONSUMED_VITAMIN_A = Companion.CONSUMED_VITAMIN_A;
    Dynamic CONSUMED_VITAMIN_C = Companion.CONSUMED_VITAMIN_C;
    Dynamic CONSUMED_TRANS_FAT = Companion.CONSUMED_TRANS_FAT;
    Dynamic CONSUMED_UNSATURATED_FAT = Companion.CONSUMED_UNSATURATED_FAT;
    Dynamic ESTIMATED_BMR = Companion.ESTIMATED_BMR;
    Dynamic REST = Companion.REST;
    Dynamic ACTIVE = Companion.ACTIVE;
    Dynamic WALK = Companion.WALK;
    Dynamic RUN = Companion.RUN;
    Dynamic BIKE = Companion.BIKE;
    Dynamic TRANSPORT = Companion.TRANSPORT;
    Dynamic LATITUDE = Companion.LATITUDE;
    Dynamic LONGITUDE = Companion.LONGITUDE;
    Dynamic HYDRATION = Companion.HYDRATION;
    Dynamic SCREEN_TIME = Companion.SCREEN_TIME;
    Dynamic LOCATION = Companion.LOCATION;
    Dynamic NUTRITION = Companion.NUTRITION;

    /**
     * Static entry point for Java callers; it forwards to the singleton and, though unannotated,
     * returns null whenever the Companion lookup finds no match.
     */
    static Dynamic initWith(int type) { return Companion.INSTANCE.initWith(type); }

    /**
     * Final, with a private constructor and a single INSTANCE, so all descriptor state is static
     * and shared process-wide; the instance only carries the getters, initWith and aggregates().
     */
    final class Companion {
        /**
         * Assigned before the descriptor fields because it comes first in the text; this is
         * harmless since the constructor reads none of them.
         */
        public static final Companion INSTANCE = new Companion();

        /**
         * Each descriptor pairs a numeric code, later compared through getType() in initWith, with
         * the ValueType its values are read as; codes must stay distinct, because initWith returns
         * the first descriptor whose code matches.
         */
        @NotNull
        private final static Dynamic SLEEP_IN_BED = new Dynamic(2001, ValueType.LONG);
        @NotNull
        private final static Dynamic SLEEP_DURATION = new Dynamic(2000, ValueType.LONG);
        /**
         * SLEEP_START and SLEEP_END are the only DATE-typed descriptors, with adjacent codes 2100
         * and 2101.
         */
        @NotNull
        private final static Dynamic SLEEP_START = new Dynamic(2100, ValueType.DATE);
        @NotNull
        private final static Dynamic SLEEP_END = new Dynamic(2101, ValueType.DATE);

        @NotNull
        private final static Dynamic HEART_RATE = new Dynamic(3000, ValueType.LONG);
        /**
         * Aggregate descriptors reuse the negated code of their base: 3000 becomes -3000 here, as
         * STEPS 1000 becomes -1000 and BURNED_CALORIES 1010 becomes -1010; the sign alone tells
         * base and aggregate apart.
         */
        @NotNull
        private final static Dynamic HEART_RATE_AGGREGATE = new Dynamic(-3000, ValueType.LONG);
        @NotNull
        private final static Dynamic HEART_POINTS = new Dynamic(3028, ValueType.LONG);
        @NotNull
        private final static Dynamic STEPS = new Dynamic(1000, ValueType.LONG);
        @NotNull
        private final static Dynamic STEPS_MANUAL = new Dynamic(1090, ValueType.LONG);
        @NotNull
        private final static Dynamic STEPS_AGGREGATE = new Dynamic(-1000, ValueType.LONG);
        @NotNull
        private final static Dynamic BURNED_CALORIES = new Dynamic(1010, ValueType.LONG);
        @NotNull
        private final static Dynamic BURNED_CALORIES_AGGREGATE = new Dynamic(-1010, ValueType.LONG);
        @NotNull
        private final static Dynamic ACTIVE_BURNED_CALORIES = new Dynamic(1011, ValueType.LONG);
        /**
         * Value types differ inside a group: distance and elevation are DOUBLE while floors are
         * LONG, so code reading a value must follow the descriptor's own ValueType rather than
         * assume its neighbours'.
         */
        @NotNull
        private final static Dynamic COVERED_DISTANCE = new Dynamic(1001, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic ELEVATION_GAIN = new Dynamic(1002, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic FLOORS_CLIMBED = new Dynamic(1003, ValueType.LONG);
        @NotNull
        private final static Dynamic WAIST_CIRCUMFERENCE = new Dynamic(5027, ValueType.LONG);
        /**
         * WEIGHT is DOUBLE while HEIGHT, MUSCLE_MASS, FAT_MASS, FAT_RATIO and WAIST_CIRCUMFERENCE
         * are all LONG.
         */
        @NotNull
        private final static Dynamic WEIGHT = new Dynamic(5020, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic HEIGHT = new Dynamic(5030, ValueType.LONG);
        @NotNull
        private final static Dynamic MUSCLE_MASS = new Dynamic(5021, ValueType.LONG);
        @NotNull
        private final static Dynamic FAT_MASS = new Dynamic(5024, ValueType.LONG);
        @NotNull
        private final static Dynamic FAT_RATIO = new Dynamic(5025, ValueType.LONG);
        /**
         * CONSUMED_CALORIES is LONG, while every other CONSUMED_ descriptor below is DOUBLE.
         */
        @NotNull
        private final static Dynamic CONSUMED_CALORIES = new Dynamic(8000, ValueType.LONG);
        @NotNull
        private final static Dynamic CONSUMED_FAT = new Dynamic(8001, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_SATURATED_FAT = new Dynamic(8002, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_CARBOHYDRATES = new Dynamic(8003, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_SUGAR = new Dynamic(8004, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_PROTEIN = new Dynamic(8005, ValueType.DOUBLE);
        /**
         * Codes in this group are not contiguous (8005, then 8009, 8016, 8023 and so on), so a
         * code cannot be derived from a descriptor's position or a running counter.
         */
        @NotNull
        private final static Dynamic CONSUMED_FIBER = new Dynamic(8009, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_CALCIUM = new Dynamic(8010, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_IRON = new Dynamic(8011, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_POTASSIUM = new Dynamic(8012, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_SODIUM = new Dynamic(8013, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_CHOLESTEROL = new Dynamic(8016, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_VITAMIN_A = new Dynamic(8023, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_VITAMIN_C = new Dynamic(8032, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_TRANS_FAT = new Dynamic(8043, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic CONSUMED_UNSATURATED_FAT = new Dynamic(8045, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic ESTIMATED_BMR = new Dynamic(1015, ValueType.LONG);
        /**
         * REST through TRANSPORT take the consecutive codes 1113 to 1118, all LONG.
         */
        @NotNull
        private final static Dynamic REST = new Dynamic(1113, ValueType.LONG);
        @NotNull
        private final static Dynamic ACTIVE = new Dynamic(1114, ValueType.LONG);
        @NotNull
        private final static Dynamic WALK = new Dynamic(1115, ValueType.LONG);
        @NotNull
        private final static Dynamic RUN = new Dynamic(1116, ValueType.LONG);
        @NotNull
        private final static Dynamic BIKE = new Dynamic(1117, ValueType.LONG);
        @NotNull
        private final static Dynamic TRANSPORT = new Dynamic(1118, ValueType.LONG);
        /**
         * LATITUDE and LONGITUDE are a DOUBLE pair with adjacent codes 1401 and 1402.
         */
        @NotNull
        private final static Dynamic LATITUDE = new Dynamic(1401, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic LONGITUDE = new Dynamic(1402, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic HYDRATION = new Dynamic(5043, ValueType.DOUBLE);
        @NotNull
        private final static Dynamic SCREEN_TIME = new Dynamic(7012, ValueType.LONG);

        /**
         * LOCATION and NUTRITION are the only AGGREGATED descriptors, with codes -1 and -2;
         * neither initWith nor aggregates() returns them, so callers reach them only through the
         * constants or getters.
         */
        @NotNull
        private final static Dynamic LOCATION = new Dynamic(-1, ValueType.AGGREGATED);
        @NotNull
        private final static Dynamic NUTRITION = new Dynamic(-2, ValueType.AGGREGATED);

        /**
         * Private so that INSTANCE stays the only Companion; it sets nothing because all state is
         * static.
         */
        private Companion() {
        }

        /**
         * Each getter returns the shared static descriptor, so a value from a getter, a Daily
         * constant or initWith is the very same object and can be compared with ==.
         */
        @NotNull
        public final Dynamic getSLEEP_IN_BED() {
            return SLEEP_IN_BED;
        }

        @NotNull
        public final Dynamic getSLEEP_DURATION() {
            return SLEEP_DURATION;
        }

        @NotNull
        public final Dynamic getSLEEP_START() {
            return SLEEP_START;
        }

        @NotNull
        public final Dynamic getSLEEP_END() {
            return SLEEP_END;
        }

        @NotNull
        public final Dynamic getHEART_RATE() {
            return HEART_RATE;
        }

        @NotNull
        public final Dynamic getHEART_RATE_AGGREGATE() {
            return HEART_RATE_AGGREGATE;
        }

        @NotNull
        public final Dynamic getHEART_POINTS() {
            return HEART_POINTS;
        }

        @NotNull
        public final Dynamic getSTEPS() {
            return STEPS;
        }

        @NotNull
        public final Dynamic getSTEPS_MANUAL() {
            return STEPS_MANUAL;
        }

        @NotNull
        public final Dynamic getSTEPS_AGGREGATE() {
            return STEPS_AGGREGATE;
        }

        @NotNull
        public final Dynamic getBURNED_CALORIES() {
            return BURNED_CALORIES;
        }

        @NotNull
        public final Dynamic getBURNED_CALORIES_AGGREGATE() {
            return BURNED_CALORIES_AGGREGATE;
        }

        @NotNull
        public final Dynamic getACTIVE_BURNED_CALORIES() {
            return ACTIVE_BURNED_CALORIES;
        }

        @NotNull
        public final Dynamic getCOVERED_DISTANCE() {
            return COVERED_DISTANCE;
        }

        @NotNull
        public final Dynamic getELEVATION_GAIN() {
            return ELEVATION_GAIN;
        }

        @NotNull
        public final Dynamic getFLOORS_CLIMBED() {
            return FLOORS_CLIMBED;
        }

        @NotNull
        public final Dynamic getWAIST_CIRCUMFERENCE() {
            return WAIST_CIRCUMFERENCE;
        }

        @NotNull
        public final Dynamic getWEIGHT() {
            return WEIGHT;
        }

        @NotNull
        public final Dynamic getHEIGHT() {
            return HEIGHT;
        }

        @NotNull
        public final Dynamic getMUSCLE_MASS() {
            return MUSCLE_MASS;
        }

        @NotNull
        public final Dynamic getFAT_MASS() {
            return FAT_MASS;
        }

        @NotNull
        public final Dynamic getFAT_RATIO() {
            return FAT_RATIO;
        }

        @NotNull
        public final Dynamic getCONSUMED_CALORIES() {
            return CONSUMED_CALORIES;
        }

        @NotNull
        public final Dynamic getCONSUMED_FAT() {
            return CONSUMED_FAT;
        }

        @NotNull
        public final Dynamic getCONSUMED_SATURATED_FAT() {
            return CONSUMED_SATURATED_FAT;
        }

        @NotNull
        public final Dynamic getCONSUMED_CARBOHYDRATES() {
            return CONSUMED_CARBOHYDRATES;
        }

        @NotNull
        public final Dynamic getCONSUMED_SUGAR() {
            return CONSUMED_SUGAR;
        }

        @NotNull
        public final Dynamic getCONSUMED_PROTEIN() {
            return CONSUMED_PROTEIN;
        }

        @NotNull
        public final Dynamic getCONSUMED_SODIUM() {
            return CONSUMED_SODIUM;
        }

        @NotNull
        public final Dynamic getCONSUMED_POTASSIUM() {
            return CONSUMED_POTASSIUM;
        }

        @NotNull
        public final Dynamic getCONSUMED_VITAMIN_A() {
            return CONSUMED_VITAMIN_A;
        }

        @NotNull
        public final Dynamic getCONSUMED_VITAMIN_C() {
            return CONSUMED_VITAMIN_C;
        }

        @NotNull
        public final Dynamic getCONSUMED_CALCIUM() {
            return CONSUMED_CALCIUM;
        }

        @NotNull
        public final Dynamic getCONSUMED_CHOLESTEROL() {
            return CONSUMED_CHOLESTEROL;
        }

        @NotNull
        public final Dynamic getCONSUMED_TRANS_FAT() {
            return CONSUMED_TRANS_FAT;
        }

        @NotNull
        public final Dynamic getCONSUMED_UNSATURATED_FAT() {
            return CONSUMED_UNSATURATED_FAT;
        }

        @NotNull
        public final Dynamic getCONSUMED_FIBER() {
            return CONSUMED_FIBER;
        }

        @NotNull
        public final Dynamic getCONSUMED_IRON() {
            return CONSUMED_IRON;
        }

        @NotNull
        public final Dynamic getESTIMATED_BMR() {
            return ESTIMATED_BMR;
        }

        @NotNull
        public final Dynamic getREST() {
            return REST;
        }

        @NotNull
        public final Dynamic getACTIVE() {
            return ACTIVE;
        }

        @NotNull
        public final Dynamic getWALK() {
            return WALK;
        }

        @NotNull
        public final Dynamic getRUN() {
            return RUN;
        }

        @NotNull
        public final Dynamic getBIKE() {
            return BIKE;
        }

        @NotNull
        public final Dynamic getTRANSPORT() {
            return TRANSPORT;
        }

        @NotNull
        public final Dynamic getLATITUDE() {
            return LATITUDE;
        }

        @NotNull
        public final Dynamic getLONGITUDE() {
            return LONGITUDE;
        }

        @NotNull
        public final Dynamic getHYDRATION() {
            return HYDRATION;
        }

        @NotNull
        public final Dynamic getSCREEN_TIME() {
            return SCREEN_TIME;
        }

        @NotNull
        public final Dynamic getLOCATION() {
            return LOCATION;
        }

        @NotNull
        public final Dynamic getNUTRITION() {
            return NUTRITION;
        }

        /**
         * Maps a code back to its descriptor by testing it against each descriptor's getType() in
         * turn and returning the first match. For example, initWith(5020) fails every earlier
         * test, reaches the WEIGHT check and returns WEIGHT. A code with no matching check yields
         * null, so callers must handle null. The order of checks decides the result only if two
         * descriptors ever share a code.
         */
        @Nullable
        public final Dynamic initWith(int type) {
            // The tests run one after another, so an unmatched code goes through all 44
            // comparisons before the null return; the cost is linear but bounded by this fixed
            // chain.
            if (type == SLEEP_IN_BED.getType()) {
                return SLEEP_IN_BED;
            }
            if (type == SLEEP_DURATION.getType()) {
                return SLEEP_DURATION;
            }
            if (type == HEART_RATE.getType()) {
                return HEART_RATE;
            }
            // HEART_RATE_AGGREGATE is the only negative-coded descriptor with a check here:
            // initWith(-3000) returns it, while -1000 and -1010 match no check and end in null.
            if (type == HEART_RATE_AGGREGATE.getType()) {
                return HEART_RATE_AGGREGATE;
            }
            if (type == HEART_POINTS.getType()) {
                return HEART_POINTS;
            }
            if (type == STEPS.getType()) {
                return STEPS;
            }
            if (type == STEPS_MANUAL.getType()) {
                return STEPS_MANUAL;
            }
            if (type == BURNED_CALORIES.getType()) {
                return BURNED_CALORIES;
            }
            if (type == COVERED_DISTANCE.getType()) {
                return COVERED_DISTANCE;
            }
            if (type == ELEVATION_GAIN.getType()) {
                return ELEVATION_GAIN;
            }
            if (type == FLOORS_CLIMBED.getType()) {
                return FLOORS_CLIMBED;
            }
            if (type == WAIST_CIRCUMFERENCE.getType()) {
                return WAIST_CIRCUMFERENCE;
            }
            if (type == MUSCLE_MASS.getType()) {
                return MUSCLE_MASS;
            }
            if (type == FAT_MASS.getType()) {
                return FAT_MASS;
            }
            if (type == FAT_RATIO.getType()) {
                return FAT_RATIO;
            }
            if (type == CONSUMED_CALORIES.getType()) {
                return CONSUMED_CALORIES;
            }
            if (type == CONSUMED_FAT.getType()) {
                return CONSUMED_FAT;
            }
            if (type == CONSUMED_SATURATED_FAT.getType()) {
                return CONSUMED_SATURATED_FAT;
            }
            if (type == CONSUMED_CARBOHYDRATES.getType()) {
                return CONSUMED_CARBOHYDRATES;
            }
            if (type == CONSUMED_FIBER.getType()) {
                return CONSUMED_FIBER;
            }
            if (type == CONSUMED_SUGAR.getType()) {
                return CONSUMED_SUGAR;
            }
            if (type == CONSUMED_PROTEIN.getType()) {
                return CONSUMED_PROTEIN;
            }
            if (type == CONSUMED_SODIUM.getType()) {
                return CONSUMED_SODIUM;
            }
            if (type == CONSUMED_POTASSIUM.getType()) {
                return CONSUMED_POTASSIUM;
            }
            if (type == CONSUMED_VITAMIN_A.getType()) {
                return CONSUMED_VITAMIN_A;
            }
            if (type == CONSUMED_VITAMIN_C.getType()) {
                return CONSUMED_VITAMIN_C;
            }
            if (type == CONSUMED_CALCIUM.getType()) {
                return CONSUMED_CALCIUM;
            }
            if (type == CONSUMED_CHOLESTEROL.getType()) {
                return CONSUMED_CHOLESTEROL;
            }
            if (type == CONSUMED_TRANS_FAT.getType()) {
                return CONSUMED_TRANS_FAT;
            }
            if (type == CONSUMED_UNSATURATED_FAT.getType()) {
                return CONSUMED_UNSATURATED_FAT;
            }
            if (type == CONSUMED_IRON.getType()) {
                return CONSUMED_IRON;
            }
            if (type == ESTIMATED_BMR.getType()) {
                return ESTIMATED_BMR;
            }
            if (type == REST.getType()) {
                return REST;
            }
            if (type == ACTIVE.getType()) {
                return ACTIVE;
            }
            if (type == WALK.getType()) {
                return WALK;
            }
            if (type == RUN.getType()) {
                return RUN;
            }
            if (type == BIKE.getType()) {
                return BIKE;
            }
            if (type == TRANSPORT.getType()) {
                return TRANSPORT;
            }
            if (type == LATITUDE.getType()) {
                return LATITUDE;
            }
            if (type == LONGITUDE.getType()) {
                return LONGITUDE;
            }
            // WEIGHT is the 41st test, so its lookup first passes 40 failed comparisons; a check's
            // position changes only the cost, since the codes are distinct.
            if (type == WEIGHT.getType()) {
                return WEIGHT;
            }
            if (type == HEIGHT.getType()) {
                return HEIGHT;
            }
            if (type == HYDRATION.getType()) {
                return HYDRATION;
            }
            if (type == SCREEN_TIME.getType()) {
                return SCREEN_TIME;
            }

            // Reached for any code with no check above, including the codes of SLEEP_START,
            // SLEEP_END, STEPS_AGGREGATE, BURNED_CALORIES_AGGREGATE, ACTIVE_BURNED_CALORIES,
            // LOCATION and NUTRITION; the static Daily.initWith passes this null on unchanged.
            return null;
        }

        /**
         * Returns the three negated-code descriptors in the order steps, heart rate, burned
         * calories; listOf runs on every call, so the list itself is not shared between callers,
         * though its elements are the shared singletons.
         */
        @NotNull
        public final List<Dynamic> aggregates() {
            return CollectionsKt.listOf(STEPS_AGGREGATE, HEART_RATE_AGGREGATE, BURNED_CALORIES_AGGREGATE);
        }
    }

}
