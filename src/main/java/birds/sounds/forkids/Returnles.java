/*
 * Runs a sound quiz round. On creation it applies a stored language, takes the active item ids
 * from SqlHelper, shuffles them and shows four as picture tiles, then hides one of the four at
 * random as the correct answer in the text of trueans. Half a second later it plays that item's
 * sound. Tapping a tile colours it green or red, plays a yes or no sound and updates the yes or no
 * count. After 1.5 seconds the activity restarts itself for a fresh round. Every sound goes
 * through the single player in mp, and a seek bar reads and sets the music stream volume.
 */
package birds.sounds.forkids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

public class Returnles extends Activity implements View.OnClickListener {
	SQLiteDatabase sdb;
	/**
	 * trueans holds the correct item's id as its text, and checkanswer and playmusicanimal read it
	 * back from there, so it is the round's only record of which choice is right.
	 */
	TextView izuch,povtor,stats,trueans,onedata,twodata,thirydata,fourdata,answer,mysound;
	ImageView settings;
	ImageView onemore;
	/**
	 * Item ids of the four choices, in the same order as the tiles onedata, twodata, thirydata and
	 * fourdata.
	 */
	String  one,two,thiry,four;
	/**
	 * One player is shared by every sound, and managerOfSound releases the old one before it
	 * creates the next.
	 */
	MediaPlayer mp=null;
	private SqlHelper sqlHelper;
	private SeekBar volumeSeekbar = null;
	private AudioManager audioManager = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sqlHelper = new SqlHelper(this);
		sdb =  sqlHelper.getReadableDatabase();
		
