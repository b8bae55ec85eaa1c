package data;

import android.content.Context;

import java.util.Map;

public class PracticeStatsReader {
    private final Context context;

    public PracticeStatsReader(Context context) {
        this.context = context;
    }

    /**
     * Returns every stored entry unfiltered, including zero counts and values of other types.
     */
    public Map getPracticeStars() {
        // map of practice IDs and stars count from ms_practice_stars SharedPreferences
        return context.getSharedPreferences(
                "ms_practice_stars",
                Context.MODE_PRIVATE).getAll();
    }
}
