/*
 * Runs web-service tasks against HotelBackend with the test as every callback. Values and the word
 * "success" are appended to answers in arrival order, and failedResult only counts. Each test
 * waits with TestBackend.await until the expected number of callbacks has arrived.
 */
package com.elrania.dedicatedpress.tasks

import com.elrania.dedicatedpress.TestBackend
import com.elrania.dedicatedpress.models.SimpleAnswer
import com.elrania.dedicatedpress.models.Title
import com.elrania.dedicatedpress.webservices.CallbackObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TasksTest : CallbackObject<SimpleAnswer>, TitleTask.CallbackTitle, CountNotificationTask.CallbackCountNoti {
    private val answers = mutableListOf<Any>()
    private var failures = 0
    override fun obtainedValue(valor: SimpleAnswer) { answers.add(valor.answer) }
    override fun getTitles(titles: ArrayList<Title>) { answers.add(titles) }
    override fun getCountNoti(count: String) { answers.add(count) }
    override fun successfulResult() { answers.add("success") }
    override fun failedResult() { failures++ }

    private val context = RuntimeEnvironment.getApplication()
    private val backend = TestBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun updateTokenAnswerReachesItsCallback() {
        UpdateTokenTask(context, this).start("1021", "token-1")
        // The token answer "ok" must come before successfulResult.
        TestBackend.await { answers.size == 2 }
        assertEquals(listOf("ok", "success"), answers)
        // The backend keeps each token under the id it was sent for, here "1021".
        assertEquals("token-1", backend.tokens["1021"])
    }

    @Test
    fun rejectedAnswerAndFailedCallReachTheFailureCallback() {
        // The backend answers an empty title array for a language without titles, and that must
        // reach failedResult rather than getTitles.
        TitleTask(context, this).start("9") // a language with no titles
        TestBackend.await { failures == 1 }
        // With the server stopped, the next request cannot connect, which must also end in
        // failedResult.
        backend.stop()
        CountNotificationTask(context, this).start("1021")
        TestBackend.await { failures == 2 }
        assertEquals(emptyList<Any>(), answers)
    }
}
