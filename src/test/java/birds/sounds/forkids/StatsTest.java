/*
 * Tests the statistics screen Stats. The tests cover rows built from the counts that
 * updateYEScount and updateNOTcount write, per-animal icons that switch an animal out of the quiz
 * and back in, a floor of four active animals, and a reset that zeroes the counts and reactivates
 * every animal. Each test seeds the database through SqlHelper before opening the screen, and only
 * then reads the screen's views.
 */
package birds.sounds.forkids;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StatsTest extends Screens {

	/**
	 * The 18 icon ids in animal order, so animal n maps to ICONS[n - 1]; the third id is
	 * imageView33.
	 */
	static final int[] ICONS = { R.id.imageView2, R.id.imageView3, R.id.imageView33, R.id.imageView4, R.id.imageView5, R.id.imageView6,
			R.id.imageView7, R.id.imageView8, R.id.imageView9, R.id.imageView10, R.id.imageView11, R.id.imageView12,
			R.id.imageView13, R.id.imageView14, R.id.imageView15, R.id.imageView16, R.id.imageView17, R.id.imageView18 };

	static String text(Stats stats, int id) {
		return ((TextView) stats.findViewById(id)).getText().toString();
	}

	static int icon(Stats stats, int animal) {
		// Returns the resource id that the icon's drawable was created from.
		return shadowOf(((ImageView) stats.findViewById(ICONS[animal - 1])).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void rowsShowRepetitionsRightAnswersAndErrors() throws Exception {
		// Animal 12 gets three right answers and one error, giving Repetitions 4 = 3 + 1, Right
		// answers 3 and Errors 1. Animal 18 gets one of each, giving Repetitions 2.
		for (String animal : new String[] { "12", "12", "18", "12" }) {
			sqlHelper.updateYEScount(sdb, animal);
		}
		sqlHelper.updateNOTcount(sdb, "12");
		sqlHelper.updateNOTcount(sdb, "18");
		Stats stats = open(new Intent("birds.sounds.Stats"));
		assertEquals("Repetitions: 4", text(stats, R.id.Text121));
		assertEquals("Right answers: 3", text(stats, R.id.Text122));
		assertEquals("Errors: 1", text(stats, R.id.Text123));
		assertEquals("Errors: 0", text(stats, R.id.Text133));
		assertEquals("Repetitions: 2", text(stats, R.id.Text181));
		assertEquals("Right answers: 1", text(stats, R.id.Text182));
		assertEquals("Errors: 1", text(stats, R.id.Text183));
		// A row with no seeded counts shows zero.
		assertEquals("Repetitions: 0", text(stats, R.id.text11));
		// The max width of pic6 equals the height of pic1.
		assertEquals(stats.pic1.getHeight(), stats.pic6.getMaxWidth());
	}

	@Test
	public void iconSwitchesAnAnimalOutOfTheQuizAndBackIn() throws Exception {
		Stats stats = open(new Intent("birds.sounds.Stats"));
		// The first tap switches animal 3 out (notpic, "0") and the second switches it back in
		// (yespic, "1").
		stats.findViewById(R.id.imageView33).performClick();
		assertEquals(R.drawable.notpic, icon(stats, 3));
		assertEquals("0", sqlHelper.activornot(sdb, 3));
		stats.findViewById(R.id.imageView33).performClick();
		assertEquals(R.drawable.yespic, icon(stats, 3));
		assertEquals("1", sqlHelper.activornot(sdb, 3));
	}

	@Test
	public void atLeastFourAnimalsStayInTheQuiz() throws Exception {
		Stats stats = open(new Intent("birds.sounds.Stats"));
		// Fourteen taps leave 4 of the 18 animals active.
		for (int animal = 1; animal <= 14; animal++) {
			stats.findViewById(ICONS[animal - 1]).performClick();
		}
		assertEquals(4, sqlHelper.checkcountactiv(sdb));
		// A fifteenth switch-off is refused with a toast, and animal 15 keeps its place and its
		// yespic icon.
		stats.findViewById(R.id.imageView15).performClick();
		assertEquals("At least four animals stay in the quiz", ShadowToast.getTextOfLatestToast());
		assertEquals("1", sqlHelper.activornot(sdb, 15));
		assertEquals(R.drawable.yespic, icon(stats, 15));
	}

	@Test
	public void resetClearsTheCountsAndPutsEveryAnimalBackIn() throws Exception {
		sqlHelper.updateYEScount(sdb, "18");
		sqlHelper.updateNOTcount(sdb, "1");
		sqlHelper.updateactiv(sdb, "0", "7");
		Stats stats = open(new Intent("birds.sounds.Stats"));
		assertEquals(R.drawable.notpic, icon(stats, 7));
		// The trueans view acts as the reset here. The screen then starts itself again, and the
		// new instance shows zeroed rows and animal 7 back in.
		stats.findViewById(R.id.trueans).performClick();
		assertEquals("Statistics reset", ShadowToast.getTextOfLatestToast());
		assertEquals(18, sqlHelper.checkcountactiv(sdb));
		Stats again = next(stats);
		assertEquals("Repetitions: 0", text(again, R.id.Text181));
		assertEquals("Errors: 0", text(again, R.id.text13));
		assertEquals(R.drawable.yespic, icon(again, 7));
	}
}
