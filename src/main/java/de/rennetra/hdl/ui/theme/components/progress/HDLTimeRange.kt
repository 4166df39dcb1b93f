/*
 * Draws an age timeline: an optional alert row or rewards card, then, when the data is current, a
 * horizontal track with a profile-image marker at the current age and a tick and numeric label for
 * each age, and last an optional description. HDLTimeRange measures its track column and label box
 * with onGloballyPositioned into two remembered sizes, and every x offset is derived from them. As
 * a result, the first frame lays out with zero widths and the positions settle on the next
 * recomposition. Each age maps linearly to the fraction (age − last)/(first − last) of the track
 * width less 8dp. The smaller composables only wrap Text or Image with theme colours and
 * typography.
 */
package de.rennetra.hdl.ui.theme.components.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import de.rennetra.hdl.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.cards.RewardsCard

@Composable
fun HDLTimeRange(
    properties: TimeRangeProperties,
    modifier: Modifier
) {
    // Both sizes hold measured pixels and start at IntSize.Zero. Every offset below uses
    // ages.first() and ages.last(), so ages must be non-empty, because those calls throw on an
    // empty list.
    var outerSize by remember { mutableStateOf(IntSize.Zero) }
    var innerSize by remember { mutableStateOf(IntSize.Zero) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isOutDated is tested against true and false separately, so a null value shows neither
        // the alert row nor the track. In that case only the rewards card and the description can
        // appear.
        if (properties.isOutDated == true) {
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                DescriptionAlertIcon(Modifier)
                // A null subTitle falls back to empty text, so the icon row is still laid out.
                DescriptionTextInAlert(
                    modifier = Modifier.padding(start = 7.dp),
                    text = properties.subTitle ?: ""
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        // The rewards card is shown whenever rewards is non-null, whatever isOutDated is.
        properties.rewards?.let { RewardsCard(it, Modifier) }

        if (properties.isOutDated == false) {
            // The measured width of this full-width column is the only width the offsets use;
            // dividing its pixels by density gives dp.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { outerSize = it.size }
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Example with ages [65, 18, 7, 4, 0] and currentAge 7: the fraction is (65 − (65
                // − 7)) / 65 = 7/65 ≈ 0.108. In a 328dp column that gives 0.108 × 320 ≈ 34.5dp,
                // and subtracting 10dp (half the 20dp marker) gives about 24.5dp. Because the
                // first age is the largest, older ages lie to the right and the last age sits at
                // 0.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.offset(
                        x = (outerSize.width / LocalDensity.current.density).let {
                            (((properties.ages.first() - properties.ages.last())
                                    .toFloat()
                                    - (properties.ages.first() - properties.currentAge.toFloat()))
                                    / (properties.ages.first() - properties.ages.last())
                                    ) * (it - 8f)
                        }.dp - 10.dp,
                        y = 7.dp
                    )
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_time_range_marker),
                        contentDescription = null,
                        modifier = Modifier.height(25.dp).width(20.dp)
                    )
                    // The profile image is laid over the marker, raised 12dp into its head and
                    // cropped to a circle.
                    AsyncImage(
                        model = properties.userProfileImage,
                        contentDescription = "",
                        modifier = Modifier
                            .height(18.5.dp)
                            .width(18.5.dp)
                            .offset(y = (-12).dp)
                            .clip(shape = CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }

                // This 8dp box bounds the track, so the inner box's larger height modifier is held
                // within its 8dp constraints.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(HDLTheme.borderRadius.medium))
                            .fillMaxWidth()
                            .height(outerSize.height.dp)
                            .background(HDLTheme.colors.track)
                            .padding(15.dp)
                    )

                    // Each tick uses the same age-to-x mapping. A tick is 6dp, so x − 3dp centres
                    // it on its position; only at x = 0 is it moved +3dp instead, which keeps the
                    // leftmost tick inside the track.
                    properties.ages.forEach { age ->
                        val x =
                            ((properties.ages.first() - properties.ages.last()) -
                                    (properties.ages.first() - age.toFloat())) / (properties.ages.first() - properties.ages.last()) * (outerSize.width / LocalDensity.current.density - 8f)

                        Image(
                            painter = painterResource(id = R.drawable.ic_time_range_tick),
                            contentDescription = "",
                            modifier = Modifier
                                .size(6.dp)
                                .offset(x = if (x == 0f) (x + 3f).dp else (x.dp - 3f.dp), y = 1.dp)
                        )
                    }
                }

                // All labels are stacked at TopStart in this wrap-content box, and offsets don't
                // change measured size, so innerSize.width equals the widest label.
                Box(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .wrapContentWidth()
                        .onGloballyPositioned { innerSize = it.size },
                    contentAlignment = Alignment.TopStart
                ) {
                    properties.ages.forEach { age ->
                        val x =
                            (((properties.ages.first() - properties.ages.last()) -
                                    (properties.ages.first() - age.toFloat())) / (properties.ages.first() - properties.ages.last()) * (outerSize.width / LocalDensity.current.density - 8f))

                        // The last age is pinned at 1dp. The first age is right-aligned to its
                        // tick (x − widest label + 5dp), and the others are centred using half the
                        // widest label. Example: with a 20dp widest label, a middle age at x =
                        // 60dp gets 50dp.
                        val labelX =
                            if (properties.ages.last() == age) 1.dp else if (properties.ages.first() == age) {
                                (x.dp - ((innerSize.width / (LocalDensity.current.density)).dp) + 5.dp)
                            } else (x.dp - ((innerSize.width / (LocalDensity.current.density * 2)).dp))

                        // This is exact Double equality against the integer age, so a fractional
                        // currentAge such as 7.5 matches no label and every label is drawn
                        // disabled.
                        if (properties.currentAge == age.toDouble())
                            EnabledLabel(
                                age.toString(),
                                Modifier
                                    .wrapContentWidth()
                                    .offset(y = 1.dp, x = labelX)
                            )
                        else {
                            DisabledLabel(
                                age.toString(),
                                Modifier
                                    .wrapContentWidth()
                                    .offset(y = 1.dp, x = labelX)
                            )
                        }
                    }
                }
            }
        }

        // The description appears only when it is non-null and non-empty, whatever isOutDated is.
        properties.description?.let {
            if (it.isNotEmpty()) {
                DescriptionView(
                    Modifier.padding(top = 20.dp),
                    it
                )
            }
        }
    }
}

