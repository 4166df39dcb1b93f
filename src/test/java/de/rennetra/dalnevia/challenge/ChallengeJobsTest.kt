package de.rennetra.dalnevia.challenge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.challenge.ui.adapters.AvailableChallengesAdapter
import de.rennetra.dalnevia.challenge.ui.view.BaseChallengeDetailActivity
import de.rennetra.dalnevia.challenge.ui.view.ChallengeHistoryActivity
import de.rennetra.dalnevia.challenge.ui.view.GroupChallengeInfoActivity
import de.rennetra.dalnevia.challenge.ui.view.ImagePickerActivity
import de.rennetra.dalnevia.challenge.ui.view.SelfServiceFrameActivity
import de.rennetra.dalnevia.challenge.ui.view.TeamDetailsActivity
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.utils.SharedPreferenceHelper
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.PlatformType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.time.LocalDate
import androidx.fragment.app.FragmentActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import de.rennetra.dalnevia.challenge.ui.view.CreateTournamentActivity
import de.rennetra.dalnevia.challenge.ui.view.TournamentInviteActivity
import org.robolectric.Shadows.shadowOf
import de.rennetra.dalnevia.base.UIBaseActivity
import de.rennetra.dalnevia.model.GoTo
import de.rennetra.dalnevia.model.Link
import de.rennetra.dalnevia.model.LinkType
import android.widget.SeekBar
import org.robolectric.Robolectric
import de.rennetra.dalnevia.challenge.ui.view.PersonalChallengeActivity
import de.rennetra.dalnevia.challenge.ui.view.PersonalChallengeFAQActivity
import de.rennetra.dalnevia.challenge.ui.TrackerInfoActivity
import de.rennetra.dalnevia.wearable.ui.view.activity.ConnectedTrackerInfoActivity
import de.rennetra.dalnevia.challenge.ui.MilestoneInfoActivity
import de.rennetra.dalnevia.challenge.model.TrackerInfo
import de.rennetra.dalnevia.challenge.model.Milestones
import de.rennetra.dalnevia.challenge.model.ActivityType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.Server

