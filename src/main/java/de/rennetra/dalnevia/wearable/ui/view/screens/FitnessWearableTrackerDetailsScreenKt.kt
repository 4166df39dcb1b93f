/*
 * Builds a scrolling details screen for a fitness wearable from the view model's uiData LiveData.
 * showTrackerScreen wraps a scrolling column, calls showContent, then passes the data source to
 * the view model. Once the observed uiData is non-null, showContent lays out a title card, the
 * question-and-answer cards with a visit button, and the learn-more and support section. The three
 * buttons do not act themselves: each click is sent to viewModel.onEvent as a
 * FitnessWearableTrackerDetailsUIEvents value, so what a click leads to is decided by the view
 * model.
 */
package de.rennetra.dalnevia.wearable.ui.view.screens

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.rennetra.hdl.ui.theme.HDLTheme
import de.rennetra.hdl.ui.theme.components.buttons.HDLOutlinedButton
import de.rennetra.hdl.ui.theme.components.buttons.properties.ButtonProperties
import de.rennetra.hdl.ui.theme.components.cards.HDLInfoCard
import de.rennetra.hdl.ui.theme.components.cards.properties.InfoCardProperties
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.FitnessWearableTrackerDetailsUIEvents
import de.rennetra.dalnevia.wearable.model.QuestionAnswer
import de.rennetra.dalnevia.wearable.viewmodel.FitnessWearableDetailsViewModel

/**
 * Two labelled outlined buttons in a column padded 25dp; each full-width button sits 15dp below
 * its caption, and the support caption is pushed 30dp below the first button.
 */
@Composable
fun showLearnMoreAndSupport(
    learnMoreTitle:String,
    learnMoreButtonTitle: String,
    contactSupport:String,
    contactSupportButtonTitle:String,
    viewModel: FitnessWearableDetailsViewModel){
    Column(
        modifier = Modifier.padding(25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = learnMoreTitle,
            color = HDLTheme.colors.text,
        style = HDLTheme.typography.body)
        HDLOutlinedButton(ButtonProperties(
                text = learnMoreButtonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp)
                )) {
            viewModel.onEvent(FitnessWearableTrackerDetailsUIEvents.OnCLickedLearnMore)
        }
        Text(text = contactSupport,
            color = HDLTheme.colors.text,
            modifier = Modifier.padding(top=30.dp),
            style = HDLTheme.typography.body)
        HDLOutlinedButton(ButtonProperties(
            text = contactSupportButtonTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        )) {
            viewModel.onEvent(FitnessWearableTrackerDetailsUIEvents.OnCLickedContactSupport)
        }
    }
}



@SuppressLint
@Composable
fun showTrackerScreen(viewModel: FitnessWearableDetailsViewModel, dataSource: DataSource){
    // verticalScroll comes before fillMaxWidth and background, so the whole column, background
    // included, scrolls as one; rememberScrollState keeps the offset across recompositions.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(HDLTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        showContent(viewModel)
        // Runs after showContent in the same composition pass, so the first pass may show nothing
        // until uiData is filled; it is invoked again whenever this column recomposes.
        viewModel.loadDataSource(dataSource)
    }
}


/**
 * Expects at least five entries: indexes 0 to 4 are read directly, so a shorter list throws
 * IndexOutOfBoundsException and anything past the fifth is not shown. The first card is followed
 * by the visit button, then the remaining four cards follow a 20dp gap.
 */
@Composable
fun showQuestionAnswers(
    questionAnswer: List<QuestionAnswer>,
    visitGoogle: String,
    viewModel: FitnessWearableDetailsViewModel){
    Column(
        modifier = Modifier.background(HDLTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier,
                smallImage = questionAnswer[0].image,
                mediumTitle = questionAnswer[0].question,
                subTitle = questionAnswer[0].answer,
                isBackgroundTransparent = true
            )
        )

        HDLOutlinedButton(ButtonProperties(
            text = visitGoogle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, end = 25.dp),
        )) {
            viewModel.onEvent(FitnessWearableTrackerDetailsUIEvents.OnClickedVisitGoogle)
        }

        // A Spacer with no size gets its height only from this padding, giving a 20dp gap above
        // the second card.
        Spacer(modifier = Modifier.padding(top = 20.dp))

        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier,
                smallImage = questionAnswer[1].image,
                mediumTitle = questionAnswer[1].question,
                subTitle = questionAnswer[1].answer,
                isBackgroundTransparent = true)
        )

        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier,
                smallImage = questionAnswer[2].image,
                mediumTitle = questionAnswer[2].question,
                subTitle = questionAnswer[2].answer,
                isBackgroundTransparent = true)
        )

        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier,
                smallImage = questionAnswer[3].image,
                mediumTitle = questionAnswer[3].question,
                subTitle = questionAnswer[3].answer,
                isBackgroundTransparent = true)
        )

        HDLInfoCard(
            InfoCardProperties(
                modifier = Modifier,
                smallImage = questionAnswer[4].image,
                mediumTitle = questionAnswer[4].question,
                subTitle = questionAnswer[4].answer,
                isBackgroundTransparent = true)
        )




    }
}

@Composable
fun showContent(viewModel: FitnessWearableDetailsViewModel) {
   // observeAsState subscribes to the LiveData for as long as this composable is in the
   // composition and yields null until a value has been set.
   val fitnessWearableDetailsUIData = viewModel.uiData.observeAsState().value
    // While uiData is null nothing below is emitted, so the screen stays empty rather than showing
    // placeholders.
    fitnessWearableDetailsUIData?.let {
        TitleCard(
            title = fitnessWearableDetailsUIData.title,
            titleImage = fitnessWearableDetailsUIData.titleImage
        )
        // padding(20.dp) applies on all four sides, so this spacer adds 40dp of height between the
        // title card and the questions.
        Spacer(modifier = Modifier.padding(20.dp))
        showQuestionAnswers(
            questionAnswer = fitnessWearableDetailsUIData.questionsAndAnswers,
            visitGoogle = fitnessWearableDetailsUIData.visitGoogleToLeanMore,
            viewModel = viewModel
        )
        showLearnMoreAndSupport(
            learnMoreTitle = fitnessWearableDetailsUIData.learMoreTitle,
            learnMoreButtonTitle = fitnessWearableDetailsUIData.learnMoreButtonTitle,
            contactSupport = fitnessWearableDetailsUIData.contactSupportTitle,
            contactSupportButtonTitle = fitnessWearableDetailsUIData.contactSupportButtonTitle,
            viewModel = viewModel
        )
    }
}
