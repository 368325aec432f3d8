/*
 * Holds the setup the Robolectric tests share. start() brings up a HotelBackend on a loopback
 * port. launchHome() signs that backend's guest in through ProfileUtil and Preference and builds
 * HomeActivity. await() polls a condition while driving the main looper. launchHome reads the
 * guest from the backend's data, so start must come first; the shown tests stop the backend when
 * done.
 */
package com.elrania.dedicatedpress

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.elrania.dedicatedpress.activities.HomeActivity
import com.elrania.dedicatedpress.backend.HotelBackend
import com.elrania.dedicatedpress.models.DataUser
import com.elrania.dedicatedpress.prefs.ProfileUtil
import com.elrania.dedicatedpress.utils.Preference
import com.google.gson.Gson
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.net.URL

// The host's part: the backend stand-in at RetrofitClient's address, and the signed-in guest.
object TestBackend {
    fun start(): HotelBackend {
        // A device's clock shows today; Robolectric's starts in 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // The port is picked once per JVM by briefly opening a ServerSocket on port 0. It is then
        // stored in the hotel.api.url property, so every later start reuses the same address. A
        // property set beforehand wins.
        val url = System.getProperty("hotel.api.url")
            ?: "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/".also { System.setProperty("hotel.api.url", it) }
        // The data file path is relative to the working directory unless the hotel.data property
        // names another. Its folder must also hold img/.
        return HotelBackend(File(System.getProperty("hotel.data", "stubs/backend/hotel-data.json")), URL(url).port)
    }

    // Signs in the data file's guest and opens the home screen.
    fun launchHome(backend: HotelBackend, extra: String = "", qr: String? = null, change: (DataUser) -> DataUser = { it }): ActivityController<HomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        val guest = backend.data["guest"].asJsonObject
        // change lets a test alter the parsed profile before sign-in, e.g. a copy with an empty
        // guestId.
        ProfileUtil.dataUser = change(Gson().fromJson(guest["profile"], DataUser::class.java))
        val preference = Preference(app)
        // A non-null qr replaces the data file's qr, which lets a test sign in with a session the
        // backend does not know.
        preference.save("qr_huesped", qr ?: guest["qr"].asString)
        listOf("languageId", "typeGuest", "newspaperCount").forEach { preference.save(it, guest[it].asString) }
        // extra names an intent extra whose value is always "7". Tests pass names such as
        // "idSurvey" or "tipo_chat".
        val intent = Intent(app, HomeActivity::class.java).putExtra(extra, "7")
        // setup() drives the activity through create, start, postCreate and resume, and makes it
        // visible.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        await { home.get().binding.listTitle != null }
        return home
    }

    /**
     * Checks the condition before each round, so a condition that is already true returns without
     * running the looper. Otherwise each 20 ms sleep lets background threads progress, and idle()
     * runs what they posted to the main thread. After ten seconds it fails the test.
     */
    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("Timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
