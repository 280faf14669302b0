/*
 * Shows a grid of 18 animal tiles; tapping one swaps in its highlighted picture, plays its sound
 * and restores the normal picture after a per-tile delay. onCreate applies a stored language,
 * loads the layout and a banner ad, wires the volume seek bar and registers this activity as the
 * click handler for every tile and navigation control. onClick sends tiles to playanimal, which
 * uses setdefault, managerOfSound and a timer that calls setdefaultobject, and sends the other
 * controls to gotopage. The single MediaPlayer in mp is shared by managerOfSound and onPause, and
 * the seek bar and volume keys both act on the music stream.
 */
package birds.sounds.forkids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class MainScreen extends Activity implements View.OnClickListener {

	private SqlHelper sqlHelper;
	SQLiteDatabase sdb;
	ImageView settings;
	TextView korova,izuch,kot, povtor, stats,sobaka, lev,enot,mish,volk,kozel,lisa,lemur,medved,slon,shinpanze,ovtsa,osel,loshad,zaba,belka;
	/**
	 * Holds the one player for the current sound; managerOfSound replaces it on each tap and
	 * onPause stops it.
	 */
	MediaPlayer mp = null;
	int steps=0;
	private SeekBar volumeSeekbar = null;
	private AudioManager audioManager = null; 
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		sqlHelper = new SqlHelper(this);
		// insertlanguage returns the language value used below; any value other than "1" is
		// treated as a locale language code.
		sdb = sqlHelper.getReadableDatabase();
		String lang = 	sqlHelper.insertlanguage(sdb);
		
		// A stored "1" leaves the device locale alone; any other value overrides the resources'
		// locale before setContentView, so the layout inflates with strings for that language.
		if(!lang.equals("1")){
			Locale locale = new Locale(lang);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		}
		
	
		setContentView(R.layout.mains);
		// Hardware volume keys then adjust the music stream, the same stream the seek bar sets and
		// MediaPlayer plays on by default.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		initControls();
	
	       final AdView mAdView = (AdView) findViewById(R.id.adView);
	        mAdView.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	              
	            }

	            @Override
	            public void onAdFailedToLoad(int errorCode) {
	            	
	            	// With no ad, the ad container is shrunk to 0 by 0 and the scroll view gets
	            	// height 0 with weight 0.86, so it grows by weight into the freed space.
	            	ScrollView  Scrollmy =(ScrollView)findViewById(R.id.Scrollmy);
	            	LinearLayout addDiv = (LinearLayout) findViewById(R.id.addDiv);
	            	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,0);
	            	addDiv.setLayoutParams(lp);
	            	LinearLayout.LayoutParams slp =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,0,0.86f);
	            	Scrollmy.setLayoutParams(slp);
	            	
	            	
	            	
	            }

	            @Override
	            public void onAdOpened() {
	            }

	            @Override
	            public void onAdClosed() {
	               
	            	// Closing an opened ad ends this screen.
	            	finish();
	            }

	            @Override
	            public void onAdLeftApplication() {}
	        });
	        // Create ad request.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        // Begin loading the ad.
	        mAdView.loadAd(adRequest);
	        
		izuch=(TextView)findViewById(R.id.textView1);
		povtor=(TextView)findViewById(R.id.textView2);
		stats=(TextView)findViewById(R.id.textView3);
		settings=(ImageView)findViewById(R.id.imageView1);
		 povtor.setOnClickListener(this);
		 stats.setOnClickListener(this);
		 settings.setOnClickListener(this);
		 sobaka=(TextView)findViewById(R.id.TextView111);
		 kot=(TextView)findViewById(R.id.TextView222);
		 lev=(TextView)findViewById(R.id.TextView333);
		 mish=(TextView)findViewById(R.id.TextView444);
		 belka=(TextView)findViewById(R.id.TextView555);
		 volk=(TextView)findViewById(R.id.TextView666);
		 enot=(TextView)findViewById(R.id.TextView777);
		 kozel=(TextView)findViewById(R.id.TextView888);
		 korova=(TextView)findViewById(R.id.TextView999);
		 lemur=(TextView)findViewById(R.id.TextView100);
		 lisa=(TextView)findViewById(R.id.TextView110);
		 loshad=(TextView)findViewById(R.id.TextView120);
		 zaba=(TextView)findViewById(R.id.TextView130);
		 medved=(TextView)findViewById(R.id.TextView140);
		 shinpanze=(TextView)findViewById(R.id.TextView150);
		 osel=(TextView)findViewById(R.id.TextView160);
		 slon=(TextView)findViewById(R.id.TextView170);
		 ovtsa=(TextView)findViewById(R.id.TextView180);
	 // Every tile is made square by giving all 18 the width the first tile has in its layout
	 // parameters.
	 int dw =	sobaka.getLayoutParams().width;
	       
		 sobaka.setHeight(dw);
		 kot.setHeight(dw);
		 lev.setHeight(dw);
		 mish.setHeight(dw);
		 belka.setHeight(dw);
		 volk.setHeight(dw);
		 enot.setHeight(dw);
		 kozel.setHeight(dw);
		 korova.setHeight(dw);
		 lemur.setHeight(dw);
		 lisa.setHeight(dw);
		 loshad.setHeight(dw);
		 zaba.setHeight(dw);
		 medved.setHeight(dw);
		 shinpanze.setHeight(dw);
		 osel.setHeight(dw);
		 slon.setHeight(dw);
		 ovtsa.setHeight(dw);
		 sobaka.setOnClickListener(this);
		 kot.setOnClickListener(this);
		 lev.setOnClickListener(this);
		 mish.setOnClickListener(this);
		 belka.setOnClickListener(this);
		 volk.setOnClickListener(this);
		 enot.setOnClickListener(this);
		 kozel.setOnClickListener(this);
		 korova.setOnClickListener(this);
		 lemur.setOnClickListener(this);
		 lisa.setOnClickListener(this);
		 loshad.setOnClickListener(this);
		 zaba.setOnClickListener(this);
		 medved.setOnClickListener(this);
		 shinpanze.setOnClickListener(this);
		 osel.setOnClickListener(this);
		 slon.setOnClickListener(this);
		 ovtsa.setOnClickListener(this);
		 	 
	 
	}
	

