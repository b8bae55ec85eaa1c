/*
 * Tests the progress export under Robolectric. Each test seeds private preference files, then
 * calls ProgressExporter directly or through MainActivity's channel. The map it captures is then
 * compared with the expected nested maps and lists.
 */
package app.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ProgressExporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Keeps the last answer. success casts to Map, so a non-map result throws ClassCastException,
     * and notImplemented only sets the flag.
     */
    static class Answer implements MethodChannel.Result {
        Map success;
        boolean notImplemented;

        @Override
        public void success(Object result) {
            success = (Map)result;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }
    }

    /**
     * Returns an editor that callers must commit() so the values are stored before the export
     * reads them.
     */
    private SharedPreferences.Editor prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    /**
     * Skips the channel and calls the exporter directly. The result is null if the exporter never
     * called success.
     */
    private Map export() {
        Answer answer = new Answer();
        new ProgressExporter(context).exportProgress(answer);
        return answer.success;
    }

    @Test
    public void exportsProgressThroughTheActivityChannel() {
        prefs("ms_achievements_activities").putBoolean("achievements_stars_5", true).commit();
        prefs("ms_statistics").putInt("ms_statistics_review", 2).commit();
        prefs("ms_daily_goal").putString("ms_daily_goal_date_today", "2026-12-10").commit();
        prefs("ms_learned_words").putBoolean("animals_cat", true).commit();
        prefs("ms_theme").putString("ms_theme", "dark").commit();
        prefs("ms_practice_stars").putInt("animals_listening", 2).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Answer answer = new Answer();
        activity.getFlutterEngine().getDartExecutor().invokeMethod("app.progress", "exportProgress", answer);

        // Prefixes are dropped and keys renamed: for example, "achievements_stars_5" set true
        // becomes "gotten" ["stars_5"], and statistics "review" 2 becomes counters "reviewing" 2.
        // Settings also carry sounds_effects true and rate false, although only the theme was
        // stored.
        assertEquals(Map.of(
                "achievements", Map.of("gotten", List.of("stars_5")),
                "counters", Map.of("reviewing", 2),
                "daily_goal", Map.of("date_today", "2026-12-10"),
                "learned_words", Map.of("animals", List.of("cat")),
                "settings", Map.of("theme", "dark", "sounds_effects", true, "rate", false),
                "stars", Map.of("animals", Map.of("listening", 2))), answer.success);

        // A fresh Answer keeps the flag from carrying over from the first call. A method other
        // than exportProgress must get notImplemented.
        answer = new Answer();
        activity.getFlutterEngine().getDartExecutor().invokeMethod("app.progress", "importProgress", answer);
        assertTrue(answer.notImplemented);
    }

    // on a Turkish phone too, where "I" lowercases to a dotless "ı"
    @Test
    @Config(qualifiers = "tr")
    public void starsAreCappedRenamedAndLowerCased() {
        // Star counts are capped at 3, so 5 becomes 3, and an entry with 0 stars is dropped, so no
        // "animals" category appears. Keys are lower-cased, and some categories are renamed, as
        // the expected map shows.
        prefs("ms_practice_stars")
                .putInt("animals_reading", 0)
                .putInt("ANIMALS_2_LISTENING", 5)
                .putInt("dates_phoneme", 2)
                .putInt("food_2_reading", 1)
                .putInt("objects_writing", 1)
                .putInt("objects_2_review", 3)
                .commit();

        assertEquals(Map.of(
                "animals_2", Map.of("listening", 3),
                "week", Map.of("romanization", 2),
                "breakfast", Map.of("reading", 1),
                "living_room", Map.of("writing", 1),
                "bedroom", Map.of("review", 3)), export().get("stars"));
    }

    @Test
    public void learnedWordsGoUnderTheirExportCategory() {
        prefs("ms_learned_words")
                .putBoolean("adjectives_2_curious", true)
                .putBoolean("adjectives_2_calm", true)
                .putBoolean("unknown_word", true)
                .putBoolean("animals_dog", false)
                .commit();

        // "adjectives_2_curious" is filed under adjectives_3 while "adjectives_2_calm" stays under
        // adjectives_2. Neither "unknown_word" nor the false "animals_dog" appears.
        assertEquals(Map.of(
                "adjectives_3", List.of("curious"),
                "adjectives_2", List.of("calm")), export().get("learned_words"));
    }

    @Test
    public void emptyValuesAreLeftOutAndSettingsKeepTheirDefaults() {
        // Zero values are left out: ms_achievements_daily 0 produces no achievements entry and
        // ms_daily_goal_done 0 is dropped, while ms_daily_goal_count 7 is kept as count_total 7.
        prefs("ms_achievements_activities").putInt("ms_achievements_daily", 0).commit();
        prefs("ms_statistics").putInt("ms_statistics_listening", 4).commit();
        prefs("ms_daily_goal").putInt("ms_daily_goal_done", 0).putInt("ms_daily_goal_count", 7).commit();

        Map exported = export();
        assertEquals(Map.of("listening", 4), exported.get("counters"));
        assertEquals(Map.of("count_total", 7), exported.get("daily_goal"));
        // Settings appear with sounds_effects true and rate false even though no settings file was
        // written.
        assertEquals(Map.of("sounds_effects", true, "rate", false), exported.get("settings"));
    }
}
