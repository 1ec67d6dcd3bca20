/*
 * Stand-in for the intentanim transition library, which no registry here serves: sets the
 * activity's pending transition for each type the app names, with the framework's own animations.
 */
package maes.tech.intentanim;

import android.app.Activity;

public class CustomIntent {
    public static void customType(Activity activity, String type) {
        switch (type) {
            case "left-to-right":
            case "top-to-bottom":
            case "up-to-bottom":
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case "right-to-left":
            case "bottom-to-up":
            case "fadein-to-fadeout":
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
        }
    }
}
