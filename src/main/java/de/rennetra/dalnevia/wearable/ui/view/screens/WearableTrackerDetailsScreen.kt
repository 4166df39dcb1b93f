/*
 * Renders a scrollable details screen for a wearable tracker from the view model's observed UI
 * data. WearableTrackerDetailsScreen sets up the scrolling column, composes Content, and asks the
 * view model to load details for the given data source. Content observes uiData and, once it holds
 * a value, stacks a title row, a spacer, one info card per question and answer, and the learn-more
 * section. Data flows in through uiData, and the two buttons at the bottom send clicks back to the
 * same view model through onEvent.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.HDLInfoCard
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.QuestionAnswer
import de.rennetra.dalnevia.wearable.model.WearableDetailsUIData
import de.rennetra.dalnevia.wearable.model.WearableTrackerDetailsUIEvents
import de.rennetra.dalnevia.wearable.viewmodel.WearableTrackerDetailsViewModel

/**
 * Emits one HDLInfoCard per entry, in list order, inside a column with the card background. An
 * empty list leaves only the empty background column.
 */
@Composable
fun QuestionAnswers(
    questionsAnswers: List<QuestionAnswer>,
) {

    Column(
        modifier = Modifier.background(HDLTheme.colors.cardBackground)
    ) {
        questionsAnswers.forEach {
            val image = it.image
            val question = it.question
            val answer = it.answer

            HDLInfoCard(
                InfoCardProperties(
                    modifier = Modifier,
                    mediumTitle = question,
                    subTitle = answer,
                    smallImage = image
                )
            )
        }
    }
}

@Composable
fun TitleCard(
    title: String,
    titleImage: Int,
) {
    // Centres the image and text vertically. The 25 dp start and end padding matches the 25 dp
    // padding of LearnMoreSection, so the title lines up with the section below.
    Row(
        modifier = Modifier
            .background(HDLTheme.colors.cardBackground)
            .padding(start = 25.dp, end = 25.dp, top = 15.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        TitleCardImage(
            titleImage
        )

        Text(
            text = title,
            color = HDLTheme.colors.primaryText,
            style = HDLTheme.typography.body
        )

    }
}
@Composable
fun TitleCardImage(
    imageRes: Int
) {
    // Because size comes before padding, the 15 dp end padding sits inside the 70 dp box. That
    // leaves a 55 by 70 dp area for the image and keeps a gap before the title text.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = "Info",
        modifier = Modifier
            .size(70.dp)
            .padding(end = 15.dp)
    )
}


@SuppressLint
@Composable
fun WearableTrackerDetailsScreen(
    viewModel: WearableTrackerDetailsViewModel,
    dataSource: DataSource
) {
    // rememberScrollState keeps the scroll position across recompositions, so reloaded data does
    // not jump the screen back to the top.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(HDLTheme.colors.screenBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Content(viewModel)
        viewModel.loadDetails(dataSource)
    }
}

@Composable
fun Content(viewModel: WearableTrackerDetailsViewModel) {
    // With no initial value, observeAsState yields null until the LiveData emits. Reading value
    // here makes Content recompose on every later emission.
    val uiData = viewModel.uiData.observeAsState().value
    // While uiData is null nothing is drawn, so the screen stays blank until the first data
    // arrives.
    uiData?.let { uiData: WearableDetailsUIData ->


        TitleCard(
            uiData.title,
            uiData.titleImage
        )


        // A Spacer with no size but 20 dp padding on every side takes 40 dp of height (20 top plus
        // 20 bottom), which separates the title from the cards.
        Spacer(
            Modifier
                .padding(20.dp)
        )


        QuestionAnswers(uiData.questionsAnswers)


        // The learMoreTitle field is passed as it stands to the learnMoreTitle parameter.
        LearnMoreSection(
            uiData.learMoreTitle,
            uiData.learnMoreButtonTitle,
            uiData.contactSupportTitle,
            uiData.contactSupportButtonTitle,
            viewModel
        )

    }
}

@Composable
fun LearnMoreSection(
    learnMoreTitle: String,
    learnMoreButtonTitle: String,
    contactSupport: String,
    contactSupportButtonTitle: String,
    viewModel: WearableTrackerDetailsViewModel
) {
    Column(
        modifier = Modifier
            .padding(25.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = learnMoreTitle,
            color = HDLTheme.colors.primaryText,
            style = HDLTheme.typography.body
        )

        // The click only forwards OnCLickedLearnMore to the view model, and the view model decides
        // what happens next.
        HDLOutlinedButton(
            ButtonProperties(
                learnMoreButtonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            ),
            { viewModel.onEvent(WearableTrackerDetailsUIEvents.OnCLickedLearnMore) }
        )

        // The 30 dp top padding separates the contact-support pair from the learn-more button
        // above it.
        Text(
            text = contactSupport,
            color = HDLTheme.colors.primaryText,
            style = HDLTheme.typography.body,
            modifier = Modifier
                .padding(top = 30.dp)
        )

        HDLOutlinedButton(
            ButtonProperties(
                contactSupportButtonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
            ),
            { viewModel.onEvent(WearableTrackerDetailsUIEvents.OnCLickedContactSupport) }
        )
    }
}
