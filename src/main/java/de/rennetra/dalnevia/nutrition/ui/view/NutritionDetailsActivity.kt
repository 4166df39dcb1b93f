/*
 * Shows one recipe's details for an id passed in the launching intent. onCreate sets up the
 * toolbar, the fixed labels and two LiveData observers, then asks NutritionDetailsViewModel to
 * load that id. Each ScreenState the view model publishes goes through renderState, which switches
 * between progress, content and the no-data view; on success, setNutritionDetails fills the
 * header, buttons, nutrition values, ingredients, steps and tip. Favourite and portion state live
 * in the view model, and this screen only mirrors them in the menu checkbox, the servings text and
 * the ingredients adapter.
 */
package de.rennetra.dalnevia.nutrition.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ch.css.active365.BuildConfig
import ch.css.active365.R
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.nutrition.model.CookingStep
import de.rennetra.dalnevia.nutrition.model.Ingredient
import de.rennetra.dalnevia.nutrition.model.Nutrition
import de.rennetra.dalnevia.nutrition.ui.adapters.IngredientsAdapter
import de.rennetra.dalnevia.nutrition.ui.adapters.NutritionStepsAdapter
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionDetailsViewModel
import de.rennetra.dalnevia.utils.AppBarLayoutBehavior
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.WebHelper
import de.rennetra.dalnevia.utils.WebHelperProperties
import de.rennetra.dalnevia.utils.getClassTag
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImage
import de.rennetra.dalnevia.utils.loadImageWithPalette
import de.rennetra.dalnevia.views.setOnReactClickListener
import de.rennetra.dalnevia.video.VideoActivity
import de.rennetra.dalnevia.views.noData.NoDataView
import kotlinx.android.synthetic.main.nutrition_details_activity.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Implements NoDataListener so the retry action on the error view reaches onTry and reloads the
 * same id.
 */
class NutritionDetailsActivity : ParalaxActivity(), NoDataView.NoDataListener {

    override fun getLayoutResId(): Int = R.layout.nutrition_details_activity

    private val viewModel: NutritionDetailsViewModel by viewModel()
    private val webHelper: WebHelper by inject<WebHelper>()
    /**
     * Set only once the options menu is inflated. Until then updateFavouriteState changes nothing,
     * which is why onCreateOptionsMenu re-applies the current favourite flag.
     */
    private var favouriteCheckBox: CheckBox? = null

    /**
     * Read from the intent on each access. A missing extra gives -1, and that value is passed
     * unchanged to loadNutrition.
     */
    private val nutritionId: Int
        get() = intent?.extras?.getInt(ARG_NUTRITION_ID, -1) ?: -1

    override fun createSnackbarContainer(): ViewGroup {
        return root
    }

