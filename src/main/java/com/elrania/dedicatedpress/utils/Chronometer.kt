/*
 * Runs on the view's thread, rewriting four text views with the time left and reposting itself
 * through tVSec until the time left reaches zero.
 */
package com.elrania.dedicatedpress.utils

import android.content.Context
import android.widget.TextView
import com.elrania.dedicatedpress.prefs.ProfileUtil
import java.text.SimpleDateFormat
import java.util.Locale

// Counts down to 15:00 of the guest's admission date, each second while its views are shown.
class Chronometer(
    context: Context,
    private val tVDay: TextView,
    private val tVHour: TextView,
    private val tVMin: TextView,
    private val tVSec: TextView
) : Runnable {

    /**
     * Read once at construction: ProfileUtil.dataUser must be set and admissionDate must parse as
     * yyyy-MM-dd, or construction throws.
     */
    private val admission = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        .parse(ProfileUtil.dataUser!!.admissionDate + " 15:00")!!.time

    override fun run() {
        // Negative time is clamped to 0; 90061 seconds shows 1 day, 1 hour, 1 minute and 1 second.
        val seconds = maxOf(0L, admission - System.currentTimeMillis()) / 1000
        tVDay.text = (seconds / 86400).toString()
        tVHour.text = (seconds / 3600 % 24).toString()
        tVMin.text = (seconds / 60 % 60).toString()
        tVSec.text = (seconds % 60).toString()
        if (seconds > 0) tVSec.postDelayed(this, 1000)
    }
}
