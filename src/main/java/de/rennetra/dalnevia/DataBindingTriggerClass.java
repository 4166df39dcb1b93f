package de.rennetra.dalnevia;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class with no members. Nothing in this file reads it.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
