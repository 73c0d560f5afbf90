// Stand-in for Flutter's generated registrant: no Dart plugins are known, so none register.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant { fun registerWith(flutterEngine: FlutterEngine) {} }
