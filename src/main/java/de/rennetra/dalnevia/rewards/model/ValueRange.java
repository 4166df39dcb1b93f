package de.rennetra.dalnevia.rewards.model;

/**
 * Time span of a value: a week, a month, or unknown.
 */
public enum ValueRange {
  WEEK,
  MONTH,
  UNKNOWN
}
