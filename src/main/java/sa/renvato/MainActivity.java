/*
 * Runs one level of a picture word puzzle. Four images are shown, the answer's letters are
 * scattered among fourteen buttons with random filler letters, and each tapped button fills the
 * next answer cell in a grid. onCreate reads the level number c, the coins and the hint state from
 * SharedPreferences, and onPause and onStop write them back. Finishing a level increments c and
 * calls recreate, so the new instance rebuilds the screen from the saved values. click, the grid's
 * item listener and the hint dialogs all edit the shared list lista, the next-cell counter count
 * and the correct-cell tally correzione, and check compares that tally with the answer length. The
 * rewarded video callbacks pay coins and restart the activity, depending on which dialog opened
 * the video.
 */
package sa.renvato;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Adapter over lista that renders the answer cells. It is built inside onCreate because its
     * getView reads that method's local width, button array and level data.
     */
    public ArrayAdapter<String> gridViewArrayAdapter;
    public GridView gv;
    /**
     * One string per answer cell. The value is "" when empty, "?" while hint one waits for the
     * player to pick a cell, " " for a space in the answer, or the placed letter.
     */
    public List<String> lista;
    /**
     * Level number loaded from the "level" preferences. The answer text is read at
     * levels.corretta[c], while the images and the photo hint are read at index c - 1.
     */
    public int c;
    /**
     * Level tables: corretta holds the answer strings, id1 to id4 the four image resources and
     * foto the photo-hint resource.
     */
    Livelli levels = new Livelli();
    /**
     * Index of the next answer cell to fill. pos() sets it to the first empty cell, or to 100 when
     * no cell is empty. click() recomputes it before every use, so the value the grid listener
     * stores is replaced on the next letter.
     */
    public int count=0;
    /**
     * Number of cells now holding the right character, including the cell revealed by hint one and
     * any space cells. check() declares the level solved once this reaches the answer length, so
     * each step that adds or removes a correct cell must adjust it.
     */
    public int correzione=0;
    /**
     * Sized in onCreate, once c holds the level, to the length of its answer. Each slot holds the
     * index of the button whose letter sits in that answer cell. click() writes it, and a tap on
     * the filled cell reads it to bring the button back.
     */
    public int[] pulsante;
    /**
     * Read from the "block" preferences in onCreate and written back unchanged in onPause.
     */
    private int block;
    /**
     * Index of the answer cell revealed by hint one, persisted under "view_indizio". The value 100
     * means no cell is revealed; the adapter and onCreate also ignore any value not below the
     * answer length.
     */
    private int blocca;
    /**
     * Set just before a rewarded video is shown, so that the reward callbacks know which payout
     * applies.
     */
    private int video;
    private SharedPreferences sp_indizio;
    /**
     * Becomes true once the player picks a cell for hint one. onPause and onStop persist blocca
     * only when it is set, so a level where hint one was never used keeps its saved 100.
     */
    private boolean indizio1;
    /**
     * While true, hint one does not bring back buttons whose letter is absent from the answer. The
     * indizio2 method hides those buttons again.
     */
    private boolean indizio2;
    /**
     * Greys out the hint-two button the next time the tips dialog opens. It is not persisted, so
     * it resets whenever the activity is created again.
     */
    private boolean indizio2Usato;
    /**
     * Whether the photo hint has been paid for on this level. It is persisted, so reopening the
     * level shows the photo again at no cost.
     */
    private boolean indizio3;
    private SharedPreferences sp_indizio3;
    private boolean indizio4;
    /**
     * Set by hint four. check() then takes the completion branch on the next letter placed,
     * whatever that letter is.
     */
    private boolean risolvi_tutto;
    private SharedPreferences sp_level;
    private SharedPreferences sp_block;
    /**
     * Level number at creation. Hint state is written to preferences only while c still equals it,
     * so hints of a finished level are not saved against the next one.
     */
    private int current;
    /**
     * Coin balance. The default is 30 on first launch, and it is saved in onPause.
     */
    private int monete;
    private SharedPreferences sp_money;
    /**
     * Rewarded ad unit id. It must be assigned before the first loadRewardedVideoAd call in
     * onCreate, because that method reads it.
     */
    private String codice_video;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    private boolean tablet;
    /**
     * Screen diagonal in inches, rounded to one decimal. A value above 6.5 marks the device as a
     * tablet, and 9 or more selects the largest tablet text sizes.
     */
    private double pollici;
    /**
     * Pixel height the adapter gave the last grid cell it built. The one-shot layout listener
     * reads it to place the grid.
     */
    private int gridItemHeight;
    /**
     * Sound preference passed in the launching intent. When false, every sound still plays, but at
     * zero volume.
     */
    private boolean audio;
    /**
     * Holds at most one player at a time. Each sound first calls stopPlaying so the previous
     * player is released before a new one is created.
     */
    private MediaPlayer mp;
    /**
     * Assigned only in the level branch of onCreate. onKeyDown uses it for the volume keys.
     */
    private AudioManager multimedia;

    /**
     * Builds the whole level screen. It picks a layout for the screen size and starts the ads,
     * then loads the saved state and places the letters. Then it wires every listener. On a first
     * launch, with c 0, it instead bumps c to 1 and recreates. The onPause that recreate triggers
     * saves view_mode = 1, so the new instance loads level 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the Mobile Ads SDK with an empty completion callback, so nothing waits for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Display size in pixels. width and height are captured by the adapter and the layout
        // listener below, so they must stay effectively final.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Window features must be requested before any setContentView call, which is why these
        // lines come ahead of the layout choice.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // widthPixels divided by the float xdpi gives inches, and the diagonal follows from
        // Pythagoras. For 1080 x 1920 pixels at 420 dpi on both axes: 2.571² + 4.571² ≈ 27.51,
        // whose square root is 5.245. That rounds to 5.2, so the device is not a tablet.
        double x = Math.pow(dm.widthPixels/dm.xdpi,2);
        double y = Math.pow(dm.heightPixels/dm.ydpi,2);
        double screenInches = Math.sqrt(x+y);
        Log.d("debug","Screen inches : " + screenInches);
        // Multiplying by 10, rounding and dividing by 10.0 keeps one decimal, for example 7.06
        // becomes 7.1.
        pollici=(Math.round(screenInches * 10) / 10.0);
        if (pollici > 6.5) {
            tablet = true;
        } else {
            tablet = false;
        }
        // Layout bands by pixel width: up to 400, 401–600, 601–900, 901–1260 and above 1260.
        // Height then refines the choice within a band. A 720 x 1280 screen gets layout 3_720,
        // while 720 x 1600 gets 4_1080 because its height exceeds 1500.
        if (width<=400){
                setContentView(R.layout.activity_main_1_240);
        }
        if (width <=600&&width>400){
                setContentView(R.layout.activity_main_2_480);
        }
        if (width >600&&width <=900){
            if (height>1500){
                setContentView(R.layout.activity_main_4_1080);
            }else{
                setContentView(R.layout.activity_main_3_720);
            }
        }
        if (width >900&&width <=1260){
                setContentView(R.layout.activity_main_4_1080);
        }
        if (width>1260) {
            if (height > 2700) {
                setContentView(R.layout.activity_main_6_1440x2750);
            } else {
                setContentView(R.layout.activity_main_5_1440x2500);
            }
        }
        // Comes after the phone bands, so on a tablet its setContentView replaces whichever phone
        // layout was set.
        if (tablet){
                setContentView(R.layout.activity_main_7_tablet7);
        }
        // Logs every violation the VM policy can detect, without stopping the app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.detectAll().penaltyLog().build());

        // Loads the banner, which must exist in every layout because its view is looked up
        // unconditionally.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        codice_video="ca-app-pub-0000000000000000/0000000000";

        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000");
        // This activity is the rewarded listener, so the onRewarded and onRewardedVideo callbacks
        // below receive every event.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        // Loaded now so that it is ready when the completion dialog's continue button wants to
        // show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        sp_level = getSharedPreferences("level", MODE_PRIVATE);
        sp_money = getSharedPreferences("money", MODE_PRIVATE);
        sp_indizio = getSharedPreferences("indizio", MODE_PRIVATE);
        sp_indizio3 = getSharedPreferences("indizio3", MODE_PRIVATE);
        sp_block = getSharedPreferences("block", MODE_PRIVATE);
        audio = getIntent().getBooleanExtra(getPackageName() + ".myAudio", false);
        // Defaults on first launch: level 0, which triggers the restart below, 30 coins, blocca
        // 100 for no revealed cell and no paid photo hint.
        c = sp_level.getInt("view_mode", 0);
        monete = sp_money.getInt("view_money", 30);
        block = sp_block.getInt("view_block", 0);
        blocca = sp_indizio.getInt("view_indizio", 100);
        indizio3 = sp_indizio3.getBoolean("view_indizio3", false);
        current=c;
        pulsante=new int[levels.corretta[c].length()];
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (c == 0) {
            c += 1;
            recreate();
        } else {
            // Buttons and their shadow images share indexes 0 to 13, and every step that hides or
            // shows a button does the same to its shadow.
            Random r = new Random();
            final Button[] button=new Button[14];
            final ImageView[] shadow=new ImageView[14];
            Button button1 =  findViewById(R.id.button);
            Button button2 =  findViewById(R.id.button2);
            Button button3 =  findViewById(R.id.button3);
            Button button4 =  findViewById(R.id.button4);
            Button button5 =  findViewById(R.id.button5);
            Button button6 =  findViewById(R.id.button6);
            Button button7 =  findViewById(R.id.button7);
            Button button8 =  findViewById(R.id.button8);
            Button button9 =  findViewById(R.id.button9);
            Button button10 =  findViewById(R.id.button10);
            Button button11 =  findViewById(R.id.button11);
            Button button12 =  findViewById(R.id.button12);
            Button button13 =  findViewById(R.id.button13);
            Button button14 =  findViewById(R.id.button14);
            ImageView omb1 =  findViewById(R.id.ombra);
            ImageView omb2 =  findViewById(R.id.ombra2);
            ImageView omb3 =  findViewById(R.id.ombra3);
            ImageView omb4 =  findViewById(R.id.ombra4);
            ImageView omb5 =  findViewById(R.id.ombra5);
            ImageView omb6 = findViewById(R.id.ombra6);
            ImageView omb7 = findViewById(R.id.ombra7);
            ImageView omb8 =  findViewById(R.id.ombra8);
            ImageView omb9 =  findViewById(R.id.ombra9);
            ImageView omb10 =  findViewById(R.id.ombra10);
            ImageView omb11 =  findViewById(R.id.ombra11);
            ImageView omb12 =  findViewById(R.id.ombra12);
            ImageView omb13 =  findViewById(R.id.ombra13);
            ImageView omb14 =  findViewById(R.id.ombra14);
            TextView Level =  findViewById(R.id.level);
            Level.setText(getString(R.string.level) + c);
            invalidateOptionsMenu();
            final ImageView img1 = findViewById(R.id.img1);
            final ImageView img2 = findViewById(R.id.img2);
            final ImageView img3 = findViewById(R.id.img3);
            final ImageView img4 = findViewById(R.id.img4);
            final ImageView imgBig = findViewById(R.id.imgBig);
            img1.setBackground(getResources().getDrawable(R.drawable.image));
            img2.setBackground(getResources().getDrawable(R.drawable.image));
            img3.setBackground(getResources().getDrawable(R.drawable.image));
            img4.setBackground(getResources().getDrawable(R.drawable.image));

            ImageButton back =  findViewById(R.id.back);
            ImageButton coins =  findViewById(R.id.coins);
            ImageButton friend =  findViewById(R.id.ask_friend);
            ImageButton tips =  findViewById(R.id.tips);
            final TextView text_coins =  findViewById(R.id.text_coins);
            text_coins.setText(""+monete);
            // The images use c - 1 while the answer uses c, so level n's pictures sit at index n -
            // 1 of id1 to id4 and its answer at corretta[n].
            img1.setImageResource(levels.id1[c - 1]);
            img2.setImageResource(levels.id2[c - 1]);
            img3.setImageResource(levels.id3[c - 1]);
            img4.setImageResource(levels.id4[c - 1]);

            button[0]=button1;
            button[1]=button2;
            button[2]=button3;
            button[3]=button4;
            button[4]=button5;
            button[5]=button6;
            button[6]=button7;
            button[7]=button8;
            button[8]=button9;
            button[9]=button10;
            button[10]=button11;
            button[11]=button12;
            button[12]=button13;
            button[13]=button14;
            shadow[0]=omb1;
            shadow[1]=omb2;
            shadow[2]=omb3;
            shadow[3]=omb4;
            shadow[4]=omb5;
            shadow[5]=omb6;
            shadow[6]=omb7;
            shadow[7]=omb8;
            shadow[8]=omb9;
            shadow[9]=omb10;
            shadow[10]=omb11;
            shadow[11]=omb12;
            shadow[12]=omb13;
            shadow[13]=omb14;
            multimedia = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
            gv = findViewById(R.id.risposta);
            lista =new ArrayList<String>();
            // Each cell is restyled on every getView call. getView also resizes the fourteen
            // letter buttons as a side effect, so button text sizes follow the same width and
            // tablet bands as the cells.
            gridViewArrayAdapter =new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, lista) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // super.getView reuses convertView when one is given, so every style that
                    // varies by cell must be set on each call.
                    View view = super.getView(position, convertView, parent);
                    TextView txt =  view.findViewById(android.R.id.text1);
                    txt.setTypeface(null, Typeface.BOLD);
                    txt.setTextColor(Color.WHITE);
                    txt.setTextSize(20);
                    if (!lista.get(position).equals("")&&!lista.get(position).equals("?")) {
                        // The bound check keeps the 100 sentinel from matching a position. Only
                        // the cell revealed by hint one gets cyan text; every other cell keeps the
                        // same grid background and white text.
                        if (blocca<levels.corretta[c].length()&&position==blocca){
                            txt.setBackground(getResources().getDrawable(R.drawable.a_grid));
                            txt.setTextColor(Color.CYAN);
                        } else {
                            txt.setBackground(getResources().getDrawable(R.drawable.a_grid));
                        }
                    } else {
                        txt.setBackground(getResources().getDrawable(R.drawable.a_grid));
                    }
                    // A cell whose answer character is a space is hidden, so multi-word answers
                    // show a gap.
                    if (hasSpace()) {
                        if (String.valueOf(levels.corretta[c].charAt(position)).equals(" ")) {
                            txt.setVisibility(View.INVISIBLE);
                        }
                    }

                    // AbsListView.LayoutParams are in pixels, so each width band sets fixed cell
                    // sizes. Buttons are not resized in the narrowest band.
                    if (width <= 400) {
                        txt.setLayoutParams(new AbsListView.LayoutParams(20, 22));
                        txt.setPadding(1, 1, 1, 1);
                        txt.setTypeface(Typeface.DEFAULT_BOLD);
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    }
                    if(width> 400 && width <= 600) {
                        txt.setLayoutParams(new AbsListView.LayoutParams(40, 45));
                        txt.setPadding(2, 2, 2, 2);
                        txt.setTypeface(Typeface.DEFAULT_BOLD);
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        for (int i=0; i<14; i++) {
                            button[i].setTextSize(20);
                        }
                    }
                    if (width>600 && width <= 900) {
                        txt.setLayoutParams(new AbsListView.LayoutParams(60, 70));
                        txt.setPadding(4, 4, 4, 4);
                        txt.setTypeface(Typeface.DEFAULT_BOLD);
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        // Tablets in this band get smaller cells than phones. Screens of 9 inches
                        // or more also get the largest button text, 40.
                        if(tablet) {
                            if (pollici >= 9) {
                                txt.setTextSize(35);
                                txt.setLayoutParams(new AbsListView.LayoutParams(50, 60));
                                for (int i=0; i<14; i++) {
                                    button[i].setTextSize(40);
                                }
                            } else {
                                txt.setTextSize(30);
                                txt.setLayoutParams(new AbsListView.LayoutParams(50, 60));
                                for (int i=0; i<14; i++) {
                                    button[i].setTextSize(30);
                                }
                            }
                        }else{
                            for (int i=0; i<14; i++) {
                                button[i].setTextSize(20);
                        }
                    }
                    }
                    if (width>900 && width <= 1260) {
                        txt.setLayoutParams(new AbsListView.LayoutParams(80, 90));
                        txt.setPadding(4, 4, 4, 4);
                        txt.setTypeface(Typeface.DEFAULT_BOLD);
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        if(tablet) {
                            if (pollici >= 9) {
                                txt.setTextSize(30);
                                txt.setLayoutParams(new AbsListView.LayoutParams(70, 80));
                                for (int i=0; i<14; i++) {
                                    button[i].setTextSize(40);
                                }
                            } else {
                                txt.setTextSize(35);
                                txt.setLayoutParams(new AbsListView.LayoutParams(70, 80));
                                for (int i=0; i<14; i++) {
                                    button[i].setTextSize(35);
                                }
                            }
                        }else {
                                for (int i=0; i<14; i++) {
                                    button[i].setTextSize(25);
                                }
                        }
                    }
                    if (width>1260 && width <= 1500) {
                        txt.setLayoutParams(new AbsListView.LayoutParams(100, 120));
                        txt.setPadding(4, 4, 4, 4);
                        txt.setTypeface(Typeface.DEFAULT_BOLD);
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        if(tablet) {
                            if (pollici >= 9) {
                                txt.setTextSize(30);
                                txt.setLayoutParams(new AbsListView.LayoutParams(90, 110));
                                for (int i=0; i<14; i++) {
                                    button[i].setTextSize(40);
                                }
                            } else {
                                txt.setTextSize(25);
                                txt.setLayoutParams(new AbsListView.LayoutParams(90, 110));
                                for (int i=0; i<14; i++) {
                                    button[i].setTextSize(35);
                                }
                            }
                        }else{
                            for (int i=0; i<14; i++) {
                                button[i].setTextSize(25);
                            }
                        }
                    }
                    // Above 1500 pixels the sizes are the same for phones and tablets.
                    if (width > 1500) {
                        txt.setLayoutParams(new AbsListView.LayoutParams(100, 110));
                        txt.setPadding(4, 4, 4, 4);
                        txt.setTextSize(35);
                        txt.setTypeface(Typeface.DEFAULT_BOLD);
                        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                        for (int i=0; i<14; i++) {
                            button[i].setTextSize(40);
                        }
                    }
                    // Every width falls into exactly one band above, so the layout params are
                    // always set before their height is read here.
                    gridItemHeight = view.getLayoutParams().height;
                    return view;
                }
            };

                    // One-shot listener that runs after the first layout, once view positions are
                    // known, to adjust margins.
                    final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
                    activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // Removed first, because the margin changes below request another
                            // layout that would otherwise call this listener again.
                            activityRootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            View button4View = findViewById(R.id.button4);
                            RelativeLayout.LayoutParams button4Params = (RelativeLayout.LayoutParams)button4View.getLayoutParams();
                            if (height > 2500) {
                                // Pushes the button rows up by three button heights, or four on
                                // screens taller than 2500 pixels. For example, a height of 120
                                // gives a margin of 360 or 480.
                                button4Params.bottomMargin = button[3].getLayoutParams().height*4;
                                button4View.setLayoutParams(button4Params);
                            } else {
                                button4Params.bottomMargin = button[3].getLayoutParams().height*3;
                                button4View.setLayoutParams(button4Params);
                            }


                            // getY still reports positions from the layout that just finished,
                            // since the margin change above only requests a new layout.
                            int img4Bottom = (int)findViewById(R.id.img4).getY() + findViewById(R.id.img4).getHeight();
                            int button4Top = (int)findViewById(R.id.button4).getY();
                            View gridview = findViewById(R.id.risposta);
                            RelativeLayout.LayoutParams gridParams = (RelativeLayout.LayoutParams)gridview.getLayoutParams();
                            if (width <= 1500 && !tablet) {
                                if (height > 2500) {
                                    // Centres the grid in the gap between the bottom of the fourth
                                    // image and the top of the buttons, then shifts it by cell
                                    // heights. With a 600-pixel gap, 90-pixel cells and height
                                    // 2500 or less, the margin is 300 - 180 = 120.
                                    gridParams.bottomMargin = ((button4Top - img4Bottom) / 2) - (gridItemHeight * 3);
                                    gridview.setLayoutParams(gridParams);
                                } else {
                                    gridParams.bottomMargin = ((button4Top - img4Bottom) / 2) - (gridItemHeight * 2);
                                    gridview.setLayoutParams(gridParams);
                                }
                            } else {
                                // Tablets and screens wider than 1500 pixels subtract a single
                                // cell height.
                                gridParams.bottomMargin = ((button4Top - img4Bottom) / 2) - (gridItemHeight);
                                gridview.setLayoutParams(gridParams);
                            }
                        }
                    });



            gridViewArrayAdapter.notifyDataSetChanged();
            // The adapter is attached before init fills lista. init refills the same list object,
            // and the grid shows the cells once it next reads the adapter.
            gv.setAdapter(gridViewArrayAdapter);
            // One column per answer character keeps the whole answer on one row.
            gv.setNumColumns(levels.corretta[c].length());

            // Pulls the fixed-width columns together with negative spacing, so short answers do
            // not spread across the screen.
            setSpace(gv);
            // Place each letter of the answer on a random free button, skipping spaces
            int letterIndex = 0;
            while (letterIndex < levels.corretta[c].length()) {
                    // nextInt(13) yields 0 to 12, so only the first thirteen buttons can receive
                    // answer letters and the fourteenth always gets a filler letter. A space in
                    // the answer is skipped without using a button.
                    int index = r.nextInt(13);
                    if (String.valueOf(levels.corretta[c].charAt(letterIndex)).equals(" ")) {
                        letterIndex++;
                    }
                // When the chosen button already holds a letter, nothing is placed on this pass
                // and the loop draws again.
                if (!button[index].getText().equals("")) {
                        index = r.nextInt(13);
                } else {
                    button[index].setText("" + levels.corretta[c].charAt(letterIndex));
                    letterIndex++;
                }
            }
            for (int i = 0; i < 14; i++) {
                button[i].setTextColor(getResources().getColor(R.color.bianco));
                if (button[i].getText().equals("")) {
                        // Every button left empty gets a random entry of Livelli.alfabeto, which
                        // may repeat an answer letter.
                        button[i].setText(Livelli.alfabeto[r.nextInt(Livelli.alfabeto.length)]);
                }
            }
            // Clears lista and pads it with one empty cell per answer character.
            init(lista);
            // Restores a cell revealed by hint one on an earlier visit to this level. It counts as
            // correct, so correzione starts at 1.
            if (blocca < levels.corretta[c].length()) {
                    lista.set(blocca, String.valueOf(levels.corretta[c].charAt(blocca)));
                    correzione += 1;
                }

            // Each button passes its own index, which click records in pulsante so the letter can
            // be returned later.
            button[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 0, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 1, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 2, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 3, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[4].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 4, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[5].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 5, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[6].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 6, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[7].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 7, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[8].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 8, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[9].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 9, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[10].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 10, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[11].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 11, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[12].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 12, lista, gridViewArrayAdapter,shadow);
                }
            });
            button[13].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(button, 13, lista, gridViewArrayAdapter,shadow);
                }
            });

            // Tapping a cell does nothing when the cell is empty, is the locked hint-one cell or
            // holds a space. Otherwise the tap either picks the hint-one cell, when the cell shows
            // "?", or removes a placed letter.
            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    if (!lista.get(position).equals("")) {
                        if (position != blocca) {
                            if (!lista.get(position).equals(" ")) {
                                if (lista.get(position).equals("?")) {
                                    // Picking a "?" cell clears every cell, spaces included. click
                                    // puts the spaces back as the player fills in letters,
                                    // counting each one as correct.
                                    for (int i=0;i<lista.size();i++){
                                        lista.set(i,"");
                                    }
                                    lista.set(position,String.valueOf(levels.corretta[c].charAt(position)));
                                    stopPlaying();
                                    mp = MediaPlayer.create(getApplicationContext(), R.raw.grid_sound);
                                    if (!audio) {
                                        mp.setVolume(0, 0);
                                    }
                                    mp.start();
                                    indizio1 = true;
                                    // Hint one is paid here, when the cell is chosen, not when it
                                    // is bought in the tips dialog.
                                    monete = monete - 10;
                                    text_coins.setText("" + monete);
                                    gridViewArrayAdapter.notifyDataSetChanged();
                                    blocca = position;
                                    // Hint one reset correzione to 0, so after this increment it
                                    // counts only the revealed cell.
                                    correzione++;
                                    // Hides one visible button carrying the revealed letter, so
                                    // the letter pool still matches the cells left to fill.
                                    int index = searchButton(button, blocca, lista);
                                    button[index].setVisibility(View.INVISIBLE);
                                    shadow[index].setVisibility(View.INVISIBLE);
                                } else {
                                    // pulsante holds the button that filled this cell, so that
                                    // button and its shadow come back.
                                    button[pulsante[position]].setVisibility(View.VISIBLE);
                                    shadow[pulsante[position]].setVisibility(View.VISIBLE);
                                    // A correct letter being removed lowers the tally. A wrong
                                    // letter never added to it.
                                    if (lista.get(position).charAt(0) == levels.corretta[c].charAt(position)) {
                                        correzione -= 1;
                                    }
                                    lista.set(position,"");
                                    stopPlaying();
                                    mp = MediaPlayer.create(getApplicationContext(), R.raw.grid_sound);
                                    if (!audio) {
                                        mp.setVolume(0, 0);
                                    }
                                    mp.start();
                                    gridViewArrayAdapter.notifyDataSetChanged();
                                    // click recomputes count with pos(), which picks the leftmost
                                    // empty cell. A later letter therefore goes to the leftmost
                                    // gap, which is not always the cell just cleared.
                                    count=position;
                                }
                            }
                        }
                    }

                }
            });

            // Tapping a thumbnail shows that image enlarged and hides all four thumbnails. Tapping
            // the enlarged image restores them.
            img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgBig.setImageResource(levels.id1[c - 1]);
                    imgBig.setBackground(getResources().getDrawable(R.drawable.image));
                    stopPlaying();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                    if (!audio){
                        mp.setVolume(0,0);
                    }
                    mp.start();
                    imgBig.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.INVISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                }
            });
            img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgBig.setImageResource(levels.id2[c - 1]);
                    imgBig.setBackground(getResources().getDrawable(R.drawable.image));
                    stopPlaying();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                    if (!audio){
                        mp.setVolume(0,0);
                    }
                    mp.start();
                    imgBig.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.INVISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                }
            });
            img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgBig.setImageResource(levels.id3[c - 1]);
                    imgBig.setBackground(getResources().getDrawable(R.drawable.image));
                    stopPlaying();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                    if (!audio){
                        mp.setVolume(0,0);
                    }
                    mp.start();
                    imgBig.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.INVISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                }
            });
            img4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgBig.setImageResource(levels.id4[c - 1]);
                    imgBig.setBackground(getResources().getDrawable(R.drawable.image));
                    stopPlaying();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                    if (!audio){
                        mp.setVolume(0,0);
                    }
                    mp.start();
                    imgBig.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.INVISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                }
            });
            imgBig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgBig.setVisibility(View.INVISIBLE);
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    img3.setVisibility(View.VISIBLE);
                    img4.setVisibility(View.VISIBLE);
                }
            });
            // Leaves through onBackPressed, which returns to the Menu activity.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // Builds a new tips dialog on each tap. Each hint's button is greyed according to the
            // state that hint left behind.
            tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopPlaying();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                    if (!audio){
                        mp.setVolume(0,0);
                    }
                    mp.start();
                    final View tipsDialogView = LayoutInflater.from(MainActivity.this)
                            .inflate(R.layout.a_tips_alert, null);
                    final AlertDialog tipsDialog = new AlertDialog.Builder(MainActivity.this).create();
                    tipsDialog.setView(tipsDialogView);
                    // A blocca other than 100 means hint one was already used on this level,
                    // including in a saved earlier session.
                    if (blocca != 100) {
                        tipsDialogView.findViewById(R.id.indizio1).setEnabled(false);
                        tipsDialogView.findViewById(R.id.indizio1).setBackground(getResources().getDrawable(R.drawable.a_grigio));
                        TextView tips_text_tips1 =  tipsDialogView.findViewById(R.id.text_tips1);
                        tips_text_tips1.setPaintFlags(tips_text_tips1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    tipsDialogView.findViewById(R.id.indizio1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only checks that 10 coins are available. The charge is taken when
                            // the player picks a cell.
                            if (monete < 10) {
                                Toast.makeText(getApplicationContext(), R.string.poche_monete, Toast.LENGTH_SHORT).show();
                            } else {
                                // Replays the click sound already loaded into mp when the tips
                                // button was tapped.
                                if (!audio){
                                    mp.setVolume(0,0);
                                }
                                mp.start();
                                Toast.makeText(getApplicationContext(), R.string.clicca_pt_domanda, Toast.LENGTH_SHORT).show();
                                // Every non-space cell becomes "?". While the first cell shows
                                // "?", click refuses new letters until a cell is picked in the
                                // grid.
                                for (int i=0; i<lista.size(); i++){
                                    if (!isSpace(i)) {
                                        lista.set(i, "?");
                                        }
                                    }
                                    // All placed letters are discarded, so their buttons come
                                    // back. With hint two active, a hidden button stays hidden
                                    // when its letter is absent from the answer.
                                    for (int i=0; i<14; i++){
                                        if (!indizio2){
                                            button[i].setVisibility(View.VISIBLE);
                                            shadow[i].setVisibility(View.VISIBLE);
                                        } else {
                                            if (button[i].getVisibility() == View.INVISIBLE && indizio2) {
                                                boolean valore = indizio2(button, i, shadow);
                                                if (!valore) {
                                                    button[i].setVisibility(View.VISIBLE);
                                                    shadow[i].setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }
                                    gridViewArrayAdapter.notifyDataSetChanged();
                                    // No cell holds a correct letter any more, so the tally
                                    // restarts at zero.
                                    correzione = 0;
                                    tipsDialogView.findViewById(R.id.indizio1).setEnabled(false);
                                    tipsDialogView.findViewById(R.id.indizio1).setBackground(getResources().getDrawable(R.drawable.grigio));
                                    tipsDialog.dismiss();
                                }
                            }
                        });

                        // Greyed only when hint two was used since this activity instance started.
                        if (indizio2Usato) {
                            tipsDialogView.findViewById(R.id.indizio2).setEnabled(false);
                            tipsDialogView.findViewById(R.id.indizio2).setBackground(getResources().getDrawable(R.drawable.grigio));
                            TextView tips_text_tips2 =  tipsDialogView.findViewById(R.id.text_tips2);
                            tips_text_tips2.setPaintFlags(tips_text_tips2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        // Costs 10 coins and hides every button whose letter does not occur in the
                        // answer. indizio2 also keeps those buttons hidden when hint one later
                        // brings buttons back.
                        tipsDialogView.findViewById(R.id.indizio2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (monete < 10) {
                                    Toast.makeText(getApplicationContext(), R.string.poche_monete, Toast.LENGTH_SHORT).show();
                                } else {
                                    if (!audio){
                                        mp.setVolume(0,0);
                                    }
                                    mp.start();
                                    monete = monete - 10;
                                    indizio2 = true;
                                    indizio2Usato = true;
                                    text_coins.setText("" + monete);
                                    for (int i=0;i<14;i++) {
                                            indizio2(button,i,shadow);
                                    }
                                    tipsDialog.dismiss();
                                }
                            }
                        });

                        // Once paid, the photo hint stays enabled and only looks greyed. Opening
                        // it again costs nothing.
                        if (indizio3){
                            tipsDialogView.findViewById(R.id.indizio3).setBackground(getResources().getDrawable(R.drawable.a_grigio));
                            TextView indizio3_tips3= tipsDialogView.findViewById(R.id.text_tips3);
                            indizio3_tips3.setPaintFlags(indizio3_tips3.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                        tipsDialogView.findViewById(R.id.indizio3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (indizio3){
                                    stopPlaying();
                                    mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                                    if (!audio){
                                        mp.setVolume(0,0);
                                    }
                                    mp.start();
                                    final View photoDialogView = LayoutInflater.from(MainActivity.this)
                                            .inflate(R.layout.a_photo_alert, null);
                                    ImageView photo =photoDialogView.findViewById(R.id.info);
                                    photo.setImageResource(levels.foto[c - 1]);
                                    final AlertDialog photoDialog = new AlertDialog.Builder(MainActivity.this).create();
                                    photoDialog.setView(photoDialogView);
                                    photoDialogView.findViewById(R.id.close_photo).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            photoDialog.dismiss();
                                        }
                                    });
                                    photoDialog.show();
                                }else {
                                    // The first opening of the photo hint on a level costs 20
                                    // coins.
                                    if (monete < 20) {
                                        Toast.makeText(getApplicationContext(), R.string.poche_monete, Toast.LENGTH_SHORT).show();
                                    } else {
                                        stopPlaying();
                                        mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                                        if (!audio){
                                            mp.setVolume(0,0);
                                        }
                                        mp.start();
                                        indizio3 = true;
                                        monete = monete - 20;
                                        text_coins.setText("" + monete);
                                        tipsDialog.dismiss();
                                        final View photoDialogView = LayoutInflater.from(MainActivity.this)
                                                .inflate(R.layout.a_photo_alert, null);
                                        ImageView photo =photoDialogView.findViewById(R.id.info);
                                        photo.setImageResource(levels.foto[c - 1]);
                                        final AlertDialog photoDialog = new AlertDialog.Builder(MainActivity.this).create();
                                        photoDialog.setView(photoDialogView);
                                        photoDialogView.findViewById(R.id.close_photo).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                photoDialog.dismiss();
                                            }
                                        });
                                        photoDialog.show();

                                    }
                                }
                            }
                        });
                            // Costs 30 coins and empties every cell. The next letter placed
                            // reaches check, which, with risolvi_tutto set, opens the completion
                            // dialog.
                            tipsDialogView.findViewById(R.id.indizio4).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (monete < 30) {
                                        Toast.makeText(getApplicationContext(), R.string.poche_monete, Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (!audio){
                                            mp.setVolume(0,0);
                                        }
                                        mp.start();
                                        monete = monete - 30;
                                        text_coins.setText("" + monete);
                                        indizio4 = true;
                                        tipsDialog.dismiss();
                                        risolvi_tutto = true;
                                        for (int i=0; i<lista.size(); i++){
                                                lista.set(i, "");
                                            }
                                            Toast.makeText(getApplicationContext(), R.string.clicca_lettera_caso, Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        tipsDialogView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsDialog.dismiss();
                            }
                        });

                        tipsDialog.show();
                    }

            });
                // Asks for confirmation, then shares a screenshot together with a help message.
                friend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopPlaying();
                        mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                        if (!audio){
                            mp.setVolume(0,0);
                        }
                        mp.start();
                        final View shareDialogView = LayoutInflater.from(MainActivity.this)
                                .inflate(R.layout.a_alert_share, null);
                        final AlertDialog shareDialog = new AlertDialog.Builder(MainActivity.this).create();
                        shareDialog.setView(shareDialogView);
                        shareDialogView.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(getApplicationContext(), R.string.aspetta_momento, Toast.LENGTH_SHORT).show();
                                View rootView = getWindow().getDecorView().getRootView();
                                // Copies the drawing cache into a new bitmap before the cache is
                                // disabled, so the image stays valid afterwards.
                                rootView.setDrawingCacheEnabled(true);
                                Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
                                rootView.setDrawingCacheEnabled(false);
                                FileOutputStream fOut = null;
                                try {
                                    // Writes Screenshot.png to the root of external storage. A
                                    // write failure is only printed, and the share intent below is
                                    // still sent.
                                    fOut = new FileOutputStream(new File(Environment.getExternalStorageDirectory().toString(), "Screenshot.png"));
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                    fOut.flush();
                                    fOut.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                Intent share = new Intent(Intent.ACTION_SEND);
                                // Points the share at the same file path through a file URI.
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + Environment.getExternalStorageDirectory().toString() + "/Screenshot.png"));
                                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.ciao_puoi_aiutarmi));
                                share.setType("image/png");
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(share, "Share Image"));
                                shareDialog.dismiss();
                            }
                        });
                        shareDialogView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareDialog.dismiss();
                            }
                        });
                        shareDialog.show();
                    }
                });
                // Offers a rewarded video for coins. video = 1 tells the callbacks to pay the
                // coins-dialog reward and keep the current level.
                coins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopPlaying();
                        mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
                        if (!audio){
                            mp.setVolume(0,0);
                        }
                        mp.start();
                        final View coinsDialogView = LayoutInflater.from(MainActivity.this)
                                .inflate(R.layout.a_coins_alert, null);
                        final AlertDialog coinsDialog = new AlertDialog.Builder(MainActivity.this).create();
                        coinsDialog.setView(coinsDialogView);
                        coinsDialogView.findViewById(R.id.watch_video).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shows the video only when it has finished loading. Otherwise a
                                // toast reports that it is unavailable.
                                if (mRewardedVideoAd.isLoaded()) {
                                    mRewardedVideoAd.show();
                                    video = 1;
                                    coinsDialog.dismiss();
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.video_non_disponibile, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        coinsDialogView.findViewById(R.id.exit_coins).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                coinsDialog.dismiss();
                            }
                        });

                        coinsDialog.show();
                    }
                });
            }

    }



    /**
     * Sets count to the first empty cell, or to 100 when every cell holds something. An empty list
     * counts as full, so count becomes 100. For ["C", "", "N", ""] count becomes 1.
     */
    public void pos(List<String> lista){
        if (isFull(lista)){
            count=100;
        }else{
            for (int i=0;i<lista.size();i++){
                if (lista.get(i).equals("")){
                    count=i;
                    break;
                }
            }
        }

    }

    /**
     * Scores the letter just placed at position, then decides the outcome. If the tally is still
     * below the answer length and hint four is not active, a full grid shakes and plays the wrong
     * sound, and a partly filled grid does nothing. Otherwise the level is complete. On the last
     * level it only shows a toast. On any other level it opens the completion dialog. For "CANE"
     * with no hints, the fourth correct letter raises correzione to 4 and completes the level.
     */
    public void check(List<String> lista,int position){
            if (lista.get(position).charAt(0) == levels.corretta[c].charAt(position)) { correzione += 1;}
            if (correzione < levels.corretta[c].length() && !risolvi_tutto) {
                if (correzione < levels.corretta[c].length() && (isFull(lista))) {
                    new ShakeAnimation(gv).animate();//Animation del GridView
                    Toast.makeText(getApplicationContext(), R.string.risposta_sbagliata, Toast.LENGTH_SHORT).show();
                    stopPlaying();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong2);
                    if (!audio){
                        mp.setVolume(0,0);
                    }
                    mp.start();
                }

            } else {
                // The completion dialog needs a next answer at c + 1. When there is none, only the
                // "levels finished" toast is shown.
                if (c+1 >= levels.corretta.length) {
                    Toast.makeText(getApplicationContext(), R.string.livelli_terminati, Toast.LENGTH_SHORT).show();
                } else {
                    stopPlaying();
                    mp = MediaPlayer.create(getApplicationContext(), R.raw.giusto);
                    if (!audio){
                        mp.setVolume(0,0);
                    }
                    mp.start();
                    final View completeDialogView = LayoutInflater.from(MainActivity.this)
                            .inflate(R.layout.a_alert_complete, null);
                    final TextView risposta =  completeDialogView.findViewById(R.id.risp);
                    risposta.setText(levels.corretta[c]);
                    final AlertDialog completeDialog = new AlertDialog.Builder(MainActivity.this).create();
                    completeDialog.setView(completeDialogView);
                    completeDialogView.findViewById(R.id.prosegui).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The interstitial is shown only when loaded and only on even levels,
                            // before c is incremented.
                            if (mInterstitialAd.isLoaded()) {
                                if (c % 2 == 0) {
                                    mInterstitialAd.show();
                                }
                            }
                            // Advances the level, pays 2 coins and resets the saved hint state to
                            // the values of an unhinted level. recreate then passes through
                            // onPause, which saves the new c and the coins. Because c no longer
                            // equals current, onStop does not write this level's hints back.
                            c += 1;
                            monete = monete + 2;
                            SharedPreferences.Editor editor = sp_indizio.edit();
                            editor.putInt("view_indizio", 100);
                            editor.commit();
                            SharedPreferences.Editor editor1 = sp_indizio3.edit();
                            editor1.putBoolean("view_indizio3", false);
                            editor1.commit();
                            recreate();
                            completeDialog.dismiss();
                        }
                    });
                    // Plays a rewarded video with video = 0. The reward callbacks then pay out and
                    // advance the level, in place of the continue button.
                    completeDialogView.findViewById(R.id.raddoppia).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(mRewardedVideoAd.isLoaded()) {
                                mRewardedVideoAd.show();
                                video=0;
                            } else {
                                Toast.makeText(getApplicationContext(),R.string.video_non_disponibile,Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                    // The dialog cannot be dismissed, so the player must either continue or watch
                    // the video.
                    completeDialog.setCancelable(false);
                    completeDialog.show();
                }

            }
    }

    /**
     * Counts the cells that are not "", so "?" and " " count as filled. Returns true for an empty
     * list.
     */
    public boolean isFull(List<String> list){
        int count=0;
        for(int i=0;i<list.size();i++) {
            String cell=list.get(i);
            if (!cell.equals("")){
                count+=1;
            }
        }
        if (count==list.size()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Clears the list, then adds one empty cell per character of the current answer.
     */
    public void init(List<String> list){
        list.clear();
        while(list.size()<levels.corretta[c].length()) {
            list.add("");
        }
    }

    /**
     * Places the letter of button position into the next empty cell. It refuses the letter when
     * the grid is full or hint one is waiting for a cell to be picked. A space position is filled
     * with " " automatically and counted as correct. For "LA CASA" after "L" and "A", count is 2,
     * so a space goes into cell 2 and the letter into cell 3. The button is hidden and recorded in
     * pulsante, check scores the cell, and count then moves one cell on.
     */
    public void click(Button[] button,int position,List<String> lista,ArrayAdapter<String> adapter,ImageView[] shadow){
        pos(lista);
        // count is 100 when the grid is full, which fails the first test.
        if (count<levels.corretta[c].length() && !lista.get(0).equals("?")) {
            stopPlaying();
            mp = MediaPlayer.create(getApplicationContext(), R.raw.click);
            if (!audio){
                mp.setVolume(0, 0);
            }
            mp.start();
             if(isSpace(count)){
                 lista.set(count," ");
                 count+=1;
                 correzione+=1;
                 pos(lista);
             }
            // Must come after the space step, so that count already points past the space cell.
            lista.set(count,""+button[position].getText());
            adapter.notifyDataSetChanged();
            button[position].setVisibility(View.INVISIBLE);
            shadow[position].setVisibility(View.INVISIBLE);
            pulsante[count]=position;
            check(lista,count);
            count+=1;
        }else{

            Toast.makeText(getApplicationContext(),R.string.non_puoi_inserire_caratteri,Toast.LENGTH_SHORT).show();
            button[position].setActivated(false);
        }
    }

    /**
     * Returns the index of the last visible button whose text matches cell blocca, or 0 when no
     * visible button matches.
     */
    public int searchButton(Button[] button,int blocca,List<String> lista){
        int index=0;
        for(int j=0;j<14;j++){
            if (button[j].getText().equals(lista.get(blocca))&&button[j].getVisibility()==View.VISIBLE){
                index=j;
            }
        }
        return index;
    }

    /**
     * Counts how many times button j's letter occurs in the answer. When it never occurs, the
     * method hides the button and its shadow and returns true. For answer "CANE", a "Z" button is
     * hidden and true is returned, while an "A" button stays and false is returned.
     */
    public boolean indizio2(Button[] button,int j,ImageView[] shadow){
        boolean esito=false;
        int index=0;
        for(int i=0;i<levels.corretta[c].length();i++) {
            if (button[j].getText().equals(String.valueOf(levels.corretta[c].charAt(i)))) {
                index += 1;
            }

        }
        if (index==0) {
            esito=true;
            button[j].setVisibility(View.INVISIBLE);
            shadow[j].setVisibility(View.INVISIBLE);
        }else{
            esito=false;
        }
        return esito;
    }

    /**
     * True when the current answer contains at least one space.
     */
    public boolean hasSpace(){
        int index=0;
        boolean esito=false;
        for (int i=0;i<levels.corretta[c].length();i++){
            if (String.valueOf(levels.corretta[c].charAt(i)).equals(" ")){
                index++;
            }
        }
        if (index==0){
            esito=false;
        }else{
            esito=true;
        }
        return esito;
    }

    /**
     * True when answer character i is a space. i must be below the answer length, because charAt
     * throws otherwise.
     */
    public boolean isSpace(int i) {
        boolean esito=false;
        if (String.valueOf(levels.corretta[c].charAt(i)).equals(" ")) {
            esito = true;
        }
        return esito;
    }
    /**
     * Stops and releases the current player, then clears the field. It does nothing when no player
     * exists.
     */
    private void stopPlaying() {

        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }

    }

    /**
     * When the activity is finishing, persists hint one's cell and the photo-hint flag, but only
     * if a hint was used and the level has not changed. The level, coins and block are written on
     * every pause, including the pause that recreate causes, so a recreated instance reads the new
     * level. The reward callbacks call this method directly for the same reason.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            if (indizio1) {
                if (c==current){
                    SharedPreferences.Editor editor = sp_indizio.edit();
                    editor.putInt("view_indizio", blocca);
                    editor.commit();
                }
            }
            if (indizio3) {
                if (c==current) {
                    SharedPreferences.Editor editor2 = sp_indizio3.edit();
                    editor2.putBoolean("view_indizio3", indizio3);
                    editor2.commit();
                }
            }
        }
        SharedPreferences.Editor editor1 = sp_level.edit();
        editor1.putInt("view_mode", c);
        editor1.commit();
        SharedPreferences.Editor editor2 = sp_money.edit();
        editor2.putInt("view_money", monete);
        editor2.commit();
        SharedPreferences.Editor editor3 = sp_block.edit();
        editor3.putInt("view_block", block);
        editor3.commit();
        mRewardedVideoAd.pause(this);

    }

    /**
     * Persists the hint state on every stop, not only when finishing. This covers backgrounding
     * and recreate. The c == current test keeps a finished level's hints from being stored against
     * the next one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (indizio1) {
            if (c==current) {
                SharedPreferences.Editor editor = sp_indizio.edit();
                editor.putInt("view_indizio", blocca);
                editor.commit();
            }
        }
        if (indizio3) {
            if (c==current) {
                SharedPreferences.Editor editor1 = sp_indizio3.edit();
                editor1.putBoolean("view_indizio3", indizio3);
                editor1.commit();
            }
        }
    }

    /**
     * Resumes the rewarded ad that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRewardedVideoAd.resume(this);
    }

    /**
     * Ends this activity and opens the Menu activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        startActivity(new Intent (MainActivity.this, Menu.class));
    }
    /**
     * Returning true lets the options menu be displayed.
     */
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }
    /**
     * The home item behaves like back: it finishes and opens the Menu activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                startActivity(new Intent (MainActivity.this, Menu.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Releases the rewarded ad and any playing sound before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        stopPlaying();
        super.onDestroy();
    }

    /**
     * Loads the next rewarded video with the unit id set in onCreate.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(codice_video,
                new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // video is 0 when the ad was opened from the completion dialog and 1 when opened from the
        // coins dialog; each case pays out and moves on differently. After a reward, onRewarded
        // has set video to -1, so a video is paid once and these branches run only when it was
        // closed before its reward.
        if (video==0) {
            Toast.makeText(this, R.string.video_interrotto, Toast.LENGTH_SHORT).show();
            // Closing the video early from the completion dialog still pays 2 coins, the same as
            // continue, and advances the level.
            monete += 2;
            invalidateOptionsMenu();
            c += 1;
            sp_indizio.edit().putInt("view_indizio", 100).commit();
            sp_indizio3.edit().putBoolean("view_indizio3", false).commit();
            // Called directly so that the new level and coins are written to preferences before
            // the new instance reads them in its onCreate.
            onPause();
            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent1);
            finish();

        }
        if (video==1){
            Toast.makeText(this, R.string.vid_interrotto, Toast.LENGTH_SHORT).show();
            // Loads another video so that the coins dialog can offer one again.
            loadRewardedVideoAd();
        }

    }


    /**
     * Pays the reward that matches the dialog which opened the video. From the completion dialog,
     * the player gets 4 coins and moves to the next level. From the coins dialog, the player gets
     * 5 coins and the current level restarts. Each branch saves through onPause, then starts a new
     * instance and finishes this one.
     */
    @Override
    public void onRewarded(RewardItem item) {
        if (video==0) {
            Toast.makeText(this, R.string.hai_guad_4, Toast.LENGTH_SHORT).show();
            monete += 4;
            invalidateOptionsMenu();
            c += 1;
            sp_indizio.edit().putInt("view_indizio", 100).commit();
            sp_indizio3.edit().putBoolean("view_indizio3", false).commit();
            onPause();
            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent1);
            finish();
        }
        if (video==1){
            Toast.makeText(this, R.string.hai_guad_10, Toast.LENGTH_SHORT).show();
            monete += 5;
            invalidateOptionsMenu();
            onPause();
            Intent intent1 = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent1);
            finish();
        }
        // Clearing the flag makes the close callback, which follows the reward, skip both of its
        // branches.
        video = -1;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    /**
     * The volume keys change the music stream and show the system volume bar, and both keys are
     * consumed. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                multimedia.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                multimedia.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Sets a negative horizontal spacing from the screen width band and the answer length. Shorter
     * answers get larger negative values, pulling their columns closer together. Answers shorter
     * than 3 or longer than 14 characters keep the grid's existing spacing. For example, width
     * 1080 with a 5-letter answer gives -500. The width is read again from the display here, and
     * its bands start at 330 rather than at 400 as in onCreate.
     */
    public void setSpace(GridView gridView){
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        if (width < 330) {
            if (levels.corretta[c].length() == 3) {
                gridView.setHorizontalSpacing(-200);
            }
            if (levels.corretta[c].length() == 4) {
                gridView.setHorizontalSpacing(-150);
            }
            if (levels.corretta[c].length() == 5) {
                gridView.setHorizontalSpacing(-100);
            }
            if (levels.corretta[c].length() == 6) {
                gridView.setHorizontalSpacing(-50);
            }
            if (levels.corretta[c].length() == 7) {
                gridView.setHorizontalSpacing(-25);
            }
            if (levels.corretta[c].length() == 8) {
                gridView.setHorizontalSpacing(-20);
            }
            if (levels.corretta[c].length() == 9) {
                gridView.setHorizontalSpacing(-15);
            }
            if (levels.corretta[c].length() == 10) {
                gridView.setHorizontalSpacing(-10);
            }
            if (levels.corretta[c].length() == 11) {
                gridView.setHorizontalSpacing(-5);
            }
            if (levels.corretta[c].length() == 12) {
                gridView.setHorizontalSpacing(-2);
            }
            if (levels.corretta[c].length() == 13) {
                gridView.setHorizontalSpacing(-1);
            }
            if (levels.corretta[c].length() == 14) {
                gridView.setHorizontalSpacing(-1);
            }
        }

        if (width >= 330 && width <= 600) {
            if (levels.corretta[c].length() == 3) {
                gridView.setHorizontalSpacing(-300);
            }
            if (levels.corretta[c].length() == 4) {
                gridView.setHorizontalSpacing(-250);
            }
            if (levels.corretta[c].length() == 5) {
                gridView.setHorizontalSpacing(-200);
            }
            if (levels.corretta[c].length() == 6) {
                gridView.setHorizontalSpacing(-150);
            }
            if (levels.corretta[c].length() == 7) {
                gridView.setHorizontalSpacing(-100);
            }
            if (levels.corretta[c].length() == 8) {
                gridView.setHorizontalSpacing(-75);
            }
            if (levels.corretta[c].length() == 9) {
                gridView.setHorizontalSpacing(-50);
            }
            if (levels.corretta[c].length() == 10) {
                gridView.setHorizontalSpacing(-25);
            }
            if (levels.corretta[c].length() == 11) {
                gridView.setHorizontalSpacing(-15);
            }
            if (levels.corretta[c].length() == 12) {
                gridView.setHorizontalSpacing(-10);
            }
            if (levels.corretta[c].length() == 13) {
                gridView.setHorizontalSpacing(-5);
            }
            if (levels.corretta[c].length() == 14) {
                gridView.setHorizontalSpacing(-1);
            }
        }

        if (width>600 && width <= 900) {
            if (levels.corretta[c].length() == 3) {
                gridView.setHorizontalSpacing(-450);
            }
            if (levels.corretta[c].length() == 4) {
                gridView.setHorizontalSpacing(-400);
            }
            if (levels.corretta[c].length() == 5) {
                gridView.setHorizontalSpacing(-350);
            }
            if (levels.corretta[c].length() == 6) {
                gridView.setHorizontalSpacing(-250);
            }
            if (levels.corretta[c].length() == 7) {
                gridView.setHorizontalSpacing(-200);
            }
            if (levels.corretta[c].length() == 8) {
                gridView.setHorizontalSpacing(-100);
            }
            if (levels.corretta[c].length() == 9) {
                gridView.setHorizontalSpacing(-50);
            }
            if (levels.corretta[c].length() == 10) {
                gridView.setHorizontalSpacing(-25);
            }
            if (levels.corretta[c].length() == 11) {
                gridView.setHorizontalSpacing(-10);
            }
            if (levels.corretta[c].length() == 12) {
                gridView.setHorizontalSpacing(-5);
            }
            if (levels.corretta[c].length() == 13) {
                gridView.setHorizontalSpacing(-2);
            }
            if (levels.corretta[c].length() == 14) {
                gridView.setHorizontalSpacing(-1);
            }
        }
        if (width>900 && width <= 1260) {
            if (levels.corretta[c].length() == 3) {
                gridView.setHorizontalSpacing(-600);
            }
            if (levels.corretta[c].length() == 4) {
                gridView.setHorizontalSpacing(-570);
            }
            if (levels.corretta[c].length() == 5) {
                gridView.setHorizontalSpacing(-500);
            }
            if (levels.corretta[c].length() == 6) {
                gridView.setHorizontalSpacing(-400);
            }
            if (levels.corretta[c].length() == 7) {
                gridView.setHorizontalSpacing(-200);
            }
            if (levels.corretta[c].length() == 8) {
                gridView.setHorizontalSpacing(-100);
            }
            if (levels.corretta[c].length() == 9) {
                gridView.setHorizontalSpacing(-50);
            }
            if (levels.corretta[c].length() == 10) {
                gridView.setHorizontalSpacing(-25);
            }
            if (levels.corretta[c].length() == 11) {
                gridView.setHorizontalSpacing(-10);
            }
            if (levels.corretta[c].length() == 12) {
                gridView.setHorizontalSpacing(-5);
            }
            if (levels.corretta[c].length() == 13) {
                gridView.setHorizontalSpacing(-2);
            }
            if (levels.corretta[c].length() == 14) {
                gridView.setHorizontalSpacing(-1);
            }
        }

        if (width>1260) {
            if (levels.corretta[c].length() == 3) {
                gridView.setHorizontalSpacing(-1000);
            }
            if (levels.corretta[c].length() == 4) {
                gridView.setHorizontalSpacing(-800);
            }
            if (levels.corretta[c].length() == 5) {
                gridView.setHorizontalSpacing(-700);
            }
            if (levels.corretta[c].length() == 6) {
                gridView.setHorizontalSpacing(-600);
            }
            if (levels.corretta[c].length() == 7) {
                gridView.setHorizontalSpacing(-500);
            }
            if (levels.corretta[c].length() == 8) {
                gridView.setHorizontalSpacing(-400);
            }
            if (levels.corretta[c].length() == 9) {
                gridView.setHorizontalSpacing(-200);
            }
            if (levels.corretta[c].length() == 10) {
                gridView.setHorizontalSpacing(-100);
            }
            if (levels.corretta[c].length() == 11) {
                gridView.setHorizontalSpacing(-50);
            }
            if (levels.corretta[c].length() == 12) {
                gridView.setHorizontalSpacing(-10);
            }
            if (levels.corretta[c].length() == 13) {
                gridView.setHorizontalSpacing(-5);
            }
            if (levels.corretta[c].length() == 14) {
                gridView.setHorizontalSpacing(-2);
            }
        }
    }
}
