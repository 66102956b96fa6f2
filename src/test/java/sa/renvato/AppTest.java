/*
 * Base for the Robolectric tests. Before each test it gives MediaPlayer media to play and keeps
 * the Application. Its helpers open the game the way a user does: they build Menu, tap Play and
 * build MainActivity from the intent that Play started. The remaining helpers drive a level by
 * finding visible buttons by their letter and tapping whole answers, and they read the latest
 * dialog, toast and text views.
 */
package sa.renvato;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as a user does: Menu first, then Play, and helps drive a level by taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * button() searches these in this order and takes the first visible match, so of two buttons
     * with the same letter the earlier one is tapped first.
     */
    static final int[] BUTTONS = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11,
            R.id.button12, R.id.button13, R.id.button14};
    Application app;

    @Before
    public void giveTheHostMedia() {
        // Stands in for the device's decoder, so that MediaPlayer.create plays the raw sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        app = RuntimeEnvironment.getApplication();
    }

    SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return app.getSharedPreferences(name, 0);
    }

    /** Opens the launcher and taps Play; returns the intent that it starts. */
    Intent play() {
        Robolectric.buildActivity(Menu.class).setup().get().findViewById(R.id.play).performClick();
        Intent game = shadowOf(app).getNextStartedActivity();
        // Clearing the list means a later getNextStartedActivity in a test sees only what the game
        // itself starts.
        shadowOf(app).clearNextStartedActivities();
        return game;
    }

    /** Saves the level, as a finished one would, and opens the game from the menu. */
    ActivityController<MainActivity> open(int level) {
        // A saved n opens level n, for example 5 gives "Level 5", and 0 also opens level 1.
        prefs("level").edit().putInt("view_mode", level).commit();
        return Robolectric.buildActivity(MainActivity.class, play()).setup();
    }

    static void idle() {
        // Runs the main-thread tasks that are already due; delayed ones, such as later animation
        // frames, need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Button button(MainActivity game, String letter) {
        for (int id : BUTTONS) {
            Button button = game.findViewById(id);
            // A button whose letter has been used is made invisible, so only buttons still
            // offering the letter match.
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(letter)) {
                return button;
            }
        }
        throw new AssertionError("no button shows " + letter);
    }

    /** Taps the buttons of the given letters in order; spaces fill themselves. */
    static void tap(MainActivity game, String letters) {
        // Spaces are dropped: DE BRUYNE taps eight buttons, and the space fills its own cell.
        for (char letter : letters.replace(" ", "").toCharArray()) {
            button(game, String.valueOf(letter)).performClick();
        }
    }

    static void solve(MainActivity game) {
        // Needs every letter of that answer still on a visible button, or button() throws.
        tap(game, game.levels.corretta[game.c]);
    }

    static AlertDialog dialog() {
        // Null when no dialog has been shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int id) {
        // Looks the id up in the dialog's own window, so ids from the dialog's layout work.
        dialog.findViewById(id).performClick();
    }

    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(MainActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }
}
