/*
 * Tests the yoga session screen's view model under Robolectric. The session manager's yoga
 * interactor must create a YogaSessionFragment. The view model starts out loading, then shows each
 * loop model given to showData in the flow composable, and keeps the last one when given null.
 * createMediaSource merges video and audio into one source and plays the video alone when there is
 * no audio.
 */
package de.rennetra.session.lib.presentation.yoga

import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlState
import de.rennetra.hdl.ui.theme.components.mediacontrol.properties.ControlType
import de.rennetra.session.api.domain.ExerciseType
import de.rennetra.session.lib.apiImpl.AudioSessionUIInteractorImpl
import de.rennetra.session.lib.apiImpl.SessionMangerImpl
import de.rennetra.session.lib.apiImpl.YogaSessionUIInteractorImpl
import de.rennetra.session.lib.domain.entities.YogaLoopModel
import de.rennetra.session.lib.presentation.base.ExerciseListener
import de.rennetra.session.lib.presentation.videoPlayer.ExoplayerVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YogaSessionViewModelTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Builds exercise n titled "Pose n", with per-n video and audio URLs on the reserved example
     * domain. A null video becomes an empty string, while a null audio stays null. The other
     * arguments are fixed filler values.
     */
    private fun loop(n: Int, video: String? = "https://media.example/v$n.mp4", audio: String? = "https://media.example/a$n.mp3") =
        YogaLoopModel(n, 100 + n, ExerciseType.YOGA, "", "Pose $n", "", video ?: "", null, audio, 30, null,
            false, false, 1, 1, 3, 30_000L, null)

    /**
     * A listener that does nothing; the fragment only needs one to be created.
     */
    private val listener = object : ExerciseListener {
        override fun onExerciseSelected(index: Int, time: Long?, callback: (() -> Unit)?) {}
        override fun onExerciseCancelled() {}
    }

    @Test
    fun guidedSessionStepsThroughItsExercises() {
        val manager = SessionMangerImpl(AudioSessionUIInteractorImpl(), YogaSessionUIInteractorImpl())
        assertTrue(manager.getYogaSessionUIInteractor().createFragment(loop(0), listener) is YogaSessionFragment)

        val vm = YogaSessionViewModel(ExoplayerVideoPlayer())
        // A fresh view model is loading until its first showData.
        assertTrue(vm.state.value.isLoading)
        // The composable reads state collected from the view model, so every showData recomposes
        // it. The exercise number passed is exerciseNumber plus one, or 1 while there is no data.
        compose.setContent {
            val state = vm.state.collectAsState().value
            YogaSessionFlowComposable(state, ControlType.AUDIO, "00:01", "00:30", 3, (state.data?.exerciseNumber ?: 0) + 1,
                {}, {}, 0f, ControlState.PAUSED, {}, {}, {}, {}, {})
        }
        // Each showData must end loading and put that pose's title on screen, here for exercises
        // 0, 1 and 2 in turn.
        for (n in 0..2) {
            vm.showData(loop(n))
            assertFalse(vm.state.value.isLoading)
            compose.onNodeWithText("Pose $n").assertExists()
        }
        // showData(null) must keep the last exercise shown instead of clearing it, so the title
        // stays "Pose 2".
        vm.showData(null)
        assertEquals("Pose 2", vm.state.value.data?.title)
    }

    @Test
    fun mediaSourceMergesVideoAndAudioWhenBothAreGiven() {
        val vm = YogaSessionViewModel(ExoplayerVideoPlayer())
        // Both URLs give a MergingMediaSource. A null audio gives a single ProgressiveMediaSource
        // for the video. With neither URL, the player returns null instead of a source.
        assertTrue(vm.createMediaSource(loop(0)) is MergingMediaSource)
        assertTrue(vm.createMediaSource(loop(0, audio = null)) is ProgressiveMediaSource)
        assertNull(ExoplayerVideoPlayer().createMediaSource(null, null))
    }
}
