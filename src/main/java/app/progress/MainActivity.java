/*
 * Serves a method channel named "app.progress" once the Flutter engine is configured: an
 * "exportProgress" call is answered by a ProgressExporter built on this activity, and any other
 * method gets notImplemented.
 */
package app.progress;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "app.progress")
                .setMethodCallHandler((call, result) -> {
                    // Calling equals on the literal keeps a null method name from throwing.
                    if("exportProgress".equals(call.method)) {
                        new ProgressExporter(this).exportProgress(result);
                    } else {
                        result.notImplemented();
                    }
                });
    }
}