@Override
	public void onClick(View v) {
		// Each tile case passes its view, the name managerOfSound matches, the highlight time in
		// milliseconds and its 1 to 18 index as a string, which builds the drawable and view id
		// names.
		switch (v.getId()){
		case R.id.textView2:
			gotopage("birds.sounds.Returnles");
			break;
	
		case   R.id.textView3:
			gotopage("birds.sounds.Stats");
			break;
		case R.id.imageView1:
			gotopage("birds.sounds.Settings");
			break;
		case R.id.TextView111:
			playanimal(sobaka,"sobaka",7000,"1" );
			break;
		case R.id.TextView222:
			playanimal(kot,"kot" ,6000,"2");
			break;
		case R.id.TextView333:
			playanimal(lev,"lev" ,6000,"3");
			break;
		case R.id.TextView444:
			playanimal(mish,"mish" ,4000,"4");
			break;
		case R.id.TextView555:
			playanimal(belka,"belka" ,6000,"5");
			break;
		case R.id.TextView666:
			playanimal(volk,"volk" ,7000,"6");
			break;
		case R.id.TextView777:
			playanimal(enot,"enot" ,6000,"7");
			break;
		case R.id.TextView888:
			playanimal(kozel,"kozel" ,6000,"8");
			break;
		case R.id.TextView999:
			playanimal(korova,"korova" ,5000,"9");
			break;
		case R.id.TextView100:
			playanimal(lemur,"lemur" ,7000,"10");
			break;
		case R.id.TextView110:
			playanimal(lisa,"lisa",4000,"11" );
			break;
		case R.id.TextView120:
			playanimal(loshad,"loshad" ,6000,"12");
			break;
		case R.id.TextView130:
			playanimal(zaba,"zaba" ,7000,"13");
			break;
		case R.id.TextView140:
			playanimal(medved,"medved" ,7000,"14");
			break;
		case R.id.TextView150:
			playanimal(shinpanze,"shinpanze" ,2000,"15");
			break;
		case R.id.TextView160:
			playanimal(osel,"osel" ,6000,"16");
			break;
		case R.id.TextView170:
			playanimal(slon,"slon" ,7000,"17");
			break;
		case R.id.TextView180:
			playanimal(ovtsa,"ovtsa" ,7000,"18");
			break;
		}
		
	}



