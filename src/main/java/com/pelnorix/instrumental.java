/*
 * Streams a track the user taps in a fixed list, through one MediaPlayer field and a
 * MediaController bar. Each list entry is a single string holding title, credit and stream URL
 * separated by " ### ". A tap splits out the URL and hands it to playAudio, which resets the
 * player and starts preparing asynchronously. onPrepared then starts playback, binds the
 * controller to this activity and shows it. The controller acts only through the
 * MediaPlayerControl methods here, which read the mediaPlayer field, so after onStop releases a
 * player and onRestart makes a new one, they control the new one.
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

public class instrumental extends ListActivity implements OnPreparedListener, MediaPlayerControl {
	private MainArrayAdapter adapter;
	private MediaPlayer mediaPlayer;
	private MediaController mediaController;
	private ListView list;
	/**
	 * Built in a field initializer while the activity is constructed on the main thread, so
	 * runnables posted from onPrepared run on that thread.
	 */
	private Handler handler = new Handler();

	private static final String TAG = "AudioPlayer";


	@Override	
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.instrumental);
			list = getListView();
			// playAudio resets and reuses this one player for every track. The prepared listener
			// has to be in place before any prepareAsync(), or a prepared track would never start.
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnPreparedListener(this);
			mediaController = new MediaController(this);
			
		// Array for the listView
		ArrayList<String> array_list_music = new ArrayList<String>();
		array_list_music.add("España ### Kestrel ### http://www.ember-records.example/sons/espana.mp3");			
		array_list_music.add("Pousses-Toi D'là ... ### Kestrel ### http://www.ember-records.example/sons/pousses.mp3");	
		array_list_music.add("Calle Hamburgo ### Kestrel & Orwin ### http://www.ember-records.example/sons/callehamburgo.mp3");		
		array_list_music.add("Vuelo UX1006 ### Kestrel & Orwin ### http://www.ember-records.example/sons/vuelo.mp3");		
		array_list_music.add("Tepito ### Kestrel ### http://www.ember-records.example/sons/tepito.mp3");		
		array_list_music.add("Cougar Town ### Orwin ### http://www.ember-records.example/sons/cougartown.mp3");		
		array_list_music.add("Tamal De Mole Rojo ### Kestrel ### http://www.ember-records.example/sons/tamaldemolerojo.mp3");		
		array_list_music.add("Silent Hill ### Orwin ### http://www.ember-records.example/sons/silenthill.mp3");
		array_list_music.add("Change ### Kestrel ### http://www.ember-records.example/sons/instrus34.mp3");			
		array_list_music.add("Pursuit ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus32.mp3");	
		array_list_music.add("Space Cake ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus31.mp3");		
		array_list_music.add("XVI ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus30.mp3");		
		array_list_music.add("Winner ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus29.mp3");		
		array_list_music.add("Love Is Back ### Orwin ### http://www.ember-records.example/sons/instrus28.mp3");		
		array_list_music.add("Love Is Dead ### Kestrel ### http://www.ember-records.example/sons/instrus27.mp3");
		array_list_music.add("Game ### Orwin ### http://www.ember-records.example/sons/instrus25.mp3");			
		array_list_music.add("Muslim ### Kestrel ### http://www.ember-records.example/sons/instrus24.mp3");	
		array_list_music.add("X ### Orwin ### http://www.ember-records.example/sons/instrus23.mp3");		
		array_list_music.add("Minerva ### Kestrel ### http://www.ember-records.example/sons/instrus21.mp3");		
		array_list_music.add("The Day Of Dead Part II ### Kestrel ### http://www.ember-records.example/sons/instrus20bis.mp3");		
		array_list_music.add("The Day Of Dead ### Orwin ### http://www.ember-records.example/sons/instrus20.mp3");		
		array_list_music.add("Jazzy ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus19.mp3");
		array_list_music.add("Il Faut Se Refaire ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus18.mp3");			
		array_list_music.add("Orchestral ### Kestrel ### http://www.ember-records.example/sons/orchestral.mp3");	
		array_list_music.add("Phatt ### Orwin ### http://www.ember-records.example/sons/instrus17.mp3");		
		array_list_music.add("Opera Hip Hop ### Kestrel ### http://www.ember-records.example/sons/instrus16.mp3");		
		array_list_music.add("The Beginning ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus15.mp3");		
		array_list_music.add("The Revenge Of Love ### Orwin ### http://www.ember-records.example/sons/instrus14.mp3");		
		array_list_music.add("Asian ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus13.mp3");
		array_list_music.add("Crunk ### Kestrel ### http://www.ember-records.example/sons/instrus12.mp3");			
		array_list_music.add("Conquistador ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus11.mp3");	
		array_list_music.add("Brass ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus10.mp3");		
		array_list_music.add("F*ck The Police ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus9.mp3");		
		array_list_music.add("Pink Floyd ### Kestrel ### http://www.ember-records.example/sons/instrus8.mp3");		
		array_list_music.add("Nostalgik ### Orwin ### http://www.ember-records.example/sons/instrus7.mp3");
		array_list_music.add("Madredeus ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus6.mp3");			
		array_list_music.add("DJ Taph ### Kestrel ### http://www.ember-records.example/sons/instrus5.mp3");	
		array_list_music.add("Movie ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus4.mp3");		
		array_list_music.add("First Song ### Kestrel & Orwin ### http://www.ember-records.example/sons/instrus3.mp3");
		
				
		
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
	                 // Example: "Title ### Artist ### U".split(" ### ") gives ["Title", "Artist",
	                 // "U"], and index 2 is U. An entry with fewer than two separators makes this
	                 // index throw ArrayIndexOutOfBoundsException.
	                 String url_to_play = item.toString().split(" ### ")[2];
	                 playAudio(url_to_play);
	            }

	        });

	}
	
	/**
	 * Points the shared player at a new stream: the player first goes back to the idle state that
	 * setDataSource() requires, whatever it was playing before.
	 */
	private void playAudio(String url_to_play) {
		// Any exception from stopping or resetting is discarded, so the new source is still tried.
		// If stop() throws, reset() is skipped for that call.
		try {
			mediaPlayer.stop();
			mediaPlayer.reset();
		} catch (Exception e) {}

        try {
        	mediaPlayer.setDataSource(url_to_play);
        	// prepareAsync() returns at once, and onPrepared() starts the track when the stream is
        	// ready. A failure in setDataSource() is only logged, and nothing plays.
        	mediaPlayer.prepareAsync();
        } catch (Exception e) {
        	Log.e(TAG, "Could not open file " + url_to_play + " for playback.", e);
        }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A timeout of 0 keeps the bar up until hide() is called, as onStop does. Returning false
		// reports the touch as not consumed.
		mediaController.show(0);
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mediaController.hide();
		// The audio halts at once instead of waiting for the player to be released.
		mediaPlayer.stop();
		// release() frees the native player. onRestart creates a new one when the screen comes back.
		mediaPlayer.release();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Replaces the player that onStop released and registers this activity again as its
		// prepared listener. The list and controller from onCreate stay, and nothing plays until
		// the next tap.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
	}

	@Override
	public boolean canPause() {
		// All three capability flags are true, so the controller enables its pause, rewind and
		// fast-forward buttons.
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
		// Fixed at 0, so the controller's progress bar never marks a buffered portion of the
		// stream.
		return 0;
	}

	@Override
	public int getCurrentPosition() {
		// Position and duration are in milliseconds and come from the current player. The
		// controller uses them for its seek bar and time labels.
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
		mediaController.setMediaPlayer(this);
		// show() does nothing until an anchor view is set, so touches before the first prepared
		// track bring up no controller.
		mediaController.setAnchorView(list);

		// Posting defers the show until this callback has returned. 50000 ms keeps the bar visible
		// for about 50 seconds, unless a touch calls show(0).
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
