package de.rennetra.dalnevia.challenge.ui.view.fragment;

/**
 * Holds no actions because the share-team screen declares no outgoing navigation.
 */
@SuppressWarnings("unused")
public class ShareTeamFragmentDirections {
}
