/*
 * Takes content handed to the app by an intent and passes it to the Flutter side when asked. Both
 * onCreate and onNewIntent run checkIntent. It stores a pack built from a character extra, or from
 * the text of a content or file URI. The method channel returns that pack once as a map and then
 * clears it, so intentPack is the only state the two paths share.
 */
package com.quanetia.chinesewritershared

import android.content.Intent
import android.os.Bundle
import android.util.Log
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

open class ChineseWriterActivity : FlutterActivity() {

    private var intentPack: IntentPack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkIntent()
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.quanetia.chinesewriter.intent"
        ).setMethodCallHandler { call: MethodCall, result: MethodChannel.Result ->
            if (call.method == "getIntentPack") {
                // The pack is handed out once and then cleared.
                intentPack?.let {
                    result.success(
                        mapOf(
                            "data" to it.data,
                            "fromTrainchinese" to it.fromTrainchinese,
                        )
                    )
                    intentPack = null
                } ?: run {
                    // With no pack pending, an empty map is returned so the call still succeeds.
                    result.success(mapOf<String, Any>())
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes checkIntent read the new intent instead of the launch one.
        setIntent(intent)
        checkIntent()
    }

    private fun checkIntent() {
        // Cleared first, so a new intent without usable content drops any earlier pack that was
        // never delivered.
        intentPack = null
        if (intent.hasExtra("pack-characters")) {
            val hex = intent.getStringExtra("pack-characters")
            // The extra's text gets a fixed header line in front of it, and the pack is flagged
            // with fromTrainchinese set to true.
            intentPack = IntentPack("pack.app\n$hex", true)
        }
        else try {
            when (intent.scheme) {
                "content",
                "file" -> {
                    val uri = intent.data

                    if (uri == null || uri.encodedPath == null) {
                        intentPack = null
                    }
                    else {
                        val inputStream = context.contentResolver.openInputStream(uri)
                        val text = inputStream?.bufferedReader()?.use {
                            it.readText()
                        }
                        // The whole stream is read as text, and a null stream from the resolver
                        // leaves no pack.
                        intentPack = if (text == null) null else IntentPack(text, false)
                    }
                }
                else -> {
                    // Other schemes carry no file to read.
                }
            }
        }
        catch (t: Throwable) {
            // Any failure while opening or reading the URI is only logged, and intentPack stays
            // null.
            Log.w("ChineseWriter", "Could not read the shared file", t)
        }
    }
}