/** The challenges tab and what it leads to, from logging in, against the backend stand-in, on a phone's screen (a team page's members take the room its header leaves). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
// texts measured as a phone measures them, so that its screens hold what a phone's hold
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengeJobsTest : AppTest() {
    private val demo get() = server.user("demo@example.com")!!

    private fun challenge(id: Int) = server.shared.getAsJsonArray("challenges").map { it.asJsonObject }.first { it["id"].asInt == id }
    private fun members(id: Int) = challenge(id).getAsJsonObject("members")

    /**
     * Logs in with a tracker connected in the stand-in and opens the challenges tab, once its tracker card shows the
     * connected tracker. The tracker is Apple Health, connected through garlerex on the user's iPhone, which the app
     * takes as the backend reports it. A Google Fit connection is not: the dashboard connects it again through the
     * garlerex connector, whose client can't be built here (README "Not working here"), and whether that failure clears
     * the stored tracker depends on which of two answers comes first. The backend has the new tracker environment off:
     * in it, a device that has not connected through the new flow counts as not connected.
     */
    private fun challengesTab(email: String = "demo@example.com", password: String = "demo-pass-1"): Activity {
        server.seed.getAsJsonArray("features").map { it.asJsonObject }.first { it["name"].asString == "newGarlerexEnv" }.addProperty("enabled", false)
        val appleHealth = server.seed.getAsJsonArray("dataSources").map { it.asJsonObject }.first { it["id"].asInt == 10003 }
        server.user(email)!!.obj("sources").add("10003", Server.obj("authToken", "token", "source", appleHealth))
        return StartApp.shows(StartApp.tab(StartApp.logIn(email, password), R.id.nav_challenges), "Update tracker data")
    }

    /** Swipes the available challenges, once they have loaded, to [title] and taps its button; answers the challenge's info screen. */
    private fun openAvailable(tab: Activity, title: String): Activity {
        // swipes until the challenge's page is the current one (each page's title view is tagged with its position)
        val page = Taps.waitFor {
            val pager = Taps.views(tab.window.decorView).filterIsInstance<ViewPager>().singleOrNull { it.adapter is AvailableChallengesAdapter }
            (0 until (pager?.adapter?.count ?: 0)).firstNotNullOfOrNull { position ->
                pager!!.currentItem = position
                Taps.views(pager).firstOrNull { page -> page.findViewById<TextView>(ch.css.active365.R.id.challengeTitle)?.let { it.text == title && it.tag == position } == true && page.findViewById<View>(ch.css.active365.R.id.join_challenge) != null }
            }
        } ?: throw AssertionError("No available challenge \"$title\"")
        Taps.press(page.findViewById(ch.css.active365.R.id.join_challenge))
        return StartApp.reach(tab, GroupChallengeInfoActivity::class.java)
    }

    /** Swipes the challenges tab's list up, as a user does, until [found] answers something, and answers it. */
    private fun <T> swipeTo(tab: Activity, found: () -> T?): T {
        val list = tab.findViewById<RecyclerView>(R.id.e5)
        return Taps.waitFor { found() ?: null.also { list.scrollBy(0, list.height / 2) } } ?: throw AssertionError("Not on the challenges tab: ${StartApp.screenTexts(tab)}")
    }

    /** The challenges tab's row of the challenge [title], swiped to. */
    private fun row(tab: Activity, title: String): View =
        swipeTo(tab) { Taps.all(tab, ch.css.active365.R.id.tv_title).firstOrNull { (it as TextView).text == title } }.let { text -> generateSequence(text) { it.parent as? View }.first { it.hasOnClickListeners() } }

    @Test
    fun theChallengesTabListsTheCompanyChallengesAndTheTracker() {
        // a first visit of the tab explains it (the flag is kept on the device: an earlier test may have used it)
        SharedPreferenceHelper.putBoolean("KEY_EXPLANATION_ACTIVITY", true)
        val tab = challengesTab()
        assertTrue(Taps.views(ShadowDialog.getLatestDialog().window!!.decorView).any { (it as? TextView)?.text == "Here you see your weekly progress and the points you earn for exercise, mindfulness and learning." })
        StartApp.shows(tab, "Autumn step challenge", "Company million", "Update tracker data")
        swipeTo(tab) { "Create challenge".takeIf { it in StartApp.screenTexts(tab) } }
        // the tracker card opens the connected tracker's page
        val card = Taps.views(tab.window.decorView).single { it.id == ch.css.active365.R.id.ctli_tracker_connected }
        Taps.press(generateSequence(card) { it.parent as? View }.first { it.parent is RecyclerView })
        val tracker = StartApp.reach(tab, ConnectedTrackerInfoActivity::class.java)
        StartApp.shows(tracker, "Connected", "Apple Health")
        // the progress tab's tracker card shows it too
        StartApp.shows(StartApp.tab(tab, R.id.nav_progress), "Apple Health connected")
    }

    @Test
    fun withNoTrackerTheTrackerCardShowsOnlyTheCallToConnectOne() {
        server.seed.getAsJsonArray("features").map { it.asJsonObject }.first { it["name"].asString == "newGarlerexEnv" }.addProperty("enabled", false)
        val tab = StartApp.shows(StartApp.tab(StartApp.logIn(), R.id.nav_challenges), "Connect", "Connect a tracker to take part in challenges.")
        assertFalse(StartApp.screenTexts(tab).contains("No tracker connected"))
    }

    /** A tap on an available challenge's picture opens it and is one click of the pager (as accessibility hears it); a swipe to the next page is none. */
    @Test
    fun aTapOnAnAvailableChallengeIsOneClickAndASwipeNone() {
        val tab = challengesTab()
        val pager = Taps.waitFor { Taps.views(tab.window.decorView).filterIsInstance<ViewPager>().singleOrNull { it.adapter is AvailableChallengesAdapter && it.width > 0 } }!!
        val accessibility = shadowOf(tab.getSystemService(AccessibilityManager::class.java)).apply { setEnabled(true) }
        fun clicks() = accessibility.sentAccessibilityEvents.count { it.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED }
        // a finger down on the picture and up, moving along [xs]
        fun touch(vararg xs: Float) {
            val down = SystemClock.uptimeMillis()
            xs.forEachIndexed { step, x ->
                val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; xs.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, action, x, pager.height / 4f, 0))
            }
        }
        touch(pager.width / 2f, pager.width / 2f)
        StartApp.reach(tab, GroupChallengeInfoActivity::class.java)
        assertEquals(1, clicks())
        touch(*FloatArray(11) { pager.width * (0.9f - it * 0.08f) })
        StartApp.until(tab) { pager.currentItem == 1 }
        assertEquals(1, clicks())
    }

    @Test
    fun joiningAChallengeAsksForAPictureAndATeamCodeThenShowsTheLeaderboardAndLeaves() {
        val me = demo.id.toString()
        val info = openAvailable(challengesTab(), "Department relay")
        assertEquals(GroupChallengeInfoActivity::class.java, info.javaClass)
        Taps.tap(info, "Join challenge")
        // no profile picture yet: the picker comes first
        val (request, picker) = Taps.started(info)
        assertEquals(ImagePickerActivity::class.java, picker.javaClass)
        val gallery = picker.findViewById<RecyclerView>(ch.css.active365.R.id.rvGallery)
        val image = Taps.waitFor { gallery.findViewHolderForAdapterPosition(1) }!!
        assertEquals(2, gallery.adapter!!.itemCount)
        Taps.press(image.itemView)
        Taps.press(picker.findViewById(ch.css.active365.R.id.save_button))
        StartApp.until(picker) { picker.isFinishing }
        assertEquals("5", demo.p["imageId"].asString)
        val details = StartApp.reach(Taps.returnResult(info, request, picker), BaseChallengeDetailActivity::class.java)
        assertEquals(0, members(3)[me].asInt)

        // the team code box takes a code once the challenge has loaded
        StartApp.until(details) { details.findViewById<View>(R.id.R1).hasOnClickListeners() }
        val code = details.findViewById<EditText>(R.id.N6)
        code.setText("fin-13")
        Taps.press(details.findViewById(R.id.R1))
        StartApp.shows(details, "Wrong code")
        assertEquals(0, members(3)[me].asInt)
        code.setText("fin-31")
        Taps.press(details.findViewById(R.id.R1))
        StartApp.until(details) { members(3)[me].asInt == 31 }
        assertEquals(31, members(3)[me].asInt)

        Taps.tap(details, "Full leaderboard")
        val leaderboard = StartApp.until(details) { it !== details }
        assertEquals("LeaderboardActivity", leaderboard.javaClass.simpleName)
        StartApp.shows(leaderboard, "Finance", "Sales", "IT", "People")
        leaderboard.finish()

        // a leave the stand-in refuses (no longer a participant) shows its error on the page
        members(3).remove(me)
        Taps.tap(details, "Leave")
        Taps.dialog(positive = false)
        StartApp.shows(details, "Something went wrong. Please try again.")
        assertFalse(details.isFinishing)
        members(3).addProperty(me, 31)
        Taps.tap(details, "Leave")
        Taps.dialog(positive = false)
        StartApp.until(details) { details.isFinishing }
        assertTrue(details.isFinishing)
        assertFalse(members(3).has(me))
    }

    @Test
    fun aPictureThatCannotBeSavedKeepsThePickerOpenWithItsError() {
        val info = openAvailable(challengesTab(), "Department relay")
        Taps.tap(info, "Join challenge")
        val (_, picker) = Taps.started(info)
        Taps.press(Taps.waitFor { picker.findViewById<RecyclerView>(ch.css.active365.R.id.rvGallery).findViewHolderForAdapterPosition(1) }!!.itemView)
        // the connection is lost before the save
        server.stop()
        Taps.press(picker.findViewById(ch.css.active365.R.id.save_button))
        StartApp.shows(picker, "Something went wrong. Please try again.")
        assertFalse(picker.isFinishing)
    }

    /** Picks [date] in the date picker that tapping [field] opens. */
    private fun pickDate(screen: Activity, field: Int, date: LocalDate) {
        val fragments = (screen as FragmentActivity).supportFragmentManager
        Taps.press(screen.findViewById(field))
        val picker = Taps.waitFor { (fragments.findFragmentByTag("DatePickerDialog") as DatePickerDialog?)?.takeIf { it.dialog?.isShowing == true } }!!
        picker.onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        Taps.press(picker.dialog!!.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok))
        StartApp.until(screen) { fragments.findFragmentByTag("DatePickerDialog") == null }
    }

    @Test
    fun aTournamentEndingBeforeItStartsIsRefusedAndAnotherUserAcceptsTheInvite() {
        demo.p.addProperty("avatar", server.base() + "static/img/g4.png")
        val tab = challengesTab()
        shadowOf(tab).clickMenuItem(ch.css.active365.R.id.action_add)
        val form = StartApp.reach(tab, CreateTournamentActivity::class.java)
        form.findViewById<EditText>(R.id.et_title).setText("Lunch walks")
        form.findViewById<EditText>(R.id.et_description).setText("Who walks most at lunch?")
        val start = LocalDate.now().plusDays(2)
        pickDate(form, R.id.et_start_date, start)
        pickDate(form, R.id.et_end_date, start.minusDays(1))
        Taps.press(form.findViewById(R.id.btn_submit))
        StartApp.shows(form, "The end date must be after the start date.")
        assertTrue(server.shared.getAsJsonArray("challenges").none { it.asJsonObject["title"].asString == "Lunch walks" })

        pickDate(form, R.id.et_end_date, start.plusDays(7))
        Taps.press(form.findViewById(R.id.btn_submit))
        // once made, the form's button leads on to the tournament
        StartApp.shows(form, "View tournament")
        val tournament = server.shared.getAsJsonArray("challenges").map { it.asJsonObject }.single { it["title"].asString == "Lunch walks" }
        assertEquals(start.plusDays(7).toString(), tournament["endAt"].asString)

        // the invite's deep link, opened by another user
        val friend = server.addUser("friend@example.com", "friend-pass-1").apply { verified = true; terms = true }
        friend.p.addProperty("avatar", server.base() + "static/img/g5.png")
        SharedPreferenceManagerImpl.user = null
        val friendsTab = challengesTab("friend@example.com", "friend-pass-1")
        (friendsTab as UIBaseActivity).handleLinkTransition(Link(GoTo.TOURNAMENTS, LinkType.INTERNAL, tournament["id"].asString, null, null, null), false)
        val invite = StartApp.reach(friendsTab, TournamentInviteActivity::class.java)
        StartApp.shows(invite, "Lunch walks", "Hosted by Demo")
        Taps.tap(invite, "Accept invite")
        // no nickname yet: the picker asks for one
        val (request, picker) = Taps.started(invite)
        assertEquals(ImagePickerActivity::class.java, picker.javaClass)
        StartApp.editText(picker.findViewById(ch.css.active365.R.id.etNickname)).setText("Strider")
        Taps.press(Taps.waitFor { picker.findViewById<RecyclerView>(ch.css.active365.R.id.rvGallery).findViewHolderForAdapterPosition(0) }!!.itemView)
        Taps.press(picker.findViewById(ch.css.active365.R.id.save_button))
        StartApp.until(picker) { picker.isFinishing }
        assertEquals("Strider", friend.p["nickname"].asString)
        val details = StartApp.reach(Taps.returnResult(invite, request, picker), BaseChallengeDetailActivity::class.java)
        assertTrue(challenge(tournament["id"].asInt).getAsJsonObject("members").has(friend.id.toString()))
        StartApp.shows(details, "Strider")
    }

    @Test
    fun aSelfServiceTeamIsCreatedWithAPictureAndDeleted() {
        demo.p.addProperty("avatar", server.base() + "static/img/g4.png")
        val tab = challengesTab()
        val info = openAvailable(tab, "Autumn step challenge")
        Taps.tap(info, "Find team")
        val frame = StartApp.reach(info, SelfServiceFrameActivity::class.java)
        StartApp.shows(frame, "Create your team", "Change picture", "Create team")
        Taps.tap(frame, "Change picture")
        val (request, picker) = Taps.started(frame)
        assertEquals(ImagePickerActivity::class.java, picker.javaClass)
        Taps.press(Taps.waitFor { picker.findViewById<RecyclerView>(ch.css.active365.R.id.rvGallery).findViewHolderForAdapterPosition(0) }!!.itemView)
        Taps.press(picker.findViewById(ch.css.active365.R.id.save_button))
        StartApp.until(picker) { picker.isFinishing }
        Taps.returnResult(frame, request, picker)
        frame.findViewById<EditText>(ch.css.active365.R.id.teamTitle).setText("Night owls")
        frame.findViewById<EditText>(ch.css.active365.R.id.teamDescription).setText("We walk after dark")
        // the texts handed to the link manager (Firebase makes no link here)
        val shared = mutableListOf<String>()
        val koin = StandAloneContext.koinContext
        module(override = true) { factory<DynamicLinkManagerInterface> { object : DynamicLinkManagerInterface {
            override fun createLink(challengeId: Int, title: String, resourceManager: ResourceManagerInterface, onSuccess: (Uri) -> Unit, onError: (String) -> Unit, screen: String, screenId: String?) {}
            override fun createSelfServiceTeamLink(challengeId: Int, teamId: Int, description: String, resourceManager: ResourceManagerInterface, onSuccess: (Uri) -> Unit, onError: (String) -> Unit, screen: String, inviteCode: String?) { shared += description }
        } } }(koin).definitions.forEach { koin.instanceRegistry.saveDefinition(it, true) }
        Taps.tap(frame, "Create team")
        // the share screen shows once the team is made, under the team's name; its share tells the challenge's start
        val toDetails = Taps.waitFor { frame.findViewById<View>(ch.css.active365.R.id.toDetailPage) }!!
        assertEquals("Night owls", (toDetails.parent as View).findViewById<TextView>(ch.css.active365.R.id.title).text.toString())
        Taps.tap(frame, "Tap to share")
        assertEquals("Starts 01 Jan: Night owls", Taps.waitFor { shared.firstOrNull() })
        val team = challenge(1).getAsJsonArray("teams").map { it.asJsonObject }.single { it["teamTitle"].asString == "Night owls" }
        assertTrue(team["teamImage"].asString.endsWith("/g3.png"))
        assertEquals(team["teamId"].asInt, members(1)[demo.id.toString()].asInt)
        // the share screen leads on to the team's page
        Taps.press(toDetails)
        val page = StartApp.shows(StartApp.until(frame) { it !== frame }, "Night owls", "We walk after dark", "Demo")
        page.finish()
        Taps.pullToRefresh(tab, tab.findViewById(R.id.yf))
        Taps.press(row(tab, "Autumn step challenge"))
        val details = StartApp.reach(tab, BaseChallengeDetailActivity::class.java)
        // the team's card (once its team has loaded) opens its overview, where its host finds the share
        Taps.press(Taps.waitFor { details.findViewById<View>(R.id.Ad)?.takeIf { it.hasOnClickListeners() } }!!)
        val overview = StartApp.shows(StartApp.reach(details, TeamDetailsActivity::class.java), "Night owls")
        Taps.view(overview.window.decorView, "Tap to share")
        overview.finish()
        Taps.tap(details, "Delete team")
        Taps.dialog(positive = false)
        StartApp.until(details) { details.isFinishing }
        assertTrue(challenge(1).getAsJsonArray("teams").none { it.asJsonObject["teamTitle"].asString == "Night owls" })
        assertFalse(members(1).has(demo.id.toString()))
    }

    @Test
    fun anotherTeamsLinkOpensItsPageToJoin() {
        demo.p.addProperty("avatar", server.base() + "static/img/g4.png")
        val tab = challengesTab()
        (tab as UIBaseActivity).handleLinkTransition(Link(GoTo.SELF_SERVICE_TEAM_DETAILS, LinkType.INTERNAL, "1", null, null, null).apply { id2 = "11" }, false)
        val page = StartApp.reach(tab, SelfServiceFrameActivity::class.java)
        StartApp.shows(page, "Walkers", "Slow and steady", "Team members")
        // the members' header: its title, their total, the day's label, one under the other
        val (title, total, day) = listOf(ch.css.active365.R.id.headerTitle, ch.css.active365.R.id.headerTotal, ch.css.active365.R.id.headerDailyValue).map { page.findViewById<View>(it) }
        Taps.waitFor { title.takeIf { it.height > 0 } }
        assertTrue(title.bottom <= total.top && total.bottom <= day.top)
        Taps.tap(page, "Join team")
        StartApp.reach(page, BaseChallengeDetailActivity::class.java)
        assertEquals(11, members(1)[demo.id.toString()].asInt)
    }

    @Test
    fun aPullWhileTheTabStillLoadsShowsTheChallengesTakenPartIn() {
        val me = demo.id.toString()
        val dashboard = challengesTab()
        listOf(1, 2, 3).forEach { members(it).addProperty(me, 0) }
        // the tab, opened again, loads; the user pulls before it has loaded, so a second first page comes in over the
        // rows of the first
        val tab = StartApp.tab(StartApp.tab(dashboard, R.id.nav_progress), R.id.nav_challenges)
        Taps.pullToRefresh(tab, tab.findViewById(R.id.yf))
        listOf("Autumn step challenge", "Company million", "Department relay").forEach { row(tab, it) }
    }

    @Test
    fun challengeHistoryListsTheChallengesTakenPartInThatAreOver() {
        val me = demo.id.toString()
        val tab = challengesTab()
        // the user took part in the spring challenge, which is over; is in a team of the autumn challenge, and in the
        // relay without one (both running)
        challenge(4).add("members", Server.obj(me, 0))
        members(1).addProperty(me, 11)
        members(3).addProperty(me, 0)
        shadowOf(tab).clickMenuItem(ch.css.active365.R.id.action_history)
        val history = StartApp.reach(tab, ChallengeHistoryActivity::class.java)
        StartApp.shows(history, "Spring step challenge")
        assertFalse(StartApp.screenTexts(history).any { it in listOf("Company million", "Autumn step challenge", "Department relay") })
        Taps.tap(history, "Spring step challenge")
        val details = StartApp.reach(history, BaseChallengeDetailActivity::class.java)
        // neither the team-code form nor an error shows while it loads
        val form = listOf(details.getString(ch.css.active365.R.string.join_team_code), "Join team", "Whoops")
        assertEquals(listOf<String>(), StartApp.screenTexts(details).filter { it in form })
        StartApp.shows(details, "Half a million steps in spring.", "Leaderboard")
        // a load that fails shows the error, and no form
        details.finish()
        server.shared.getAsJsonArray("challenges").remove(challenge(4))
        Taps.press(Taps.row(history.findViewById(ch.css.active365.R.id.historyList), "Spring step challenge"))
        val failed = StartApp.shows(StartApp.reach(history, BaseChallengeDetailActivity::class.java), "Whoops", "Try again")
        assertFalse(StartApp.screenTexts(failed).contains("Join team"))
        failed.finish()
        history.finish()
        // once loaded (its leaderboard too), a team challenge asks for a team code only of a user in no team
        Taps.pullToRefresh(tab, tab.findViewById(R.id.yf))
        Taps.press(row(tab, "Autumn step challenge"))
        val autumn = StartApp.shows(StartApp.reach(tab, BaseChallengeDetailActivity::class.java), "Walk as a team.", "Leaderboard")
        assertEquals(listOf<String>(), StartApp.screenTexts(autumn).filter { it in form })
        autumn.finish()
        Taps.press(row(tab, "Department relay"))
        val relay = StartApp.shows(StartApp.reach(tab, BaseChallengeDetailActivity::class.java), "Join your department's team with its code.", "Leaderboard")
        assertEquals(form.take(2), StartApp.screenTexts(relay).filter { it in form })
    }

    @Test
    fun thePersonalChallengesSetDailyGoalsOfTheirTypes() {
        // Only the legacy progress tab opened them: they start with their own intent after logging in.
        val dashboard = StartApp.logIn()
        // Each shows its type's texts; its setup one goal for each of the app's five levels, over that level's caption
        // (the button takes a press once they have loaded): the default (the second level), the top, the first, then set.
        fun setFirstGoal(id: Int, average: String, question: String, default: List<String>, top: List<String>, first: List<String>, toGo: String) {
            val challenge = StartApp.shows(Robolectric.buildActivity(PersonalChallengeActivity::class.java, PersonalChallengeActivity.newIntent(dashboard, id)).setup().get(), "Daily goal", average)
            Taps.press(challenge.findViewById(ch.css.active365.R.id.challenge_card))
            val (request, setup) = Taps.started(challenge)
            val save = setup.findViewById<View>(R.id.k2)
            StartApp.until(setup) { save.hasOnClickListeners() }
            StartApp.shows(setup, question)
            val slider = setup.findViewById<SeekBar>(R.id.R)
            fun goal() = listOf(R.id.P, R.id.F5).map { setup.findViewById<TextView>(it).text.toString() }
            assertEquals(default, goal())
            slider.progress = slider.max
            assertEquals(top, goal())
            slider.progress = 0
            assertEquals(first, goal())
            Taps.press(save)
            StartApp.until(setup) { setup.isFinishing }
            StartApp.shows(Taps.returnResult(challenge, request, setup), toGo)
        }
        // running: minutes a day
        setFirstGoal(2, "Average minutes per day", "Set benchmark", listOf("30", "Running goal 2"), listOf("90", "Running goal 5"), listOf("20", "Running goal 1"), "20 min to go")
        assertEquals(20, demo.obj("personal")["2"].asInt)
        // steps: 4,000 to 12,000 a day
        setFirstGoal(1, "Average steps per day", "Set step goal", listOf("6000", "6,000 steps"), listOf("12000", "12,000 steps"), listOf("4000", "4,000 steps"), "4,000 Steps to go")
        assertEquals(4000, demo.obj("personal")["1"].asInt)
    }

    @Test
    fun theInfoScreensShowTheirTexts() {
        val dashboard = StartApp.logIn()
        StartApp.shows(Robolectric.buildActivity(TrackerInfoActivity::class.java, Intent(dashboard, TrackerInfoActivity::class.java)
            .putExtra(TrackerInfoActivity.TRACKER_INFO_KEY, TrackerInfo(null, DataSource(2, null, "Garlerex", PlatformType.ALL, "GARLEREX", Connector.GARLEREX), true))).setup().get(),
            "Change tracker", "More information")
        StartApp.shows(Robolectric.buildActivity(MilestoneInfoActivity::class.java, Intent(dashboard, MilestoneInfoActivity::class.java)
            .putExtra("ARG_MILESTONE", Milestones(1, 0, "Walk 100,000 steps together", null, "First stage", "Base camp", 100000))).setup().get(),
            "Base camp", "First stage")
        StartApp.shows(Robolectric.buildActivity(PersonalChallengeFAQActivity::class.java, Intent(dashboard, PersonalChallengeFAQActivity::class.java)
            .putExtra("ARG_CHALLENGE_TYPE", ActivityType.STEPS)).setup().get(), "Frequently asked questions")
    }
}
