package de.rennetra.dalnevia.wearable.ui.view.fragment;

/**
 * This are the actions for this screen.
 */
public class GoogleFitConnectionProcedureFragmentDirections {
}
