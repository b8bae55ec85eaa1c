/*
 * Collects learned word IDs from private SharedPreferences through the Context it keeps. Each call
 * reads the file anew, and the list comes back in the map's iteration order.
 */
package data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LearnedWordsReader {
    private final Context context;

    public LearnedWordsReader(Context context) {
        this.context = context;
    }

    public List getLearnedWordIds() {
        // list of the word IDs whose flag in ms_learned_words SharedPreferences is true
        List result = new ArrayList();
        Map flags = context.getSharedPreferences(
                "ms_learned_words",
                Context.MODE_PRIVATE).getAll();
        for(Map.Entry<String, Object> entry: (Set<Map.Entry<String, Object>>)flags.entrySet()) {
            // Entries stored as false or as a non-Boolean value are skipped, and an empty file
            // gives an empty list.
            if(Boolean.TRUE.equals(entry.getValue())) {
                result.add(entry.getKey());
            }
        }
        return result;
    }
}
