// Stand-in for the Flutter engine's BinaryMessenger: where each channel sets its handler.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Takes a MethodCallHandler here; Flutter's takes a BinaryMessageHandler.
     */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
