/*
 * Robolectric tests of the launcher Menu. They cover the sound toggle with its icons and the audio
 * preference saved on pause, and the storage permission asked at start. They also cover Play
 * passing the sound choice to the game, the rate and mail links, and volume keys. Exit goes
 * through System.exit, which NoExit catches so the JVM keeps running.
 */
package sa.renvato;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

public class MenuTest extends AppTest {
    /**
     * setup() takes the menu through create, start and resume and makes it visible.
     */
    private ActivityController<Menu> start() {
        return Robolectric.buildActivity(Menu.class).setup();
    }

    /** Refuses System.exit, so that the Menu's exit ends no test JVM, and allows all else. */
    private static final class NoExit extends SecurityManager {
        /**
         * Null until an exit is tried; the exit test resets it between its two checks.
         */
        Integer status;

        /**
         * Empty, so every permission is allowed and only exits are stopped.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        /**
         * Records the status and throws, so System.exit returns to its caller as a
         * SecurityException instead of halting.
         */
        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensWithTheSavedSoundIconAndAsksForStorage() {
        // With nothing saved the sound is on, and the menu asks for WRITE_EXTERNAL_STORAGE once it
        // starts. With false saved under view_audio, a new menu shows the off icons.
        Menu menu = start().get();
        assertTrue(shown(menu, R.id.audio_on) && shown(menu, R.id.ombra_on));
        assertFalse(shown(menu, R.id.audio_off));
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE},
                shadowOf(menu).getLastRequestedPermission().requestedPermissions);

        prefs("audio").edit().putBoolean("view_audio", false).commit();
        menu = start().get();
        assertTrue(shown(menu, R.id.audio_off) && shown(menu, R.id.ombra_off));
        assertFalse(shown(menu, R.id.audio_on));
    }

    @Test
    public void phonesExactly450OrOver1500PixelsWideOpenTheMenuAndTheGame() {
        // 450dp at mdpi is exactly 450 px wide, and 400dp at xxxhdpi (four times) is 1600 px, over
        // 1500; both must open the menu and level 1.
        for (String phone : new String[] {"w450dp-h800dp-mdpi", "w400dp-h800dp-xxxhdpi"}) {
            // setQualifiers changes the configuration for the activities built after it.
            RuntimeEnvironment.setQualifiers(phone);
            MainActivity game = open(1).get();
            assertEquals("Level 1", text(game, R.id.level));
        }
    }

    @Test
    public void soundToggleSwapsTheIconsAndIsSavedOnPause() {
        ActivityController<Menu> controller = start();
        Menu menu = controller.get();
        // The switch shows its toast and icons at once, but reaches view_audio only when the menu
        // pauses.
        menu.findViewById(R.id.audio_on).performClick();
        assertEquals("Audio OFF", toast());
        assertTrue(shown(menu, R.id.audio_off) && shown(menu, R.id.ombra_off));
        assertFalse(shown(menu, R.id.audio_on) || shown(menu, R.id.ombra_on));
        controller.pause();
        assertFalse(prefs("audio").getBoolean("view_audio", true));

        menu.findViewById(R.id.audio_off).performClick();
        assertEquals("Audio ON", toast());
        assertTrue(shown(menu, R.id.audio_on) && shown(menu, R.id.ombra_on));
        // Resume, then pause again, so that the turned-on choice is written.
        controller.resume().pause();
        assertTrue(prefs("audio").getBoolean("view_audio", false));
    }

    @Test
    public void playStartsTheGameWithTheSoundChoice() {
        Menu menu = start().get();
        menu.findViewById(R.id.audio_on).performClick();
        menu.findViewById(R.id.play).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The default of true in getBooleanExtra shows that the false comes from the intent.
        assertFalse(intent.getBooleanExtra("sa.renvato.myAudio", true));
    }

    @Test
    public void rateOpensTheStoreAppOrElseItsWebPage() {
        Menu menu = start().get();
        menu.findViewById(R.id.rate).performClick();
        // Without resolution checks every intent counts as started, so the market link goes out
        // first.
        assertEquals(Uri.parse("market://details?id=sa.renvato"), shadowOf(app).getNextStartedActivity().getData());

        // No app takes market: links, only the browser takes web pages.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes starting an intent that no activity resolves throw. Only the
        // web page is given an activity, so the market link fails and the menu falls back to the
        // web page.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=sa.renvato");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        menu.findViewById(R.id.rate).performClick();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void mailOpensAChooserOfMailApps() {
        // Mail goes through a chooser titled Send mail that wraps a SENDTO mailto intent with the
        // support address and the game's name as subject.
        start().get().findViewById(R.id.mail).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("support@games.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Guess the Footballer", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void volumeKeysSetTheMusicVolumeInTheMenuAndTheGame() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // From volume 5, one press up in the menu gives 6, and two presses down in the game give
        // 4; both screens report the keys as handled.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Menu menu = start().get();
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        MainActivity game = open(1).get();
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void exitAndTheBackKeyCloseTheApp() {
        NoExit noExit = new NoExit();
        // The previous manager is kept and put back in finally, so later tests run without NoExit.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(noExit);
        try {
            Menu menu = start().get();
            // Exit calls System.exit(0), which NoExit turns into a SecurityException out of the
            // click. The menu is already finishing at that point, so finish runs before the exit
            // call.
            assertThrows(SecurityException.class, () -> menu.findViewById(R.id.exit).performClick());
            assertEquals(Integer.valueOf(0), noExit.status);
            assertTrue(menu.isFinishing());

            noExit.status = null;
            // A muted menu closed by the back key takes the same exit, and the off choice is
            // already saved although no pause ran.
            Menu muted = start().get();
            muted.findViewById(R.id.audio_on).performClick();
            assertThrows(SecurityException.class, muted::onBackPressed);
            assertEquals(Integer.valueOf(0), noExit.status);
            assertTrue(muted.isFinishing());
            assertFalse(prefs("audio").getBoolean("view_audio", true));
        } finally {
            System.setSecurityManager(before);
        }
    }
}
