/*
 * Drives the learn screen through the Screens helpers. It checks the start layout with the ad
 * block folded, that a tapped tile shows its highlighted picture and plays its sound while the
 * tile tapped before it reverts, and that the seek bar and the volume keys stay in step with the
 * music stream. It also checks that menu items on the learn and quiz screens start the expected
 * activity and finish the current one.
 */
package birds.sounds.forkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MainScreenTest extends Screens {

	/**
	 * Reads, through the drawable's Robolectric shadow, the resource the tile's background was
	 * created from, so the tests compare resource ids rather than images.
	 */
	static int picture(TextView tile) {
		return shadowOf(tile.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startOpensTheLearnScreenWithItsTilesAndTheAdBlockFolded() throws Exception {
		MainScreen main = open(launcher());
		assertEquals(18, ((ViewGroup) main.findViewById(R.id.TextView111).getParent()).getChildCount());
		assertEquals("Sheep", main.ovtsa.getText().toString());
		assertTrue(main.ovtsa.isShown());
		// Tiles are sized square: the sheep tile's maximum height equals the dog tile's width.
		assertEquals(main.sobaka.getWidth(), main.ovtsa.getMaxHeight());
		// The stub AdView always fails to load, so the ad block is folded to height 0 while the
		// scroll area keeps its 0.86 weight.
		assertEquals(0, main.findViewById(R.id.addDiv).getLayoutParams().height);
		assertEquals(0.86f, ((LinearLayout.LayoutParams) main.findViewById(R.id.Scrollmy).getLayoutParams()).weight, 0f);
	}

	@Test
	public void tappingATileShowsItsPicturePlaysItsSoundAndResetsTheOthers() throws Exception {
		MainScreen main = open(launcher());
		main.sobaka.performClick();
		assertEquals(R.drawable.qanimal1, picture(main.sobaka));
		assertEquals(R.drawable.zanimal1, shadowOf(main.mp).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mp).getState());
		main.kot.performClick();
		// Tapping a second tile puts the first one back to its plain picture.
		assertEquals(R.drawable.animal1, picture(main.sobaka));
		assertEquals(R.drawable.qanimal2, picture(main.kot));
		assertEquals(R.drawable.zanimal2, shadowOf(main.mp).getSourceResId());
		// The tapped tile keeps its highlight at 5900 ms and is plain again by 6100 ms, so the
		// revert falls between those two points.
		waitMs(5900);
		assertEquals(R.drawable.qanimal2, picture(main.kot));
		waitMs(200);
		assertEquals(R.drawable.animal2, picture(main.kot));
	}

	@Test
	public void seekBarSetsTheVolumeAndVolumeKeysRefreshIt() throws Exception {
		MainScreen main = open(launcher());
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		SeekBar bar = main.findViewById(R.id.seekBar1);
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
		bar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
		// The stream was set to 9 behind the bar's back; the progress ends at 9, not at 3 or 10,
		// so after the key the bar shows the stream's current value.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(9, bar.getProgress());
	}

	@Test
	public void menuItemsOfTheLearnAndQuizScreensLeadToTheirScreens() throws Exception {
		// Parallel arrays: item i, on the screen that action from[i] opens, must start activity
		// to[i]; for example textView2 on "birds.sounds.MainS" leads to Returnles.
		int[] items = { R.id.textView2, R.id.textView3, R.id.textView1, R.id.textView3 };
		String[] from = { "birds.sounds.MainS", "birds.sounds.MainS", "birds.sounds.Returnles", "birds.sounds.Returnles" };
		String[] to = { "Returnles", "Stats", "MainScreen", "Stats" };
		for (int i = 0; i < items.length; i++) {
			Activity screen = open(new Intent(from[i]));
			screen.findViewById(items[i]).performClick();
			// Resolves the started intent through the manifest, as the device would, before
			// comparing class names.
			assertEquals("birds.sounds.forkids." + to[i], resolve(shadowOf(screen).getNextStartedActivity()).activityInfo.name);
			assertTrue(screen.isFinishing());
		}
	}
}
