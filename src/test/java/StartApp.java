/*
 * Renders the app's first screen to a PNG. bindStore registers the test billing service, startMain
 * takes the launcher activity through extraction until it is resumed, and the decor view is then
 * drawn into a bitmap of its own size. NATIVE graphics mode makes Robolectric draw real pixels.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solroria.AndroidHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app in Robolectric on a phone held sideways and writes target/screen.png (see README, Start). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AndroidHost.bindStore();
        View screen = AndroidHost.startMain().get().getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        // Throws FileNotFoundException if the target directory does not exist. The quality value
        // 100 has no effect on PNG.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
