/*
 * Runs the guest home screen. On creation it binds the layout, starts the title and session
 * requests, chooses between the countdown, survey and home views, requests the notification count,
 * configures QuickBlox from the profile and signs the guest in. Loading is chained through
 * callbacks: the titles callback fills the bindings and only then starts the client-image and
 * carousel requests. The client-image callback starts a main-looper handler that rotates
 * background images until onDestroy clears it. Each task is created lazily and added as a
 * lifecycle observer on first use; a session answer with guest id "0" wipes the session and
 * returns to MainActivity.
 */
package com.elrania.dedicatedpress.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.app.NotificationCompat
import androidx.databinding.DataBindingUtil

import com.elrania.dedicatedpress.R
import com.elrania.dedicatedpress.adapters.AdapterCarousel
import com.elrania.dedicatedpress.databinding.ActivityHomeBinding
import com.elrania.dedicatedpress.models.ClientImages
import com.elrania.dedicatedpress.models.SimpleAnswer
import com.elrania.dedicatedpress.models.Title
import com.elrania.dedicatedpress.models.services.Carousel
import com.elrania.dedicatedpress.models.services.SessionResponse
import com.elrania.dedicatedpress.prefs.ProfileUtil
import com.elrania.dedicatedpress.quickblox.ui.activity.DialogsActivity
import com.elrania.dedicatedpress.tasks.CarouselTask
import com.elrania.dedicatedpress.tasks.ClientImagesTask
import com.elrania.dedicatedpress.tasks.CountNotificationTask
import com.elrania.dedicatedpress.tasks.SessionTask
import com.elrania.dedicatedpress.tasks.TitleTask
import com.elrania.dedicatedpress.tasks.UpdateTokenTask
import com.elrania.dedicatedpress.utils.AlertDialogCustom
import com.elrania.dedicatedpress.utils.Chronometer
import com.elrania.dedicatedpress.utils.ImageUtils
import com.elrania.dedicatedpress.utils.Preference
import com.elrania.dedicatedpress.utils.Utils
import com.elrania.dedicatedpress.webservices.CallbackObject
import com.elrania.dedicatedpress.webservices.WebServiceActivity
import com.quickblox.auth.session.QBSettings
import com.quickblox.core.QBEntityCallback
import com.quickblox.core.exception.QBResponseException
import com.quickblox.messages.services.QBPushManager
import com.quickblox.users.QBUsers
import com.quickblox.users.model.QBUser

import java.text.SimpleDateFormat

import org.json.JSONObject