@Override
protected void onPause() {
    super.onPause();

    // Playback stops on every pause; the player is released only when the activity is finishing.
    if(mp != null) {
        mp.stop();

        if(this.isFinishing()) {
            mp.stop();
            mp.release();

        }

    }
}
	
	/**
	 * Resets all tiles first, so only the tapped one shows its highlight. For background "3" the
	 * tile gets drawable "qanimal3", the sound for "lev" starts, and 6000 ms later
	 * setdefaultobject(3) restores it.
	 */
	void playanimal(TextView pole,final  String name,int time,final  String background){
		setdefault();
	 	
	 	 	String backnew="qanimal" +background;	
	 	 	Context context = pole.getContext();
	 	 	int idnew = context.getResources().getIdentifier(backnew, "drawable",
	 				 context.getPackageName());
	 	 	pole.setBackgroundResource(idnew);
	 	 	managerOfSound(name);
		// Kept as an int because the timer callback needs the index to find the tile again.
		final int numb=Integer.parseInt(background);
	
	 	 	// Restore the normal picture once the sound has had time to play
	 	 	new CountDownTimer(time,100) {
			@Override
			public void onTick(long millisUntilFinished) {
			
			}
			
			@Override
			public void onFinish() {
				setdefaultobject(numb);
			} 
		}.start();
	 	 
	 	
	}	

	/**
	 * Rebuilds a tile's view id name from its index to match the layout ids: 1 to 9 repeat the
	 * digit three times (3 gives "TextView333"), 10 to 18 append "0" (12 gives "TextView120"). The
	 * tile then gets drawable "animal" plus the index.
	 */
	void setdefaultobject(int i){
		String buttonid;
 	if (i<10){ buttonid="TextView"+i+i+i; }else{  buttonid="TextView"+i+"0";   }
	String backnew="animal" +i;
	int resID = getResources().getIdentifier(buttonid, "id", "birds.sounds.forkids");
	TextView settext =(TextView)findViewById(resID);
	Context context = settext.getContext();
	int idnew = context.getResources().getIdentifier(backnew, "drawable",
			 context.getPackageName());
    settext.setBackgroundResource(idnew);
	
}
	
	
	void setdefault(){
		 	// i is incremented at the top of the body, so the loop visits indexes 1 through 18 and
		 	// resets every tile with the same naming scheme as setdefaultobject.
		 	for(int i=0; i<18;){
		 	 	String buttonid;
		 	 		i=i+1;
		 	 		if (i<10){ buttonid="TextView"+i+i+i; }else{  buttonid="TextView"+i+"0";   }
		 	 		String backnew="animal" +i;
		 			int resID = getResources().getIdentifier(buttonid, "id", "birds.sounds.forkids");
		 			TextView settext =(TextView)findViewById(resID);
		 			Context context = settext.getContext();
		 			int idnew = context.getResources().getIdentifier(backnew, "drawable",
		 					 context.getPackageName());
		 			 	 	settext.setBackgroundResource(idnew);
		 	 	}	
}

	/**
	 * Releases the previous player before creating a new one, so only one sound plays at a time.
	 */
	protected void managerOfSound(String theText) {
		if (mp!=null) {
        mp.reset();
        mp.release();
        }
		 // onClick passes string literals, and equal literals are the same object in Java, so each
		 // name reaches its own branch.
		 if (theText=="sobaka"){mp = MediaPlayer.create(this, R.drawable.zanimal1);  }
		 else
		 if (theText=="kot"){mp = MediaPlayer.create(this, R.drawable.zanimal2);  }
		 else	
		 if (theText=="lev"){mp = MediaPlayer.create(this, R.drawable.zanimal3);  }
		 else
		 if (theText=="mish"){mp = MediaPlayer.create(this, R.drawable.zanimal4);  }
		 else
		 if (theText=="belka"){mp = MediaPlayer.create(this, R.drawable.zanimal5);  }
		 else
		 if (theText=="volk"){mp = MediaPlayer.create(this, R.drawable.zanimal6);  }
		 else
		 if (theText=="enot"){mp = MediaPlayer.create(this, R.drawable.zanimal7);  }
		 else
		 if (theText=="kozel"){mp = MediaPlayer.create(this, R.drawable.zanimal8);  }
		 else
		 if (theText=="korova"){mp = MediaPlayer.create(this, R.drawable.zanimal9);  }
		 else
		 if (theText=="lemur"){mp = MediaPlayer.create(this, R.drawable.zanimal10);  }
		 else
		 if (theText=="lisa"){mp = MediaPlayer.create(this, R.drawable.zanimal11);  }
		 else
		 if (theText=="loshad"){mp = MediaPlayer.create(this, R.drawable.zanimal12);  }
		 else
		 if (theText=="zaba"){mp = MediaPlayer.create(this, R.drawable.zanimal13);  }
		 else
		 if (theText=="medved"){mp = MediaPlayer.create(this, R.drawable.zanimal14);  }
		 else
		 if (theText=="shinpanze"){mp = MediaPlayer.create(this, R.drawable.zanimal15);  }
		 else
		 if (theText=="osel"){mp = MediaPlayer.create(this, R.drawable.zanimal16);  }
		 else
		 if (theText=="slon"){mp = MediaPlayer.create(this, R.drawable.zanimal17);  }
		 else
		 if (theText=="ovtsa"){mp = MediaPlayer.create(this, R.drawable.zanimal18);  }
		 else {
			 // A name that matches no branch plays the same sound as "kot".
			 mp = MediaPlayer.create(this, R.drawable.zanimal2);
		 }
		 mp.start();
		
		
		
	}
	/**
	 * Starts the screen registered for the given action string, then finishes this one, so
	 * returning from that screen does not land here.
	 */
	void gotopage(String page){
	    Intent intent = new Intent(page);
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
	    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    startActivity(intent);
	    finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both volume-key branches reload the seek bar's range and position from the music stream,
		// then pass the key on so the default handling still changes the volume.
		if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
			volumeSeekbar = (SeekBar) findViewById(R.id.seekBar1);
			audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			// Set the maximum volume
			volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			// Get the current volume
			volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			  return super.onKeyDown(keyCode, event);
		 }else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP){
			 volumeSeekbar = (SeekBar) findViewById(R.id.seekBar1);
				audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
				// Set the maximum volume
				volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
				// Get the current volume
				volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
				  return super.onKeyDown(keyCode, event);
		 }else{
			 return super.onKeyDown(keyCode, event);
		 }
	}
	/**
	 * Sizes the seek bar to the music stream's range and current level, then writes every progress
	 * change back to that stream with flags 0. fromUser is not checked, so setProgress calls from
	 * onKeyDown also reach setStreamVolume.
	 */
	private void initControls() {
		try {
			volumeSeekbar = (SeekBar) findViewById(R.id.seekBar1);
			audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
			// Set the maximum volume
			volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			// Get the current volume
			volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			
			volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Change the volume.
					audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				}
				
			});
			
		} catch (Exception e) {
			// A failure here is only logged; the screen stays up without a working volume bar.
			e.printStackTrace();
		}		
	}
}
