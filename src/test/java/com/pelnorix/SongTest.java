/*
 * Checks the song screen that opens the sections. Each of its six buttons must start its section's
 * activity and play the click sound. Its menu has About, which shows the version in a toast, and
 * Quit, which finishes the screen. Destroying the screen must release the click sound's player.
 */
package com.pelnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongTest {

	/**
	 * Runs before each test so the click sound on every new screen has media info to play.
	 */
	@Before
	public void everySoundPlays() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo());
	}

	@Test
	public void eachButtonOpensItsSectionAndClicks() {
		// The two arrays pair by index: button i must open sections[i], so a new button needs its
		// section at the same place.
		int[] buttons = {R.id.button10, R.id.button11, R.id.button12, R.id.button13, R.id.button14, R.id.button15};
		Class<?>[] sections = {instrumental.class, constructed.class, concept.class, crazy.class, ultimate.class, lanoche.class};
		for (int i = 0; i < buttons.length; i++) {
			// A new screen for each button means the next started activity and the playing sound
			// come from this click only.
			song main = Robolectric.buildActivity(song.class).setup().get();
			main.findViewById(buttons[i]).performClick();
			assertEquals(sections[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			assertTrue(main.mp3.isPlaying());
		}
	}

	@Test
	public void menuShowsTheVersionAndQuits() {
		ActivityController<song> controller = Robolectric.buildActivity(song.class).setup();
		song main = controller.get();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals("About", menu.findItem(R.id.about).getTitle());
		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.about)));
		assertEquals("Version 2.4", ShadowToast.getTextOfLatestToast());
		assertEquals("Quit", menu.findItem(R.id.quitter).getTitle());
		main.onOptionsItemSelected(menu.findItem(R.id.quitter));
		assertTrue(main.isFinishing());
		// Once the screen is gone, its click sound is released.
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.mp3).getState());
	}
}
