/*
 * Builds the activity-tracker cards for a wearable screen: a prompt to connect a tracker, a card
 * to disconnect it, and a connected-tracker button. Cards render through HDLInfoCard or
 * HDLConnectedTrackerButton. Composables read their texts with stringResource, while
 * trackerConnectButton resolves the same texts through getPhrase with a Context, so its properties
 * can be built outside composition. InfoCard wraps each card in HDLTheme; connected does not, so
 * Previewconnected supplies the theme.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ch.css.active365.R
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.ButtonTextColorType
import de.rennetra.hdl.ui.theme.components.buttons.HDLConnectedTrackerButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.TrackerButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.HDLInfoCard
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.dalnevia.utils.getPhrase

/**
 * Applying the theme here means TrackerConnect and TrackerDisconnect need no theme of their own.
 */
@Composable
fun InfoCard(properties: InfoCardProperties) {
  HDLTheme {
    HDLInfoCard(properties = properties)
  }
}

@Composable
fun Previewconnected() {
  HDLTheme {
    connected()
  }
}

@Composable
fun TrackerConnect() {
  val mediumTitle = stringResource(id = R.string.enable_activity_tracking)
  val subTitle = stringResource(id = R.string.enable_activity_tracking_progress)
  val linkButtonTitle = stringResource(id = R.string.get_started)

  // Shows a small image, whereas TrackerDisconnect shows a large logo and error-coloured link
  // text.
  InfoCard(
    properties = InfoCardProperties(
      modifier = Modifier,
      mediumTitle = mediumTitle,
      subTitle = subTitle,
      linkButtonTitle = linkButtonTitle,
      onLinkButtonClicked = {},
      smallImage = R.drawable.ic_connect_tracker
    )
  )
}

@Composable
fun TrackerDisconnect(onClick: () -> Unit) {
  val mediumTitle = stringResource(id = R.string.google_fit)
  val subTitle = stringResource(id = R.string.automatic_updates_mutiple_times)
  val linkButtonTitle = stringResource(id = R.string.disconnect_generic)

  InfoCard(
    properties = InfoCardProperties(
      modifier = Modifier,
      mediumTitle = mediumTitle,
      subTitle = subTitle,
      linkButtonTitle = linkButtonTitle,
      onLinkButtonClicked = { onClick() },
      largeImage = R.drawable.google_fit_logo,
      linkButtonTextColor = ButtonTextColorType.ERROR
    )
  )
}

@Composable
fun TrackerDisconnectPreview() {
  // Passes an empty lambda as onClick, so the disconnect link does nothing when tapped.
  TrackerDisconnect() {}
}

@Composable
fun connected() {
  HDLConnectedTrackerButton(
    properties = TrackerButtonProperties(
      trackerName = stringResource(id = R.string.connected_wearable_android),
      updated = stringResource(id = R.string.updated_several_times),
      imageUrl = ""
    )
  )
}

/**
 * Same texts and image as TrackerConnect, but the link click goes to the caller's onClick and
 * modifier keeps the InfoCardProperties default.
 */
fun trackerConnectButton(context: Context, onClick: () -> Unit) = InfoCardProperties(
  mediumTitle = getPhrase(context, R.string.enable_activity_tracking),
  subTitle = getPhrase(context, R.string.enable_activity_tracking_progress),
  linkButtonTitle = getPhrase(context, R.string.get_started),
  onLinkButtonClicked = { onClick() },
  smallImage = R.drawable.ic_connect_tracker
)
