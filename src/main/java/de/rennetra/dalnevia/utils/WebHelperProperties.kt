/*
 * Bundles what WebHelperImpl needs to open a link: the link, the hosting activity, the slide
 * direction and the close icon, which default to LEFT and the back icon.
 */
package de.rennetra.dalnevia.utils

import android.os.Bundle
import androidx.annotation.DrawableRes
import ch.css.active365.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.UIBaseActivity
import de.rennetra.dalnevia.model.Link

data class WebHelperProperties(
    val link: Link,
    val activity: UIBaseActivity,
    @Suppress("unused")
    val direction: Direction = Direction.LEFT,

    @DrawableRes
    val exitIcon: Int = R.drawable.icon_back,

    val requestCode: Int? = null,
    val options: Bundle? = null,
)
