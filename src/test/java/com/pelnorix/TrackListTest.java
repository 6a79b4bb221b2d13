/*
 * Checks the two track-list screens against shadow media players that keep a phone's state rules.
 * Each test builds a screen, checks the row count and one row's title and artist, then taps rows.
 * After a tap it idles the main looper through the one-second preparation before checking play.
 * The instrumental test also drives the media controller, then stops and restarts the screen so
 * that a new player takes over from the released one. Every stream the provider sees goes into
 * streamed, so a test can check which URL a tap opened.
 */
package com.pelnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class TrackListTest {

	private static final String INVALID_STATE_BEHAVIOR = "robolectric.shadowMediaPlayer.invalidStateBehavior";
	/**
	 * JUnit builds a new instance for each test, so each test starts with an empty list and get(0)
	 * is its first opened stream.
	 */
	private final List<DataSource> streamed = new ArrayList<>();

	@Before
	public void everyStreamPlays() {
		// The players keep a phone's state rules: a released player can't be used again.
		System.setProperty(INVALID_STATE_BEHAVIOR, "EMULATE");
		// The 180000 ms duration leaves room for the seek to 60000 below.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
			streamed.add(source);
			// Each stream takes a second to get ready.
			return new ShadowMediaPlayer.MediaInfo(180000, 1000);
		});
	}

	@After
	public void playersBackToDefault() {
		// Cleared so that the emulated rules don't reach other tests run in the same process.
		System.clearProperty(INVALID_STATE_BEHAVIOR);
	}

	/**
	 * One second of main-looper time matches the 1000 ms preparation delay, so the prepared
	 * callback has run by the time this returns.
	 */
	private static void streamIsReady() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static void assertRow(ListView list, int position, String title, String artist) {
		// Passing null as the recycled view gives a fresh row; text1 holds the title and text2 the
		// artist, both split out of the entry.
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(title, ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
		assertEquals(artist, ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
	}

	@Test
	public void instrumentalListsAndPlaysItsTracks() {
		ActivityController<instrumental> controller = Robolectric.buildActivity(instrumental.class).setup();
		instrumental screen = controller.get();
		ListView list = screen.getListView();
		assertEquals(39, list.getCount());
		assertRow(list, 0, "España", "Kestrel");

		shadowOf(list).performItemClick(0);
		// The tap returns before the stream is ready.
		assertFalse(screen.isPlaying());
		streamIsReady();
		assertEquals(DataSource.toDataSource("http://www.ember-records.example/sons/espana.mp3"), streamed.get(0));
		assertTrue(screen.isPlaying());

		// onPrepared brings up the media controller in a window of its own, and it drives the player.
		List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
		// Window 0 is the activity's own; the controller is the first child of the second window's
		// content frame.
		MediaController media = (MediaController) ((ViewGroup) windows.get(1).findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(media.isShowing());
		media.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
		assertFalse(screen.isPlaying());
		screen.seekTo(60000);
		// Idling lets the shadow player finish the seek before the position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60000, screen.getCurrentPosition());
		media.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
		assertTrue(screen.isPlaying());

		media.hide();
		// A touch on the screen must show the hidden controller again.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(media.isShowing());

		controller.pause().stop();
		assertFalse(media.isShowing());
		// The player is released: a phone refuses to query it.
		assertThrows(IllegalStateException.class, screen::isPlaying);

		// Back on the screen, a tap plays on a new player, which a touch's controller can query.
		controller.restart().resume();
		// Tapping another row means the tap must set up a player of its own rather than reuse the
		// released one.
		shadowOf(list).performItemClick(1);
		streamIsReady();
		assertTrue(screen.isPlaying());
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
	}

	@Test
	public void lanocheListsAndPlaysItsTracks() {
		ActivityController<lanoche> controller = Robolectric.buildActivity(lanoche.class).setup();
		lanoche screen = controller.get();
		ListView list = screen.getListView();
		assertEquals(9, list.getCount());
		assertRow(list, 6, "7-#YenAAssezDetreLesDerniers", "El Faro prod by Ember Records");

		shadowOf(list).performItemClick(6);
		assertFalse(screen.isPlaying());
		streamIsReady();
		assertEquals(DataSource.toDataSource("http://www.ember-records.example/sons/Piste7.mp3"), streamed.get(0));
		assertTrue(screen.isPlaying());

		// A full stop and restart cycle, after which a tap must still play.
		controller.pause().stop().restart().resume();
		shadowOf(list).performItemClick(0);
		streamIsReady();
		assertTrue(screen.isPlaying());
	}

	@Test
	public void aStreamThatCannotOpenIsLoggedAndNothingPlays() {
		String broken = "http://www.ember-records.example/sons/Piste1.mp3";
		// Setting this exact source on a player throws this IOException, as an unreachable server
		// would.
		ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new java.io.IOException("unreachable"));
		lanoche screen = Robolectric.buildActivity(lanoche.class).setup().get();

		shadowOf(screen.getListView()).performItemClick(0);
		assertFalse(screen.isPlaying());
		// The whole log message must match, including the broken source's URL.
		assertTrue(ShadowLog.getLogsForTag("AudioPlayer").stream()
				.anyMatch(log -> log.msg.equals("Could not open file " + broken + " for playback.")));

		// A failed stream must leave the screen usable: the next row still streams and plays.
		shadowOf(screen.getListView()).performItemClick(1);
		streamIsReady();
		assertTrue(screen.isPlaying());
	}
}
