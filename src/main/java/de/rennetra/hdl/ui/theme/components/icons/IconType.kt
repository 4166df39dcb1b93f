/*
 * Maps each icon type to a drawable resource id. Adding a constant needs a matching drawable, or
 * the R reference will not compile.
 */
package de.rennetra.hdl.ui.theme.components.icons

import de.rennetra.hdl.R

/** The media/equipment icons HDLIcon draws; each names its drawable. */
enum class IconType(val iconImage: Int) {
    PHYSICAL(R.drawable.ic_physical),
    TIP(R.drawable.ic_tip),
    AUDIO(R.drawable.ic_audio),
    QUIZ(R.drawable.ic_quiz),
    DUMBBELL(R.drawable.ic_dumbbell),
    LONG_VIDEO(R.drawable.ic_long_video),
    FASCIA_BALL(R.drawable.ic_fascia_ball),
    HEADPHONES(R.drawable.ic_headphones),
    KETTLEBELL(R.drawable.ic_kettlebell),
    PLATE(R.drawable.ic_plate),
    TICKET(R.drawable.ic_ticket),
}
