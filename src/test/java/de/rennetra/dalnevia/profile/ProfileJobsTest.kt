/*
 * Exercises the profile screens on a 360 by 640 dp screen, reaching most of them from the
 * dashboard's side menu after log-in. Each test checks both what the server stored for the demo
 * user and how the views are laid out. Layout checks compare positions on screen or view bounds,
 * always after waiting for a view to have height, since views read as zero before layout. Dialog
 * steps find the single DialogFragment and read its visible texts recursively. Screens that
 * nothing in the app opens are built directly with Robolectric.
 */
package de.rennetra.dalnevia.profile

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.Taps
import de.rennetra.dalnevia.challenge.ui.view.ImagePickerActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity
import de.rennetra.dalnevia.profile.ui.view.AppSettingsActivity
import de.rennetra.dalnevia.profile.ui.view.AvatarActivity
import de.rennetra.dalnevia.profile.ui.view.ProfileContactActivity
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.views.gallery.Gallery
import de.rennetra.dalnevia.vouchers.ui.view.VouchersListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import ch.css.active365.R as AppR

/** Profile, account, data, avatar, app settings, reminders and help: each from the log-in, as a user reaches it, on a phone's screen. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
class ProfileJobsTest : AppTest() {
    /**
     * The !! fails the test at once if the server has no demo user; as a getter it reads the
     * current record on every use.
     */
    private val demo get() = server.user("demo@example.com")!!

    /**
     * Returns the first activity other than the dashboard, which is the screen the menu item
     * opened.
     */
    private fun sideMenu(dashboard: Activity, id: Int): Activity {
        Taps.sideMenu(dashboard)
        Taps.press(dashboard.findViewById(id))
        return StartApp.until(dashboard) { it !== dashboard }
    }

    /** The view of the dialog [screen] shows, once it shows one. */
    private fun dialogView(screen: FragmentActivity): View =
        Taps.waitFor { screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view }!!

    /**
     * The y coordinate on screen, so views in different parents can be compared; bottom adds the
     * height.
     */
    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
    private fun bottom(view: View) = top(view) + view.height

    /**
     * Walks the view tree depth first and collects the text of each shown, non-blank TextView, so
     * hidden steps of a dialog are left out.
     */
    private fun dialogTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown && view.text.isNotBlank()) out += view.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) dialogTexts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun theProfileShowsTheAnswersAndItsHeaderSavesANewNicknameAndGalleryAvatar() {
        // Seeds an answer before log-in; the profile is expected to show it as "Once or twice a
        // week".
        demo.obj("answers").add("1", JsonArray().apply { add(JsonPrimitive(12)) })
        val dashboard = StartApp.logIn()
        val profile = StartApp.shows(sideMenu(dashboard, AppR.id.viewProfileText), "How active are you?", "Once or twice a week", "Demo")
        // The answer under its question.
        assertTrue(Taps.view(profile.window.decorView, "How active are you?").bottom <= Taps.view(profile.window.decorView, "Once or twice a week").top)
        // the title, the answers under their section's image and title, then Update your answers
        val (title, answer, update) = listOf("Your profile", "Once or twice a week", "Update your answers").map { Taps.view(profile.window.decorView, it) }
        // Waits for layout before positions are compared.
        Taps.waitFor { update.takeIf { it.height > 0 } }
        assertTrue(bottom(title) <= top(answer) && bottom(answer) <= top(update))
        val section = Taps.view(profile.window.decorView, "Your daily habits")
        // The first child of the section's parent must end above the section's title.
        assertTrue(bottom((section.parent as android.view.ViewGroup).getChildAt(0)) <= top(section))

        Taps.press(profile.findViewById(R.id.p5))
        val picker = StartApp.reach(profile, ImagePickerActivity::class.java)
        val gallery = picker.findViewById<Gallery>(AppR.id.gallery)
        // The nickname is set on the Gallery view directly instead of being typed.
        gallery.nickname = "Sunny"
        val images = gallery.findViewById<androidx.recyclerview.widget.RecyclerView>(AppR.id.rvGallery)
        Taps.press(Taps.waitFor { images.getChildAt(images.childCount - 1) }!!)
        // the picked image shows, marked as the choice
        val picked = Taps.waitFor { images.getChildAt(images.childCount - 1).takeIf { it.findViewById<View>(AppR.id.selected).isShown && it.height > 0 } }!!
        assertTrue(picked.findViewById<View>(AppR.id.galleryImage).height > 1 && picked.findViewById<View>(AppR.id.selected).height > 0)
        Taps.press(picker.findViewById(AppR.id.save_button))
        StartApp.until(picker) { picker.isFinishing }
        assertTrue(picker.isFinishing)
        assertEquals("Sunny", demo.p.get("nickname").asString)
        // The saved avatar is that image's URL under the server base.
        assertEquals(server.base() + "static/img/g5.png", demo.p.get("avatar").asString)
        // Reopening the profile shows the new nickname, so the change reached the screens as well
        // as the server.
        StartApp.shows(sideMenu(dashboard, AppR.id.viewProfileText), "Sunny")
    }

    @Test
    fun anEmptyProfileAsksForTheAnswersAndOpensTheQuestions() {
        val profile = StartApp.shows(sideMenu(StartApp.logIn(), AppR.id.viewProfileText), "Customise your profile", "Answer questions")
        // the title, its text, then the button
        val (title, text, button) = listOf(R.id.i5, R.id.h5, R.id.p1).map { profile.findViewById<View>(it) }
        // The button is waited for so that all three views are laid out before they are compared.
        Taps.waitFor { button.takeIf { it.height > 0 } }
        assertTrue(bottom(title) <= top(text) && bottom(text) <= top(button))
        Taps.press(button)
        StartApp.reach(profile, OnboardingActivity::class.java)
    }

    @Test
    fun accountSettingsShowTheAccountAndLogOutEndsTheSession() {
        val dashboard = StartApp.logIn()
        // The access token is read before logging out, so it can be tried against the server
        // afterwards.
        val token = SharedPreferenceManagerImpl.user!!.authToken!!.accessToken
        val account = StartApp.shows(sideMenu(dashboard, AppR.id.accountText), "demo", "DEMO-2026")
        Taps.press(account.findViewById(R.id.W1))
        StartApp.reach(account, IntroductionActivity::class.java)
        // The wait lets the stored user be cleared before the assertion.
        StartApp.until(account) { SharedPreferenceManagerImpl.user == null }
        assertEquals(null, SharedPreferenceManagerImpl.user)
        val details = URL(server.base() + "ehealth/user/details").openConnection() as HttpURLConnection
        details.setRequestProperty("Authorization", "Bearer $token")
        // A direct request with the old token must get 401, which shows the server ended the
        // session and not only the app.
        assertEquals(401, details.responseCode)
    }

    @Test
    fun dataHistoryRequestsACopyAfterTheActivationCodeAndDeletesTheAccount() {
        val account = sideMenu(StartApp.logIn(), AppR.id.accountText)
        Taps.press(account.findViewById(R.id.t1))
        // The data history is whichever activity opens next; the cast gives access to its fragment
        // manager.
        val history = StartApp.until(account) { it !== account } as FragmentActivity
        Taps.press(history.findViewById(R.id.requestData))
        val request = dialogView(history)
        request.findViewById<TextInputEditText>(R.id.z6).setText("copy@example.com")
        // The first step takes the copy's address, and R.id.D2 moves through the dialog's steps.
        Taps.press(request.findViewById(R.id.D2))
        // The activation-code step offers help: "forgot your id" and a support mail.
        StartApp.until(history) { dialogTexts(request).containsAll(listOf("Forgot your ID?", "Contact support")) }
        assertTrue(dialogTexts(request).containsAll(listOf("Forgot your ID?", "Contact support")))
        request.findViewById<TextInputEditText>(R.id.z).setText("WRONG-1")
        Taps.press(request.findViewById(R.id.D2))
        // the code is refused on its field
        StartApp.until(history) { request.findViewById<TextInputLayout>(R.id.M3).error != null }
        // The wrong code is refused on its field, and no data request is recorded.
        assertFalse(demo.d.has("dataRequests"))
        request.findViewById<TextInputEditText>(R.id.z).setText("DEMO-2026")
        Taps.press(request.findViewById(R.id.D2))
        val sent = "Your request has been sent. Your data will be sent to your e-mail address."
        StartApp.until(history) { dialogTexts(request).contains(sent) }
        // The request stored on the server carries the address typed in the first step.
        assertEquals("copy@example.com", demo.arr("dataRequests")[0].asString)
        assertTrue(dialogTexts(request).contains(sent))

        Taps.press(request.findViewById(R.id.D2))
        Taps.press(history.findViewById(R.id.deleteData))
        val delete = StartApp.until(history) { it !== history } as FragmentActivity
        Taps.press(delete.findViewById(R.id.deleteDataButton))
        val deletion = dialogView(delete)
        // Deletion runs through the same steps: the address, then the activation code once its
        // field shows; only then is the user marked deleted.
        deletion.findViewById<TextInputEditText>(R.id.z6).setText("copy@example.com")
        Taps.press(deletion.findViewById(R.id.D2))
        StartApp.until(delete) { deletion.findViewById<View>(R.id.z).isShown }
        deletion.findViewById<TextInputEditText>(R.id.z).setText("DEMO-2026")
        Taps.press(deletion.findViewById(R.id.D2))
        StartApp.until(delete) { demo.deleted }
        assertTrue(demo.deleted)
    }

    @Test
    fun theAvatarScreenUploadsAPickedImageAndDeletesIt() {
        StartApp.logIn()
        // Nothing in the app starts the avatar screen: it is started with its own intent.
        val avatar = Robolectric.buildActivity(AvatarActivity::class.java).setup().get()
        // The avatar screen asks for a picked image for a result by itself, and the test waits for
        // that request.
        val chooser = Taps.waitFor { shadowOf(avatar).nextStartedActivityForResult }!!
        val photo = File(avatar.cacheDir, "photo.jpg")
        // Writes a small 8 by 8 bitmap into the cache to serve as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The file's URI is returned as the picker's result, which starts the upload.
        shadowOf(avatar).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StartApp.until(avatar) { demo.d.has("avatarData") }
        // Once avatarData is stored, the profile's avatar is a URL under the server base.
        assertTrue(demo.p.get("avatar").asString.startsWith(server.base() + "static/avatar/"))

        shadowOf(avatar).clickMenuItem(AppR.id.delete)
        // Deleting from the menu needs the dialog confirmed before the avatar is removed from the
        // profile.
        Taps.dialog()
        StartApp.until(avatar) { !demo.p.has("avatar") }
        assertFalse(demo.p.has("avatar"))
    }

    @Test
    fun appSettingsShowTheVoucherCountAndOpenTheVouchers() {
        StartApp.logIn()
        // Two vouchers, V-0 and V-1, are added after log-in but before the settings are built, so
        // the count reads 2.
        repeat(2) { demo.arr("vouchers").add(Server.obj("voucher_code", "V-$it", "voucher_discount_text", "10 CHF", "voucher_expire_date", "2030-01-01", "voucher_product_name", "Shop")) }
        // Nothing in the app starts the app settings: they are started with their own intent.
        val settings = StartApp.shows(Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get(), "2 vouchers")
        // The rows one under the other; the voucher row opens the vouchers.
        val rows = listOf(R.id.pl, R.id.zl, R.id.ql, R.id.yl, R.id.vl, R.id.Al).map { settings.findViewById<View>(it) }
        StartApp.until(settings) { rows.last().height > 0 }
        // Each row but the last must have height and end above the next one, so no row overlaps or
        // collapses.
        assertTrue(rows.zipWithNext().all { (above, below) -> above.height > 0 && above.bottom <= below.top })
        Taps.tap(settings, "2 vouchers")
        StartApp.shows(StartApp.reach(settings, VouchersListActivity::class.java), "V-1")
    }

    @Test
    fun aSavedReminderStoresItsDaysAndSetsAWeeklyAlarmEachThatNotifies() {
        val reminder = sideMenu(StartApp.logIn(), AppR.id.reminderText)
        // The days side by side; all are preselected, Monday is taken off.
        val days = listOf(AppR.id.monday, AppR.id.tuesday, AppR.id.wednesday, AppR.id.thursday, AppR.id.friday, AppR.id.saturday, AppR.id.sunday).map { reminder.findViewById<View>(it) }
        StartApp.until(reminder) { days.last().width > 0 }
        // Once laid out, each day must end at or before the left edge of the next.
        assertTrue(days.zipWithNext().all { (left, right) -> left.right <= right.left })
        Taps.press(reminder.findViewById(AppR.id.monday))
        Taps.press(reminder.findViewById(R.id.j2))
        // With Monday taken off, the saved days are 3 to 7 and then 1; this numbering, with Sunday
        // as 1, matches java.util.Calendar.
        assertEquals(listOf(3, 4, 5, 6, 7, 1), Config.INSTANCE.reminder!!.daysOfWeek)
        val alarms = shadowOf(reminder.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(6, alarms.size)
        // One alarm for each chosen day, six in all, each repeating every seven days as an
        // RTC_WAKEUP alarm.
        assertTrue(alarms.all { it.interval == AlarmManager.INTERVAL_DAY * 7 && it.type == AlarmManager.RTC_WAKEUP })
        // Firing the first alarm's PendingIntent directly must produce exactly one notification.
        alarms[0].operation!!.send()
        val notifications = shadowOf(reminder.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        StartApp.until(reminder) { notifications.allNotifications.isNotEmpty() }
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun helpOpensTheFaqAndContactBuildsTheSupportMail() {
        val dashboard = StartApp.logIn()
        val help = sideMenu(dashboard, AppR.id.supportText)
        Taps.press(help.findViewById(R.id.tl))
        val faq = StartApp.until(help) { it !== help }
        // The FAQ screen is whichever activity opens next, and its web view must have loaded the
        // help page.
        assertEquals("https://help.app.example/faq", shadowOf(faq.findViewById<android.webkit.WebView>(AppR.id.webView)).lastLoadedUrl)
        Taps.press(help.findViewById(R.id.rl))
        val contact = StartApp.reach(help, ProfileContactActivity::class.java)
        Taps.press(contact.findViewById(R.id.f8))
        // The support mail goes out as a chooser; its wrapped intent is a SENDTO carrying the
        // address, the subject and a mailto URI that repeats the subject.
        val mail = Taps.nextIntent(contact)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@app.example", mail.getStringExtra(Intent.EXTRA_EMAIL))
        assertEquals("Support request", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.data.toString().startsWith("mailto:support@app.example?subject=Support request"))
    }
}
