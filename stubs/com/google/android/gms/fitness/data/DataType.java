// Stand-in for play-services-fitness (Google Fit; no version is served). Plain: no device data.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.List;

/** A kind of fitness data by its public name; a basic type knows the type its values aggregate into. */
public final class DataType {
    /**
     * Each aggregate constant here is its own object and DataType does not override equals, so it
     * never equals the TYPE_ constant with the same name; in play-services-fitness,
     * AGGREGATE_STEP_COUNT_DELTA, AGGREGATE_CALORIES_EXPENDED and AGGREGATE_DISTANCE_DELTA are the
     * very objects TYPE_STEP_COUNT_DELTA, TYPE_CALORIES_EXPENDED and TYPE_DISTANCE_DELTA.
     */
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", null, Field.FIELD_STEPS);
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY = new DataType("com.google.activity.summary", null, Field.FIELD_DURATION);
    public static final DataType AGGREGATE_BASAL_METABOLIC_RATE_SUMMARY = new DataType("com.google.calories.bmr.summary", null, Field.FIELD_AVERAGE, Field.FIELD_MAX);
    public static final DataType AGGREGATE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", null, Field.FIELD_CALORIES);
    public static final DataType AGGREGATE_DISTANCE_DELTA = new DataType("com.google.distance.delta", null, Field.FIELD_DISTANCE);
    public static final DataType AGGREGATE_HEART_POINTS = new DataType("com.google.heart_minutes.summary", null, Field.FIELD_INTENSITY, Field.FIELD_DURATION);
    public static final DataType AGGREGATE_HEART_RATE_SUMMARY = new DataType("com.google.heart_rate.summary", null, Field.FIELD_AVERAGE, Field.FIELD_MAX);
    public static final DataType AGGREGATE_HEIGHT_SUMMARY = new DataType("com.google.height.summary", null, Field.FIELD_AVERAGE, Field.FIELD_MAX);
    public static final DataType AGGREGATE_HYDRATION = new DataType("com.google.hydration", null);
    public static final DataType AGGREGATE_LOCATION_BOUNDING_BOX = new DataType("com.google.location.bounding_box", null);
    public static final DataType AGGREGATE_MOVE_MINUTES = new DataType("com.google.active_minutes", null, Field.FIELD_DURATION);
    public static final DataType AGGREGATE_NUTRITION_SUMMARY = new DataType("com.google.nutrition.summary", null);
    public static final DataType AGGREGATE_WEIGHT_SUMMARY = new DataType("com.google.weight.summary", null, Field.FIELD_AVERAGE, Field.FIELD_MAX);

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", AGGREGATE_STEP_COUNT_DELTA, Field.FIELD_STEPS);
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative", null, Field.FIELD_STEPS);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment", AGGREGATE_ACTIVITY_SUMMARY);
    public static final DataType TYPE_BASAL_METABOLIC_RATE = new DataType("com.google.calories.bmr", AGGREGATE_BASAL_METABOLIC_RATE_SUMMARY, Field.FIELD_CALORIES);
    public static final DataType TYPE_BODY_FAT_PERCENTAGE = new DataType("com.google.body.fat.percentage", null);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", AGGREGATE_CALORIES_EXPENDED, Field.FIELD_CALORIES);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", AGGREGATE_DISTANCE_DELTA, Field.FIELD_DISTANCE);
    public static final DataType TYPE_HEART_POINTS = new DataType("com.google.heart_minutes", AGGREGATE_HEART_POINTS, Field.FIELD_INTENSITY);
    /**
     * Several types list fewer fields than the library's: TYPE_HEART_RATE_BPM, TYPE_WEIGHT and
     * TYPE_ACTIVITY_SEGMENT list none here, while the library's carry FIELD_BPM, FIELD_WEIGHT and
     * FIELD_ACTIVITY, so getFields gives an empty list for them.
     */
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", AGGREGATE_HEART_RATE_SUMMARY);
    public static final DataType TYPE_HEIGHT = new DataType("com.google.height", AGGREGATE_HEIGHT_SUMMARY);
    public static final DataType TYPE_HYDRATION = new DataType("com.google.hydration", AGGREGATE_HYDRATION);
    public static final DataType TYPE_LOCATION_SAMPLE = new DataType("com.google.location.sample", AGGREGATE_LOCATION_BOUNDING_BOX);
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes", AGGREGATE_MOVE_MINUTES, Field.FIELD_DURATION);
    public static final DataType TYPE_SLEEP_SEGMENT = new DataType("com.google.sleep.segment", null, Field.FIELD_SLEEP_SEGMENT_TYPE);
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", AGGREGATE_WEIGHT_SUMMARY);
    public static final DataType TYPE_WORKOUT_EXERCISE = new DataType("com.google.activity.exercise", null);

    private final String name;
    private final DataType aggregateType;
    private final List<Field> fields;

    private DataType(String name, DataType aggregateType, Field... fields) {
        this.name = name;
        this.aggregateType = aggregateType;
        this.fields = Arrays.asList(fields);
    }

    public String getName() { return name; }
    public DataType getAggregateType() { return aggregateType; }
    public List<Field> getFields() { return fields; }
    @Override public String toString() { return "DataType{" + name + "}"; }
}
