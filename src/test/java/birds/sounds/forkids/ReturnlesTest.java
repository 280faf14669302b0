/*
 * Exercises the quiz screen Returnles. Each round offers four distinct animal numbers in the
 * fields one, two, thiry and four, shows them by name, and plays the sound of the asked one, held
 * in trueans. Answers are scored in the stats table, which the tests read back through SqlHelper.
 * A right answer, a wrong answer, and animals switched off with updateactiv are covered.
 */
package birds.sounds.forkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReturnlesTest extends Screens {

	static int id(String name, String type) {
		// getIdentifier builds names such as "animal12" or "zanimal12" from a number at run time,
		// and returns 0 when no resource matches.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, "birds.sounds.forkids");
	}

	static String name(String animal) {
		return RuntimeEnvironment.getApplication().getString(id("animal" + animal, "string"));
	}

	static int sound(Returnles quiz) {
		return shadowOf(quiz.mp).getSourceResId();
	}

	// the option that holds the animal whose sound is asked
	static int right(Returnles quiz) {
		// Gives 0 to 3, or -1 when the asked number is not among the options.
		return Arrays.asList(quiz.one, quiz.two, quiz.thiry, quiz.four).indexOf(quiz.trueans.getText().toString());
	}

	@Test
	public void rightAnswerTurnsGreenCountsAndStartsANewRound() throws Exception {
		Returnles quiz = open(new Intent("birds.sounds.Returnles"));
		TextView[] views = { quiz.onedata, quiz.twodata, quiz.thirydata, quiz.fourdata };
		String[] options = { quiz.one, quiz.two, quiz.thiry, quiz.four };
		// The four options are pairwise distinct.
		assertEquals(4, new HashSet<>(Arrays.asList(options)).size());
		assertEquals(quiz.onedata.getWidth(), quiz.fourdata.getMaxHeight());
		for (int i = 0; i < 4; i++) {
			assertEquals(name(options[i]), views[i].getText().toString());
		}
		String asked = quiz.trueans.getText().toString();
		int right = right(quiz);
		assertTrue(right >= 0);
		// The test waits 500 ms before it checks which sound the player was given.
		waitMs(500);
		assertEquals(id("zanimal" + asked, "drawable"), sound(quiz));
		// Stopping the player first proves that the imageView3 tap starts the asked sound again.
		quiz.mp.stop();
		quiz.findViewById(R.id.imageView3).performClick();
		assertTrue(quiz.mp.isPlaying());
		assertEquals(id("zanimal" + asked, "drawable"), sound(quiz));

		views[right].performClick();
		assertEquals(Color.parseColor("#48ff00"), views[right].getCurrentTextColor());
		assertEquals(R.drawable.yes, sound(quiz));
		assertEquals(name(asked), quiz.answer.getText().toString());
		// Index 0 of the stats row reads "1" after one right answer.
		assertEquals("1", sqlHelper.select_stats_table(sdb, asked)[0]);
		// After 1500 ms the quiz finishes and starts itself again for a new round.
		waitMs(1500);
		assertTrue(quiz.isFinishing());
		assertEquals("birds.sounds.forkids.Returnles", resolve(shadowOf(quiz).getNextStartedActivity()).activityInfo.name);
	}

	@Test
	public void wrongAnswerTurnsRedAndCountsAnErrorForTheAskedAnimal() throws Exception {
		Returnles quiz = open(new Intent("birds.sounds.Returnles"));
		TextView[] views = { quiz.onedata, quiz.twodata, quiz.thirydata, quiz.fourdata };
		String asked = quiz.trueans.getText().toString();
		// Steps one option on, wrapping around, so the choice is never the right one; for example,
		// right 3 gives 0.
		int wrong = (right(quiz) + 1) % 4;
		views[wrong].performClick();
		assertEquals(Color.parseColor("#F5000F"), views[wrong].getCurrentTextColor());
		assertEquals(R.drawable.no, sound(quiz));
		assertEquals(name(asked), quiz.answer.getText().toString());
		// After one wrong answer the asked animal's row reads 0, 1, 1.
		assertEquals(Arrays.asList("0", "1", "1"), Arrays.asList(sqlHelper.select_stats_table(sdb, asked)));
	}

	@Test
	public void switchedOffAnimalsNeverComeUp() throws Exception {
		for (int i = 1; i <= 18; i++) {
			// Animals 5, 10, 15 and 18 stay "1" and all the others get "0", so exactly four are
			// active and the quiz must offer exactly those.
			sqlHelper.updateactiv(sdb, i % 5 == 0 || i == 18 ? "1" : "0", "" + i);
		}
		Returnles quiz = open(new Intent("birds.sounds.Returnles"));
		assertEquals(new HashSet<>(Arrays.asList("5", "10", "15", "18")), new HashSet<>(Arrays.asList(quiz.one, quiz.two, quiz.thiry, quiz.four)));
	}
}
