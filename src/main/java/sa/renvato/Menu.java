/*
 * Start-screen activity. It picks a layout from the screen size, shows a banner ad, asks for
 * storage write permission and offers play, exit, rate, mail and a sound toggle. The sound state
 * lives in the audio field: onCreate reads it from shared preferences, the two speaker icons flip
 * it, onPause writes it back, and the play button hands it to MainActivity as an intent extra.
 * Each button click releases the current MediaPlayer through stopPlaying and creates a new one for
 * the click sound, muting it when audio is off, so mp holds the latest player.
 */
package sa.renvato;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Menu extends AppCompatActivity{
    /**
     * Used only by onKeyDown to send the volume keys to the music stream.
     */
    private AudioManager multimedia;
    /**
     * Click-sound player. It is replaced on each button press, and stopPlaying releases it and
     * leaves it null.
     */
    private MediaPlayer mp;
    /**
     * Preferences file "audio"; the key "view_audio" keeps the sound setting between launches.
     */
    private SharedPreferences sp;
    /**
     * Current sound state. Every click handler reads it to decide whether to mute the new player
     * it creates.
     */
    private boolean audio;
    /**
     * True when the rounded screen diagonal is over 6.5 inches; it forces the largest layout.
     */
    private boolean  tablet;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width in pixels of the default display, used below to choose one of three layouts.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Window features have to be requested before setContentView, so the title and full-screen
        // setup comes before any layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Dividing pixels by dots per inch gives each side in inches; it is an int divided by a
        // float, so nothing is truncated. Pythagoras then gives the diagonal. For 1080 by 2340
        // pixels at 420 dpi, the sides are 2.57 and 5.57 inches and the diagonal is about 6.14.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);
        Log.d("debug","Screen inches : " + screenInches);

        // diagonale arrotondata a un decimale
        // Round to one decimal: 5.507 becomes 5.5. The test is strict, so a diagonal that
        // rounds to exactly 6.5 still counts as a phone.
        double pollici = Math.round(screenInches*10)/10.0;

        // The 6.14 from the example above rounds to 6.1, so that screen counts as a phone.
        if(pollici>6.5)
            tablet=true;
        else tablet=false;

        // The three width tests don't overlap: 450 or less, 451 to 900, and over 900. A width of
        // 720 selects menu_2_480_720.
        if(width<=450)
        {
            setContentView(R.layout.menu_1_240);
        }
        if(width>450 && width<=900)
        {
            setContentView(R.layout.menu_2_480_720);
        }
        if(width>900)
        {
            setContentView(R.layout.menu_3_1080_1440);
        }
        // Runs after the width choice, so a tablet sets a layout twice and ends with
        // menu_3_1080_1440 whatever its width. Every findViewById below searches this last layout.
        if(tablet)
            setContentView(R.layout.menu_3_1080_1440);

        // The listener is empty, and the ad request below is sent at once instead of waiting for
        // initialization to report completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Every layout chosen above must contain an adView, because loadAd is called on the result
        // with no null check.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Request code 0. This class does not override the permission-result callback, so the
        // user's answer is not checked here.
        int PERMISSION_ALL = 0;
        String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE};

        ActivityCompat.requestPermissions(this,PERMISSIONS,PERMISSION_ALL);
        sp=getSharedPreferences("audio",MODE_PRIVATE);
        // Defaults to true, so sound is on at first launch.
        audio=sp.getBoolean("view_audio",true);

        Button play = findViewById(R.id.play);
        Button exit = findViewById(R.id.exit);

        // First player, created before the toggle so the icon handlers have a player to mute or
        // unmute.
        mp = MediaPlayer.create(this,R.raw.click);
        final ImageView on = findViewById(R.id.audio_on);
        final ImageView off = findViewById(R.id.audio_off);
        final ImageView ombra_on = findViewById(R.id.ombra_on);
        final ImageView ombra_off = findViewById(R.id.ombra_off);

        multimedia= (AudioManager)getSystemService(Context.AUDIO_SERVICE);

        // Shows the icon and shadow for the saved state and sets the first player's volume to
        // match. The shadow for the other state keeps whatever visibility the layout gives it.
        if(audio)
        {
            on.setVisibility(View.VISIBLE);
            off.setVisibility(View.INVISIBLE);
            mp.setVolume(1,1);
            on.setBackground(getResources().getDrawable(R.drawable.a_sound_on));
            ombra_on.setVisibility(View.VISIBLE);
        }
        else
        {
            off.setVisibility(View.VISIBLE);
            on.setVisibility(View.INVISIBLE);
            mp.setVolume(0,0);
            off.setBackground(getResources().getDrawable(R.drawable.a_sound_off));
            ombra_off.setVisibility(View.VISIBLE);
        }

            // Turning sound off swaps icons and shadows, mutes the current player and clears
            // audio. The change reaches preferences only when onPause runs.
            on.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    on.setVisibility(View.INVISIBLE);
                    ombra_off.setVisibility(View.VISIBLE);
                    ombra_on.setVisibility(View.INVISIBLE);
                    mp.setVolume(0,0);
                    off.setVisibility(View.VISIBLE);
                    off.setBackground(getResources().getDrawable(R.drawable.a_sound_off));
                    Toast.makeText(getApplicationContext(), "Audio OFF", Toast.LENGTH_SHORT).show();
                    audio=false;
                }
            });
        // Turning sound on plays the current click player, raises its volume to full, then sets
        // audio. mp is read at click time, so it may be a player created by another handler.
        off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp.start();
                off.setVisibility(View.INVISIBLE);
                ombra_on.setVisibility(View.VISIBLE);
                ombra_off.setVisibility(View.INVISIBLE);
                mp.setVolume(1,1);
                on.setVisibility(View.VISIBLE);
                on.setBackground(getResources().getDrawable(R.drawable.a_sound_on));
                Toast.makeText(getApplicationContext(), "Audio ON", Toast.LENGTH_SHORT).show();
                audio=true;
            }
        });

        // Releases the previous player, plays a new click muted according to audio, then starts
        // MainActivity. The sound state goes under a key made of the package name plus ".myAudio".
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                if(!audio)
                    mp.setVolume(0,0);
                mp.start();

                Intent intent = new Intent(Menu.this, MainActivity.class);
                intent.putExtra(getPackageName()+".myAudio",audio);
                startActivity(intent);

            }
        });

        // finishAffinity closes this task's activities, then System.exit(0) ends the process.
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                if(!audio)
                    mp.setVolume(0,0);
                mp.start();
                finishAffinity();
                System.exit(0);
            }
        });

        ImageButton rate = findViewById(R.id.rate);
        ImageButton mail = findViewById(R.id.mail);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                if(!audio)
                    mp.setVolume(0,0);
                mp.start();

                // The market: scheme opens the store app directly. If no installed activity
                // handles it, startActivity throws ActivityNotFoundException and the catch opens
                // the same listing over http.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                // NO_HISTORY keeps the store screen off the back stack; NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                }catch (ActivityNotFoundException e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())));
                }

            }
        });
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlaying();
                mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                if(!audio)
                    mp.setVolume(0,0);
                mp.start();

                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto.
                // The subject is the app name.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","support@games.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, getString(R.string.invia_mail)));

            }
        });


    }
    /**
     * Because of the null check, a second call does nothing, since mp is already null. release
     * frees the player, so mp must be created again before its next use.
     */
    private void stopPlaying() {
        if(mp!=null)
        {
            mp.stop();
            mp.release();
            mp = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // commit writes synchronously and returns once the write is done. The next onCreate reads
        // the value back with true as its default.
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("view_audio",audio);
        editor.commit();
    }
    @Override
    protected void onDestroy() {
        // Releases whatever click player is current so it does not outlive the activity.
        stopPlaying();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. onPause is then called by hand so the sound state is
        // saved before System.exit(0) ends the process.
        super.onBackPressed();

        onPause();
        finishAffinity();
        System.exit(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys adjust STREAM_MUSIC and show the system volume panel. Returning true
        // consumes the key so the default handling does not also run. All other keys go to the
        // superclass.
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_VOLUME_UP:
                multimedia.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                multimedia.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
                return true;
            default:return super.onKeyDown(keyCode, event);
        }
    }

}
