/*
 * Fills the screen from the shared self-service view model and the team passed as an argument,
 * then hands the team ids to its own team-details view model. Tapping share asks that view model
 * for a link. The link arrives through the shareLink observer, which opens the system share sheet.
 * Tapping the details link opens SelfServiceFrameActivity for the team and finishes this activity.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ch.css.active365.R
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDetailsViewModel
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.databinding.ShareTeamFragmentBinding
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.phrase
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Shown after a team was created (argument "teamDetails"): the team picture, a share link for the
 * team and the way on to the team details. It has no outgoing navigation action
 * (ShareTeamFragmentDirections), so the details open in SelfServiceFrameActivity's team graph.
 */
class ShareTeamFragment : DataBindingBaseFragment<ShareTeamFragmentBinding>() {

    val viewModel: SelfServiceViewModel by sharedViewModel()
    /**
     * Fragment-scoped, unlike viewModel, so its challenge and team ids must be copied in on every
     * setup, as below.
     */
    private val detailsViewModel: SelfServiceTeamDetailsViewModel by viewModel()

    override val layout: Int get() = R.layout.share_team_fragment

    override fun setupViews() {
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Null when the argument is absent; the image then loads from an empty URL and both team
        // ids become null.
        val team = arguments?.getParcelable<SelfServiceTeamCreatedResult>("teamDetails")
        val root = binding.root
        root.findViewById<ImageView>(R.id.teamImage)?.loadImage(requireContext(), team?.imageURL.orEmpty())
        root.findViewById<TextView>(R.id.title)?.text = viewModel.teamName.orEmpty()
        root.findViewById<TextView>(R.id.createTeamHint)?.text = viewModel.teamDescription.orEmpty()
        detailsViewModel.challengeId = viewModel.challengeId
        detailsViewModel.teamId = team?.teamId
        viewModel.teamId = team?.teamId
        // A null link opens nothing; each non-null link goes out as plain text in a chooser.
        detailsViewModel.shareLink.observe(viewLifecycleOwner) { uri ->
            uri?.let { startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it.toString()), null)) }
        }
        root.findViewById<TextView>(R.id.shareTeam)?.apply {
            text = phrase(R.string.tap_to_share)
            setOnClickListener {
                viewModel.trackTeamShareClick()
                detailsViewModel.createLink(viewModel.teamName.orEmpty(), viewModel.teamDescription.orEmpty())
            }
        }
        root.findViewById<TextView>(R.id.toDetailPage)?.setOnClickListener {
            viewModel.trackTeamDetailClick()
            startActivity(de.rennetra.dalnevia.challenge.ui.view.SelfServiceFrameActivity.createTeamIntent(requireContext(), viewModel.challengeId, team?.teamId))
            // Finishing removes this activity, so going back from the details does not return to
            // the share screen.
            requireActivity().finish()
        }
    }
}
