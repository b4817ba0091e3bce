/*
 * Walks the app screen by screen in one Robolectric test, starting from the launcher activity and
 * following each activity in the app's own package that a screen starts. It runs against a local
 * WelfareService whose address WebServicePatterns is given. For each screen it prints the visible
 * texts and saves a PNG of the window. The service is stopped even if a step throws.
 */
package in.zalralio.sw.navasakam.volunteer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.WelfareService;

/**
 * The local start (Robolectric is the host): runs the app against the welfare service stand-in,
 * from the manifest's launcher activity through each screen it opens, printing every screen's
 * texts and drawing it to target/screens/. Run with: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        WelfareService service = new WelfareService();
        String base = service.start();
        // Both endpoints are static fields, so they must be set before any activity makes a call.
        WebServicePatterns.URL = base + "/CheyuthawsPort?wsdl";
        WebServicePatterns.URL_H = base + "/HostelsAttendanceWebServicePort?wsdl";
        // AsyncTask background work runs inline on the calling thread; only results posted to the
        // main looper still wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, in which case the loop shows no
        // screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            for (int screen = 1; intent != null; screen++) {
                // The class comes from the intent's component name; setup() takes the activity
                // through create, start and resume with that intent.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                show(activity, screen);
                // Idling first delivers whatever the screen posted, such as results that start the
                // next activity, so the started intents below are complete.
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                // Implicit intents and intents for other packages, such as a camera or settings
                // request, are dropped. Only the app's own screens are followed, and the walk ends
                // when none is left.
                while (intent != null && (intent.getComponent() == null
                        || !app.getPackageName().equals(intent.getComponent().getPackageName()))) {
                    intent = shadowOf(activity).getNextStartedActivity();
                }
            }
        } finally {
            service.stop();
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // Draws the whole decor view at its laid-out size; the file name is the screen number and
        // class, for example 1-SplashActivity.png.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so unfilled fields still print their prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("   " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
