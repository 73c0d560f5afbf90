// Stand-in for Flutter's channels: the messenger keeps handlers, plays Dart's calls.
package io.flutter.plugin.common

class BinaryMessenger {
    internal val handlers = HashMap<String, MethodChannel.MethodCallHandler>()
    /**
     * Answers at once, unlike Flutter's asynchronous calls; no handler gives null.
     */
    fun invokeMethod(channel: String, method: String): Any? {
        var reply: Any? = null
        handlers[channel]?.onMethodCall(MethodCall(method)) { reply = it }
        return reply
    }
}
class MethodCall(val method: String)
class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler { fun onMethodCall(call: MethodCall, result: Result) }
    fun interface Result { fun success(result: Any?) }
    fun setMethodCallHandler(handler: MethodCallHandler) { messenger.handlers[name] = handler }
}
