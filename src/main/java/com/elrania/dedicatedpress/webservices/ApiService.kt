/*
 * Retrofit interface for the hotel backend. Every method POSTs to the same relative path
 * DataSMobileV2 and sends one encrypted string as the cod query parameter, so the backend can tell
 * operations apart only by the content of cod. Gson decodes each reply into the declared type.
 * Methods returning ArrayList expect a top-level JSON array, while the rest expect a JSON object.
 * Instances come from RetrofitClient.createService, as in SessionTask, which calls
 * getSessionActive. The returned Call does nothing until the caller executes or enqueues it.
 */
package com.elrania.dedicatedpress.webservices

import com.elrania.dedicatedpress.models.Language
import com.elrania.dedicatedpress.models.Newspapers
import com.elrania.dedicatedpress.models.SimpleAnswer
import com.elrania.dedicatedpress.models.Title
import com.elrania.dedicatedpress.models.services.Carousel
import com.elrania.dedicatedpress.models.services.ClientImagesResponse
import com.elrania.dedicatedpress.models.services.ClientServiceResponse
import com.elrania.dedicatedpress.models.services.CountNotificationResponse
import com.elrania.dedicatedpress.models.services.DayEventResponse
import com.elrania.dedicatedpress.models.services.EventsResponse
import com.elrania.dedicatedpress.models.services.ExternalService
import com.elrania.dedicatedpress.models.services.Gallery
import com.elrania.dedicatedpress.models.services.GeneralSettingResponse
import com.elrania.dedicatedpress.models.services.InternalService
import com.elrania.dedicatedpress.models.services.MenuSummaryResponse
import com.elrania.dedicatedpress.models.services.NotificationsResponse
import com.elrania.dedicatedpress.models.services.ReservationResponse
import com.elrania.dedicatedpress.models.services.ServiceAloneResponse
import com.elrania.dedicatedpress.models.services.SessionResponse
import com.elrania.dedicatedpress.models.services.SettingResponse
import com.elrania.dedicatedpress.models.services.ShowNewspaper
import com.elrania.dedicatedpress.models.services.Summary
import com.elrania.dedicatedpress.models.services.WeatherResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    /**
     * The reply must be one JSON object; a body Gson cannot parse reaches the callback's failure
     * path instead of a null result.
     */
    @POST("DataSMobileV2")
    fun getClientService(@Query("cod") encryptedValue: String): Call<ClientServiceResponse>

    /**
     * The reply must be a bare JSON array, which is why the type is ArrayList rather than a
     * wrapper object.
     */
    @POST("DataSMobileV2")
    fun getExternalService(@Query("cod") encryptedValue: String): Call<ArrayList<ExternalService>>

    @POST("DataSMobileV2")
    fun getSimpleAnswer(@Query("cod") encryptedValue: String): Call<SimpleAnswer>

    @POST("DataSMobileV2")
    fun getSetting(@Query("cod") encryptedValue: String): Call<SettingResponse>

    @POST("DataSMobileV2")
    fun getInternalService(@Query("cod") encryptedValue: String): Call<ArrayList<InternalService>>

    /**
     * Declared on the same path and query as the rest. Whether it goes through createService or
     * createImageService is decided by the caller.
     */
    @POST("DataSMobileV2")
    fun getClientImage(@Query("cod") encryptedValue: String): Call<ClientImagesResponse>

    @POST("DataSMobileV2")
    fun getSummary(@Query("cod") encryptedValue: String): Call<ArrayList<Summary>>

    @POST("DataSMobileV2")
    fun getSummaryMenu(@Query("cod") encryptedValue: String): Call<MenuSummaryResponse>

    /**
     * Single-object reply; the parameter content in cod is all that distinguishes it from
     * getClientService.
     */
    @POST("DataSMobileV2")
    fun getServiceAlone(@Query("cod") encryptedValue: String): Call<ServiceAloneResponse>

    @POST("DataSMobileV2")
    fun getEventsData(@Query("cod") encryptedValue: String): Call<EventsResponse>

    @POST("DataSMobileV2")
    fun getScheduleData(@Query("cod") encryptedValue: String): Call<DayEventResponse>

    @POST("DataSMobileV2")
    fun getGeneralSetting(@Query("cod") encryptedValue: String): Call<GeneralSettingResponse>

    /**
     * Weather data also goes through the backend's single endpoint, not a separate weather host.
     */
    @POST("DataSMobileV2")
    fun getWeather(@Query("cod") encryptedValue: String): Call<WeatherResponse>

    /**
     * Array reply: an empty JSON array yields an empty list, not null.
     */
    @POST("DataSMobileV2")
    fun getCarousel(@Query("cod") encryptedValue: String): Call<ArrayList<Carousel>>

    @POST("DataSMobileV2")
    fun getNotifications(@Query("cod") encryptedValue: String): Call<NotificationsResponse>

    @POST("DataSMobileV2")
    fun getCountNotifications(@Query("cod") encryptedValue: String): Call<CountNotificationResponse>

    @POST("DataSMobileV2")
    fun getReservations(@Query("cod") encryptedValue: String): Call<ReservationResponse>

    /**
     * SessionTask uses this one; the reply wraps the guest session under respuesta.
     */
    @POST("DataSMobileV2")
    fun getSessionActive(@Query("cod") encryptedValue: String): Call<SessionResponse>

    @POST("DataSMobileV2")
    fun getLanguage(@Query("cod") encryptedValue: String): Call<ArrayList<Language>>

    @POST("DataSMobileV2")
    fun getTitles(@Query("cod") encryptedValue: String): Call<ArrayList<Title>>

    @POST("DataSMobileV2")
    fun getNewspapers(@Query("cod") encryptedValue: String): Call<ArrayList<Newspapers>>

    /**
     * Same request shape as the get methods despite the different name prefix; the reply is an
     * array.
     */
    @POST("DataSMobileV2")
    fun showNewspaper(@Query("cod") encryptedValue: String): Call<ArrayList<ShowNewspaper>>

    /**
     * Array reply, handled like the other list endpoints.
     */
    @POST("DataSMobileV2")
    fun getGallery(@Query("cod") encryptedValue: String): Call<ArrayList<Gallery>>
}