		// The stored language code "1" keeps the device locale. Any other code becomes the default
		// locale, and this must happen before setContentView so the inflated layout picks up
		// strings in that language.
		String lang=sqlHelper.insertlanguage(sdb);
	    if (!lang.equals("1")) {
		    Locale locale = new Locale(lang);
		    Locale.setDefault(locale);
		    Configuration config = new Configuration();
		    config.locale = locale;
		    getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());   
			}
	

		setContentView(R.layout.returnles);
		
		 // Makes the hardware volume keys act on the music stream, the same stream that the seek
		 // bar controls.
		 setVolumeControlStream(AudioManager.STREAM_MUSIC);
		 initControls();

		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdFailedToLoad(int error) {
        	// When no ad loads, the ad container shrinks to 0x0 and Scrollmy gets zero height with
        	// weight 0.6, so its height comes from the weight and it takes over the freed space.
        	LinearLayout Scrollmy = (LinearLayout) findViewById(R.id.Scrollmy);
            LinearLayout addDiv = (LinearLayout) findViewById(R.id.addDiv);
    																	
    	    addDiv.setLayoutParams(new LinearLayout.LayoutParams(0,0));
    	    
    	    Scrollmy.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0,0.6f));
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLeftApplication() {
        }
		});
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		
		mAdView.loadAd(adRequest);
		
		sqlHelper = new SqlHelper(this);
		sdb =  sqlHelper.getReadableDatabase();

		izuch = (TextView)findViewById(R.id.textView1);
		povtor = (TextView)findViewById(R.id.textView2);
		stats = (TextView)findViewById(R.id.textView3);
		settings = (ImageView)findViewById(R.id.imageView1);

		izuch.setOnClickListener(this);
		stats.setOnClickListener(this);
		settings.setOnClickListener(this);
		
		trueans = (TextView)findViewById(R.id.trueans);


		
		//выборка 4 случайных предложений 


		ArrayList<String> activarray = sqlHelper.selectactiv(sdb);


				 
		// Shuffling and then taking the first four gives four different list positions.
		// selectactiv must return at least four ids, or get(3) throws IndexOutOfBoundsException.
		Collections.shuffle(activarray);
		one=activarray.get(0);
		two=activarray.get(1);
		thiry=activarray.get(2);
		four=activarray.get(3);
		//установливаем в правильное слово животноего
		
		Random ran = new Random(); 
		
		 // nextInt(4)+1 gives 1 to 4; for example, 3 makes thiry the correct answer.
		 int  mynumtrue=ran.nextInt(4)+1; 
		 if (mynumtrue==1){
				trueans.setText(one);
				
			}else if (mynumtrue==2){
				trueans.setText(two);

			}else if (mynumtrue==3){
				trueans.setText(thiry);

			}else{
				trueans.setText(four);

			}

		 

		
		
		// size dinames sozdan skript dlya izmeneniya perpendekulyarnoi storonui//
		
		
		onedata = (TextView)findViewById(R.id.TextView01);
		twodata = (TextView)findViewById(R.id.TextView02);
		thirydata = (TextView)findViewById(R.id.TextView03);
		fourdata = (TextView)findViewById(R.id.TextView04);


			// All four tiles take their height from the first tile's layout width, which makes
			// them square.
			int dw = onedata.getLayoutParams().width; 
	        onedata.setHeight(dw); 
	        thirydata.setHeight(dw);
	        twodata.setHeight(dw);
	        fourdata.setHeight(dw);

			//возвращвем картинку и фразу для кнопоки//
			playanimal(onedata,one);
			playanimal(twodata,two);
			playanimal(thirydata,thiry);
			playanimal(fourdata,four);
			
			onedata.setOnClickListener(this);
			twodata.setOnClickListener(this);
			thirydata.setOnClickListener(this);
			fourdata.setOnClickListener(this);
			
			// Only onFinish does anything, so the timer just delays the first playback of the
			// correct sound by 500 ms.
			new CountDownTimer(500, 100) {
				 @Override	
				 public void onTick(long millisUntilFinished) {  
				
		    
			    }
				@Override
				public void onFinish() {
					playmusicanimal();
					
		
				}

			}.start();
			
			onemore = (ImageView)findViewById(R.id.imageView3);
			onemore.setOnClickListener(this);
			
			answer = (TextView)findViewById(R.id.TextView05);
			answer.setOnClickListener(this);
	}

	
	@Override
	public void onClick(View v) {
		// The navigation texts and settings leave through gotopage, imageView3 and TextView05
		// replay the sound, and each tile passes its item id and a tag to checkanswer.
		switch (v.getId()) {
		case R.id.textView1:	 
			gotopage("birds.sounds.MainS");
			break;
		case R.id.textView3:
			gotopage("birds.sounds.Stats");
			break;
		case R.id.imageView1:
			gotopage("birds.sounds.Settings");
			break;
		case R.id.imageView3:
			playmusicanimal();
			break;	
		case R.id.TextView05:
			playmusicanimal();
			break;	
		// The tag is matched in setanswer and setanswerwrong to decide which tile gets recoloured.
		case R.id.TextView01:
			checkanswer(one,"TextView01");
			break;	
		case R.id.TextView02:
			checkanswer(two,"TextView02");
			break;	
		case R.id.TextView03:
			checkanswer(thiry,"TextView03");
			break;	
		case R.id.TextView04:
			checkanswer(four,"TextView04");
			break;	
		default:
			break;
		}
	}
	
	/**
	 * The sound is stopped on every pause, and the player is released only when the activity is
	 * finishing.
	 */
	protected void onPause() {
		super.onPause();
		if (mp!=null){
			mp.stop();
			if (isFinishing()) {
			// be sure to stop the player
				mp.stop();
				mp.release();
			}	
		}

	}
	
	/**
	 * Reveals the correct item in TextView05 using the same "animal"+id lookup as playanimal,
	 * compares the tapped id with the id in trueans, records the result, and then schedules the
	 * next round.
	 */
	void checkanswer(String ans,String pole){
		String intanim;
		intanim=trueans.getText().toString();
		
		
		String backold="animal"+intanim;
		
		//находим ид файла картинки
		Context context = answer.getContext();
		int idnew = context.getResources().getIdentifier(backold, "drawable", context.getPackageName());
		
		String myPackageName = getPackageName();
		int resIdString = getResources().getIdentifier(backold, "string", myPackageName);

		answer.setBackgroundResource(idnew);  
		answer.setText(resIdString);
		
		// Both branches pass intanim, the correct item's id, so the yes and no counts are kept for
		// the item that was played, not for the tile that was tapped.
		if (ans.equals(intanim)){
			setanswer(pole);
			sqlHelper.updateYEScount(sdb, intanim);
		
		} else{
			setanswerwrong(pole);
				sqlHelper.updateNOTcount(sdb, intanim);
		}
		

		// After 1.5 seconds the activity starts its own action with CLEAR_TOP and finishes, so a
		// new onCreate builds a new round with a fresh shuffle and a new answer.
		new CountDownTimer(1500, 100) {
			
    @Override
    public void onTick(long millisUntilFinished) {
    	
    }
    
	@Override
	public void onFinish() {

	Intent intent = new Intent("birds.sounds.Returnles");
	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT); 
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	startActivity(intent);
	finish();
		

		}

	}.start();
		
	}
	
	
	/**
	 * Plays the yes sound and colours the tapped tile green. Any tag other than the first three
	 * falls through to fourdata.
	 */
	void setanswer(String pole){
		managerOfSound("yes");
		
		if (pole.equals("TextView01")){
			onedata.setTextColor(Color.parseColor("#48ff00"));
		}else if (pole.equals("TextView02")){
			twodata.setTextColor(Color.parseColor("#48ff00"));
		}else if (pole.equals("TextView03")){
			thirydata.setTextColor(Color.parseColor("#48ff00"));
		}else{
			fourdata.setTextColor(Color.parseColor("#48ff00"));
		}
		

	}
	/**
	 * Same tile choice as setanswer, but it plays the "not" sound and colours the tile red.
	 */
	void setanswerwrong(String pole){
		managerOfSound("not");

		if (pole.equals("TextView01")){
			onedata.setTextColor(Color.parseColor("#F5000F"));
		}else if (pole.equals("TextView02")){
			twodata.setTextColor(Color.parseColor("#F5000F"));
		}else if (pole.equals("TextView03")){
			thirydata.setTextColor(Color.parseColor("#F5000F"));
		}else{
			fourdata.setTextColor(Color.parseColor("#F5000F"));
		}
		
	}
	
	
	

	
	void playmusicanimal(){

		// Looks up trueans again and plays the sound for the id stored in its text.
		trueans=(TextView)findViewById(R.id.trueans);

		String intanim;
		intanim=trueans.getText().toString();
		
		managerOfSound(intanim);

		
	}
	
	/**
	 * The keys "1" to "18" pick the matching zanimal resource, "yes" and "not" pick the feedback
	 * sounds, and any other key falls back to zanimal2. The previous player is reset and released
	 * first, so only one sound plays at a time.
	 */
	protected void managerOfSound(String theText){  
		if (mp!=null){
		mp.reset();
		mp.release();
	    }
		Log.i("3333333",theText);
		if (theText.equals("1")){
	        mp = MediaPlayer.create(this, R.drawable.zanimal1);
		}else if (theText.equals("2")){
		    mp = MediaPlayer.create(this, R.drawable.zanimal2);
		}else if (theText.equals("3")){
			mp = MediaPlayer.create(this, R.drawable.zanimal3);

		}else if (theText.equals("4")){
			mp = MediaPlayer.create(this, R.drawable.zanimal4);

		}else if (theText.equals("5")){
			mp = MediaPlayer.create(this, R.drawable.zanimal5);

		}else if (theText.equals("6")){
			mp = MediaPlayer.create(this, R.drawable.zanimal6);

		}else if (theText.equals("7")){
			mp = MediaPlayer.create(this, R.drawable.zanimal7);

		}else if (theText.equals("8")){
			mp = MediaPlayer.create(this, R.drawable.zanimal8);

		}else if (theText.equals("9")){
			mp = MediaPlayer.create(this, R.drawable.zanimal9);

		}else if (theText.equals("10")){
			mp = MediaPlayer.create(this, R.drawable.zanimal10);

		}else if (theText.equals("11")){
			mp = MediaPlayer.create(this, R.drawable.zanimal11);

		}else if (theText.equals("12")){
			mp = MediaPlayer.create(this, R.drawable.zanimal12);

		}else if (theText.equals("13")){
			mp = MediaPlayer.create(this, R.drawable.zanimal13);

		}else if (theText.equals("14")){
			mp = MediaPlayer.create(this, R.drawable.zanimal14);

		}else if (theText.equals("15")){
			mp = MediaPlayer.create(this, R.drawable.zanimal15);

		}else if (theText.equals("16")){
			mp = MediaPlayer.create(this, R.drawable.zanimal16);

		}else if (theText.equals("17")){
			mp = MediaPlayer.create(this, R.drawable.zanimal17);

		}else if (theText.equals("18")){
			mp = MediaPlayer.create(this, R.drawable.zanimal18);

		}else if (theText.equals("yes")){
			mp = MediaPlayer.create(this, R.drawable.yes);
			
		}else if (theText.equals("not")){
			mp = MediaPlayer.create(this, R.drawable.no);
			
		}else{
			mp = MediaPlayer.create(this, R.drawable.zanimal2);
			}
	    mp.start();
	}
	
	
	// Скрипт для картинок в меню кнопок выбора варианта

	void playanimal(TextView pole,String background){
	
		// Builds the resource name from the id, so id "7" becomes "animal7", which is then looked
		// up as both a drawable and a string. getIdentifier returns 0 when no resource has that
		// name.
		String backold="animal"+background;
		
		//находим ид файла картинки
		Context context = pole.getContext();
		int idnew = context.getResources().getIdentifier(backold, "drawable", context.getPackageName());

		//находим ид файла строки в string-ben
		String myPackageName = getPackageName();
		int resIdString = getResources().getIdentifier(backold, "string", myPackageName);
		
		//setting it back to button
		pole.setBackgroundResource(idnew);  
		pole.setText(resIdString);
	}
	
	/**
	 * Starts the activity registered for the given action string with CLEAR_TOP and NEW_TASK, then
	 * finishes this one so it does not stay on the back stack.
	 */
	void gotopage(String page){

		Intent intent = new Intent(page);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT); 
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		startActivity(intent);
		finish();
		
	}
	
	/**
	 * For either volume key, the seek bar's range and position are refreshed from the music stream
	 * before the key goes to super, so the bar shows the volume as it was when the key arrived.
	 */
	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
			volumeSeekbar = (SeekBar) findViewById(R.id.seekBar1);
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		    result=super.onKeyDown(keyCode, event);
		} else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
			volumeSeekbar = (SeekBar) findViewById(R.id.seekBar1);
			audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		    result=super.onKeyDown(keyCode, event);
		}else{
			result=super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	 /**
	  * Sets the seek bar's maximum to the stream's maximum volume and its position to the current
	  * volume. If any step throws, the exception is printed and the bar is left without a
	  * listener.
	  */
	 private void initControls() {
	      try {
		   	 volumeSeekbar = (SeekBar)findViewById(R.id.seekBar1);
		     audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		     volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		     volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		     
		     volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				    // Progress maps straight to a volume index because the maximum equals the
				    // stream's maximum. Flags 0 shows no system volume panel, and the change from
				    // setProgress in onKeyDown also arrives here, writing back the value just
				    // read.
				    audioManager.setStreamVolume(
					            AudioManager.STREAM_MUSIC, 
					            progress, 
					            0);
				}
			});
		      
	         } catch (Exception e) {
	            e.printStackTrace();
	         }  
	         
	      }

}