    /**
     * Returns the recipe id, the RECIPE type and the current favourite flag to the caller under
     * result code 3. The toolbar home button also calls this method, so both ways out report the
     * same result.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra("ID", viewModel.getNutritionId())
            putExtra("TYPE", FavouriteType.RECIPE)
            putExtra("IS_FAV", viewModel.isFavourite())
        }
        setResult(3, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Called with null so an image URL passed in the intent can show before the recipe has
        // loaded.
        loadHeaderImage(null)
        bindLabels()

        viewModel.nutritionState.observe(this) {
            renderState(it)
        }
        // A null favourite value is treated as not favourite.
        viewModel.favouriteState.observe(this) {
            updateFavouriteState(it ?: false)
        }

        loadNutritionId()

        // Viewing is tracked only in the build flavor checked here.
        if (BuildConfig.FLAVOR == "css") {
            viewModel.trackRecipeViewed()
        }
    }

    /**
     * The favourite item uses a custom action view, so a tap on it is forwarded by hand to
     * onOptionsItemSelected, which toggles the favourite in the view model; the checkbox then
     * changes through the favouriteState observer. If inflation or a lookup throws, the error is
     * logged and false is returned, so no menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try {
            menuInflater.inflate(R.menu.nutrition_details, menu)
            val menuItem = menu.findItem(R.id.action_favourite)
            val view = menuItem.actionView
            favouriteCheckBox = view.findViewById(R.id.cb_fav)
            view.setOnReactClickListener {
                onOptionsItemSelected(menu.findItem(R.id.action_favourite))
            }
            // The menu may be created after the recipe has arrived, so the checkbox is synced with
            // the view model's current flag.
            updateFavouriteState(viewModel.isFavourite())
            return true
        } catch (e: Exception) {
            Log.e(getClassTag(), e.localizedMessage.orEmpty())
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_favourite -> {
                viewModel.toggleFavourite()
                true
            }
            R.id.action_share -> {
                val sharedNutrition = viewModel.buildShareNutrition()
                // The share sheet takes its title and message from the view model, and the chooser
                // itself gets an empty title.
                startActivity(Intent.createChooser(CommonUtils.createShareIntent(sharedNutrition.title, sharedNutrition.message), ""))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        // In this flavor the screen is locked to portrait. On API 26 and 27 the method returns
        // early and the orientation is left unchanged.
        if (BuildConfig.FLAVOR == "wlp") {
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) or (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)) {
                return
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Loads an image only while the header has no drawable, so whichever image loads first stays.
     * An intent URL takes priority over imageUrl: if the intent carries one and the header is
     * still empty, even a call with the recipe's image loads the intent URL again.
     * loadImageWithPalette also receives collapsingToolbar.
     */
    private fun loadHeaderImage(imageUrl: String?) {
        if (headerImage.drawable == null) {
            val argImageUrl = intent?.extras?.getString(ARG_IMAGE)
            if (argImageUrl != null) {
                headerImage.loadImageWithPalette(this, argImageUrl, collapsingToolbar)
            } else {
                imageUrl?.let {
                    headerImage.loadImageWithPalette(this, it, collapsingToolbar)
                }
            }
        }
    }

    private fun loadNutritionId() {
        viewModel.loadNutrition(nutritionId)
    }

    /**
     * Sets the static section labels once, at creation, through getPhrase. Their visibility is
     * decided later, when data arrives.
     */
    private fun bindLabels() {
        nutritionPerServingLabel?.text = getPhrase(nutritionPerServingLabel, R.string.nutrition_per_serving)
        caloriesLabel?.text = getPhrase(caloriesLabel, R.string.calories_generic)
        proteinLabel?.text = getPhrase(proteinLabel, R.string.protein_generic)
        fatLabel?.text = getPhrase(fatLabel, R.string.fat_generic)
        carbsLabel?.text = getPhrase(carbsLabel, R.string.carbs_generic)
        ingredientsTitle?.text = getPhrase(ingredientsTitle, R.string.ingredients_generic)
        preparationTitle?.text = getPhrase(preparationTitle, R.string.preparation_generic)
    }

