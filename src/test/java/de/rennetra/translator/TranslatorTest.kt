/*
 * Checks that ComponentTranslatorImpl, built with only a ListFactory, renders a LIST category in
 * Compose. A DTO unit is mapped and turned into a list item, then shown under the category's
 * header, title and button. One click on the button must report one tracking event and one
 * navigation carrying the content type. Tracking and Navigation are recording fakes, so the tests
 * read back what the UI sent. The other tests check the empty state and the fallbacks for unknown
 * or missing values.
 */
package de.rennetra.translator

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.paging.PagingData
import de.rennetra.common.navigation.Navigation
import de.rennetra.common.navigation.NavigationParam
import de.rennetra.common.tracking.EventParam
import de.rennetra.common.tracking.EventType
import de.rennetra.common.tracking.Tracking
import de.rennetra.hdl.ui.theme.components.chips.ChipType
import de.rennetra.hdl.ui.theme.components.icons.IconType
import de.rennetra.hdl.ui.theme.components.listitems.ListItemType
import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.translator.data.mappers.ContentUnitDTOMapper
import de.rennetra.translator.data.models.ChipDTO
import de.rennetra.translator.data.models.ContentUnitDTO
import de.rennetra.translator.domain.entities.CategoryType
import de.rennetra.translator.domain.entities.ContentCategory
import de.rennetra.translator.domain.entities.ContentType
import de.rennetra.translator.domain.entities.EmptyState
import de.rennetra.translator.factory.ComponentFactoryImpl
import de.rennetra.translator.factory.ListFactory
import de.rennetra.translator.factory.toChipProperties
import de.rennetra.translator.factory.toIconTypes
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Every trackEvent call, its type paired with its params, in call order.
     */
    private val tracked = mutableListOf<Pair<EventType, HashMap<EventParam, Any>>>()
    /**
     * Params of every navigateTo call; navigateWithParams and navigateUp answer true but record
     * nothing.
     */
    private val navigated = mutableListOf<HashMap<NavigationParam, Any?>>()
    private val tracking = object : Tracking {
        override fun trackEvent(eventType: EventType, params: HashMap<EventParam, Any>) { tracked += eventType to params }
    }
    private val navigation = object : Navigation {
        override fun navigateWithParams(params: HashMap<NavigationParam, Any?>) = true
        // list add returns true, so navigateTo always reports success.
        override fun navigateTo(params: HashMap<NavigationParam, Any?>) = navigated.add(params)
        override fun navigateUp(params: HashMap<NavigationParam, Any?>) = true
    }
    /**
     * The component factory gets only the ListFactory, wired to the recording fakes.
     */
    private val translator = ComponentTranslatorImpl(ComponentFactoryImpl(listOf(ListFactory(tracking, navigation))))

    /**
     * A LIST category of HUNITTRANSACTIONS with three texts: title, subtitle and button. imgUrl is
     * null, and the empty state is set only where a test passes one.
     */
    private fun category(empty: EmptyState? = null) = ContentCategory(
        CategoryType.LIST, ContentType.HUNITTRANSACTIONS, "Your transactions", "History", "See all",
        null, null, imgUrl = null, emptyState = empty
    )

    @Test
    fun mappedUnitIsShownAsListItemOfTheCategory() {
        // The DTO carries id 7, an AUDIO icon name and one CALORIES chip valued "+6". The mapped
        // unit's fields fill the list item, and toChipProperties and toIconTypes convert its chips
        // and icons.
        val unit = ContentUnitDTOMapper().map(
            ContentUnitDTO(7, "Coffee voucher", "Redeemed", null, listOf("AUDIO"), listOf(ChipDTO("CALORIES", "+6")), null, null)
        )
        // id!! fails the test if the mapper drops the DTO's id.
        val item = ListItemProperties(
            id = unit.id!!, listType = ListItemType.LARGE, title = unit.title, body = unit.body,
            chips = unit.chips.toChipProperties(), iconTypes = unit.iconValues.toIconTypes()
        )
        // The paged flow is one fixed page holding the single item.
        compose.setContent { translator.renderCategories(listOf(category()), flowOf(PagingData.from(listOf(item)))) }

        // The category's "History" text is expected on screen as "HISTORY", in upper case.
        compose.onNodeWithText("HISTORY").assertIsDisplayed()
        compose.onNodeWithText("Your transactions").assertIsDisplayed()
        compose.onNodeWithText("Coffee voucher").assertIsDisplayed()
        compose.onNodeWithText("+6").assertIsDisplayed()
        // The click must send exactly one BUTTON_CLICK event with category type LIST. It must also
        // make exactly one navigation whose content type is the enum's name as a String, not the
        // enum value.
        compose.onNodeWithText("See all").assertIsDisplayed().performClick()

        assertEquals(EventType.BUTTON_CLICK, tracked.single().first)
        assertEquals(CategoryType.LIST, tracked.single().second[EventParam.CATEGORY_TYPE_PARAM])
        assertEquals("HUNITTRANSACTIONS", navigated.single()[NavigationParam.CONTENT_TYPE_PARAM])
    }

    @Test
    fun categoryWithoutUnitsShowsItsEmptyState() {
        compose.setContent {
            // PagingData.empty() gives no units, so the category's EmptyState title and text must
            // be shown in place of items.
            translator.renderCategories(listOf(category(EmptyState("Nothing here yet", "Earn points first"))), flowOf(PagingData.empty()))
        }
        compose.onNodeWithText("Nothing here yet").assertIsDisplayed()
        compose.onNodeWithText("Earn points first").assertIsDisplayed()
    }

    @Test
    fun unknownAndMissingTypesFallBackInsteadOfFailing() {
        // Every field is null. The icon names and the chip types each mix one name the converters
        // do not know with known ones.
        val unit = ContentUnitDTOMapper().map(
            ContentUnitDTO(
                null, null, null, null, listOf("NO_SUCH_ICON", "QUIZ"),
                listOf(ChipDTO("NO_SUCH_CHIP", "1"), ChipDTO("PHYSICAL", "2"), ChipDTO("MINDFUL", "3")), null, null
            )
        )
        // With the id fields null, the mapper gives sessionId 0 rather than null or an exception.
        assertEquals(0, unit.sessionId)
        // The unknown chip type falls back to EXERCISE, the same type PHYSICAL maps to, and
        // MINDFUL maps to MINDFULNESS. So three chips in give three types out, in order, none
        // dropped.
        assertEquals(listOf(ChipType.EXERCISE, ChipType.EXERCISE, ChipType.MINDFULNESS), unit.chips.toChipProperties()!!.map { it.type })
        // The unknown icon name comes out as AUDIO and QUIZ stays QUIZ, so unknown names are
        // replaced rather than dropped.
        assertEquals(listOf(IconType.AUDIO, IconType.QUIZ), unit.iconValues.toIconTypes())
    }
}
