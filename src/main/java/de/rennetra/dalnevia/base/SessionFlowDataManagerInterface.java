package de.rennetra.dalnevia.base;

/**
 * Marker type for session-flow data.
 */
public interface SessionFlowDataManagerInterface extends IBaseDataManager {
}
