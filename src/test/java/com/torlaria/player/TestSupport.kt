package com.torlaria.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlaria.player.data.repository.SessionManager
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.IptvStandInServer

/** The known device and accounts of stubs/server/data.json. */
const val KNOWN_MAC = "02:1A:2B:3C:4D:5E"
const val KNOWN_KEY = "K7M2QX"

/** The stand-in server: the one at -Dbackend.url when given, else one started here. */
val serverUrl: String by lazy {
    System.getProperty("backend.url") ?: IptvStandInServer(0, Path.of(System.getProperty("stubs.dir"), "data.json"))
        .apply { start() }.baseUrl()
}

fun session() = SessionManager(RuntimeEnvironment.getApplication())

fun loginDevice(mac: String = KNOWN_MAC, key: String = KNOWN_KEY) = session().apply {
    backendUrl = serverUrl
    deviceMac = mac
    deviceKey = key
    activeMode = "device"
}

fun loginXtream(user: String = "alice", pass: String = "secret1") = session().apply {
    xtreamHost = serverUrl
    xtreamUser = user
    xtreamPass = pass
    activeMode = "xtream"
}

/** Runs the main looper, with real time for network threads, until the condition holds. */
fun await(what: String, seconds: Long = 10, condition: () -> Boolean) {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (!condition()) {
        assertTrue("timed out waiting for $what", System.nanoTime() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
}

/** Starts the activity that the given one started last. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertTrue("expected ${type.simpleName}, got $intent", intent?.component?.className == type.name)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Every shown text on the screen, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The root of the layout that the activity set as its content, for its binding's bind(). */
fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
