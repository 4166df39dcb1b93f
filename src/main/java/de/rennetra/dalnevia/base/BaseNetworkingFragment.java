/*
 * Empty abstract base for fragments that adds nothing to Fragment.
 */
package de.rennetra.dalnevia.base;

import androidx.fragment.app.Fragment;

public abstract class BaseNetworkingFragment extends Fragment {
}
