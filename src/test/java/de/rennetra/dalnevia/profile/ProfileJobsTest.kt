package de.rennetra.dalnevia.profile

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import de.rennetra.dalnevia.AppTest
import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.R
import de.rennetra.dalnevia.StartApp
import de.rennetra.dalnevia.challenge.ui.view.ImagePickerActivity
import de.rennetra.dalnevia.login.ui.view.IntroductionActivity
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
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import ch.css.active365.R as AppR

/** Profile, account, data, avatar, app settings, reminders and help: each from the log-in, as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AppTest() {
    private val demo get() = server.user("demo@example.com")!!

    private fun sideMenu(dashboard: Activity, id: Int): Activity {
        dashboard.findViewById<View>(id).performClick()
        return StartApp.follow(dashboard)
    }

    private fun dialogTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown && view.text.isNotBlank()) out += view.text.toString()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) dialogTexts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun theProfileShowsTheAnswersAndItsHeaderSavesANewNicknameAndGalleryAvatar() {
        demo.obj("answers").add("1", JsonArray().apply { add(JsonPrimitive(12)) })
        val dashboard = StartApp.logIn()
        val profile = sideMenu(dashboard, AppR.id.viewProfileText)
        assertTrue(StartApp.screenTexts(profile).containsAll(listOf("How active are you?", "Once or twice a week", "Demo")))

        profile.findViewById<View>(R.id.p5).performClick()
        val picker = StartApp.follow(profile)
        assertEquals(ImagePickerActivity::class.java, picker.javaClass)
        val gallery = picker.findViewById<Gallery>(AppR.id.gallery)
        gallery.nickname = "Sunny"
        val images = gallery.findViewById<androidx.recyclerview.widget.RecyclerView>(AppR.id.rvGallery)
        images.getChildAt(images.childCount - 1).performClick()
        picker.findViewById<View>(AppR.id.save_button).performClick()
        StartApp.follow(picker)
        assertTrue(picker.isFinishing)
        assertEquals("Sunny", demo.p.get("nickname").asString)
        assertEquals(server.base() + "static/img/g5.png", demo.p.get("avatar").asString)
        assertTrue(StartApp.screenTexts(sideMenu(dashboard, AppR.id.viewProfileText)).contains("Sunny"))
    }

    @Test
    fun accountSettingsShowTheAccountAndLogOutEndsTheSession() {
        val dashboard = StartApp.logIn()
        val token = SharedPreferenceManagerImpl.user!!.authToken!!.accessToken
        val account = sideMenu(dashboard, AppR.id.accountText)
        assertTrue(StartApp.screenTexts(account).containsAll(listOf("demo", "DEMO-2026")))
        account.findViewById<View>(R.id.W1).performClick()
        assertEquals(IntroductionActivity::class.java, StartApp.follow(account).javaClass)
        assertEquals(null, SharedPreferenceManagerImpl.user)
        val details = URL(server.base() + "ehealth/user/details").openConnection() as HttpURLConnection
        details.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, details.responseCode)
    }

    @Test
    fun dataHistoryRequestsACopyAfterTheActivationCodeAndDeletesTheAccount() {
        val account = sideMenu(StartApp.logIn(), AppR.id.accountText)
        account.findViewById<View>(R.id.t1).performClick()
        val history = StartApp.follow(account) as FragmentActivity
        history.findViewById<View>(R.id.requestData).performClick()
        StartApp.follow(history)
        val request = history.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        request.findViewById<TextInputEditText>(R.id.z6).setText("copy@example.com")
        request.findViewById<Button>(R.id.D2).performClick()
        StartApp.follow(history)
        // The activation-code step offers help: "forgot your id" and a support mail.
        assertTrue(dialogTexts(request).containsAll(listOf("Forgot your ID?", "Contact support")))
        request.findViewById<TextInputEditText>(R.id.z).setText("WRONG-1")
        request.findViewById<Button>(R.id.D2).performClick()
        StartApp.follow(history)
        assertFalse(demo.d.has("dataRequests"))
        request.findViewById<TextInputEditText>(R.id.z).setText("DEMO-2026")
        request.findViewById<Button>(R.id.D2).performClick()
        StartApp.follow(history)
        assertEquals("copy@example.com", demo.arr("dataRequests")[0].asString)
        assertTrue(dialogTexts(request).contains("Your request has been sent. Your data will be sent to your e-mail address."))

        request.findViewById<Button>(R.id.D2).performClick()
        history.findViewById<View>(R.id.deleteData).performClick()
        val delete = StartApp.follow(history) as FragmentActivity
        delete.findViewById<View>(R.id.deleteDataButton).performClick()
        StartApp.follow(delete)
        val deletion = delete.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        deletion.findViewById<TextInputEditText>(R.id.z6).setText("copy@example.com")
        deletion.findViewById<Button>(R.id.D2).performClick()
        StartApp.follow(delete)
        deletion.findViewById<TextInputEditText>(R.id.z).setText("DEMO-2026")
        deletion.findViewById<Button>(R.id.D2).performClick()
        StartApp.follow(delete)
        assertTrue(demo.deleted)
    }

    @Test
    fun theAvatarScreenUploadsAPickedImageAndDeletesIt() {
        StartApp.logIn()
        // Nothing in the app starts the avatar screen: it is started with its own intent.
        val avatar = Robolectric.buildActivity(AvatarActivity::class.java).setup().get()
        val chooser = shadowOf(avatar).nextStartedActivityForResult
        val photo = File(avatar.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(avatar).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        StartApp.until(avatar) { demo.d.has("avatarData") }
        assertTrue(demo.p.get("avatar").asString.startsWith(server.base() + "static/avatar/"))

        StartApp.follow(avatar)
        shadowOf(avatar).clickMenuItem(AppR.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.until(avatar) { !demo.p.has("avatar") }
        assertFalse(demo.p.has("avatar"))
    }

    @Test
    fun appSettingsShowTheVoucherCountAndOpenTheVouchers() {
        StartApp.logIn()
        repeat(2) { demo.arr("vouchers").add(Server.obj("voucher_code", "V-$it", "voucher_discount_text", "10 CHF", "voucher_expire_date", "2030-01-01", "voucher_product_name", "Shop")) }
        // Nothing in the app starts the app settings: they are started with their own intent.
        val settings = StartApp.follow(Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get())
        assertTrue(StartApp.screenTexts(settings).contains("2 vouchers"))
        settings.findViewById<View>(R.id.Al).performClick()
        val vouchers = StartApp.follow(settings)
        assertEquals(VouchersListActivity::class.java, vouchers.javaClass)
        assertTrue(StartApp.screenTexts(vouchers).contains("V-1"))
    }

    @Test
    fun aSavedReminderStoresItsDaysAndSetsAWeeklyAlarmEachThatNotifies() {
        val reminder = sideMenu(StartApp.logIn(), AppR.id.reminderText)
        // All days are preselected; Monday is taken off.
        reminder.findViewById<View>(AppR.id.monday).performClick()
        reminder.findViewById<View>(R.id.j2).performClick()
        StartApp.follow(reminder)
        assertEquals(listOf(3, 4, 5, 6, 7, 1), Config.INSTANCE.reminder!!.daysOfWeek)
        val alarms = shadowOf(reminder.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(6, alarms.size)
        assertTrue(alarms.all { it.interval == AlarmManager.INTERVAL_DAY * 7 && it.type == AlarmManager.RTC_WAKEUP })
        alarms[0].operation!!.send()
        StartApp.follow(reminder)
        val notifications = shadowOf(reminder.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
    }

    @Test
    fun helpOpensTheFaqAndContactBuildsTheSupportMail() {
        val dashboard = StartApp.logIn()
        val help = sideMenu(dashboard, AppR.id.supportText)
        help.findViewById<View>(R.id.tl).performClick()
        val faq = StartApp.follow(help)
        assertEquals("https://help.app.example/faq", shadowOf(faq.findViewById<android.webkit.WebView>(AppR.id.webView)).lastLoadedUrl)
        help.findViewById<View>(R.id.rl).performClick()
        val contact = StartApp.follow(help)
        assertEquals(ProfileContactActivity::class.java, contact.javaClass)
        contact.findViewById<View>(R.id.f8).performClick()
        val mail = shadowOf(contact).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@app.example", mail.getStringExtra(Intent.EXTRA_EMAIL))
        assertEquals("Support request", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.data.toString().startsWith("mailto:support@app.example?subject=Support request"))
    }
}
