/*
 * Stores and reads one boolean, key "FIRST", in a private preferences file named after the
 * package, so callers can tell whether this is the first launch.
 */
package factory.reset.forandroidphone.resetphones.MaterialIntro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class FirstLaunchChecker {

    public static void putSharedPrefForLauncher(Activity activity, boolean firstLaunch) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(
                activity.getPackageName() + "sharedFirstLauncher.xml", Context.MODE_PRIVATE).edit();
        editor.putBoolean("FIRST", firstLaunch);
        // commit writes synchronously and returns a success flag, which is not checked here.
        editor.commit();
    }

    public static boolean getSharedPrefForLauncher(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(
                activity.getPackageName() + "sharedFirstLauncher.xml", Context.MODE_PRIVATE);
        // A missing key reads as true, so before any put the launch counts as first.
        return preferences.getBoolean("FIRST", true);
    }
}
