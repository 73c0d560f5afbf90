// Start (-Dtest=Start) and one test a job.
package com.quanetia.chinesewritershared

import android.content.Intent
import android.net.Uri
import com.quanetia.chinesewriter.ChineseWriter
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A file path becomes an ACTION_VIEW intent with a file URI, and a pack becomes the
 * "pack-characters" extra; with both null the intent is bare, which the last test uses to clear
 * the pack.
 */
fun intent(pack: String? = null, file: String? = null) =
    (file?.let { Intent(Intent.ACTION_VIEW, Uri.fromFile(File(it))) } ?: Intent()).apply { pack?.let { putExtra("pack-characters", it) } }
/**
 * setup() runs the activity through create, start and resume, so the channel handler is registered
 * before ask is called.
 */
fun start(intent: Intent, app: Class<out ChineseWriterActivity> = ChineseWriter::class.java) =
    Robolectric.buildActivity(app, intent).setup()
/**
 * Through the stub messenger the handler answers before this returns, so the reply is the value
 * itself; with no handler on that channel it is null.
 */
fun ChineseWriterActivity.ask() =
    flutterEngine.dartExecutor.binaryMessenger.invokeMethod("com.quanetia.chinesewriter.intent", "getIntentPack")
val none = mapOf<String, Any>()

@RunWith(RobolectricTestRunner::class)
class Start {
    @Test fun start() {
        // The "app" property names the activity class, and asSubclass throws if that class is not
        // a ChineseWriterActivity.
        val app = Class.forName(System.getProperty("app", ChineseWriter::class.java.name)).asSubclass(ChineseWriterActivity::class.java)
        val activity = start(intent(System.getProperty("pack"), System.getProperty("file")), app).get()
        // Asking twice shows whether the pack is handed out only once.
        repeat(2) { println(activity.ask()) }
    }
}

@RunWith(RobolectricTestRunner::class)
class ChineseWriterTest {
    /**
     * JUnit builds a fresh instance for each test, so each test gets its own temp file.
     */
    val file = File.createTempFile("pack", ".txt").apply { writeText("中文\n写字\n") }.path
    val filePack = mapOf("data" to "中文\n写字\n", "fromTrainchinese" to false)
    @Test fun liteAppHandsOutPackOnce() {
        val app = start(intent("4e2d"), com.quanetia.chinesewriterlite.ChineseWriter::class.java).get()
        // The first answer carries the pack and the second is empty.
        assertEquals(listOf(mapOf("data" to "pack.app\n4e2d", "fromTrainchinese" to true), none), List(2) { app.ask() })
    }
    @Test fun fileGivesItsTextOrNothing() {
        assertEquals(filePack, start(intent(file = file)).get().ask())
        File(file).delete()
        // Once the file is gone, the same intent yields an empty map, not an error.
        assertEquals(none, start(intent(file = file)).get().ask())
    }
    @Test fun newIntentReplacesOrClearsPack() {
        val app = start(intent("4e2d")).newIntent(intent(file = file))
        assertEquals(filePack, app.get().ask())
        // A pack intent replaces the file pack, and a bare intent then leaves nothing.
        assertEquals(none, app.newIntent(intent("4e2d")).newIntent(intent()).get().ask())
    }
}
