package de.rennetra.dalnevia.progress.domain.usecase;

/**
 * Marker interface with no members; callers depend on it by type only.
 */
public interface GetBamUseCase {

}
