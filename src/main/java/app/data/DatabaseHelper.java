/*
 * Holds nothing: the constructor ignores its context and the class has no members.
 */
package app.data;

import android.content.Context;

/** Created by the live list and not used further; the app's data lives in AppDatabase (Room). */
public class DatabaseHelper {
    public DatabaseHelper(Context context) {
    }
}