    private fun setNutritionDetails(nutrition: Nutrition) {
        loadHeaderImage(nutrition.image)
        // The link button is made visible and wired only when the recipe has a link. Its click
        // passes the link to webHelper.closeWebView with Direction.BOTTOM and a close icon.
        nutrition.link?.let {
            linkButton?.apply {
                visibility = View.VISIBLE
                text = it.text
                setOnReactClickListener {
                    webHelper.closeWebView(
                        WebHelperProperties(
                            link = nutrition.link,
                            activity = this@NutritionDetailsActivity,
                            direction = Direction.BOTTOM,
                            exitIcon = R.drawable.icon_close
                        )
                    )
                }
            }
        }
        // With no video the button is hidden. Otherwise its click starts VideoActivity with the
        // video and importId, using Direction.LEFT.
        if (nutrition.video == null) {
            videoButton?.visibility = View.GONE
        } else {
            videoButton?.apply {
                visibility = View.VISIBLE
                setOnReactClickListener {
                    startActivityWithDirection(
                        VideoActivity.createIntent(
                            this@NutritionDetailsActivity,
                            nutrition.video,
                            nutrition.importId
                        ), Direction.LEFT
                    )
                }
            }
        }
        updateFavouriteState(nutrition.isFavourite)
        nutritionTitle?.text = nutrition.title
        nutritionDescription?.text = nutrition.description
        // Each time text is shown only when its value is non-null; the null case changes nothing
        // here.
        nutrition.preparationTime?.let {
            preparationTimeText?.apply {
                visibility = View.VISIBLE
                text = getPhrase(preparationTimeText, R.string.nutrition_preparation, it)
            }
        }
        nutrition.totalTime?.let {
            totalTimeText?.apply {
                visibility = View.VISIBLE
                text = getPhrase(totalTimeText, R.string.ready_in_android, it)
            }
        }
        // hasNutritionValues decides whether the whole values block is shown. Inside it, each row
        // appears only when formatNutritionValue returns non-null. Calories are formatted without
        // a unit, while protein, fat and carbs get one.
        if (viewModel.hasNutritionValues()) {
            nutritionValuesDivider?.visibility = View.VISIBLE
            nutritionValuesLayout?.visibility = View.VISIBLE
            viewModel.formatNutritionValue(nutrition.calories, appendUnit = false)?.let {
                caloriesLabel?.visibility = View.VISIBLE
                caloriesValue?.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
            viewModel.formatNutritionValue(nutrition.protein, appendUnit = true)?.let {
                proteinLabel?.visibility = View.VISIBLE
                proteinValue?.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
            viewModel.formatNutritionValue(nutrition.fat, appendUnit = true)?.let {
                fatLabel?.visibility = View.VISIBLE
                fatValue?.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
            viewModel.formatNutritionValue(nutrition.carbs, appendUnit = true)?.let {
                carbsLabel?.visibility = View.VISIBLE
                carbsValue?.apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        } else {
            nutritionValuesDivider?.visibility = View.GONE
            nutritionValuesLayout?.visibility = View.GONE
        }
        // Ingredients start at the loaded portion size. Each button click applies the count the
        // view model returns, and the final updatePortionSize call puts the loaded size into the
        // servings text.
        setupIngredients(nutrition.ingredients, nutrition.portionSize)
        bindCookingSteps(nutrition.cookingSteps)
        decreasePortionButton?.setOnReactClickListener {
            updatePortionSize(viewModel.decrementPortionSize())
        }
        increasePortionButton?.setOnReactClickListener {
            updatePortionSize(viewModel.incrementPortionSize())
        }
        updatePortionSize(nutrition.portionSize)
        // The tip text and its divider are hidden or shown together.
        if (nutrition.tip == null) {
            tipText?.visibility = View.GONE
            tipDivider?.visibility = View.GONE
        } else {
            tipText?.visibility = View.VISIBLE
            tipDivider?.visibility = View.VISIBLE
            tipText?.text = nutrition.tip
        }
    }

    /**
     * The steps section (divider, title and list) appears only for a non-empty list. An empty list
     * hides all three.
     */
    private fun bindCookingSteps(steps: List<CookingStep>) {
        cookingStepsList?.addItemDecoration(SpacingItemDecoration())

        if (steps.isNotEmpty()) {
            cookingStepsDivider?.visibility = View.VISIBLE
            preparationTitle?.visibility = View.VISIBLE
            cookingStepsList?.visibility = View.VISIBLE
            cookingStepsList?.adapter = NutritionStepsAdapter(steps)
        } else {
            cookingStepsDivider?.visibility = View.GONE
            preparationTitle?.visibility = View.GONE
            cookingStepsList?.visibility = View.GONE
        }
    }

    /**
     * The adapter starts at initialPortionSize; updatePortionSize later overwrites its servings
     * value.
     */
    private fun setupIngredients(ingredients: List<Ingredient>, initialPortionSize: Int) {
        ingredientsList?.addItemDecoration(SpacingItemDecoration(resources.getDimension(R.dimen.margin_normal_half).toInt()))
        ingredientsList?.adapter = IngredientsAdapter(ingredients, initialPortionSize)
    }

    private fun updateFavouriteState(isFavourite: Boolean) {
        favouriteCheckBox?.isChecked = isFavourite
    }

    /**
     * Picks the singular phrase only when the count is exactly 1. For example, 1 gives the
     * singular text, while 0 or 4 give the plural, each with the count as a string. The count is
     * also set on IngredientsAdapter.servings when that adapter is attached; otherwise only the
     * text changes.
     */
    private fun updatePortionSize(portionSize: Int) {
        portionSizeText?.text = if (portionSize == 1) {
            getPhrase(this, R.string.serving_singular, portionSize.toString())
        } else {
            getPhrase(this, R.string.servings_plural, portionSize.toString())
        }
        (ingredientsList?.adapter as? IngredientsAdapter)?.servings = portionSize
    }

    /**
     * Expands or collapses the app bar. When its behavior is AppBarLayoutBehavior, dragging is
     * allowed only while the bar is expanded, so a bar collapsed during loading or an error cannot
     * be pulled open.
     */
    private fun setAppBarExpanded(expanded: Boolean) {
        appBar_layout?.setExpanded(expanded)
        appBar_layout?.layoutParams?.let {
            (it as? CoordinatorLayout.LayoutParams)?.let {
                (it.behavior as? AppBarLayoutBehavior)?.draggable = (expanded)
            }
        }
    }

    /**
     * Retry from the no-data view reloads the id taken from the intent.
     */
    override fun onTry() {
        loadNutritionId()
    }

    /**
     * Loading, Success and Error each show exactly one of the progress bar, the content or the
     * no-data view; any other state changes nothing. Loading and Error collapse the app bar and
     * lock dragging, while Success expands it before binding the data.
     */
    private fun renderState(screenState: ScreenState<Nutrition>) {
        when (screenState) {
            ScreenState.Loading -> {
                progress_bar?.visibility = View.VISIBLE
                cl_content?.visibility = View.GONE
                ll_no_data?.visibility = View.GONE
                setAppBarExpanded(false)
            }
            is ScreenState.Success -> {
                progress_bar?.visibility = View.GONE
                cl_content?.visibility = View.VISIBLE
                ll_no_data?.visibility = View.GONE
                setAppBarExpanded(true)
                setNutritionDetails(screenState.data)
            }
            is ScreenState.Error -> {
                progress_bar?.visibility = View.GONE
                ll_no_data?.visibility = View.VISIBLE
                setAppBarExpanded(false)
                cl_content?.visibility = View.GONE
                // The server-error view is shown when isNetworkAvailable reports a network, and
                // the no-connection view otherwise. The retry listener is set on each error so
                // that retry reaches onTry.
                if (isNetworkAvailable()) {
                    ll_no_data?.setServerErrorView()
                } else {
                    ll_no_data?.setNoConnectionView()
                }
                ll_no_data?.tryListener = this
            }
            else -> {}
        }
    }

    companion object {

        private const val ARG_NUTRITION_ID = "arg_nutrition_id"
        private const val ARG_IMAGE = "ARG_IMAGE"

        /**
         * Builds the launch intent. The image extra is added only when it is non-null; without it,
         * loadHeaderImage falls back to the recipe's own image.
         */
        fun createIntent(context: Context, nutritionId: Int, imageUrl: String?): Intent {
            return Intent(context, NutritionDetailsActivity::class.java).apply {
                putExtra(ARG_NUTRITION_ID, nutritionId)
                imageUrl?.let { putExtra(ARG_IMAGE, it) }
            }
        }
    }
}
