/*
 * Base contract for data managers. clear() defaults to doing nothing.
 */
package de.rennetra.dalnevia.base;

public interface IBaseDataManager {
    default void clear() {}
}
