/*
 * Seeds several private preference files with sample progress, then starts MainActivity under
 * Robolectric. It then calls exportProgress over the "app.progress" channel, the same way the Dart
 * side would. The handler answers synchronously, so the printed line shows either the exported map
 * or a not-implemented notice.
 */
package app.progress;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start: run by `mvn -B test -Dtest=ExportProgressExample`, it prints the progress that MainActivity exports.
@RunWith(RobolectricTestRunner.class)
public class ExportProgressExample {
    /**
     * JUnit runs this as a test, but it asserts nothing and only prints.
     */
    @Test
    public void run() {
        // progress as the earlier, native app left it
        Context context = RuntimeEnvironment.getApplication();
        // Each commit() returns only after the values are written, so every value is stored before
        // the activity is created and the export reads them.
        context.getSharedPreferences("ms_achievements_activities", Context.MODE_PRIVATE).edit()
                .putBoolean("achievements_stars_5", true).putInt("ms_achievements_activities", 3).commit();
        context.getSharedPreferences("ms_statistics", Context.MODE_PRIVATE).edit()
                .putInt("ms_statistics_listening", 12).putInt("ms_statistics_reading", 7).commit();
        context.getSharedPreferences("ms_daily_goal", Context.MODE_PRIVATE).edit()
                .putInt("ms_daily_goal", 20).putInt("ms_daily_goal_count", 4).commit();
        context.getSharedPreferences("ms_theme", Context.MODE_PRIVATE).edit()
                .putString("ms_theme", "dark").commit();
        context.getSharedPreferences("ms_alarm", Context.MODE_PRIVATE).edit()
                .putString("ms_alarm_time", "19:30").commit();
        context.getSharedPreferences("ms_sound_effects", Context.MODE_PRIVATE).edit()
                .putBoolean("ms_sound_effects", false).commit();
        context.getSharedPreferences("ms_languageCell", Context.MODE_PRIVATE).edit()
                .putString("ms_languageCell", "es").commit();
        context.getSharedPreferences("ms_rate", Context.MODE_PRIVATE).edit()
                .putBoolean("ms_rate", true).commit();
        // Both IDs are stored as true, so LearnedWordsReader returns both of them.
        context.getSharedPreferences("ms_learned_words", Context.MODE_PRIVATE).edit()
                .putBoolean("animals_cat", true).putBoolean("adjectives_2_curious", true).commit();
        // The keys mix upper and lower case, and ProgressExporterTest expects upper-case keys to
        // come out lower-cased in the export.
        context.getSharedPreferences("ms_practice_stars", Context.MODE_PRIVATE).edit()
                .putInt("ANIMALS_LISTENING", 3).putInt("dates_phoneme", 2).commit();

        // setup() drives the activity through creation, which calls configureFlutterEngine and
        // registers the channel handler. If invokeMethod ran before this point, it would find no
        // handler and answer notImplemented.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The anonymous Result prints whichever answer the handler gives.
        activity.getFlutterEngine().getDartExecutor().invokeMethod("app.progress", "exportProgress", new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("exportProgress: " + result);
            }

            @Override
            public void notImplemented() {
                System.out.println("exportProgress: not implemented");
            }
        });
    }
}
