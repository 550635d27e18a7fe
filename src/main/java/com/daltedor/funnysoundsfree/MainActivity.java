/*
 * Plays one of thirteen bundled sound clips when its button is tapped, one clip at a time, and
 * also shows interstitial ads and a rating prompt. onCreate sets up the ad SDK, the layout and the
 * volume stream, then routes every button to onClick. onClick counts taps and maps the tapped view
 * id to a label. managerOfSound compares that label against the item strings to pick the raw
 * resource. The single MediaPlayer field is shared: each new clip releases the previous player
 * before creating its own, and onDestroy releases whatever is left.
 */
package com.daltedor.funnysoundsfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.appbrain.AppBrain;
import com.ironsource.mobilcore.MobileCore;
import com.tjeannin.apprate.AppRate;

public class MainActivity extends Activity implements View.OnClickListener{
	/**
	 * Counts taps since the last interstitial; onClick checks it before incrementing, so the first
	 * ad comes on the 12th tap and later ones on every 11th.
	 */
	int timesplayed = 0;
	
	//The MediaPlayer
	MediaPlayer mp = null;
	
	//Item strings
	  String one = "Number one";
      String two = "Number two";
      String three = "Number three";
      String four = "Number four";
      String five = "Number five";
      String six = "Number six";
      String seven = "Number seven";
      String eight = "Number eight";
      String nine = "Number nine";
      String ten = "Number ten";
      String eleven = "Number Eleven";
      String twelve = "Number Twelve";
      String thirteen = "Number Thirteen";
      /**
       * No button maps to this label; when managerOfSound is given it, the current player is
       * paused and kept rather than replaced.
       */
      String stopplaying = "Stopping Playback";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is set up before displayInterstitial() below shows an interstitial through it.
        MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,
                MobileCore.AD_UNITS.INTERSTITIAL);
        setContentView(R.layout.activity_main);
        // Called once the layout is set, so each creation of the activity opens with an ad,
        // independent of the tap counter.
        displayInterstitial();
        
        //Initiate volume control
      	setVolumeControlStream(AudioManager.STREAM_MUSIC);
      	
      //Initiate Buttons
        Button playone = findViewById(R.id.imageView1);
        Button playtwo = findViewById(R.id.imageView2);
        Button playthree = findViewById(R.id.imageView3);
        Button playfour = findViewById(R.id.imageView4);
        Button playfive = findViewById(R.id.imageView5);
        Button playsix = findViewById(R.id.imageView6);
        Button playseven = findViewById(R.id.imageView7);
        Button playeight = findViewById(R.id.imageView8);
        Button playnine = findViewById(R.id.imageView9);
        Button playten = findViewById(R.id.imageView10);
        Button playeleven = findViewById(R.id.imageView11);
        Button playtwelve = findViewById(R.id.imageView12);
        Button playthirteen = findViewById(R.id.imageView13);
                
        //Set button listeners
        playone.setOnClickListener(this);
        playtwo.setOnClickListener(this);
        playthree.setOnClickListener(this);
        playfour.setOnClickListener(this);
        playfive.setOnClickListener(this);
        playsix.setOnClickListener(this);
        playseven.setOnClickListener(this);
        playeight.setOnClickListener(this);
        playnine.setOnClickListener(this);
        playten.setOnClickListener(this);
        playeleven.setOnClickListener(this);
        playtwelve.setOnClickListener(this);
        playthirteen.setOnClickListener(this);

    }
	
		public void onClick(View v) {
			
			// Example: taps 1 to 11 raise the counter to 11; on tap 12 it is 11, so the ad shows,
			// the counter resets to 0 and becomes 1 below.
			if(timesplayed > 10){
				displayInterstitial();
				timesplayed = 0;
			}
			timesplayed++;
			
	 		  // A view with any other id plays nothing but has still been counted toward the next
	 		  // ad.
	 		  switch(v.getId()){
	 		   case R.id.imageView1:
	 		   managerOfSound(one);
	 		   break;
	 		   
	 		   case R.id.imageView2:
			   managerOfSound(two);
 		   	   break;
	 		   
	 		   case R.id.imageView3:
			   managerOfSound(three);
 		   	   break;  
 		   	   
	 		   case R.id.imageView4:
			   managerOfSound(four);
 		   	   break;
 		   	   
	 		   case R.id.imageView5:
			   managerOfSound(five);
 		   	   break;  
 		   	   
	 		   case R.id.imageView6:
			   managerOfSound(six);
 		   	   break; 
 		   	   
	 		   case R.id.imageView7:
			   managerOfSound(seven);
 		   	   break; 
 		   	   
	 		   case R.id.imageView8:
			   managerOfSound(eight);
 		   	   break; 
 		   	  	   
	 		   case R.id.imageView9:
			   managerOfSound(nine);
 		   	   break; 
 		   	   
	 		   case R.id.imageView10:
			   managerOfSound(ten);
 		   	   break; 
 		   	   
	 		   case R.id.imageView11:
			   managerOfSound(eleven);
 		   	   break; 
 		   	   
	 		   case R.id.imageView12:
			   managerOfSound(twelve);
 		   	   break; 
 		   	   
	 		   case R.id.imageView13:
			   managerOfSound(thirteen);
 		   	   break; 
	 	   }
		}

		/**
		 * A null label would throw here, since equals is called on it.
		 */
		protected void managerOfSound(String theText) {
			
			if (theText.equals(stopplaying)){
			     if (mp != null){ 
			    	 mp.pause();	
			     }
			} else {
			    // The old player is released before the new one is created, so a new tap cuts off
			    // the playing clip instead of overlapping it.
			    if (mp != null){ 
			    	mp.reset();	
			    	mp.release();
			     }	
			    if(theText.equals(one)){
		            mp = MediaPlayer.create(this, R.raw.pewpew);
		            Log.d("Playing Sound", one);
		           } else if(theText.equals(two)){
		            mp = MediaPlayer.create(this, R.raw.clownhorn);
		            Log.d("Playing Sound", two);
		           } else if(theText.equals(three)){
		            mp = MediaPlayer.create(this, R.raw.cavalrytrumpet);
		            Log.d("Playing Sound", three);
		           } else if(theText.equals(four)){
		            mp = MediaPlayer.create(this, R.raw.sillysnoring);
		            Log.d("Playing Sound", four);
		           } else if(theText.equals(five)){
		            mp = MediaPlayer.create(this, R.raw.glassping);
		            Log.d("Playing Sound", five);
		           } else if(theText.equals(six)){
		            mp = MediaPlayer.create(this, R.raw.airhorn);
		            Log.d("Playing Sound", six);
		           } else if(theText.equals(seven)){
		            mp = MediaPlayer.create(this, R.raw.applause);
		            Log.d("Playing Sound", seven);
			       } else if(theText.equals(eight)){
			        mp = MediaPlayer.create(this, R.raw.siren);
			        Log.d("Playing Sound", eight);
			       } else if(theText.equals(nine)){
			        mp = MediaPlayer.create(this, R.raw.fart);
			        Log.d("Playing Sound", nine);
			       } else if(theText.equals(ten)){
			        mp = MediaPlayer.create(this, R.raw.belch);
			        Log.d("Playing Sound", ten);
			       } else if(theText.equals(eleven)){
			        mp = MediaPlayer.create(this, R.raw.dixie);
			        Log.d("Playing Sound", eleven);
			       } else if(theText.equals(twelve)){
			        mp = MediaPlayer.create(this, R.raw.grenade);
			        Log.d("Playing Sound", twelve);
			       } else if(theText.equals(thirteen)){
			        mp = MediaPlayer.create(this, R.raw.rimshot);
			        Log.d("Playing Sound", thirteen);
			       }
		          // Routes the newly created clip to the music stream chosen in onCreate, then
		          // starts it.
		          mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		          mp.start();
			}
		}
		
		public void displayInterstitial() {
			// Passes no listener, so nothing is told when the ad closes.
			MobileCore.showInterstitial(this, null);
		}
		
		@Override
		    public void onStart() {
		        super.onStart();
		        AppBrain.init(this);
				// onStart runs on every return to the foreground, so this dialog and the rating
				// setup are rebuilt each time; its null button listeners only dismiss it.
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this)
				.setMessage("Please rate Funny Sound Effects.")
				.setPositiveButton("Okay!", null)
				.setNeutralButton("Later", null);
				 
				AppRate appRate = new AppRate(MainActivity.this)
				.setCustomDialog(dialogBuilder)
				.setMinLaunchesUntilPrompt(3);
				 
				appRate.init();
		}
		    @Override
		    public void onStop() {
		        super.onStop();
		    }
		    @Override
		    protected void onDestroy() {
		        super.onDestroy();
		        if (mp != null) {
		            mp.release();
		            // Cleared after release so that no later code reaches a released player.
		            mp = null;
		        }
		    }
}
