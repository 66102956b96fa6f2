/*
 * Robolectric tests of the game screen. Each test seeds saved state in shared preferences (coins
 * under money, the level, hint values) and opens a level through the menu with open(). It then
 * taps letter buttons, grid cells, hints and dialog buttons, and checks the cells in lista, the
 * coins label, the dialog, the toast and what was saved. Coins start at 30 when none are saved,
 * and the tests fix the prices: hints one and two cost 10, hint three costs 20 and hint four costs
 * 30.
 */
package sa.renvato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

public class GameTest extends AppTest {
    /**
     * Reads the resource id the shown drawable was built from, so a picture can be compared with
     * an R.drawable id.
     */
    private static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Taps the tips button and returns the dialog it opened, as the latest one shown.
     */
    private static AlertDialog tips(MainActivity game) {
        game.findViewById(R.id.tips).performClick();
        return dialog();
    }

    @Test
    public void firstStartOpensLevelOneWithItsPicturesGridAndLetters() {
        // A saved level of 0 opens level 1, the same as open(1); MESSI gives a five-cell grid in
        // five columns.
        MainActivity game = open(0).get();
        assertEquals("Level 1", text(game, R.id.level));
        assertEquals("30", text(game, R.id.text_coins));
        assertEquals(R.drawable.messi1, picture(game.findViewById(R.id.img1)));
        assertEquals(R.drawable.messi4, picture(game.findViewById(R.id.img4)));
        assertEquals(5, game.gv.getAdapter().getCount());
        assertEquals(5, game.gv.getNumColumns());
        // Joins the fourteen button letters. Each letter of MESSI is then found and crossed out
        // with '-', so the two S's need two buttons, and each must lie among the first thirteen.
        StringBuilder letters = new StringBuilder();
        for (int id : BUTTONS) {
            letters.append(((Button) game.findViewById(id)).getText());
        }
        assertEquals(14, letters.length());
        for (char letter : "MESSI".toCharArray()) {
            int at = letters.indexOf(String.valueOf(letter));
            assertTrue(at >= 0 && at < 13);
            letters.setCharAt(at, '-');
        }
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTabletOpensTheLevelWithItsLargerLettersWhole() {
        // NATIVE graphics measures real font metrics. On an 800dp by 1280dp screen at the default
        // density the letters are 40 px. The button must be at least one text line tall (descent
        // minus ascent), and the ombra view must be exactly as tall as the button.
        MainActivity game = open(1).get();
        // Lets the posted main-thread work run before sizes are read.
        idle();
        assertEquals("Level 1", text(game, R.id.level));
        Button button = game.findViewById(R.id.button);
        assertEquals(40f, button.getTextSize(), 0f);
        Paint.FontMetrics letter = button.getPaint().getFontMetrics();
        assertTrue(button.getHeight() >= letter.descent - letter.ascent);
        assertEquals(button.getHeight(), game.findViewById(R.id.ombra).getHeight());
    }

    @Test
    public void rightLettersInOrderShowTheCompletionDialog() {
        // Level 6 is DE BRUYNE: eight taps fill nine cells, and the space goes in on its own at
        // index 2.
        MainActivity game = open(6).get();
        tap(game, "DE BRUYNE");
        assertEquals(Arrays.asList("D", "E", " ", "B", "R", "U", "Y", "N", "E"), game.lista);
        assertEquals("DE BRUYNE", ((TextView) dialog().findViewById(R.id.risp)).getText().toString());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void aFullWrongAnswerShakesTheGridAndKeepsTheLetters() {
        // Level 8 takes four letters; NAKE fills all of them and is wrong, so a toast shows and no
        // dialog opens.
        MainActivity game = open(8).get();
        tap(game, "NAKE");
        assertEquals("Wrong answer", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        float farthest = 0;
        // Runs ten main-thread tasks one by one and keeps the widest offset of the grid seen; the
        // shake peaks at 25 px, so some frame must pass 10.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            farthest = Math.max(farthest, Math.abs(game.gv.getTranslationX()));
        }
        assertTrue(farthest > 10);
        // One second more than covers the 500 ms shake, after which the end callback has put the
        // grid back at 0; the wrong letters stay in their cells.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, game.gv.getTranslationX(), 0f);
        assertEquals(Arrays.asList("N", "A", "K", "E"), game.lista);
    }

    @Test
    public void noLetterGoesInWhenTheGridIsFullOrWaitsForAHint() {
        MainActivity game = open(8).get();
        // With all four cells full, the fourteenth button is refused and the cells are unchanged.
        tap(game, "NAKE");
        game.findViewById(BUTTONS[13]).performClick();
        assertEquals("You can't add more letters", toast());
        assertEquals(Arrays.asList("N", "A", "K", "E"), game.lista);

        // Hint one puts '?' in every cell while it waits for a cell to be picked, and letter taps
        // are refused in the same way meanwhile.
        game = open(8).get();
        click(tips(game), R.id.indizio1);
        game.findViewById(BUTTONS[13]).performClick();
        assertEquals("You can't add more letters", toast());
        assertEquals(Arrays.asList("?", "?", "?", "?"), game.lista);
    }

    @Test
    public void aTappedCellGivesItsLetterBackToItsButton() {
        // Tapping M hides its button. Tapping cell 0 (position 0, id 0) empties the cell and shows
        // the same button again, so the whole name can still be tapped.
        MainActivity game = open(1).get();
        Button m = button(game, "M");
        m.performClick();
        assertEquals(View.INVISIBLE, m.getVisibility());
        game.gv.performItemClick(null, 0, 0);
        assertEquals("", game.lista.get(0));
        assertEquals(View.VISIBLE, m.getVisibility());
        tap(game, "MESSI");
        assertEquals("MESSI", ((TextView) dialog().findViewById(R.id.risp)).getText().toString());
    }

    @Test
    public void levelEightyEightTakesTwelveLettersAndGivesTheLastBack() {
        // Level 88 is LUIS ALBERTO: LUIS ALBERT fills eleven cells, with its space at index 4, and
        // O makes the twelfth. Cell 11 can still be emptied while the dialog is up, which gives O
        // back to its button.
        MainActivity game = open(88).get();
        tap(game, "LUIS ALBERT");
        Button last = button(game, "O");
        last.performClick();
        assertEquals("LUIS ALBERTO", ((TextView) dialog().findViewById(R.id.risp)).getText().toString());
        game.gv.performItemClick(null, 11, 11);
        assertEquals("", game.lista.get(11));
        assertEquals(View.VISIBLE, last.getVisibility());
    }

    @Test
    public void aTappedPictureIsEnlargedUntilTappedAgain() {
        // The third picture opens enlarged in imgBig while the small ones hide; tapping the big
        // one hides it and brings them back.
        MainActivity game = open(1).get();
        ImageView big = game.findViewById(R.id.imgBig);
        assertEquals(View.INVISIBLE, big.getVisibility());
        game.findViewById(R.id.img3).performClick();
        assertEquals(View.VISIBLE, big.getVisibility());
        assertEquals(R.drawable.messi3, picture(big));
        assertEquals(View.INVISIBLE, game.findViewById(R.id.img1).getVisibility());
        big.performClick();
        assertEquals(View.INVISIBLE, big.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.img3).getVisibility());
    }

    @Test
    public void continuePaysTwoCoinsAndOpensTheNextLevelWithoutItsHints() {
        // Level 2 with the photo flag saved. Continue on the solved dialog adds 2 coins (30 to
        // 32), loads level 3 in the same activity and clears that flag.
        prefs("indizio3").edit().putBoolean("view_indizio3", true).commit();
        ActivityController<MainActivity> controller = open(2);
        solve(controller.get());
        click(dialog(), R.id.prosegui);
        idle();
        MainActivity next = controller.get();
        assertEquals("Level 3", text(next, R.id.level));
        assertEquals("32", text(next, R.id.text_coins));
        assertFalse(prefs("indizio3").getBoolean("view_indizio3", true));
        assertEquals(100, prefs("indizio").getInt("view_indizio", 0));
    }

    @Test
    public void aRewardedVideoDoublesOnceAndOpensTheNextLevelWithoutItsHints() {
        // With 2 saved under view_indizio, four taps complete MESSI, so one cell opens already
        // filled. Doubling pays 4 coins, twice what Continue pays, for 34 in all. It starts level
        // 2 as a single new activity whose seven cells are empty, so the saved hint value does not
        // carry over.
        prefs("indizio").edit().putInt("view_indizio", 2).commit();
        prefs("indizio3").edit().putBoolean("view_indizio3", true).commit();
        MainActivity game = open(1).get();
        tap(game, "MESI");
        AlertDialog complete = dialog();
        click(complete, R.id.raddoppia);
        idle();
        assertEquals("You earned 4 coins!", toast());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNull(shadowOf(app).getNextStartedActivity());
        game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Level 2", text(game, R.id.level));
        assertEquals("34", text(game, R.id.text_coins));
        assertEquals(Arrays.asList("", "", "", "", "", "", ""), game.lista);
        assertFalse(prefs("indizio3").getBoolean("view_indizio3", true));

        // The same dialog's button tapped again finds no video left and only shows a toast.
        click(complete, R.id.raddoppia);
        assertEquals("Video not available, try again later", toast());
    }

    @Test
    public void theLastLevelEndsTheGameWithoutADialog() {
        // Level 100 is the last: solving it ends with a toast instead of the completion dialog.
        MainActivity game = open(100).get();
        solve(game);
        assertEquals("You have finished all the levels!", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void hintOneRevealsTheChosenLetterAndIsKeptForTheLevel() {
        // Hint one costs 10 (30 to 20) and fills every cell with '?'. Picking cell 2 puts its S
        // there, shown in cyan once the grid has redrawn, and hides one of the two S buttons.
        ActivityController<MainActivity> controller = open(1);
        MainActivity game = controller.get();
        click(tips(game), R.id.indizio1);
        assertEquals(Arrays.asList("?", "?", "?", "?", "?"), game.lista);
        game.gv.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("", "", "S", "", ""), game.lista);
        assertEquals("20", text(game, R.id.text_coins));
        idle();
        TextView cell = (TextView) game.gv.getChildAt(2);
        assertEquals(Color.CYAN, cell.getCurrentTextColor());
        int hidden = 0;
        for (int id : BUTTONS) {
            Button button = game.findViewById(id);
            if (button.getText().equals("S") && button.getVisibility() == View.INVISIBLE) hidden++;
        }
        assertEquals(1, hidden);
        // Stopping and reopening level 1 keeps the revealed S and disables hint one, and MESI then
        // fills the other four cells.
        controller.pause().stop();

        game = open(1).get();
        assertEquals(Arrays.asList("", "", "S", "", ""), game.lista);
        AlertDialog tips = tips(game);
        assertFalse(tips.findViewById(R.id.indizio1).isEnabled());
        tap(game, "MESI");
        assertEquals("MESSI", ((TextView) dialog().findViewById(R.id.risp)).getText().toString());
    }

    @Test
    public void hintTwoHidesTheLettersThatAreNotInTheAnswer() {
        // Hint two costs 10 and leaves only the buttons whose letter is in MESSI; its label is
        // then struck through in the tips dialog.
        MainActivity game = open(1).get();
        click(tips(game), R.id.indizio2);
        assertEquals("20", text(game, R.id.text_coins));
        for (int id : BUTTONS) {
            Button button = game.findViewById(id);
            assertEquals("MESSI".contains(button.getText()), button.getVisibility() == View.VISIBLE);
        }
        TextView label = tips(game).findViewById(R.id.text_tips2);
        assertTrue((label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void hintOneAfterHintTwoGivesBackThePlacedLetters() {
        // Hint two comes first, then three letters are placed. After hint one every answer letter
        // shows on a button again, so M, E and S went back; after cell 2 is picked, MESI completes
        // the name.
        MainActivity game = open(1).get();
        click(tips(game), R.id.indizio2);
        tap(game, "MES");
        click(tips(game), R.id.indizio1);
        for (int id : BUTTONS) {
            Button button = game.findViewById(id);
            assertEquals("MESSI".contains(button.getText()), button.getVisibility() == View.VISIBLE);
        }
        game.gv.performItemClick(null, 2, 2);
        tap(game, "MESI");
        assertEquals("MESSI", ((TextView) dialog().findViewById(R.id.risp)).getText().toString());
    }

    @Test
    public void paidHintsStayPaidWhenTheLevelIsStoppedOrLeft() {
        // 60 coins less 10 for hint two and 30 for hint four leaves 20. Two stop-restart cycles,
        // the back key and destroy refund nothing and charge nothing more.
        prefs("money").edit().putInt("view_money", 60).commit();
        ActivityController<MainActivity> controller = open(1);
        MainActivity game = controller.get();
        click(tips(game), R.id.indizio2);
        click(tips(game), R.id.indizio4);
        controller.pause().stop().restart().resume().pause().stop().restart().resume();
        game.onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(20, prefs("money").getInt("view_money", 0));
    }

    @Test
    public void hintThreeShowsTheLevelPhotoAndReopensItFree() {
        // Hint three costs 20 (30 to 10) and shows foto[level - 1], so level 88 shows index 87.
        // Closing and reopening the photo is free. Coins are reset to 30 before the next level.
        for (int level : new int[] {1, 88}) {
            MainActivity game = open(level).get();
            click(tips(game), R.id.indizio3);
            assertEquals("10", text(game, R.id.text_coins));
            assertEquals(game.levels.foto[level - 1], picture(dialog().findViewById(R.id.info)));
            click(dialog(), R.id.close_photo);
            click(tips(game), R.id.indizio3);
            assertTrue(dialog().isShowing());
            assertEquals("10", text(game, R.id.text_coins));
            prefs("money").edit().putInt("view_money", 30).commit();
        }
        assertEquals(R.drawable.luis_alberto_foto, new Livelli().foto[87]);
    }

    @Test
    public void hintFourSolvesTheLevelWithAnyLetter() {
        // Hint four costs all 30 coins, after which any one button, here the fourteenth, completes
        // the answer.
        MainActivity game = open(1).get();
        click(tips(game), R.id.indizio4);
        assertEquals("0", text(game, R.id.text_coins));
        game.findViewById(BUTTONS[13]).performClick();
        assertEquals("MESSI", ((TextView) dialog().findViewById(R.id.risp)).getText().toString());
    }

    @Test
    public void noHintIsSoldForTooFewCoins() {
        // With 5 coins, below the cheapest price of 10, every hint is refused with a toast, no
        // coins are taken and no cell is touched.
        prefs("money").edit().putInt("view_money", 5).commit();
        MainActivity game = open(1).get();
        for (int hint : new int[] {R.id.indizio1, R.id.indizio2, R.id.indizio3, R.id.indizio4}) {
            click(tips(game), hint);
            assertEquals("Not enough coins", toast());
            assertEquals("5", text(game, R.id.text_coins));
        }
        assertEquals(Arrays.asList("", "", "", "", ""), game.lista);
    }

    @Test
    public void askAFriendSharesAScreenshotOfTheLevel() throws Exception {
        // No closes the ask dialog. Yes writes Screenshot.png to external storage and opens a
        // chooser whose PNG share points at that file; both paths are made canonical so two
        // spellings of the same file compare equal.
        MainActivity game = open(1).get();
        game.findViewById(R.id.ask_friend).performClick();
        click(dialog(), R.id.no);
        assertFalse(dialog().isShowing());

        game.findViewById(R.id.ask_friend).performClick();
        click(dialog(), R.id.yes);
        File screenshot = new File(Environment.getExternalStorageDirectory(), "Screenshot.png");
        assertTrue(screenshot.length() > 0);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        assertEquals(screenshot.getCanonicalFile(),
                new File(((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).getCanonicalFile());
        assertEquals("Hi! Can you help me guess this footballer?", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aCoinsVideoPaysFiveAndReloadsTheLevel() {
        // A coins video pays 5 (30 to 35) and restarts level 3 as exactly one new activity. A
        // second try finds no video, and exit_coins closes the dialog.
        MainActivity game = open(3).get();
        game.findViewById(R.id.coins).performClick();
        click(dialog(), R.id.watch_video);
        idle();
        assertEquals("You earned 5 coins!", toast());
        MainActivity reloaded = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Level 3", text(reloaded, R.id.level));
        assertEquals("35", text(reloaded, R.id.text_coins));

        game.findViewById(R.id.coins).performClick();
        click(dialog(), R.id.watch_video);
        assertEquals("Video not available, try again later", toast());
        click(dialog(), R.id.exit_coins);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void backArrowBackKeyAndHomeLeaveForTheMenu() {
        // Way 0 is the back arrow, 1 the back key and 2 the action-bar home item; each one
        // finishes the game and starts the Menu.
        for (int way = 0; way < 3; way++) {
            MainActivity game = open(1).get();
            if (way == 0) game.findViewById(R.id.back).performClick();
            if (way == 1) game.onBackPressed();
            if (way == 2) game.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
            assertTrue(game.isFinishing());
            assertEquals(Menu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void levelCoinsAndPaidPhotoAreKeptAcrossRestarts() {
        // With 50 coins, the photo hint for level 5 costs 20. After destroy and reopen, the level,
        // the 30 coins and the struck-through photo label are all kept.
        prefs("money").edit().putInt("view_money", 50).commit();
        ActivityController<MainActivity> controller = open(5);
        MainActivity game = controller.get();
        click(tips(game), R.id.indizio3);
        controller.pause().stop().destroy();

        game = open(5).get();
        assertEquals("Level 5", text(game, R.id.level));
        assertEquals("30", text(game, R.id.text_coins));
        TextView label = tips(game).findViewById(R.id.text_tips3);
        assertTrue((label.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }
}
