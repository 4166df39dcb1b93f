/*
 * Shows an overview of one session routine opened from search, program, course or body lists, and
 * lets the user favourite it or start it. Companion factory methods pack ids and a session type
 * into Intent extras, and onCreate reads them back with -1 standing for "not supplied". Each
 * onResume asks the view model to load the session; routine and favourite states then arrive
 * through two LiveData observers. A successful load fills the texts and lists and picks which one
 * of three start buttons is visible. Starting uses request code 3, and closing the screen returns
 * result 3 with id, favourite flag and list position to the caller.
 */
package de.rennetra.dalnevia.sessionflow.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ch.css.active365.R
import com.google.android.material.appbar.CollapsingToolbarLayout
import de.rennetra.dalnevia.R as DalneviaR
import de.rennetra.dalnevia.base.Direction
import de.rennetra.dalnevia.base.ParalaxActivity
import de.rennetra.dalnevia.favourites.model.FavouriteType
import de.rennetra.dalnevia.home.ui.DiscoverTab
import de.rennetra.dalnevia.sessionflow.model.RoutineScore
import de.rennetra.dalnevia.sessionflow.model.SessionRoutine
import de.rennetra.dalnevia.sessionflow.ui.adapters.CategoryAdapter
import de.rennetra.dalnevia.sessionflow.ui.adapters.EquipmentAdapter
import de.rennetra.dalnevia.sessionflow.ui.adapters.ExercisesAdapter
import de.rennetra.dalnevia.sessionflow.ui.adapters.SessionScoreAdapter
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionOverviewViewModel
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SpacingItemDecoration
import de.rennetra.dalnevia.utils.WebHelper
import de.rennetra.dalnevia.utils.WebHelperProperties
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.utils.loadImageWithPalette
import de.rennetra.session.api.domain.ExerciseType
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class SessionOverviewActivity : ParalaxActivity() {

    /**
     * Each factory sets only some of these ids; the rest stay -1 and are still passed to
     * loadSession. For example, createBodyIntent leaves sessionId, programId, unitId and courseId
     * at -1.
     */
    private var sessionId: Int = -1
    private var programId: Int = -1
    private var unitId: Int = -1
    private var courseId: Int = -1
    private var bodyId: Int = -1
    /**
     * Only createProgramIntent supplies a session number.
     */
    private var currentSessionNumber: Int = -1
    private var discoverTab: DiscoverTab? = null
    /**
     * Set when the video button opens a web view. The next bindRoutine that has userRatings shows
     * the rate drawer once and clears the flag.
     */
    private var ratingPending = false

    /**
     * Koin supplies the view model scoped to this activity; the two helpers below are injected
     * lazily on first use.
     */
    private val viewModel: SessionOverviewViewModel by viewModel()
    private val rateDrawer: RateDrawer by inject<RateDrawer>()
    private val webHelper: WebHelper by inject<WebHelper>()

    /**
     * Last routine passed to bindRoutine, read again by the rating check.
     */
    private var routine: SessionRoutine? = null
    /**
     * Checkbox inside the favourite menu action view. It is null until onCreateOptionsMenu
     * inflates it for search or body sessions, so writes through ?. do nothing before that.
     */
    private var favouriteBox: CheckBox? = null

    // UI & actions
    override fun createSnackbarContainer(): ViewGroup =
        findViewById(DalneviaR.id.root)

    override fun getLayoutResId(): Int = R.layout.session_overview_activity

    /**
     * Both start buttons use request code 3, so returning from either re-evaluates the buttons. No
     * routine is passed, so the type is null and only the cache checks decide.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3) updateActionButtons()
        when (resultCode) {
            // Result code 0 is Activity.RESULT_CANCELED, so a child closed with back also ends
            // this screen and reports done = true.
            0, 3  -> finishWithResult(true)
            // This code is passed on to the caller with an empty Intent, without the id and
            // position extras that finishWithResult adds.
            10234 -> {
                setResult(10234, Intent())
                finish()
            }
        }
    }


    /**
     * Back always reports done = false through the same result intent as a completed session.
     */
    override fun onBackPressed() {
        finishWithResult(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(findViewById<Toolbar>(DalneviaR.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The default -1 covers a missing key, and the elvis operator covers a missing extras
        // bundle.
        sessionId = intent?.extras?.getInt("ARG_SESSION_ID", -1) ?: -1
        programId = intent?.extras?.getInt("ARG_PROGRAM_ID", -1) ?: -1
        unitId = intent?.extras?.getInt("ARG_UNIT_ID", -1) ?: -1
        courseId = intent?.extras?.getInt("ARG_COURSE_ID", -1) ?: -1
        bodyId = intent?.extras?.getInt("ARG_BODY_ID", -1) ?: -1
        currentSessionNumber = intent?.extras?.getInt("ARG_CURRENT_SESSION_NUMBER", -1) ?: -1
        // A nullable cast: callers may pass null for the tab.
        discoverTab = intent?.extras?.get("ARG_DISCOVER_TAB") as DiscoverTab?
        applyButtonLabels()
        // With no stream link yet, this only shows an ARG_IMAGE passed in the intent; the
        // routine's own image is tried later in bindRoutine.
        loadHeaderImage(null)

        // Writes the shared companion flag on every creation. Only createCourseIntent puts this
        // extra, so other entry points reset it to false.
        isBonusProgram = intent.extras?.getBoolean("IS_BONUS_PROGRAM") ?: false
        // The safe cast yields null when the extra is missing or has another type, and that null
        // is handed to the view model.
        val sessionType = intent?.getSerializableExtra("ARG_TYPE") as? CommonUtils.SessionType
        viewModel.setSessionType(sessionType)

        // Observers are bound to this activity's lifecycle, so states are only delivered while the
        // activity is started.
        viewModel.getRoutineState().observe(this, ::onRoutineStateChanged)
        viewModel.getFavouriteState().observe(this, ::onFavouriteStateChanged)
    }

    /**
     * Only search or body sessions, as reported by the view model, get the favourite action; other
     * sessions fall back to the default menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (viewModel.isSearchOrBodySession()) {
            return try {
                menuInflater.inflate(R.menu.favourite, menu)

                val favouriteMenuItem = menu.findItem(R.id.action_favourite)
                val actionView = favouriteMenuItem?.actionView

                favouriteBox = actionView?.findViewById(R.id.cb_fav)
                // A custom action view does not route its taps to onOptionsItemSelected, so the
                // listener forwards the tap by hand.
                actionView?.setOnClickListener { view ->
                    if (!view.isClickable) return@setOnClickListener

                    // The view stays unclickable for 300 ms, so a burst of taps toggles the
                    // favourite only once.
                    view.isClickable = false

                    val fakeItem = menu.findItem(R.id.action_favourite)
                    onOptionsItemSelected(fakeItem)

                    view.postDelayed({ view.isClickable = true }, 300L)
                }

                true
            } catch (e: Exception) {
                false
            }
        } else {
            return super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow goes through onBackPressed so the caller still gets the result
            // intent.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_favourite -> {
                // The new value comes back through the favourite observer, which then updates the
                // checkbox.
                viewModel.toggleFavourite()
                true
            }
            else -> false
        }
    }

    // ViewModel bindings
    @SuppressLint
    override fun onResume() {
        // The session is reloaded on every resume, including returns from child activities and the
        // web view. That reload is what lets a pending rating be shown.
        super.onResume()
        viewModel.checkRemoteConfig { isLiveRemote ->
            viewModel.loadSession(
                sessionId,
                programId,
                unitId,
                courseId,
                bodyId,
                currentSessionNumber,
                isLiveRemote
            )
        }

        // Only active in the "wlp" build
        if ("css" == "wlp" &&
            Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Null states are ignored. Loading hides the content, Success binds the routine, and Error
     * shows the message.
     */
    private fun onRoutineStateChanged(state: ScreenState<SessionRoutine>?) {
        state?.let {
            when (it) {
                is ScreenState.Loading -> showLoading()
                is ScreenState.Success -> showContent(it.data)
                is ScreenState.Error -> showError(it.errorMessage)
                else -> {}
            }
        }
    }

    /**
     * Favourite loading needs no UI. Success only syncs the checkbox, and errors use the same
     * dialog path as routine errors.
     */
    private fun onFavouriteStateChanged(state: ScreenState<Boolean>?) {
        state?.let {
            when (it) {
                is ScreenState.Loading -> Unit
                is ScreenState.Success -> onFavouriteChanged(it.data)
                is ScreenState.Error -> showError(it.errorMessage)
                else -> {}
            }
        }
    }

    /**
     * Hides both content layouts so that only the progress bar is visible.
     */
    private fun showLoading() {
        findViewById<ConstraintLayout>(DalneviaR.id.contentLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(DalneviaR.id.detailsLayout).visibility = View.GONE
        findViewById<ProgressBar>(DalneviaR.id.progressBar).visibility = View.VISIBLE
    }

    private fun showContent(data: SessionRoutine) {
        findViewById<ConstraintLayout>(DalneviaR.id.contentLayout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(DalneviaR.id.detailsLayout).visibility = View.VISIBLE
        findViewById<ProgressBar>(DalneviaR.id.progressBar).visibility = View.GONE
        bindRoutine(data)
    }

    /**
     * Hides every view, then calls the two-argument showError overload with a callback that
     * finishes the activity.
     */
    private fun showError(message: String) {
        findViewById<ConstraintLayout>(DalneviaR.id.contentLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(DalneviaR.id.detailsLayout).visibility = View.GONE
        findViewById<ProgressBar>(DalneviaR.id.progressBar).visibility = View.GONE
        showError(message, { finish() })
    }

    /**
     * Runs on every successful load, so each adapter and click listener below is replaced each
     * time rather than added to.
     */
    private fun bindRoutine(r: SessionRoutine) {
        routine = r

        // Does nothing if the header already shows an image, for example one from ARG_IMAGE.
        loadHeaderImage(r.image)

        favouriteBox?.isChecked = r.isFavourite
        findViewById<TextView>(DalneviaR.id.sessionTitle).text = r.title
        findViewById<TextView>(DalneviaR.id.sessionTime).text = r.approximateTime
        findViewById<TextView>(DalneviaR.id.sessionDescription).text = r.description

        // An empty category list hides the list and its divider. Otherwise the adapter also
        // receives the body area.
        if (r.categories.isEmpty()) {
            findViewById<RecyclerView>(DalneviaR.id.categoryList).visibility = View.GONE
            findViewById<View>(DalneviaR.id.categoryDivider).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(DalneviaR.id.categoryList).adapter =
                CategoryAdapter(this, r.categories, r.bodyArea)
        }

        if (r.experienceLevel == null) {
            findViewById<TextView>(DalneviaR.id.experienceLevel).visibility = View.GONE
        } else {
            findViewById<TextView>(DalneviaR.id.experienceLevel).visibility = View.VISIBLE
            findViewById<TextView>(DalneviaR.id.experienceLevel).text = r.experienceLevel
        }
        // Equipment comes from the view model, not from the routine object.
        val equipmentList = viewModel.getEquipments()
        if (equipmentList.isEmpty()) {
            findViewById<RecyclerView>(DalneviaR.id.equipmentList).visibility = View.GONE
            findViewById<TextView>(DalneviaR.id.equipmentTitle).visibility = View.GONE
            findViewById<View>(DalneviaR.id.equipmentDivider).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(DalneviaR.id.equipmentList).adapter = EquipmentAdapter(equipmentList)
        }

        // The exercise list is filled only when the first exercise is neither a long video nor a
        // podcast; those routines use the video button instead. With no exercises, exType is null
        // and the isNotEmpty check skips the list.
        val exType = r.exercises.firstOrNull()?.exercise?.type
        if (r.exercises.isNotEmpty() && exType != ExerciseType.LONG_VIDEO && exType != ExerciseType.PODCAST) {
            findViewById<TextView>(DalneviaR.id.experienceLevel).text = r.experienceLevel
            // bindRoutine runs on every successful load; the spacing is added at the first one only.
            if (findViewById<RecyclerView>(DalneviaR.id.exerciseList).itemDecorationCount == 0) {
                findViewById<RecyclerView>(DalneviaR.id.exerciseList).addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimension(R.dimen.list_spacing_big).toInt()
                    )
                )
            }
            findViewById<RecyclerView>(DalneviaR.id.exerciseList).adapter = ExercisesAdapter(this, r.exercises)
        }

        val startButton = findViewById<Button>(DalneviaR.id.startButton)
        // Opens SessionCacheActivity sliding in from the left, with request code 3 so that
        // onActivityResult re-evaluates the buttons. Only the program start is tracked here.
        startButton?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener

            view.isClickable = false
            viewModel.trackProgramStart()
            startActivityWithDirection(
                SessionCacheActivity.createIntent(
                    this,
                    r,
                    isBonusProgram,
                    viewModel.getSessionType().name,
                    discoverTab
                ),
                Direction.LEFT,
                3
            )

            // Re-enables the button after 300 ms, which blocks double starts.
            view.postDelayed({ view.isClickable = true }, 300L)
        }

        val activeStartButton = findViewById<Button>(DalneviaR.id.activeStartButton)
        // Opens SessionActivity directly and tracks categories, session start and program start
        // before it.
        activeStartButton?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener

            view.isClickable = false
            viewModel.trackCategories()
            viewModel.trackSessionStart()
            viewModel.trackProgramStart()
            startActivityWithDirection(
                SessionActivity.createIntent(
                    this,
                    r,
                    isBonusProgram,
                    viewModel.getSessionType().name,
                    discoverTab
                ),
                Direction.LEFT,
                3
            )

            view.postDelayed({ view.isClickable = true }, 300L)
        }

        val videoButton = findViewById<Button>(DalneviaR.id.videoButton)
        videoButton?.setOnClickListener { view ->
            if (!view.isClickable) return@setOnClickListener

            view.isClickable = false
            // This button is shown only when the first exercise is a long video or podcast, so
            // index 0 exists whenever it can be tapped.
            val link = r.exercises[0].exercise.link
            // A null link opens nothing and leaves ratingPending unchanged, but the button is
            // still re-enabled below.
            link?.let {
                // Only active in the "wlp" build
                if ("css" == "wlp") {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
                val prop = WebHelperProperties(
                    it,
                    this,
                    Direction.BOTTOM,
                    R.drawable.icon_close
                )
                webHelper.openWebView(prop)
                ratingPending = true
            }

            view.postDelayed({ view.isClickable = true }, 300L)
        }

        // The drawer appears only when the routine carries userRatings and a link was opened
        // before this bind. Clearing the flag shows it at most once per opened link.
        if (routine?.userRatings != null) {
            // only show if pending from Exercise
            if (ratingPending) {
                val userRatings = routine?.userRatings
                rateDrawer.showRateDrawer(
                    this@SessionOverviewActivity,
                    routine!!, userRatings!!
                )
                ratingPending = false
            }
        }

        // Passes the routine so that the long video or podcast branch can be chosen.
        updateActionButtons(routine)
        bindScores(r.scoring)
    }

    /**
     * Header image
     *
     * Load Stream Link, but check if there is an Intent Picture
     */
    private fun loadHeaderImage(streamLink: String?) {
        // Loads only while the view has no drawable, so the first image loaded stays. An ARG_IMAGE
        // extra always wins over the stream link; with neither, nothing is loaded.
        val image = findViewById<ImageView>(DalneviaR.id.headerImage)
        if (image.drawable == null) {
            if (intent?.extras?.getString("ARG_IMAGE") == null) {
                streamLink?.let {
                    image.loadImageWithPalette(
                        this,
                        it,
                        findViewById<CollapsingToolbarLayout>(DalneviaR.id.collapsingToolbar)
                    )
                }
            } else {
                image.loadImageWithPalette(
                    this,
                    intent!!.extras!!.getString("ARG_IMAGE")!!,
                    findViewById<CollapsingToolbarLayout>(DalneviaR.id.collapsingToolbar)
                )
            }
        }
    }

    private fun onFavouriteChanged(favourite: Boolean) {
        favouriteBox?.isChecked = favourite
    }

    // Button and label texts are set from phrases at runtime
    private fun applyButtonLabels() {
        // The start and video buttons share one phrase; updateActionButtons later replaces the
        // video label with the link text.
        findViewById<Button>(DalneviaR.id.startButton)?.apply { text = getPhrase(this, R.string.get_started) }

        findViewById<Button>(DalneviaR.id.activeStartButton)?.apply {
            text = getPhrase(this, R.string.start_generic)
        }

        findViewById<Button>(DalneviaR.id.videoButton)?.apply { text = getPhrase(this, R.string.get_started) }

        findViewById<TextView>(DalneviaR.id.equipmentTitle)?.apply { text = getPhrase(this, R.string.equipment_needed) }
    }

    /**
     * Shows the routine's scores
     */
    private fun bindScores(list: List<RoutineScore>?) {
        // A null list returns early and leaves any earlier adapter in place. Otherwise a new
        // adapter is attached, then filled.
        val scores = list ?: return
        val adapter = SessionScoreAdapter()
        val rv = findViewById<RecyclerView>(DalneviaR.id.scoreList)
        rv?.adapter = adapter
        adapter.setItems(scores)
    }

    /**
     * Exactly one of the three buttons ends up visible. A long video or podcast shows the video
     * button. Otherwise, if both video and audio files are cached, or ensureCacheReady returns
     * false, the direct start shows; if not, the caching start shows. Example: video cached but
     * audio not means ensureCacheReady is called; false gives the direct start, true gives the
     * caching start.
     */
    private fun updateActionButtons(r: SessionRoutine? = null) {
        val type = r?.exercises?.getOrNull(0)?.exercise?.type
        val videoButton = findViewById<Button>(DalneviaR.id.videoButton)

        if (type == ExerciseType.LONG_VIDEO || type == ExerciseType.PODCAST) {
            findViewById<Button>(DalneviaR.id.startButton).visibility = View.GONE
            findViewById<Button>(DalneviaR.id.activeStartButton).visibility = View.GONE
            // A matching type can only come from a non-null r with a first exercise, so r and
            // index 0 exist here.
            val link = r!!.exercises[0].exercise.link
            videoButton.visibility = View.VISIBLE
            // A null link sets null text on the button.
            videoButton.text = link?.text
        } else if ((viewModel.areVideoFilesCached(this) && viewModel.areAudioFilesCached(this)) || !viewModel.ensureCacheReady(this)) {
            findViewById<Button>(DalneviaR.id.startButton).visibility = View.GONE
            videoButton.visibility = View.GONE
            findViewById<Button>(DalneviaR.id.activeStartButton).visibility = View.VISIBLE
        } else {
            findViewById<Button>(DalneviaR.id.startButton).visibility = View.VISIBLE
            findViewById<Button>(DalneviaR.id.activeStartButton).visibility = View.GONE
            videoButton.visibility = View.GONE
        }
    }

    private fun finishWithResult(isDone: Boolean) {
        // Only createProgramIntent puts ARG_POSITION; other entry points return -1 as
        // DATA_POSITION.
        val pos = intent?.extras?.getInt("ARG_POSITION", -1) ?: -1
        val data = Intent().apply {
            putExtra("ID", viewModel.getSessionId())
            putExtra("IS_FAV", viewModel.isFavourite())
            putExtra("TYPE", FavouriteType.SESSION)
            putExtra("DATA_POSITION", pos)
            putExtra("DATA_DONE", isDone)
            putExtra("DATA_GROUP_ID", viewModel.getProgramId())
        }

        // The result code is always 3, and isDone tells a completed session apart from a plain
        // back. Calling super.onBackPressed finishes through the base class and skips this class's
        // own override, which would call back here.
        setResult(3, data)
        super.onBackPressed()

    }

    companion object {
        /**
         * A static shared by all instances. Each onCreate overwrites it, and the start buttons
         * read it when building the next intent.
         */
        var isBonusProgram = false

        /**
         * The image is only put when non-null. The tab defaults to COACH, but a caller may still
         * pass null, which onCreate's nullable cast accepts.
         */
        fun createSearchIntent(
            context: Context,
            sessionId: Int,
            image: String?,
            Tab: DiscoverTab? = DiscoverTab.COACH
        ): Intent {
            return Intent(context, SessionOverviewActivity::class.java).apply {
                if (image != null) putExtra("ARG_IMAGE", image)
                putExtra("ARG_DISCOVER_TAB", Tab)
                putExtra("ARG_SESSION_ID", sessionId)
                putExtra("ARG_TYPE", CommonUtils.SessionType.Search)
            }
        }

        /**
         * The position comes back to the caller as DATA_POSITION in the result intent.
         */
        fun createProgramIntent(
            position: Int,
            context: Context,
            programId: Int,
            sessionId: Int,
            currentSessionNumber: Int,
            Tab: DiscoverTab? = DiscoverTab.PROGRAMME
        ): Intent {
            return Intent(context, SessionOverviewActivity::class.java).apply {
                putExtra("ARG_POSITION", position)
                putExtra("ARG_SESSION_ID", sessionId)
                putExtra("ARG_PROGRAM_ID", programId)
                putExtra("ARG_TYPE", CommonUtils.SessionType.Program)
                putExtra("ARG_CURRENT_SESSION_NUMBER", currentSessionNumber)
                putExtra("ARG_DISCOVER_TAB", Tab)
            }
        }

        /**
         * This is the only factory that sets IS_BONUS_PROGRAM.
         */
        fun createCourseIntent(
            context: Context,
            courseId: Int, unitId: Int, sessionId: Int,
            isBonusProgram: Boolean,
            Tab: DiscoverTab? = DiscoverTab.PROGRAMME
        ): Intent {
            return Intent(context, SessionOverviewActivity::class.java).apply {
                putExtra("ARG_SESSION_ID", sessionId)
                putExtra("ARG_UNIT_ID", unitId)
                putExtra("ARG_COURSE_ID", courseId)
                putExtra("ARG_TYPE", CommonUtils.SessionType.Course)
                putExtra("IS_BONUS_PROGRAM", isBonusProgram)
                putExtra("ARG_DISCOVER_TAB", Tab)
            }
        }

        /**
         * No session id is put, so sessionId stays -1 and loadSession receives only the body id.
         */
        fun createBodyIntent(
            context: Context,
            bodyId: Int,
            Tab: DiscoverTab? = DiscoverTab.COACH
        ): Intent {
            return Intent(context, SessionOverviewActivity::class.java).apply {
                putExtra("ARG_BODY_ID", bodyId)
                putExtra("ARG_TYPE", CommonUtils.SessionType.Body)
                putExtra("ARG_DISCOVER_TAB", Tab)
            }
        }
    }

}
