/*
 * Shows the user's profile screen. On creation it wires its listeners, observes four
 * ProfileViewModel streams and asks for user details, and every resume reloads the profile with
 * onboarding answers. The profile state then picks one of three layouts: a loading header, the
 * bound content, or a NoDataView error with retry. The avatar button opens the image picker with
 * request code 4. When the picker returns result code 4, the chosen image and nickname go back to
 * the view model, whose observers then update the binding.
 */
package de.rennetra.dalnevia.profile.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.css.active365.R
import ch.css.active365.R.string
import com.mehramoon.imagepickerwithcropping.crop.CropImageView
import de.rennetra.dalnevia.base.BindingActivity
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.challenge.ui.view.ImagePickerActivity
import de.rennetra.dalnevia.databinding.ActivityProfileBinding
import de.rennetra.dalnevia.network.features.gallery.GalleryType
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.profile.adapter.ProfileAndSurveyAdapter
import de.rennetra.dalnevia.profile.model.ImageData
import de.rennetra.dalnevia.profile.model.UserProfileWithOnBoarding
import de.rennetra.dalnevia.profile.viewModel.ProfileViewModel
import de.rennetra.dalnevia.signup.ui.FinalOnBoardingActivity
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.contextPhrase
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.views.gallery.GalleryItem
import de.rennetra.dalnevia.views.noData.NoDataView
import org.koin.android.viewmodel.ext.android.viewModel

class ProfileActivity : BindingActivity<ActivityProfileBinding>(), ButtonClickListener, ProfileEmptyScreenListener, NoDataView.NoDataListener {

    /**
     * Resolved lazily by Koin. Every data change on this screen goes through it, and its LiveData
     * results come back through observeViewModel.
     */
    private val viewModel: ProfileViewModel by viewModel()

    override fun createSnackbarContainer(): ViewGroup = findViewById<FrameLayout>(R.id.yf)

