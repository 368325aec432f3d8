/*
 * Subclasses supply four things: the service id, the Retrofit call for an encrypted cod string, a
 * validity check and the handling of a valid body. The base joins the parameters, encrypts them,
 * enqueues the call and routes the answer, keeping only the latest call for cancelling.
 */
package com.elrania.dedicatedpress.webservices

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * startWS sends the service id and parameters, encrypted, as cod. On the main thread a valid answer
 * goes to processResponse, else to failedResult; a destroyed lifecycle cancels the call.
 */
abstract class WSBaseTask<T, C : CallbackBase>(val context: Context, val callback: C) :
    DefaultLifecycleObserver {

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * startWS overwrites this, so after two starts onDestroy cancels only the second call.
     */
    private var call: Call<T>? = null

    protected fun startWS(vararg params: String) {
        val text = listOf(setIdService(), *params).joinToString(SEPARATOR)
        // NO_WRAP keeps the Base64 text free of line breaks.
        val called = createCalled(Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()), Base64.NO_WRAP))
        call = called
        called.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) = deliver(call) {
                // Retrofit gives a null body for non-2xx responses, so the subclasses here, which
                // reject null, send those answers to failedResult.
                if (validAnswer(response.body())) processResponse(response.body()) else callback.failedResult()
            }

            override fun onFailure(call: Call<T>, t: Throwable) = deliver(call) {
                Log.w("WSBaseTask", "Service ${setIdService()} failed", t)
                callback.failedResult()
            }
        })
    }

    private fun deliver(call: Call<T>, action: () -> Unit) {
        // The cancel check runs on the main thread just before the action, so nothing reaches the
        // callback after onDestroy has cancelled the call.
        mainHandler.post { if (!call.isCanceled) action() }
    }

    /**
     * Runs only if the task has been added as an observer to a lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        call?.cancel()
    }

    abstract fun createCalled(encryptedParameters: String): Call<T>

    abstract fun validAnswer(response: T?): Boolean

    abstract fun processResponse(response: T?)

    abstract fun setIdService(): String

    companion object {
        private const val CIPHER_KEY = "DpR3ss!Hotel#Key"
        const val SEPARATOR = "|"

        // The AES cipher of cod, which the backend shares.
        fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            init(mode, SecretKeySpec(CIPHER_KEY.toByteArray(), "AES"))
        }
    }
}