/**
 * The caller's modifier is passed straight to the Image, so without size modifiers the icon takes
 * the painter's intrinsic size.
 */
@Composable
fun DescriptionAlertIcon(
    modifier: Modifier
) {
    Image(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_description_alert), contentDescription = ""
    )
}

/**
 * The alert text uses the body style in the theme's main text colour, which sets it apart from the
 * caption-styled labels and description.
 */
@Composable
fun DescriptionTextInAlert(
    modifier: Modifier,
    text: String
) {
    androidx.compose.material.Text(
        modifier = modifier,
        color = HDLTheme.colors.text,
        style = HDLTheme.typography.body,
        text = text
    )
}

/**
 * The description is a centred caption in the secondary text colour, placed 20dp below whatever
 * precedes it.
 */
@Composable
fun DescriptionView(
    modifier: Modifier,
    text: String
) {
    androidx.compose.material.Text(
        modifier = modifier,
        color = HDLTheme.colors.textSecondary,
        style = HDLTheme.typography.caption,
        textAlign = TextAlign.Center,
        text = text
    )
}

/**
 * DisabledLabel differs from EnabledLabel only in colour: it uses textDisabled where EnabledLabel
 * uses textSecondary.
 */
@Composable
fun DisabledLabel(
    text: String,
    modifier: Modifier
) {
    androidx.compose.material.Text(
        modifier = modifier,
        color = HDLTheme.colors.textDisabled,
        style = HDLTheme.typography.caption,
        textAlign = TextAlign.Start,
        text = text
    )
}

@Composable
fun EnabledLabel(
    text: String,
    modifier: Modifier
) {
    androidx.compose.material.Text(
        modifier = modifier,
        color = HDLTheme.colors.textSecondary,
        style = HDLTheme.typography.caption,
        textAlign = TextAlign.Start,
        text = text
    )
}

/**
 * Wraps sample data in HDLTheme. Its currentAge of 7.0 equals the age 7, so exactly one label is
 * enabled and the marker sits at 7/65 of the track.
 */
@Composable
fun PreviewGHDLTimeRange() {
    HDLTheme {
        // Only ages, currentAge, the image, texts and rewards drive the layout.
        HDLTimeRange(
            properties = TimeRangeProperties(
                currentAge = 7.0,
                userProfileImage = "",
                ages = listOf(65, 18, 7, 4, 0),
                description = "Kinder, Schulkinder bis 14 Jahren",
                subTitle = "**450 Hop Linda** wert",
                rewards = "600 Hop Linda",
                isOutDated = false
            ),
            modifier = Modifier
        )
    }
}
