/*
 * Walks from the learn screen to Settings through imageView1 and picks Russian, then English.
 * After each pick it checks the stored code and the tile names on the learn screen that opens
 * next.
 */
package birds.sounds.forkids;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SettingsTest extends Screens {

	static Settings settingsOf(MainScreen main) throws Exception {
		main.findViewById(R.id.imageView1).performClick();
		return next(main);
	}

	@Test
	public void chosenLanguageIsStoredAndTheLearnScreenShowsIt() throws Exception {
		Settings settings = settingsOf(open(launcher()));
		settings.findViewById(R.id.textView2).performClick();
		// insertlanguage reads back the stored code here.
		assertEquals("ru", sqlHelper.insertlanguage(sdb));
		MainScreen main = next(settings);
		assertEquals("Собака", main.sobaka.getText().toString());
		assertEquals("Овца", main.ovtsa.getText().toString());

		settings = settingsOf(main);
		settings.findViewById(R.id.textView1).performClick();
		assertEquals("en", sqlHelper.insertlanguage(sdb));
		assertEquals("Dog", ((MainScreen) next(settings)).sobaka.getText().toString());
	}
}
