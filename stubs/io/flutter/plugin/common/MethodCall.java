// Stand-in for the Flutter engine's MethodCall: the name of the method that the Dart side invokes.
package io.flutter.plugin.common;

public class MethodCall {
    /**
     * Carries no arguments, unlike Flutter's MethodCall.
     */
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}