class HomeActivity : WebServiceActivity(),
    View.OnClickListener,
    TitleTask.CallbackTitle,
    CarouselTask.CallbackCarousel,
    ClientImagesTask.CallbackClientImage,
    CountNotificationTask.CallbackCountNoti,
    CallbackObject<SimpleAnswer>,
    SessionTask.CallbackClientSession {

    /**
     * The first access calls setContentView, so the layout is inflated when onCreate first touches
     * binding.
     */
    internal val binding: ActivityHomeBinding by lazy {
        DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home)
    }

    /**
     * Lazy, so the task is built and registered as a lifecycle observer only when first started;
     * the other task fields follow the same pattern.
     */
    private val titleTask: TitleTask by lazy {
        TitleTask(this, this).also {
            lifecycle.addObserver(it)
        }
    }

    private val carouselTask: CarouselTask by lazy {
        CarouselTask(this, this).also {
            lifecycle.addObserver(it)
        }
    }

    private val clientImagesTask: ClientImagesTask by lazy {
        ClientImagesTask(this, this).also {
            lifecycle.addObserver(it)
        }
    }

    private val countNotificationTask: CountNotificationTask by lazy {
        CountNotificationTask(this, this).also {
            lifecycle.addObserver(it)
        }
    }

    internal val updateTokenTask: UpdateTokenTask by lazy {
        UpdateTokenTask(this, this).also {
            lifecycle.addObserver(it)
        }
    }

    private val sessionTask: SessionTask by lazy {
        SessionTask(this, this).also {
            lifecycle.addObserver(it)
        }
    }

    /**
     * Empty until the titles callback replaces it, so early taps on notifications or the newspaper
     * find no titles.
     */
    private var titles = arrayListOf<Title>()
    /**
     * Main-looper handler used only for background rotation; onDestroy clears everything posted to
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var APPLICATION_ID = ""
    private var AUTH_KEY = ""
    private var AUTH_SECRET = ""
    private var ACCOUNT_KEY = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.clickListener = this
        binding.home = true

        // Titles come first because their callback is what starts the client-image and carousel
        // requests.
        titleTask.start(Utils(this).languageId)

        sessionTask.start("${Preference(this).getValueString("qr_huesped")}")

        // showChronometer runs before setSurvey, and both can set home to false, so either view
        // can take over from home.
        showChronometer()

        setSurvey()

        setCountNotification()

        //Seteamos los esenciales de QuickBlox
        APPLICATION_ID = ProfileUtil.dataUser?.appKey!!
        AUTH_KEY = ProfileUtil.dataUser?.authKey!!
        AUTH_SECRET = ProfileUtil.dataUser?.authsec!!
        ACCOUNT_KEY = ProfileUtil.dataUser?.accKey!!
        // Badges start at "0" and keep it until getCountNoti replaces the notification count.
        binding.numChats = "0"
        binding.numNotification = "0"
        // The four keys come from ProfileUtil.dataUser through !!, so a missing profile or key
        // throws before this point; init and the account key must be set before loginQB signs in.
        QBSettings.getInstance().init(applicationContext, APPLICATION_ID, AUTH_KEY, AUTH_SECRET)
        //Cambiar Accounts_key
        QBSettings.getInstance().accountKey = ACCOUNT_KEY

        loginQB()

        // The listener bodies are empty, so subscription results are ignored.
        QBPushManager.getInstance().addListener(object : QBPushManager.QBSubscribeListener {
            override fun onSubscriptionCreated() {}

            override fun onSubscriptionError(e: Exception?, resultCode: Int) {}

            override fun onSubscriptionDeleted(success: Boolean) {}
        })
        //Notificacion acerca de chat
        intent.extras?.getString("tipo_chat")?.let {
            // A launch with a non-empty tipo_chat extra opens the chat dialogs at once; this
            // activity is not finished, so it stays beneath them.
            if (it.isNotEmpty()) {
                val intent = Intent(this, DialogsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imClima -> {
                val intent = Intent(this, WeatherActivity::class.java)
                startActivity(intent)
            }
            R.id.bottomSetting -> {
                val intent = Intent(this, LanguageActivity::class.java)
                startActivity(intent)
            }
            R.id.btnChat -> {
                val intent = Intent(this, DialogsActivity::class.java)
                startActivity(intent)
            }
            R.id.bottomNotify -> goToNotifications()
            R.id.btSendEnc -> {
            }
            R.id.bottomNewspaper -> getMyNewspaper()
            // Closing hides the countdown only; it does not set home back to true.
            R.id.imClose -> {
                binding.chronometer = false
            }
        }
    }

    private fun setCountNotification() {
        // Only a non-empty guest id starts the count request; otherwise the badge keeps its
        // initial "0".
        if (ProfileUtil.dataUser?.guestId.isNullOrEmpty().not()) {
            countNotificationTask.start(ProfileUtil.dataUser?.guestId!!)
        }
    }

    private fun goToNotifications() {
        val intent = Intent(this@HomeActivity, NotificationActivity::class.java)
        // The title whose idScreenTitle is "48" becomes the notification screen title; if several
        // match, the last wins, and if none match, no extra is sent.
        for (i in 0 until titles.size) {
            when (titles[i].idScreenTitle) {
                "48" -> intent.putExtra("titleNotification", titles[i].title)
            }
        }
        startActivity(intent)
    }

    private fun getMyNewspaper() {
        // With no newspapers, the alert shows titles[42], if loaded, instead of opening the list.
        if (Utils(this).newspaperCount == 0) AlertDialogCustom.createSimpleAlert(
            this,
            getString(R.string.dialog_title),
            titles.getOrNull(42)?.title.orEmpty()
        )
        else {
            val intent = Intent(this, MyNewspaperActivity::class.java)
            startActivity(intent)
        }
    }

    private fun showChronometer() {
        val typeGuest = Utils(this).typeGuest
        //Condición Fecha y Hora para cronometro
        val formatoDeFecha = SimpleDateFormat("yyyy-MM-dd 15:00:00")
        // The pattern's 15:00:00 is literal text, so parsing requires that suffix and formatting
        // today yields the same fixed time, making this a date-only comparison. If the admission
        // date is tomorrow, mTodate < mFromdate and a "hue" guest sees the countdown; on the
        // admission day or later it is hidden.
        try {
            val mFromdate = formatoDeFecha.parse(ProfileUtil.dataUser!!.admissionDate + " 15:00:00")
            //Obtenemos hoy
            val cal = Calendar.getInstance()
            val mTodate = formatoDeFecha.parse(formatoDeFecha.format(cal.time))
            if (mTodate!! >= mFromdate) binding.chronometer = false
            else if (typeGuest == "hue") {
                Chronometer(
                    this,
                    binding.tVDay,
                    binding.tVHour,
                    binding.tVMin,
                    binding.tVSec
                ).run()
                // The countdown replaces the home view.
                binding.chronometer = true
                binding.home = false
                binding.tvNameCrono.text = ProfileUtil.dataUser?.guestName
            } else binding.chronometer = false
        } catch (e: Exception) {
            // Any failure, including a null profile at the !! above or an unparsable admission
            // date, hides the countdown.
            binding.chronometer = false
        }
    }

    private fun setTitles(titles: ArrayList<Title>) {
        this.titles = titles
        binding.listTitle = titles
        binding.room = ProfileUtil.dataUser?.guestRoom
        binding.name = ProfileUtil.dataUser?.guestName

        // The chat button is hidden while no session has started.
        if (ProfileUtil.sessionStarted().not()) binding.bottomBar.btnChat.visibility =
            View.GONE

        // The text of the title with id "50" is stored in preferences under noChatService.
        for (i in 0 until titles.size) {
            when (titles[i].idScreenTitle) {
                "50" -> Preference(this).save("noChatService", titles[i].title)
            }
        }
    }

    private fun setSurvey() {
        // A non-empty idSurvey extra switches to the survey view and hides home.
        if (intent.extras?.getString("idSurvey", "").isNullOrEmpty().not() &&
            intent.extras?.getString("idSurvey", "")!!.isNotEmpty()
        ) {
            binding.survey = true
            binding.home = false
        }
    }

    override fun getTitles(titles: ArrayList<Title>) {
        setTitles(titles)
        // Both requests start only from here, so they run again on every titles callback.
        clientImagesTask.start()
        carouselTask.start(Utils(this).languageId)
    }

    override fun getCarousel(carousel: ArrayList<Carousel>) {
        binding.rvMenu.adapter = AdapterCarousel(this, carousel)
        binding.rvMenu.setHasFixedSize(true)
    }

    override fun getClientImage(response: ClientImages) {
        ImageUtils.setImageScale(
            this,
            response.clientLogo,
            binding.imLogo,
            700,
            365
        )
        // positionLogo "1" removes imSpace; any other value leaves it visible.
        if (response.positionLogo == "1") binding.imSpace.visibility = View.GONE
        // Images are collected in main, main2, main3 order, skipping empty strings, so the list
        // holds zero to three entries.
        val imageBackArray = arrayListOf<String>()
        if (response.clientImageMain.isNotEmpty()) imageBackArray.add(response.clientImageMain)
        if (response.clientImageMain2.isNotEmpty()) imageBackArray.add(response.clientImageMain2)
        if (response.clientImageMain3.isNotEmpty()) imageBackArray.add(response.clientImageMain3)
        // Every view the switcher creates is a full-size FIT_XY ImageView, so each background
        // fills the frame.
        binding.imBackground.setFactory {
            val imageView = ImageView(this)
            imageView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView
        }
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.imBackground.outAnimation = fadeOut
        binding.imBackground.inAnimation = fadeIn
        setImagesHandler(imageBackArray)
    }

    private fun setImagesHandler(list: ArrayList<String>) {
        // Sin imagenes de fondo no hay nada que rotar
        if (list.isEmpty()) return
        //Utilizamos el handler para cambiar las imagenes
        var count = -1
        handler.post(object : Runnable {
            override fun run() {
                // count starts at -1 and post runs the first tick at once, so index 0 shows
                // immediately; on reaching list.size it wraps to 0.
                count += 1
                if (count == list.size) {
                    count = 0
                    ImageUtils.setImageDrawable(
                        this@HomeActivity,
                        list[count],
                        binding.imBackground
                    )
                } else {
                    ImageUtils.setImageDrawable(
                        this@HomeActivity,
                        list[count],
                        binding.imBackground
                    )
                }
                // Each tick reschedules itself, so the background changes every 10000 ms until
                // onDestroy. With three images the order is 0, 1, 2, 0, 1, …
                handler.postDelayed(this, 10000)
            }
        }) //cada 10 segundos
    }

    override fun onDestroy() {
        // Removing every callback and message stops the self-rescheduling rotation, which would
        // otherwise keep running after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getCountNoti(count: String) {
        // A count such as "3" shows the badge with 3; "0" hides it.
        binding.notiSee = count.toInt() > 0
        binding.numNotification = count
    }

    private fun loginQB() {
        val user = QBUser()
        // The chat login is guestId, an underscore and the stored qr_huesped value; both sign-in
        // callbacks are empty, so a failed sign-in has no visible effect here.
        user.login =
            ProfileUtil.dataUser!!.guestId + "_" + Preference(this).getValueString("qr_huesped")
        user.password = ProfileUtil.dataUser!!.guestPass
        QBUsers.signIn(user).performAsync(object : QBEntityCallback<QBUser> {
            override fun onSuccess(result: QBUser?, bundle: Bundle?) {}

            override fun onError(e: QBResponseException?) {}
        })
        // Logged right after starting the asynchronous sign-in, so it shows the settings value,
        // not the sign-in result.
        Log.i("PushStatus->", "${QBSettings.getInstance().isEnablePushNotification}")
    }

    override fun obtainedValue(valor: SimpleAnswer) {}

    private fun sendNotification(messageTitle: String, messageBody: String, data: String) {
        Log.d("PUISH=====>", "msg-->$data")
        //Se obtiene el valor de la clave idMsg
        val msg = JSONObject(data)
        // get throws JSONException when idMsg is missing, as the constructor does for malformed
        // data.
        val idMsg = msg.get("idMsg").toString()

        val intent = Intent(this, NotificationActivity::class.java)

        // CLEAR_TOP reuses an existing NotificationActivity in the task by finishing the
        // activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("idNotification", idMsg)
        intent.putExtra("notification", true)
        intent.putExtra("messageTitle", messageTitle)
        intent.putExtra("messageBody", messageBody)
        // FLAG_IMMUTABLE is available from API 23, so older versions use UPDATE_CURRENT alone;
        // with request code 0, a repeat notification replaces the extras of the earlier pending
        // intent.
        val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flag)
        val channelId: String = getString(R.string.default_notification_channel_id)
        val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_noticacioncilla)
                .setContentTitle(messageTitle)
                .setContentInfo(getString(R.string.fcm_message))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels are needed from API 26, and creating one whose id already exists is a no-op, so
        // doing it on every call before notify is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId, "General",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // The fixed id 0 makes each new notification replace the previous one.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun getSessionUser(sessionResponse: SessionResponse) {
        // A guest id of "0" ends the session: the profile and preferences are cleared, and
        // finishAffinity closes this task's activities, leaving MainActivity.
        if (sessionResponse.answer.id_huesped == "0") {
            val pref = Preference(this)
            ProfileUtil.closeSession()
            pref.clearSharedPreference()

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finishAffinity()
        }
    }
}
