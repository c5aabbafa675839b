/*
 * Holds one process-wide list of past search keywords. It is loaded from preferences as JSON when
 * the single instance is made, and written back whole after each change.
 */
package cache;

import android.content.Context;

import common.JsonConverter;
import common.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search keywords typed before, newest first, kept in preferences.
 */
public class HistoryManager {
    private static HistoryManager instance;
    private final Context context;
    private final ArrayList<String> history = new ArrayList<>();

    private HistoryManager(Context context) {
        // The application context is held, since the instance lives as long as the process.
        this.context = context.getApplicationContext();
        loadHistory();
    }

    public static synchronized HistoryManager getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryManager(context);
        }
        return instance;
    }

    public void loadHistory() {
        // Cleared first so a reload replaces the list instead of doubling it; a null parse result
        // leaves it empty.
        history.clear();
        List<String> saved = JsonConverter.parseObjectList(PrefsUtils.getString(context, "search_history", null), String.class);
        if (saved != null) {
            history.addAll(saved);
        }
    }

    /**
     * A keyword searched again moves to the front.
     */
    public void addHistory(String keyword) {
        // Since every add removes before inserting, a keyword is never listed twice, e.g. [b, a]
        // plus a gives [a, b].
        history.remove(keyword);
        history.add(0, keyword);
        PrefsUtils.put(context, "search_history", JsonConverter.toJson(history));
    }

    public ArrayList<String> getHistory() {
        // Returns the held list itself, not a copy.
        return history;
    }

    public boolean hasHistory() {
        return !history.isEmpty();
    }

    public void clearHistory() {
        history.clear();
        PrefsUtils.put(context, "search_history", (String) null);
    }
}
