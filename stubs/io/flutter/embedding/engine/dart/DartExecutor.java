// Stand-in for the Flutter engine's DartExecutor: it keeps the handler of each channel
// and plays the Dart side, which invokes methods on those channels.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map handlers = new HashMap();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    public void invokeMethod(String channel, String method, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = (MethodChannel.MethodCallHandler)handlers.get(channel);
        if(handler == null) {
            result.notImplemented();
        } else {
            // Runs the handler synchronously, unlike Flutter, which delivers calls asynchronously.
            handler.onMethodCall(new MethodCall(method), result);
        }
    }
}
