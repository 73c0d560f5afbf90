// Stand-in for Flutter's activity: gives its engine to configureFlutterEngine; runs no Dart.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    /**
     * Never null here, unlike Flutter's, whose engine may be null.
     */
    val flutterEngine = FlutterEngine()
    val context get() = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureFlutterEngine(flutterEngine)
    }
    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}
