/*
 * Maps each HDLTheme.Icons getter to a drawable resource ID from the generated R class; callers
 * get an Int and must load the drawable through Android resources themselves.
 */
package de.rennetra.hdl.ui.theme.foundation

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme

// ICONS FOR THE HDL THEME

val HDLTheme.Icons.closeIcon: Int
    get() = R.drawable.ic_close

/**
 * Renaming a drawable file changes the R field these getters reference, so the build fails here
 * until they are updated.
 */
val HDLTheme.Icons.menuIcon: Int
    get() = R.drawable.ic_menu

val HDLTheme.Icons.searchIcon: Int
    get() = R.drawable.ic_search

val HDLTheme.Icons.homeIcon: Int
    get() = R.drawable.ic_home

val HDLTheme.Icons.settingsIcon: Int
    get() = R.drawable.ic_settings

val HDLTheme.Icons.profileIcon: Int
    get() = R.drawable.ic_profile

val HDLTheme.Icons.heartIcon: Int
    get() = R.drawable.ic_heart

val HDLTheme.Icons.starIcon: Int
    get() = R.drawable.ic_star

val HDLTheme.Icons.bellIcon: Int
    get() = R.drawable.ic_bell

val HDLTheme.Icons.mailIcon: Int
    get() = R.drawable.ic_mail

val HDLTheme.Icons.cartIcon: Int
    get() = R.drawable.ic_cart

val HDLTheme.Icons.infoIcon: Int
    get() = R.drawable.ic_info