    override fun getLayoutResId(): Int = R.layout.activity_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyLabels()
        setupViews()
        observeViewModel()
        viewModel.loadUserDetails()
        // Reads the stored user profile's tracking opt-in. The flag is only ever set to true here,
        // never cleared, and a missing user or profile leaves it unchanged.
        if (userDataManager.get()?.profile?.userProfileTrackingOptIn == true) {
            userTrackingOptIn = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.close_dark, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first start too, right after onCreate, and again on every return from the
        // picker, onboarding or retry, so the list reflects answers changed elsewhere.
        viewModel.loadProfileWithOnboarding()
        CommonUtils.hideKeyboard(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked. A null intent or missing extras turns into null image
        // and nickname, which are still passed to updateProfile.
        if (resultCode == 4) {
            val receivedImage = data?.extras?.getParcelable<GalleryItem>("DATA_IMAGE")
            val nickName = data?.extras?.getString("DATA_NICKNAME")
            viewModel.updateProfile(receivedImage?.image, nickName)
        }
    }

    /**
     * Any other ScreenState subtype is ignored and leaves the current layout as it is.
     */
    private fun handleState(screenState: ScreenState<UserProfileWithOnBoarding>) {
        when (screenState) {
            ScreenState.Loading -> showLoading()
            is ScreenState.Success -> {
                showContent()
                bindProfile(screenState.data)
            }
            is ScreenState.Error -> showError()
            else -> {}
        }
    }

    private fun bindProfile(data: UserProfileWithOnBoarding) {
        // A new adapter is built on every successful load, so the list is always replaced as a
        // whole and never merged with earlier items.
        var adapter = ProfileAndSurveyAdapter()
        binding.adapter = adapter
        adapter.replaceItems(data.list)
        findViewById<ConstraintLayout>(R.id.p5).visibility = View.VISIBLE
        // When userImageData is null, the nickname falls back to the generic label and
        // updateAvatar receives null.
        data.userImageData.let { image ->
            setNickname(image?.nickName)
            viewModel.updateAvatar(image?.avatarImageURl)
        }
    }

    private fun setupViews() {
        binding.setButtonClickListener(this)
        binding.setEmptyScreenListener(this)
        // The progress drawable and the hidden survey are starting values that the state handlers
        // do not change.
        binding.progress = R.drawable.divider
        binding.surveyVisible = false
    }

    /**
     * All observers are tied to this activity's lifecycle, so updates arriving while it is stopped
     * are delivered on the next start.
     */
    private fun observeViewModel() {
        viewModel.getProfileState().observe(this) { state -> handleState(state) }
        viewModel.getHasAnswered().observe(this) { showTrackingData -> setTrackingEnabled(showTrackingData) }
        viewModel.getImageData().observe(this) { imageData -> setImage(imageData) }
        viewModel.getNickname().observe(this) { setNickname(it) }
    }

    override fun onEmptyScreenAction() {
        when ("brand") {
            "wlp" -> {
                if (isSignUpCompleted()) {
                    startActivityWithDirection(
                        OnboardingActivity.createIntent(this, viewModel.getProfileWithOnboarding(), ""), Direction.LEFT)
                } else {
                    startActivityWithDirection(FinalOnBoardingActivity.createIntent(this), Direction.LEFT)
                }
            }
            else -> startActivityWithDirection(OnboardingActivity.createIntent(this, viewModel.getProfileWithOnboarding(), ""), Direction.LEFT)
        }

    }

    /**
     * Request code 4 is what onActivityResult expects back. The picker is set up for a rectangular
     * crop of a user-type image, starting from the view model's current gallery item.
     */
    override fun onButtonClick() {
        startActivityWithDirection(
            ImagePickerActivity.createIntent(
                this,
                viewModel.getGalleryItem(),
                true,
                false,
                CropImageView.CropShape.RECTANGLE,
                imageType = GalleryType.USER
            ),
            Direction.TOP,
            4
        )
    }

    private fun setImage(imageData: ImageData) {
        binding.imageData = imageData;
    }

    /**
     * The full and empty tracking sections are always opposites, so exactly one of them is
     * visible.
     */
    private fun setTrackingEnabled(showTrackingData: Boolean) {
        binding.fullStateVisible = showTrackingData
        binding.emptyStateVisible = showTrackingData.not()

    }

    /**
     * Each label is optional, and a view missing from the layout is skipped without error.
     */
    private fun applyLabels() {
        findViewById<TextView>(R.id.o6)?.apply {
            text = phrase(string.edit_generic)
        }
        findViewById<TextView>(R.id.n6)?.apply {
            text = phrase(string.update_answers)
        }
        findViewById<TextView>(R.id.um)?.apply {
            text = phrase(string.your_profile)
        }
        findViewById<TextView>(R.id.i5)?.apply {
            text = phrase(string.customise_profile)
        }
        findViewById<TextView>(R.id.h5)?.apply {
            text = phrase(string.customise_profile_question)
        }
        findViewById<TextView>(R.id.p1)?.apply {
            text = phrase(string.answer_questions)
        }

    }

    private fun setNickname(nickName: String?) {
        binding.nickname = nickName ?: contextPhrase(string.user_generic);
    }

    /**
     * Hides the error view and the loading header, so only the content remains visible.
     */
    private fun showContent() {
        findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
        binding.contentVisible = true
        binding.headerVisible = false
    }

    private fun showLoading() {
        binding.contentVisible = false;
        binding.headerVisible = true;
        findViewById<NoDataView>(R.id.ac)?.visibility = View.GONE
    }

    /**
     * The error variant depends on connectivity at the moment of failure: with a network it shows
     * a server error, without one it shows no connection. Registering this activity as the try
     * listener sends a retry to onTry.
     */
    private fun showError() {
        if (isNetworkAvailable()) {
            findViewById<NoDataView>(R.id.ac)?.setServerErrorView()
        } else {
            findViewById<NoDataView>(R.id.ac)?.setNoConnectionView()
        }
        binding.contentVisible = false;
        binding.headerVisible = false;
        findViewById<NoDataView>(R.id.ac)?.visibility = View.VISIBLE
        findViewById<NoDataView>(R.id.ac)?.tryListener = this
    }

    override fun onTry() {
        // Retry repeats only the profile-with-onboarding load, not loadUserDetails.
        viewModel.loadProfileWithOnboarding()
    }
}
