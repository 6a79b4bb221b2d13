/*
 * Serves as a menu screen whose six buttons each open another screen (instrumental, constructed,
 * concept, crazy, ultimate, lanoche) and play a short click sound. One MediaPlayer created in
 * onCreate holds that sound for every button, and onDestroy releases it. The options menu shows a
 * version toast or closes the activity.
 */
package com.pelnorix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

public class song extends Activity{

	 MediaPlayer mp3 = null;
	  Button cinqbutton;
	  Button sixbutton;
	  Button septbutton;
	  Button huitbutton;
	  Button neufbutton;
	  Button dixbutton;
	  @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        MenuInflater menuInflater = getMenuInflater();
	        menuInflater.inflate(R.menu.main, menu);
	        menu.getItem(0).getSubMenu();
	        return true;
	    }
	  
        @Override    
        public boolean onOptionsItemSelected(MenuItem item)
        {
            // Returning true marks the item as handled. Unknown ids return false and are left to
            // default handling.
            switch (item.getItemId())
            {
                case R.id.about:
            		Toast.makeText(this,"Version 2.4", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.quitter:
                        finish();
                        return true;
                default:
                        return false;
            }
        }

	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.song);
			 // MediaPlayer.create returns a player that is already prepared, so the click handlers
			 // can call start() without prepare().
			 this.mp3 = MediaPlayer.create(this.getApplicationContext(),R.raw.button3);
			 // These must run after setContentView, because each looks up its button in the
			 // inflated layout.
			 addListenerOnButton();
			 addListenerOnButton1();
			 addListenerOnButton2();
			 addListenerOnButton3();
			 addListenerOnButton4();
			 addListenerOnButton5();
	 }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The click player is released only here. Until then the same one replays the sound on
		// each button press.
		mp3.release();
	}

	public void onCreate11(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.song);
	}
		 

		
	public void addListenerOnButton(){

	 cinqbutton = findViewById(R.id.button10);
	 

	 cinqbutton.setOnClickListener(new OnClickListener() {

		  public void onClick(View v) {	  
	   Intent intent = new Intent(song.this, instrumental.class);
	   startActivity(intent);
	   // startActivity only queues the launch, so the click sounds while the next screen opens.
	   // start() after the sound has completed plays it again from the beginning, while a start()
	   // during playback has no effect.
	   mp3.start();
	  }

	 });

	 }


	public void addListenerOnButton1(){

	 sixbutton = findViewById(R.id.button11);
	 

	 sixbutton.setOnClickListener(new OnClickListener() {

		 public void onClick(View v) {		 
	   // Same pattern as the first button: open the target screen, then play the shared click.
	   Intent intentd = new Intent(song.this, constructed.class);
	   startActivity(intentd);
	   mp3.start();
	  }

	 });

	 }


	public void addListenerOnButton2(){

	 septbutton = findViewById(R.id.button12);
	 

	 septbutton.setOnClickListener(new OnClickListener() {

		  public void onClick(View v) {	  
	   Intent intent1 = new Intent(song.this, concept.class);
	   startActivity(intent1);
	   mp3.start();
	  }

	 });

	 }
	public void addListenerOnButton3(){

		huitbutton = findViewById(R.id.button13);
		 

		huitbutton.setOnClickListener(new OnClickListener() {

			  public void onClick(View v) {		  
		  Intent intent2 = new Intent(song.this, crazy.class);
		  startActivity(intent2);
		  mp3.start();
		 }

		});

		}
	public void addListenerOnButton4(){

		neufbutton = findViewById(R.id.button14);
		 

		neufbutton.setOnClickListener(new OnClickListener() {

			  public void onClick(View v) {		  
		  Intent intent3 = new Intent(song.this, ultimate.class);
		  startActivity(intent3);
		  mp3.start();
		 }

		});

		}
	public void addListenerOnButton5(){

		dixbutton = findViewById(R.id.button15);
		 

		dixbutton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {	  
		  Intent intent4 = new Intent(song.this, lanoche.class);
		  startActivity(intent4);
		  mp3.start();
		 }

		});

		}
    public boolean onOptionsItemSelected1(MenuItem item)
    {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

        alertbox.setMessage("This is the alertbox!");

        alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener()
        {

            public void onClick(DialogInterface arg0, int arg1)
            {
            }
        });

        alertbox.show();    
        return true;
    }

        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            return false;
        }
	 
}
