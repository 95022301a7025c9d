/*
 * Starts the app from its launcher entry under Robolectric and prints which screen is showing
 * three seconds later.
 */
package com.sm.easycashload.emicalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: the host's part under Robolectric. Run with the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The first screen is resolved from the package manager's launcher entry, so it comes from
        // the manifest rather than from a name written here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(first).setup().get();
        // Three seconds covers the splash delay that LaunchTest pins between 2.9 and 3.1 seconds.
        // If nothing has started by then, the first screen itself is reported; otherwise the
        // started screen is built from its intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = next == null ? splash
                : Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        System.out.println("Showing: " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
    }
}
