/*
 * Runs the team-creation screen: the user enters a team name and description, picks a team picture
 * through ImagePickerActivity, and submits them to the SelfServiceViewModel. The view model is
 * shared with the host activity and holds both the picked picture and the creation state. The
 * picture comes back through onActivityResult with code 4 and is stored as viewModel.teamPicture.
 * The submit button is enabled only after a text change or a picked image. Observing
 * teamCreatedState drives the progress view, error snackbar and navigation to the created-team
 * screen, which receives the result as a bundle argument.
 */
package de.rennetra.dalnevia.challenge.ui.view.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.mehramoon.imagepickerwithcropping.crop.CropImageView

import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult
import de.rennetra.dalnevia.challenge.ui.view.ImagePickerActivity
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceViewModel
import de.rennetra.dalnevia.databinding.CreateNewTeamFragmentBinding
import de.rennetra.dalnevia.network.features.gallery.GalleryType
import de.rennetra.dalnevia.utils.BasicScreenState
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.databinding.DataBindingBaseFragment
import de.rennetra.dalnevia.views.gallery.GalleryItem

import org.koin.android.viewmodel.ext.android.sharedViewModel

class CreateNewTeamFragment : DataBindingBaseFragment<CreateNewTeamFragmentBinding>() {

    /**
     * Koin scopes this view model to the host activity, so teamPicture and teamCreatedState are
     * the same instance other fragments of that activity see.
     */
    val viewModel: SelfServiceViewModel by sharedViewModel()

    override val layout: Int get() = ch.css.active365.R.layout.create_new_team_fragment

    /**
     * The up button becomes a close icon; the listeners are then attached through view?, so this
     * needs the fragment's view to already exist.
     */
    override fun setupViews() {
        with(requireActivity() as AppCompatActivity) {
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(ch.css.active365.R.drawable.icon_close)
            }
        }

        setCallBacksToViews()
    }

    /**
     * Enables the submit button only when a team name is entered and a team picture is selected.
     */
    private fun updateSubmitButton() {
        // A missing title field counts as an invalid name, because isNullOrBlank is true for a
        // null text.
        val btn = view?.findViewById<TextView>(R.id.create_team_button) ?: return
        val nameField = view?.findViewById<AppCompatEditText>(R.id.teamTitle)
        val isNameValid = !nameField?.text.isNullOrBlank()
        val isImageValid = viewModel.teamPicture != null
        btn.isEnabled = isNameValid && isImageValid
    }

    /**
     * Loading shows the progress view, while Success and Error hide it before acting, so the
     * spinner never outlives a finished request.
     */
    private fun handleState(state: BasicScreenState<SelfServiceTeamCreatedResult>) {
        when (state) {
            is BasicScreenState.Success -> navigateToCreated(state.data)
            is BasicScreenState.Error -> showError(state)
            is BasicScreenState.Loading -> showProgress()
        }
    }

    private fun showError(e: BasicScreenState.Error) {
        hideProgress()
        val rootLayout = requireView().findViewById<ConstraintLayout>(R.id.rool)
        showErrorSnackbar(rootLayout, e.errorCode.resource)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The image picker reports a picked image with result code 4
        if (resultCode == 4) {
            // The click is tracked before the extras are read, so it is counted even when no image
            // comes back.
            viewModel.trackSaveTeamPictureClick()
            // When the "DATA_IMAGE" extra is absent, the previous picture, preview and button
            // state are left as they were.
            val image = data?.extras?.getParcelable<GalleryItem>("DATA_IMAGE")
            if (image != null) {
                viewModel.teamPicture = image
                // A picked item with a null image string is loaded as an empty string.
                context?.let { context ->
                    view?.findViewById<ImageView>(R.id.teamImage)?.let { imageView ->
                        imageView.loadImage(context, image.image ?: "")
                    }
                }
                updateSubmitButton()
            }
        }
    }

    private fun navigateToCreated(result: SelfServiceTeamCreatedResult) {
        hideProgress()
        val bundle = Bundle()
        // The result is changed in place before being parcelled, so an empty imageURL from the
        // result is replaced by the locally picked picture's image, or by "" if none was picked.
        if (result.imageURL.isEmpty()) {
            result.imageURL = viewModel.teamPicture?.image.orEmpty()
        }
        bundle.putParcelable("teamDetails", result)
        findNavController().navigate(
            ch.css.active365.R.id.action_create_team_to_team_created,
            bundle
        )
    }

    private fun launchImagePicker(
        image: GalleryItem?,
        showCamera: Boolean,
        showFlipCamera: Boolean
    ) {
        // Nothing is launched while the fragment is detached from its activity.
        activity?.baseContext?.let {
            // Request code 4 matches the result code checked in onActivityResult; the picker gets
            // the current picture, a rectangular crop shape, Pair(960, 540) and the self-serviced
            // team gallery type.
            startActivityWithDirection(
                ImagePickerActivity.createIntent(
                    it,
                    image,
                    showCamera,
                    showFlipCamera,
                    CropImageView.CropShape.RECTANGLE,
                    Pair(960, 540),
                    GalleryType.SELF_SERVICED_TEAM
                ),
                Direction.TOP,
                4
            )
        }
    }

    /**
     * Set callbacks to buttons and views.
     */
    private fun setCallBacksToViews() {
        // Real-time validation: enable/disable submit button as user types
        view?.findViewById<AppCompatEditText>(R.id.teamTitle)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateSubmitButton() }
        })

        view?.findViewById<TextView>(R.id.create_team_button)?.setOnClickListener {
            // Double-tap guard: a tap sets isClickable to false for 300 ms. Taps at 0 ms and 200
            // ms create one team, and a tap at 350 ms creates another.
            if (!it.isClickable) return@setOnClickListener
            it.isClickable = false
            viewModel.createTeam(
                view?.findViewById<AppCompatEditText>(R.id.teamTitle)?.text.toString(),
                view?.findViewById<AppCompatEditText>(R.id.teamDescription)?.text.toString()
            )
            it.postDelayed({ it.isClickable = true }, 300)
        }
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and
        // re-subscribes on a new view, so a retained state is handled again each time.
        viewModel.teamCreatedState.observe(viewLifecycleOwner) { handleState(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun showProgress() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        observeState()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the same 300 ms guard as the submit button; unlike changePicture below,
        // tapping the image itself is not tracked.
        this.view?.findViewById<ImageView>(R.id.teamImage)?.let {
            it.setOnClickListener {
                if (!it.isClickable) return@setOnClickListener
                it.isClickable = false
                launchImagePicker(viewModel.teamPicture, false, false)
                it.postDelayed({ it.isClickable = true }, 300)
            }
        }

        this.view?.findViewById<TextView>(R.id.changePicture)?.let {
            it.setOnClickListener { button ->
                if (!button.isClickable) return@setOnClickListener
                button.isClickable = false
                viewModel.trackChangeTeamPictureClick()
                launchImagePicker(viewModel.teamPicture, false, false)
                button.postDelayed({ button.isClickable = true }, 300)
            }
        }
        // The progress view starts hidden and only appears when a Loading state arrives.
        hideProgress()
    }
}
