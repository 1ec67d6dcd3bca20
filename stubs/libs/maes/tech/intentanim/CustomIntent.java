/*
 * Stand-in for the intentanim transition library, which no registry here serves: sets the
 * activity's pending transition for each type the app names, with the framework's own animations
 * (a slide for "left-to-right", the only direction the framework has, and a fade for the others).
 */
package maes.tech.intentanim;

import android.app.Activity;

public class CustomIntent {
    public static void customType(Activity activity, String type) {
        if (type.equals("left-to-right")) {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
