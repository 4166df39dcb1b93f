/*
 * Empty marker class annotated with ComponentTreeDeps for Hilt's component-tree processing.
 */
package de.rennetra.dalnevia;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class DalneviaApp_ComponentTreeDeps {
}
