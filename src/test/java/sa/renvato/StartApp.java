/*
 * Opens the Menu and draws it to a PNG, then taps Play. It builds the game from the intent that
 * Play started, lets the game's posted work run, and draws it too. NATIVE graphics makes the
 * drawing produce real pixels.
 */
package sa.renvato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app as a user does, under Robolectric: the launcher Menu opens, Play is tapped and
 * the game opens. Each screen is written to target/ as a PNG: menu.png and game.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws IOException {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
        write(menu, "target/menu.png");
        menu.findViewById(R.id.play).performClick();
        MainActivity game = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the game's posted work so the screen is complete before it is drawn.
        idle();
        write(game, "target/game.png");
    }

    private static void write(Activity activity, String file) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // Sized from the decor view after setup has laid it out; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist or
        // FileOutputStream throws.
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
