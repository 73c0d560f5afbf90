// Stand-in for Flutter's engine: runs no Dart, only holds the messenger.
package io.flutter.embedding.engine

import io.flutter.plugin.common.BinaryMessenger

/**
 * Takes no Context, unlike Flutter's engine.
 */
class FlutterEngine { val dartExecutor = DartExecutor() }
class DartExecutor { val binaryMessenger = BinaryMessenger() }
