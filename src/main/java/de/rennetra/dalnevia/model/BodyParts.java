/*
 * Maps each body part to a numeric id, a color resource, and front and back drawable resources,
 * where -1 marks a missing color or drawable. colorMatch resolves the part's color resource
 * through the application context and compares it with a given color, channel by channel, within a
 * tolerance. As a result, a color can be tested against each constant in turn to find the part it
 * belongs to.
 */
package de.rennetra.dalnevia.model;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import ch.css.active365.R;

import de.rennetra.dalnevia.DalneviaApp;

public enum BodyParts {
    HEAD_BACK(
            21,
            R.color.color_head,
            R.drawable._21_head_front,
            R.drawable._0014_21_head_back
    ),
    NECK(
            1,
            R.color.color_neck,
            R.drawable._1_neck_front,
            R.drawable._0000_1_neck_shoulder_back
    ),
    /**
     * From RIPS_BACK through CALF_BACK the front drawable is -1, so these parts have only a back
     * image.
     */
    RIPS_BACK(2, R.color.color_rips_back, -1, R.drawable._0001_2_rips_back),
    THORACIC_SPINE_BACK(3, R.color.color_thoracic_spine, -1, R.drawable._3_thoracic_spine_back),
    LUMBAR_SPINE_BACK(4, R.color.color_lumbar_spine, -1, R.drawable._4_lumbar_spine_back),
    THIGH_BACK(5, R.color.color_thigh_back, -1, R.drawable._0003_5_thigh_back),
    CALF_BACK(6, R.color.color_calf_back, -1, R.drawable._0004_6_calf_back),
    HAND_BACK(
            7,
            R.color.color_hand_back,
            R.drawable._7_hand_front,
            R.drawable._0005_7_hand_back
    ),
    SHOULDER_BACK(
            8,
            R.color.color_shoulder,
            R.drawable._8_shoulder_front,
            R.drawable._0006_8_shoulder_back
    ),
    ELBOW_BACK(
            9,
            R.color.color_elbow_back,
            R.drawable._9_elbow_front,
            R.drawable._0007_9_elbow_back
    ),
    WIRST_BACK(
            10,
            R.color.color_wrist_back,
            R.drawable._10_wrist_front,
            R.drawable._0008_10_wrist_back
    ),
    HIP_BACK(11, R.color.color_hip_back, R.drawable._11_hip_front, R.drawable._0009_11_hip_back),
    KNEE_BACK(12, R.color.color_knee_back, R.drawable._12_knee_front, R.drawable._0010_12_knee_back),
    ANKLE_FOOT_BACK(
            13,
            R.color.color_ankle_foot_back,
            R.drawable._13_ankle_foot_front,
            R.drawable._0011_13_ankle_foot_back
    ),
    /**
     * CHEST_FRONT and the later front parts use -1 for the back drawable, so they have only a
     * front image.
     */
    CHEST_FRONT(14, R.color.color_chest, R.drawable._14_chest_front, -1),
    UPPER_ARM_BACK(
            15,
            R.color.color_upper_arm_back,
            R.drawable._15_upper_arm_front,
            R.drawable._0012_15_upper_arm_back
    ),
    FOREARM_BACK(
            16,
            R.color.color_forearm_back,
            R.drawable._16_forearm_front,
            R.drawable._0013_16_forearm_back
    ),
    RIPS_FRONT(17, R.color.color_rips_front, R.drawable._17_rips_front, -1),
    ABDOMEN(18, R.color.color_abdomen, R.drawable._18_abdomen, -1),
    THIGH_FRONT(19, R.color.color_thigh_front, R.drawable._19_thigh_front, -1),
    LOWER_LEG(20, R.color.color_lower_leg, R.drawable._20_lower_leg_front, -1),
    /**
     * UNKNOWN carries -1 in every field, so colorMatch always returns false for it.
     */
    UNKNOWN(-1, -1, -1, -1);

    /**
     * Ids 1 to 21 appear once each across the parts, and UNKNOWN takes -1.
     */
    private final int id;
    private final int color;
    private final int partDrawableFront;
    private final int partDrawableBack;

    BodyParts(int id, int color, int partDrawableFront, int partDrawableBack) {
        this.id = id;
        this.color = color;
        this.partDrawableFront = partDrawableFront;
        this.partDrawableBack = partDrawableBack;
    }

    /**
     * Returns true only when the red, green and blue channels each differ from the resolved part
     * color by at most tolerance. Alpha is never compared. Example: part color (200,100,50)
     * against (205,98,50) gives differences 5, 2 and 0, so tolerance 5 matches, while tolerance 4
     * fails on red.
     */
    public final boolean colorMatch(int color, int tolerance) {
        // A color of -1 has no resource to resolve, so the method stops before calling
        // ContextCompat.
        if (this.color == -1) return false;

        // Resolves the resource on every call through the DalneviaApp instance, so that instance
        // must be available when the method runs.
        int matchColor = ContextCompat.getColor(DalneviaApp.requireInstance().getApplicationContext(), this.color);

        if (Math.abs(Color.red(matchColor) - Color.red(color)) > tolerance) return false;
        if (Math.abs(Color.green(matchColor) - Color.green(color)) > tolerance) return false;
        if (Math.abs(Color.blue(matchColor) - Color.blue(color)) > tolerance) return false;

        return true;
    }

    public final int getId() {
        return id;
    }

    public final int getPartDrawableBack() {
        return partDrawableBack;
    }

    public final int getPartDrawableFront() {
        return partDrawableFront;
    }
}
