package de.rennetra.dalnevia.progress.domain.repository;

/**
 * Marker interface with no members; BAM data is reached through other types.
 */
public interface BAMRepository {

}
