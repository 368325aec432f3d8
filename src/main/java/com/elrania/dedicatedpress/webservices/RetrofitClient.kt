/*
 * Builds Retrofit instances for the backend, all on the same base URL with a Gson converter. The
 * client getter lazily creates one with 20 s timeouts and caches it in retrofitA. Two eagerly
 * built instances with 60 s timeouts serve createService and createImageService. Each of these
 * three instances gets its own OkHttpClient.
 */
package com.elrania.dedicatedpress.webservices

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit client.
 */
object RetrofitClient {

    // The backend's address: the system property hotel.api.url, else the hotel's own.
    private val baseUrl = System.getProperty("hotel.api.url", "https://hotel-api.example/")

    /**
     * Public and mutable: setting it to null makes the next client access build a new instance.
     */
    var retrofitA: Retrofit? = null

    val client: Retrofit
        get() {
            if (retrofitA == null) {
                val interceptor = HttpLoggingInterceptor()
                // BODY level logs headers and full bodies of every request and response.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val client = OkHttpClient.Builder()
                        .addInterceptor(interceptor)
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build()


                retrofitA = Retrofit.Builder()
                        .client(client)
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
            }
            return retrofitA!!

        }

    /**
     * Kept as a builder, so each build() below creates a distinct OkHttpClient with the same
     * settings.
     */
    private val clientHTTP = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })

    private val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientHTTP.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private val retrofitImg = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientHTTP.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }
    fun <S> createImageService(serviceClass: Class<S>): S {
        return retrofitImg.create(serviceClass)
    }
}
