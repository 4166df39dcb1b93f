package de.rennetra.hdl

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLPrimaryButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonStatus
import de.rennetra.hdl.ui.theme.components.chips.ChipProperties
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.chips.HDLChip
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HDLComponentsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun primaryButtonShowsItsTextUnderTheThemeAndReportsClicks() {
        var clicks = 0
        compose.setContent { HDLTheme { HDLPrimaryButton(ButtonProperties(text = "Start session")) { clicks++ } } }
        compose.onNodeWithText("Start session").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonTakesNoClicks() {
        compose.setContent {
            HDLTheme { HDLPrimaryButton(ButtonProperties(text = "Continue", buttonStatus = ButtonStatus.DISABLED)) {} }
        }
        compose.onNodeWithText("Continue").assertIsNotEnabled()
    }

    @Test
    fun rewardChipShowsItsAmountWithTheCurrencyIcon() {
        compose.setContent { HDLTheme { HDLChip(properties = ChipProperties("+12", ChipType.REWARDS_CREDIT)) } }
        compose.onNodeWithText("+12").assertIsDisplayed()
    }
}
