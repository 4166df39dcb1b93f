package de.rennetra.discover.lib.domain.usecases;

/**
 * Interface for a use case to check if the app is in debug mode.
 */
public interface CheckDebugModeUseCase {
	/**
	 * Checks if the application is currently in debug mode.
	 *
	 * @return true if the app is in debug mode, false otherwise.
	 */
	boolean isDebugMode();
}
