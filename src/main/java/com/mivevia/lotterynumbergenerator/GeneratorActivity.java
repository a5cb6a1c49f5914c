/*
 * Runs the main screen of a lottery number generator. It reads the "MySettings" preferences,
 * inflates one of several layouts chosen by device flags, looks up the ball and digit views by
 * names built from an index, and scales them by the stored layout size. Pressing start reloads the
 * settings, starts the shared rotate animation on the six main balls and hands generation to a
 * NumberGeneratorTask on a new thread, with an AnimationChainListener attached to the animation.
 * When ads are on, an Amazon view is added to the main layout, and the bs callbacks swap it with a
 * Google view, using amazonAdShown to track which one is in place. Settings and About are reached
 * from the buttons and the options menu, and a settings result reloads the preferences and the
 * ball backgrounds.
 */
package com.mivevia.lotterynumbergenerator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.device.ads.ad;
import com.amazon.device.ads.bg;
import com.amazon.device.ads.bk;
import com.amazon.device.ads.bs;
import com.amazon.device.ads.cd;
import com.amazon.device.ads.cf;
import com.amazon.device.ads.cr;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.mivevia.lotterynumbergeneratorfree.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class GeneratorActivity extends Activity implements View.OnClickListener, bs {
	
	/**
	 * This flag is set when the first dialog is shown. Later showDialog calls still build a dialog
	 * but never show it, and the flag survives recreation through the saved state.
	 */
	boolean dialogUsed;
	private bk amazonAdView;
	/**
	 * This is true while amazonAdView is the view in mainLayout and false while googleAdView is.
	 * The swap callbacks test it so that neither view is added twice, because adding a view that
	 * already has a parent throws.
	 */
	private boolean amazonAdShown = false;
	private com.google.android.gms.ads.f googleAdView;
	private int usageCount;
	private boolean kindleFire;
    private boolean kindleFireHd7;
    private boolean kindleFireHdx7;
    private boolean kindleFireHd89;
    private boolean kindleFireHdx89;
    private boolean nook;
    private boolean nookHd;
    private boolean nookHdPlus;
    private boolean registered;
    private boolean showAds;
    private boolean useTestAds; 
    /**
     * This is the exclusive upper bound for randomNumber(6), so the default of 75 from
     * loadSettings gives 0 to 74. randomNumber(5) uses maxRandomNumber5 the same way.
     */
    private int maxRandomNumber6;
    private int maxRandomNumber5;
    private ViewGroup mainLayout;
	private RelativeLayout.LayoutParams adLayoutParams;
	/**
	 * loadSettings reads this as "normal" when nothing is stored. resizeView and setupGoogleAd
	 * branch on it, and any value they do not list scales by 1.0 and takes the e_2.b ad size.
	 */
	private String layoutSize;
    
    private final static int FIVE = 5;
    private final static int SIX = 6;
    private final static int FOUR = 4;
    private final static int THREE = 3;
    
    /**
     * initBallViews fills these six-slot arrays, and setPowerballBackgrounds restyles index 5 of
     * balls and index 4 of pick5Balls.
     */
    View[] balls;
    View[] pick5Balls;
    View[] pick4Balls;
    View[] pick3Balls;
    TextView[] pick5Numbers;
    TextView[] pick4Numbers;
    TextView[] pick3Numbers;
    TextView[] ballNumbers;
    int maxPowerballNumber6;
    int maxPowerballNumber5;
    boolean usePowerballNumber6;
    boolean usePowerballNumber5;

    Animation rotateAnimation;
    ImageButton startButton;
    ImageButton settingsButton;
    ImageButton aboutButton;
	
	private final int modeNone = 0;
	private final int modeOne = 1;
	private final int modeTwo = 2;
	    
    Boolean firstFlag= false ;
    Boolean secondFlag = false;
    Boolean thirdFlag = false;
    Boolean fourthFlag = false ;
    
    private int defaultCount=1;
    /**
     * These are exclusive bounds, so randomNumber(4) and randomNumber(3) return a single digit
     * from 0 to 9.
     */
    private int maxPick4Number = 10;
    private int maxPick3Number = 10;
    
    ArrayList selectedNumbers=new ArrayList();

        
    // UI handler
    protected Handler handler = new NumberDisplayHandler(this);
    
    /**
     * Returns a value from 0 up to, but not including, the bound for row size 6, 5, 4 or 3, and
     * any other numTypes returns 0 without drawing. Random.nextInt throws IllegalArgumentException
     * for a bound of zero or less, so the stored maximums must stay positive. A new Random is
     * created on each call.
     */
    int randomNumber(int numTypes){

        Random rand = new Random();      
        int rNumber = 0;
        
        if (numTypes == 6)
        {
            rNumber = rand.nextInt(maxRandomNumber6);
        }
        else if (numTypes == 5)
        {
            rNumber = rand.nextInt(maxRandomNumber5);
        }
        else if (numTypes == 4)
        {
            rNumber = rand.nextInt(maxPick4Number);
        }
        else if (numTypes == 3)
        {
            rNumber = rand.nextInt(maxPick3Number);
        }
        
        return rNumber;
    }
       
    /**
     * This follows the same range rule with an explicit bound: randomInt(10) gives 0 to 9, and a
     * bound of 0 throws.
     */
    int randomInt(int maxRange){  
        return new Random().nextInt(maxRange);
    } 
        
    // restores the device flags and number settings after the activity is recreated
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        // Android calls this after onCreate, so these values replace the ones loadSettings has
        // just read, but the layout is already chosen. Each key matches one written in
        // onSaveInstanceState. The next press of start calls loadSettings again and overwrites the
        // restored ranges.
        super.onRestoreInstanceState(savedInstanceState);

        kindleFire = savedInstanceState.getBoolean("IsKindleFire");
        kindleFireHd7 = savedInstanceState.getBoolean("IsKindleFireHD7");
        kindleFireHd89 = savedInstanceState.getBoolean("IsKindleFireHD89");
        kindleFireHdx7 = savedInstanceState.getBoolean("IsKindleFireHDx7");
        kindleFireHdx89 = savedInstanceState.getBoolean("IsKindleFireHDx89");
        nook = savedInstanceState.getBoolean("IsNook");
        nookHd = savedInstanceState.getBoolean("IsNookHD");
        nookHdPlus = savedInstanceState.getBoolean("IsNookHDPlus");

        dialogUsed = savedInstanceState.getBoolean("DialogUsed");

        maxRandomNumber5 = savedInstanceState.getInt("MaxRandomNumber5");
        maxRandomNumber6 = savedInstanceState.getInt("MaxRandomNumber6");
        maxPowerballNumber5 = savedInstanceState.getInt("MaxPowerballNumber5");
        maxPowerballNumber6 = savedInstanceState.getInt("MaxPowerballNumber6");
        usePowerballNumber5 = savedInstanceState.getBoolean("UsePowerballNumber5");
        usePowerballNumber6 = savedInstanceState.getBoolean("UsePowerballNumber6");
                
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the device flags, dialogUsed and the number ranges are saved. The ad flags, usage
        // count and layout size come from loadSettings in onCreate instead.
        super.onSaveInstanceState(outState);

        outState.putBoolean("IsKindleFire", kindleFire);
        outState.putBoolean("IsKindleFireHD7", kindleFireHd7);
        outState.putBoolean("IsKindleFireHD89", kindleFireHd89);
        outState.putBoolean("IsKindleFireHDx7", kindleFireHdx7);
        outState.putBoolean("IsKindleFireHDx89", kindleFireHdx89);
        outState.putBoolean("IsNook", nook);
        outState.putBoolean("IsNookHD", nookHd);
        outState.putBoolean("IsNookHDPlus", nookHdPlus);

        outState.putBoolean("DialogUsed", dialogUsed);

        outState.putInt("MaxRandomNumber5", maxRandomNumber5);
        outState.putInt("MaxRandomNumber6", maxRandomNumber6);
        outState.putInt("MaxPowerballNumber5", maxPowerballNumber5);
        outState.putInt("MaxPowerballNumber6", maxPowerballNumber6);
        outState.putBoolean("UsePowerballNumber5", usePowerballNumber5);
        outState.putBoolean("UsePowerballNumber6", usePowerballNumber6);
           
    }
    
    // looks up a resource id of this package by its name
    private int getResourceId(String pVariableName, String pResourcename){
        
        // getIdentifier returns 0 when no resource has that name, and findViewById(0) finds no
        // view. So every id name built by the init methods must exist in every device layout, or
        // resizeView fails on the missing view.
        return getResources().getIdentifier(pVariableName, pResourcename, getPackageName()); 
        
    }
    
    /**
     * Multiplies the view's layout width and height by a factor taken from layoutSize, and the
     * cast drops any fraction. A 40-pixel ball becomes 30 on "small", 60 on "large" and 80 on
     * "xlarge". Because it multiplies whatever the params currently hold, each freshly inflated
     * view must pass through it only once, which initViews does right after each setMainLayout.
     */
    private void resizeView(View v)
    {
        double resizeModifier = 1.0;
        
        if (layoutSize.equals("small"))
        {
            resizeModifier = .75;
        }
        else if (layoutSize.equals("normal"))
        {         
            
        }
        else if (layoutSize.equals("large"))
        {
            resizeModifier = 1.5; 
        }
        else if (layoutSize.equals("xlarge"))
        {
            resizeModifier = 2.0;
        }

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = (int) (lp.height * resizeModifier);
        lp.width = (int) (lp.width * resizeModifier);

        v.setLayoutParams(lp);
    }

    /**
     * Gives the last pick 5 ball (index 4) and the last main ball (index 5) the powerball drawable
     * when the matching use flag is on, and the plain ball drawable otherwise. Each branch looks
     * the view up again by name, so it can run after loadSettings alone, as onActivityResult does,
     * but the arrays must already exist from initViews.
     */
    private void setPowerballBackgrounds()
    {
            if (usePowerballNumber5)
            {
                int num = 4;
                String pickNumBall = "img_pick5ball" + Integer.toString(num);
                pick5Balls[num] = findViewById(getResourceId(pickNumBall, "id"));
                pick5Balls[num].setBackgroundResource(R.drawable.powerball);
            }
            else
            {
                int num = 4;
                String pickNumBall = "img_pick5ball" + Integer.toString(num);
                pick5Balls[num] = findViewById(getResourceId(pickNumBall, "id"));
                pick5Balls[num].setBackgroundResource(R.drawable.ball);
            }
            
            if (usePowerballNumber6)
            {
                int num = 5;
                String pickNumBall = "img_ball" + Integer.toString(num);
                balls[num] = findViewById(getResourceId(pickNumBall, "id"));
                balls[num].setBackgroundResource(R.drawable.powerball);
            }
            else
            {
                int num = 5;
                String pickNumBall = "img_ball" + Integer.toString(num);
                balls[num] = findViewById(getResourceId(pickNumBall, "id"));
                balls[num].setBackgroundResource(R.drawable.ball);
            }
    }
        
    // loads main layout based on the device being used
    
    private void setMainLayout()
    {
        // kindle devices

        if (kindleFire)
        {
            // The first true flag in this chain picks the layout, so an earlier flag wins when
            // several are set. kindleFireHdx7 and kindleFireHdx89 share main_layout with the
            // default branch.
            setContentView(R.layout.mainkindlefire_layout);
        }
        else if (kindleFireHd7)
        {
            setContentView(R.layout.mainkindlefirehd7_layout);
        }
        else if (kindleFireHd89)
        {
            setContentView(R.layout.mainkindlefire89hd_layout);
        }
        else if (kindleFireHdx7)
        {
            setContentView(R.layout.main_layout);
        }
        else if (kindleFireHdx89)
        {
            setContentView(R.layout.main_layout);
        }
        else if (nook)
        {
            setContentView(R.layout.mainnook_layout);
        }
        else if (nookHd)
        {
            setContentView(R.layout.mainnookhd_layout);
        }
        else if (nookHdPlus)
        {
            setContentView(R.layout.mainnookhdplus_layout);
        }
        else
        {
            setContentView(R.layout.main_layout);
        }
    }
    
    /**
     * This must run after loadSettings and setMainLayout, because the init methods find views in
     * the current layout and scale them by layoutSize. setPowerballBackgrounds runs last because
     * it writes into the arrays those methods allocate.
     */
    private void initViews()
    {
        initBallViews();
        initPick5Views();
        initPick4Views();
        initPick3Views();
        setPowerballBackgrounds();
    }
    
    /**
     * Builds each name from the index, so i = 2 gives "img_ball2" and "txt_number2", and then
     * scales both the ball and its text.
     */
    private void initBallViews() {

        balls = new View[SIX];
        ballNumbers = new TextView[SIX];

        for (int i = 0; i < SIX; i++) {

            String pickNumBall = "img_ball" + Integer.toString(i);
            String pickNumTxt = "txt_number" + Integer.toString(i);
            balls[i] = findViewById(getResourceId(pickNumBall, "id"));
            ballNumbers[i] = (TextView) findViewById(getResourceId(pickNumTxt, "id"));
            
            resizeView(balls[i]);
            resizeView(ballNumbers[i]);
                                   
        }
       
    }
    
    /**
     * Does the same lookup and scaling for the pick 5 row, using img_pick5ball0 to img_pick5ball4
     * and txt_pick5number0 to txt_pick5number4.
     */
    private void initPick5Views()
    {
                    
        pick5Balls = new View[FIVE];
        pick5Numbers = new TextView[FIVE];

        for (int i = 0; i < FIVE; i++) {
            
            String pickNumBall = "img_pick5ball" + Integer.toString(i);
            String pickNumTxt = "txt_pick5number" + Integer.toString(i);
            pick5Balls[i] = findViewById(getResourceId(pickNumBall, "id"));
            pick5Numbers[i] = (TextView) findViewById(getResourceId(pickNumTxt, "id"));
            
            resizeView(pick5Balls[i]);
            resizeView(pick5Numbers[i]);
            
        }        
            
    }

    /**
     * Does the same for the pick 4 row, with indexes 0 to 3.
     */
    private void initPick4Views()
    {
              
        pick4Balls = new View[FOUR];          
        pick4Numbers = new TextView[FOUR];          

        for (int i = 0; i < FOUR; i++) {

            String pickNumBall = "img_pick4ball" + Integer.toString(i);
            String pickNumTxt = "txt_pick4number" + Integer.toString(i);
            pick4Balls[i] = findViewById(getResourceId(pickNumBall, "id"));
            pick4Numbers[i] = (TextView) findViewById(getResourceId(pickNumTxt, "id"));
            
            resizeView(pick4Balls[i]);
            resizeView(pick4Numbers[i]);
            
        }               
        
    }

    /**
     * Does the same for the pick 3 row, with indexes 0 to 2.
     */
    private void initPick3Views()
    {
             
        pick3Balls = new View[THREE];
        pick3Numbers = new TextView[THREE];

        for (int i = 0; i < THREE; i++) 
        {

            String pickNumBall = "img_pick3ball" + Integer.toString(i);
            String pickNumTxt = "txt_pick3number" + Integer.toString(i);
            pick3Balls[i] = findViewById(getResourceId(pickNumBall, "id"));
            pick3Numbers[i] = (TextView) findViewById(getResourceId(pickNumTxt, "id"));
            
            resizeView(pick3Balls[i]);
            resizeView(pick3Numbers[i]);
           
        }       
               
    }
        
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btn_start:
			// Settings are reloaded before drawing, so the stored ranges replace any restored from
			// the saved state.
			loadSettings();
			startGeneration();
			break;

		case R.id.btn_about:
		    startActivity(new Intent(this,About.class));
	
			break;

		case R.id.settingsButton:
			
			// Request code 1 here and code 0 from the menu both reach onActivityResult, which
			// ignores the code.
			startActivityForResult(new Intent(GeneratorActivity.this,Settings.class), 1);
			break;

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK refreshes the ranges and the powerball backgrounds. The layout is not
		// inflated again, so a changed device flag or layout size only shows after the next
		// setMainLayout.
		if (resultCode == RESULT_OK)
		{
			loadSettings();
			setPowerballBackgrounds();

		}
	}
    
    /**
     * Attaches a new AnimationChainListener to the one rotateAnimation that all six balls share,
     * starts the NumberGeneratorTask on its own thread, and then starts the animation on each
     * ball. The listener is set before any startAnimation call so it is in place for this run. The
     * start, settings and about buttons are disabled at the end.
     */
    public void startGeneration(){
        
        rotateAnimation.setAnimationListener(new AnimationChainListener(GeneratorActivity.this));
        new Thread(new NumberGeneratorTask(GeneratorActivity.this)).start();   
        
        for (View ball : balls) {
            
            ball.startAnimation(rotateAnimation);
            
        }

        startButton.setEnabled(false);
        settingsButton.setEnabled(false);
        aboutButton.setEnabled(false);
        
    }
    
    /**
     * Builds the dialog on every call but shows it only while dialogUsed is false, then sets the
     * flag. Since the flag is saved and restored, a recreated activity does not show it again, and
     * the OK button goes to a GeneratorDialogListener for this activity.
     */
    public void showDialog(Context context, String title, String message, Boolean cancelable){
        
        AlertDialog builder = new AlertDialog.Builder(context).create();
        
        builder.setTitle(title);
        builder.setMessage(message);
        
        builder.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new GeneratorDialogListener(GeneratorActivity.this));
        
        if (!dialogUsed) {
        	
        	dialogUsed = true;
        	builder.show();
        	
        	}
        
      
    }

    @Override
    public void a(ad adSource) {
    }

    // switches from the Amazon ad to a Google ad when Play services are available, else reloads the Amazon ad
    @Override
    public void a(ad adSource, bg adError) {
        // Ads must be on, a network must be connected and the Amazon view must be in place.
        // Otherwise nothing changes, so a repeat call while the Google view is showing does
        // nothing.
        if (showAds && isNetworkConnected() && amazonAdShown)
        {
            if (checkPlayServices())
            {
                // The flag is cleared before the Google view is added, so the callback below knows
                // to swap back.
                amazonAdShown = false;
                mainLayout.removeView(amazonAdView);
                setupGoogleAd();
            }
            else
            {
                loadAmazonAd();
            }
        }
    }

    // shows the Amazon ad again in place of the Google ad
    @Override
    public void a(ad adSource, cd adProperties) {
        // The flag check keeps amazonAdView from being added while it is already in mainLayout.
        if (!amazonAdShown)
        {
            amazonAdShown = true;
            mainLayout.removeView(googleAdView);
            mainLayout.addView(amazonAdView);
        }
    }

    public void loadAmazonAd() {
        // This sends a new request built the same way as at the end of setupAmazonAd, so
        // amazonAdView must already exist from that method.
        amazonAdView.a(new cr().a(true));
    }

    @Override
    public void b(ad adSource) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0, 2 and 1 match the cases in onOptionsItemSelected, and since all share order
        // 0 they appear in the order added.
        menu.add(0, 0, 0, "About");
        menu.add(0, 2, 0, "Settings");
        menu.add(0, 1, 0, "Exit");

        
        menu.setGroupVisible(1, false);

        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Cases 0 and 2 return true, while Exit finishes the activity and returns whatever the
        // default handling gives. Case 2 sits after default in the source but is still reached by
        // its id.
        boolean result = true;

        switch (item.getItemId())
        {
                case 0:
                {
                    startActivity(new Intent(getApplicationContext(), About.class));
                        
                        break;
                }
                
                case 1:
                {
                        finish();
                        // continues into the default handling
                }
                    
                default:
                {
                        result = super.onOptionsItemSelected(item);
                        
                        break;
                }
                
                case 2:
                {
                        startActivityForResult(new Intent(getApplicationContext(), Settings.class), 0);
                        
                        break;
                }
        }

        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // Android calls this instead of recreating the activity only for the changes the manifest
        // lists as handled, so the saved-state methods are not used on this path.
        super.onConfigurationChanged(newConfig);

        // The change re-inflates the whole layout, so settings, views, listeners, animation and
        // the Amazon ad are all set up again. Old references point into the discarded hierarchy,
        // so the old ad views are destroyed first.
        if (amazonAdView != null)
        {
        	amazonAdView.o();
        }

        if (googleAdView != null)
        {
        	googleAdView.a();
        }

        loadSettings();
        setMainLayout();

        // mainLayout and adLayoutParams must be set before setupAmazonAd, which adds the new view
        // into them with these params.
        mainLayout = (ViewGroup) findViewById(R.id.main_layout);
        adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Ads appear only when showAds is on and none of the three nook flags is set. With no
        // connection, the notice goes through showDialog, which stays silent after its first
        // showing.
        if ((showAds) &&
            !((nook) || (nookHd) || (nookHdPlus)))
        {
            if (isNetworkConnected())
            {
                setupAmazonAd();
            }
            else
            {
                showDialog(this, "Internet Connection", "Please connect internet to use uninterrupted", true);
            }
        }

        startButton = (ImageButton)findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        settingsButton = (ImageButton) findViewById(R.id.settingsButton);
        settingsButton.setOnClickListener(this);

        aboutButton = (ImageButton) findViewById(R.id.btn_about);
        aboutButton.setOnClickListener(this);

        // initViews runs last here, after the ad setup, unlike in onCreate. Both orders give the
        // same result because initViews only touches the ball and text views.
        initViews();
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);

        	// loadSettings must come first, because the device flags pick the layout and
        	// layoutSize drives the scaling in initViews.
        	loadSettings();
        	setMainLayout();       
    
        	startButton = (ImageButton)findViewById(R.id.btn_start);
    		startButton.setOnClickListener(this); 
    		
    		// The animation is loaded once per inflated layout and shared by all six balls in
    		// startGeneration.
    		rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);

    		settingsButton = (ImageButton) findViewById(R.id.settingsButton);
    		settingsButton.setOnClickListener(this);

    		aboutButton = (ImageButton) findViewById(R.id.btn_about);
    		aboutButton.setOnClickListener(this);
      
            initViews();
            
             mainLayout = (ViewGroup) findViewById(R.id.main_layout);
             adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            
            // This is the same ad condition as in onConfigurationChanged.
            if ((showAds) &&
                !((nook) || (nookHd) || (nookHdPlus)))
            {
            	if (isNetworkConnected())
                {
                	setupAmazonAd();
                }
                else
                {   
                  showDialog(this, "Internet Connection", "Please connect internet to use uninterrupted", true);
                }
            }
        }
    
      /**
       * Creates a new Amazon view with this activity as its listener, marks it shown and adds it
       * to mainLayout before requesting an ad, so mainLayout and adLayoutParams must already be
       * set. When useTestAds is on, two extra static calls on cf are made before the request.
       */
      private void setupAmazonAd()
      {
    	// Amazon
  		  cf.a(getString(R.string.amazon_ad_key));

  		amazonAdView = new bk(this);
		amazonAdView.setTimeout(30000);
		amazonAdView.setListener(this);

		amazonAdShown = true;
		mainLayout.addView(amazonAdView, adLayoutParams);

		if (useTestAds)
		{
			cf.b(true);
			cf.a(true);
		}

		amazonAdView.a(new cr().a(true));
      }
      
      /**
       * Creates a Google view sized by layoutSize, adds it to mainLayout and loads a request that
       * carries the keyword list.
       */
      private void setupGoogleAd() 
      {
      	
       //Google
      	final List<String> AdKeywords = Arrays.asList("lottery", "lotto","powerball","megaball","pick 6","pick 5",
                    "fantasy 5","megaball","mega ball","power ball","gambling","online gambling",
                    "state lottery","pick lucky numbers","number generator","quick pick","number picker",
                    "lotter app","lottery games","gambling games","lottery number generator",
                    "biloxi","mississippi","help winning lottery","lottery luck","lotto luck","lottery help",
                    "play lottery online","las vegas","florida","pick lotto numbers","lottery number generator", 
                    "lucky lotto","lucky numbers");
      	
      	String googleAdUnitID = getString(R.string.google_unit_id); 

        // fixed date passed with the non-test ad request
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US);
        String inputString = "2012-01-01 4:00 PM";
        Date adEnableDate = null;

        // If parsing fails, the exception is ignored and adEnableDate stays null, which is then
        // passed on as is.
        try {
            adEnableDate = myFormat.parse(inputString);
        } catch (ParseException e) {
        }

        // "small" and "normal", in any case, take size e_2.g, and every other value takes e_2.b.
        if (layoutSize.equalsIgnoreCase("small") |
                layoutSize.equalsIgnoreCase("normal"))
        {
            googleAdView = new com.google.android.gms.ads.f(this);
			googleAdView.setAdSize(e_2.g);
            googleAdView.setAdUnitId(googleAdUnitID);
        }
        else
        {
            googleAdView = new com.google.android.gms.ads.f(this);
            googleAdView.setAdSize(e_2.b);
            googleAdView.setAdUnitId(googleAdUnitID);
        }
        
        mainLayout.addView(googleAdView, adLayoutParams);
        
        // Initiate a general request.
        b_2 gad;
    
        // Both branches put the same keywords into a Bundle under "keywords". Only the other
        // builder calls differ, chosen by useTestAds.
        if(useTestAds) {
        	
        	Bundle extras = new Bundle();
    		extras.putStringArray("keywords", AdKeywords.toArray(new String[] {}));

    		com.google.android.gms.ads.c.a.a GooglePlayAdsExtras = new com.google.android.gms.ads.c.a.a(extras);
        	
        	gad = new d_2()
            .b(b_2.a)
            .b("YOUR_TEST_DEVICE_ID")
            .a(GooglePlayAdsExtras).a();
        	
        } else {
        	
        	Bundle extras = new Bundle();
    		extras.putStringArray("keywords", AdKeywords.toArray(new String[] {}));

    		com.google.android.gms.ads.c.a.a GooglePlayAdsExtras = new com.google.android.gms.ads.c.a.a(extras);
        	
        	gad = new d_2()
            .a(adEnableDate)
            .a(GooglePlayAdsExtras).a(true)
            .a();
         
        }
        
        googleAdView.a(gad);
      }
      
  	private boolean isNetworkConnected() {

  		ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
  		NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();

  		// getActiveNetworkInfo returns null when there is no default network, so that case and a
  		// network that is not connected both count as offline.
  		if (activeInfo == null || !activeInfo.isConnected()) {
  			return false;
  		}

  		return true;
  	}
      
  	// 0 means Google Play services are available
  	private boolean checkPlayServices() {

  		int resultCode = com.google.android.gms.common.d.a(this);

  		// Any nonzero code returns false. When d.b(resultCode) is false, the method also shows a
  		// toast and finishes the activity, and the ad callback then still calls loadAmazonAd.
  		if (resultCode != 0) {

  			if (!com.google.android.gms.common.d.b(resultCode)) {
  				Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
  				finish();
  			}
  			
  			return false;
  		}
  		
  		return true;
  	}
    
    private void loadSettings() {

		// With an empty file, the defaults apply: no device flag, ads off, "normal" size, ranges
		// of 75 and 47, maxPowerballNumber6 35, maxPowerballNumber5 17, and both powerball slots
		// styled as powerballs. This runs on create, on each start press, after a settings result
		// and on a configuration change, and each time the stored values override those restored
		// from the bundle.
		SharedPreferences prefs = getSharedPreferences("MySettings", MODE_PRIVATE);
		
		usageCount = prefs.getInt("UsageCount", 1);
		kindleFire = prefs.getBoolean("IsKindleFire", false);
	    kindleFireHd7 = prefs.getBoolean("IsKindleFireHD7", false);
	    kindleFireHd89 = prefs.getBoolean("IsKindleFireHD89", false);
	    kindleFireHdx7 = prefs.getBoolean("IsKindleFireHDx7", false);
	    kindleFireHdx89 = prefs.getBoolean("IsKindleFireHDx89", false);
	    nook = prefs.getBoolean("IsNook", false);
	    nookHd = prefs.getBoolean("IsNookHD", false);
	    nookHdPlus = prefs.getBoolean("IsNookHDPlus", false);
	    registered = prefs.getBoolean("IsRegistered", false);
	    showAds = prefs.getBoolean("ShowAds", false);
	    layoutSize = prefs.getString("LayoutSize", "normal");
	    useTestAds = prefs.getBoolean("UseTestAds", false);
	    
	    maxRandomNumber6 = prefs.getInt("MaxRandomNumber6", 75);
	    maxRandomNumber5 = prefs.getInt("MaxRandomNumber5", 47);
	    maxPowerballNumber6 = prefs.getInt("MaxPowerballNumber6", 35);
	    maxPowerballNumber5 = prefs.getInt("MaxPowerballNumber5", 17);
	    usePowerballNumber6 = prefs.getBoolean("UsePowerballNumber6", true);
	    usePowerballNumber5 = prefs.getBoolean("UsePowerballNumber5", true);
    } 
    
    @Override
	public void onDestroy() 
    {
        super.onDestroy();
        
        // The ad views only exist when the ad condition held at create or at a configuration
        // change, so each is checked for null before its call.
        if (amazonAdView != null) 
        {
        	amazonAdView.o();
        }
        
        if (googleAdView != null)
        {
        	googleAdView.a();
  		}
    }

}
