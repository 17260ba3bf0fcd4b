/*
 * Starts the app once under Robolectric against the local video server, waits for the first search
 * results, then prints every visible non-empty text and saves the window as a PNG. Native graphics
 * mode makes drawing produce real pixels.
 */
package vn.com.ralvefen.singandrecord;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import vn.com.ralvefen.singandrecord.ui.MainActivity;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The host's part of a start: runs the application and the launcher activity under Robolectric,
 * with the local stand-in of the video service, prints the texts on the screen and saves the window as target/screen.png.
 * Run with: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        TestHost.startVideoService();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView videoList = activity.findViewById(R.id.rv_video);
        // Waits only for the first row; the number of rows does not matter here.
        TestHost.waitUntil(() -> videoList.getAdapter().getItemCount() > 0);
        Thread.sleep(500); // lets the thumbnails arrive
        // Runs the view updates the arriving thumbnails queued before drawing.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Uses the decor view's size after layout; drawing into this bitmap captures the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, so only texts a user could see are
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // Walks children in order, giving a depth-first listing of the screen's texts.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
