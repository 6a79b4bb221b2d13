/*
 * Streams one of nine album tracks through the same flow as the instrumental screen. Each list
 * entry packs title, credit and URL into one " ### "-separated string. A tap pulls out the URL for
 * playAudio, and onPrepared starts playback and shows a MediaController bound to this activity.
 * onStop releases the player and onRestart builds a fresh one. The control methods read the player
 * field, so they act on whichever player is current.
 */
package com.pelnorix;

import android.app.ListActivity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.MediaController.MediaPlayerControl;

import java.util.ArrayList;

public class lanoche extends ListActivity implements OnPreparedListener, MediaPlayerControl {
	private MainArrayAdapter adapter;
	private MediaPlayer mediaPlayer;
	private MediaController mediaController;
	private ListView list;
	private Handler handler = new Handler();

	private static final String TAG = "AudioPlayer";


	@Override	
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.lanoche);
			list = getListView();
			// One player serves every track. Its prepared listener is set here, before any
			// prepareAsync(), so that prepared tracks start.
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaController = new MediaController(this);
			
		// Array for the listView
		ArrayList<String> array_list_music = new ArrayList<String>();
		array_list_music.add("1-Micro Test ### El Faro ### http://www.ember-records.example/sons/Piste1.mp3");			
		array_list_music.add("2-Coucher De Soleil ### El Faro ### http://www.ember-records.example/sons/Piste2.mp3");	
		array_list_music.add("3-Faut s'refaire Feat Marlo & Big Tavi ### El Faro prod by Ember Records ### http://www.ember-records.example/sons/Piste3.mp3");		
		array_list_music.add("4-A Mon Âme d'Enfant ### El Faro ### http://www.ember-records.example/sons/Piste4.mp3");		
		array_list_music.add("5-Social Network ### El Faro ### http://www.ember-records.example/sons/Piste5.mp3");		
		array_list_music.add("6-L'Entonnoir Feat Selka ### El Faro ### http://www.ember-records.example/sons/Piste6.mp3");		
		array_list_music.add("7-#YenAAssezDetreLesDerniers ### El Faro prod by Ember Records ### http://www.ember-records.example/sons/Piste7.mp3");		
		array_list_music.add("8-Seul Avec Mes Mots ### El Faro ### http://www.ember-records.example/sons/Piste8.mp3");
		array_list_music.add("9-Tant Qu'il Y A La Vie ### El Faro prod by Ember Records ### http://www.ember-records.example/sons/Piste9.mp3");			
		
				
		
		// Add the Array to the listView				
		adapter = new MainArrayAdapter(this, array_list_music);		
		setListAdapter(adapter);

		 
		 
		 // Listener to play music when someone click to the item of the list
		 list.setOnItemClickListener(new OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view,
	                int position, long id) {
	            	// The third " ### " field of the item is the track URL
	                 Object item = getListView().getItemAtPosition(position);
	                 // Example: "Track ### Credit ### U" splits into three parts and index 2 is U.
	                 // A title that itself contained " ### " would shift the URL to a later index.
	                 String url_to_play = item.toString().split(" ### ")[2];
	                 playAudio(url_to_play);
	            }

	        });

	}
	
	private void playAudio(String url_to_play) {
		// stop() and reset() return the player to the idle state that setDataSource() needs. Any
		// exception is swallowed, so the new source is still attempted.
		try {
			mediaPlayer.stop();
			mediaPlayer.reset();
		} catch (Exception e) {}

        try {
        	mediaPlayer.setDataSource(url_to_play);
        	// Preparation runs in the background, and onPrepared starts the track. Errors from
        	// setDataSource() or prepareAsync() land in the catch and are only logged.
        	mediaPlayer.prepareAsync();
        } catch (Exception e) {
        	Log.e(TAG, "Could not open file " + url_to_play + " for playback.", e);
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A timeout of 0 keeps the controller shown until hide(). Returning false leaves the touch
		// unconsumed.
		mediaController.show(0);
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mediaController.hide();
		mediaPlayer.stop();
		// After release() the player cannot be reused, so onRestart creates a new one.
		mediaPlayer.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Replaces the player released in onStop. The list and controller are reused, and playback
		// resumes only on the next tap.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getBufferPercentage() {
		// Fixed at 0, so no buffered portion is drawn.
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return mediaPlayer.getDuration();
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public void pause() {
		mediaPlayer.pause();
	}

	@Override
	public void seekTo(int pos) {
		mediaPlayer.seekTo(pos);
	}

	@Override
	public void start() {
		mediaPlayer.start();
	}


	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		Log.d(TAG, "onPrepared");
		mediaPlayer.start();
		// Binds the controller to this activity's control methods and anchors it to the list.
		// Without an anchor, show() has no effect.
		mediaController.setMediaPlayer(this);
		mediaController.setAnchorView(list);

		// Runs after this callback returns. The bar then stays up about 50 seconds (50000 ms).
		handler.post(new Runnable() {
		public void run() {
		mediaController.setEnabled(true);
		mediaController.show(50000);
		}
	});
}
	
	@Override
	public int getAudioSessionId() {
		return 0;
	}
	
	
	
}
