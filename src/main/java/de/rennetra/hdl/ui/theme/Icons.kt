/*
 * Extension functions on HDLTheme.Icons, each returning one fixed drawable resource id from R, so
 * callers get icons through the theme's Icons type rather than from R directly.
 */
package de.rennetra.hdl.ui.theme

import de.rennetra.hdl.R

fun HDLTheme.Icons.getIconResourceA(): Int {
    return R.drawable.c
}

fun HDLTheme.Icons.getIconResourceB(): Int {
    return R.drawable.v
}

fun HDLTheme.Icons.getIconResourceC(): Int {
    return R.drawable.w
}

fun HDLTheme.Icons.getIconResourceD(): Int {
    return R.drawable.x
}

fun HDLTheme.Icons.getIconResourceE(): Int {
    return R.drawable.y
}

fun HDLTheme.Icons.getIconResourceF(): Int {
    return R.drawable.z
}

fun HDLTheme.Icons.getIconResourceG(): Int {
    return R.drawable.A
}

fun HDLTheme.Icons.rewardIcon(): Int {
    return R.drawable.ic_reward
}
