/*
 * Checks HomeActivity against HotelBackend and its data file: guest name, room and titles, logo,
 * carousel and rotating background, arrival countdown, survey, notification badge, chat sign-in,
 * and where each button leads. JUnit builds a new instance per test, so each test gets its own
 * backend, stopped in @After. Tests that need other data edit backend.data before launching,
 * because the backend reads that object on every request.
 */
package com.elrania.dedicatedpress.activities

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elrania.dedicatedpress.TestBackend
import com.elrania.dedicatedpress.models.DataUser
import com.elrania.dedicatedpress.prefs.ProfileUtil
import com.elrania.dedicatedpress.quickblox.ui.activity.DialogsActivity
import com.elrania.dedicatedpress.utils.Preference
import com.quickblox.auth.session.QBSettings
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val backend = TestBackend.start()

    @After
    fun stop() = backend.stop()

    private fun launch(extra: String = "", qr: String? = null, change: (DataUser) -> DataUser = { it }) =
        TestBackend.launchHome(backend, extra, qr, change).get()

    /**
     * Runs pending data bindings first so visibility is current. It then judges the view's parent,
     * not the view itself.
     */
    private fun HomeActivity.shows(view: View): Boolean {
        binding.executePendingBindings()
        return (view.parent as View).visibility == View.VISIBLE
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls give successive
     * starts, and null once none are left.
     */
    private fun HomeActivity.nextStarted() = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun showsTheGuestTitlesImagesAndCarousel() {
        val controller = TestBackend.launchHome(backend)
        val home = controller.get()
        // Without the idSurvey extra the survey's send button stays hidden.
        assertFalse(home.shows(home.binding.btSendEnc))
        with(home.binding) {
            assertEquals(listOf("Ana López", "214", "Bienvenido a Corazón", "Avisos"),
                listOf(tvName, tvRoom, tvWelcome, bottomBar.bottomNotify).map { it.text.toString() })
            assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(bottomBar.btnChat.visibility, imSpace.visibility))
            // Two carousel items come from the data file for the guest's language. The 700 is the
            // logo image's intrinsic width.
            TestBackend.await { rvMenu.adapter?.itemCount == 2 && imLogo.drawable?.intrinsicWidth == 700 }
            fun background() = (imBackground.currentView as ImageView).drawable
            TestBackend.await { background() != null }
            val first = background()
            // Ten seconds of main-looper time must swap the background: the view current
            // afterwards must hold a different drawable object.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            TestBackend.await { background() !== first }
        }
        // After destroy, ten more idle seconds must leave nothing scheduled, which shows the
        // background rotation ended with the activity.
        controller.pause().stop().destroy()
        shadowOf(home.mainLooper).run {
            idleFor(10, TimeUnit.SECONDS)
            assertTrue(nextScheduledTaskTime.isZero)
        }
        assertEquals("El chat no está disponible", Preference(home).getValueString("noChatService"))
    }

    @Test
    fun logoPositionOneNoGuestIdAndFewTitlesHideTheSpacerAndChatButAlert() {
        // Titles are cut to five for language "1". Both edits reach HomeActivity because the
        // backend builds every answer from data on demand.
        backend.data["clientImages"].asJsonObject.addProperty("positionLogo", "1")
        backend.data["titles"].asJsonObject["1"].asJsonArray.run { while (size() > 5) remove(5) }
        val home = launch { it.copy(guestId = "") }
        TestBackend.await { home.binding.imSpace.visibility == View.GONE }
        assertEquals(View.GONE, home.binding.bottomBar.btnChat.visibility)
        home.binding.bottomBar.bottomNewspaper.performClick()
        // The newspaper button must give an alert here.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun unknownSessionSignsOutAndKnownSessionStays() {
        val stays = launch()
        // For a qr the data file does not know, the backend answers guest id "0". This home then
        // finishes, opens MainActivity and clears the shared profile and the saved qr. The earlier
        // home, whose qr was known, must neither finish nor start anything.
        val home = launch(qr = "CLC-9999")
        TestBackend.await { home.isFinishing }
        assertEquals(MainActivity::class.java.name, home.nextStarted())
        assertNull(ProfileUtil.dataUser)
        assertNull(Preference(home).getValueString("qr_huesped"))
        assertEquals(listOf(false, null), listOf(stays.isFinishing, stays.nextStarted()))
    }

    @Test
    fun countdownShowsForAnArrivingGuestUntilClosed() {
        // An arrival three days ahead shows the countdown instead of the name. tVDay may read 2 or
        // 3 depending on how the remaining time is rounded.
        val home = launch { it.copy(admissionDate = LocalDate.now().plusDays(3).toString()) }
        assertEquals(listOf(true, false), listOf(home.shows(home.binding.tvNameCrono), home.shows(home.binding.tvName)))
        assertEquals("Ana López", home.binding.tvNameCrono.text.toString())
        assertTrue(home.binding.tVDay.text.toString().toInt() in 2..3)
        home.binding.imClose.performClick()
        assertFalse(home.shows(home.binding.tvNameCrono))

        // Arriving today gives no countdown.
        val arrived = launch { it.copy(admissionDate = LocalDate.now().toString()) }
        assertFalse(arrived.shows(arrived.binding.tvNameCrono))
    }

    @Test
    fun surveyExtraShowsTheSurvey() {
        val home = launch("idSurvey")
        assertEquals(listOf(true, false), listOf(home.shows(home.binding.btSendEnc), home.shows(home.binding.tvName)))
    }

    @Test
    fun badgeShowsTheCountOfNotifications() {
        val badge = launch().binding.bottomBar.tvNumNotification
        // The badge shows how many notifications the data file lists for the guest's id, as
        // counted by the backend.
        TestBackend.await { badge.text.toString() == "3" }
        assertEquals(View.VISIBLE, badge.visibility)
    }

    @Test
    fun quickBloxGetsTheGuestKeysAndSignsIn() {
        val home = launch("tipo_chat")
        // The QBSettings stub keeps the application id from init and the account key set on it.
        // The QBUsers stub logs the login it signs in with.
        assertEquals(listOf("72451", "account-key"), QBSettings.getInstance().let { listOf(it.applicationId, it.accountKey) })
        assertTrue(ShadowLog.getLogsForTag("QBUsers").any { it.msg == "signIn login=1021_CLC-0214" })
        assertEquals(DialogsActivity::class.java.name, home.nextStarted())
    }

    @Test
    fun buttonsOpenTheirScreens() {
        val home = launch()
        val bar = home.binding.bottomBar
        assertEquals(listOf(WeatherActivity::class, LanguageActivity::class, DialogsActivity::class).map { it.java.name },
            listOf(home.binding.imClima, bar.bottomSetting, bar.btnChat).map { it.performClick(); home.nextStarted() })
        bar.bottomNotify.performClick()
        assertEquals("Notificaciones", shadowOf(home).nextStartedActivity.getStringExtra("titleNotification"))
        bar.bottomNewspaper.performClick()
        val alert = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("No tienes periódicos disponibles", alert.text.toString())
        // The newspaper count is read from Preference at click time: 2 opens MyNewspaperActivity,
        // while the launch value gave the alert.
        Preference(home).save("newspaperCount", "2")
        bar.bottomNewspaper.performClick()
        assertEquals(MyNewspaperActivity::class.java.name, home.nextStarted())
    }
}
