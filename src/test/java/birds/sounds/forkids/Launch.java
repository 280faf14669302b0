package birds.sounds.forkids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

// The start: Robolectric stands in for the device. It opens the launcher activity that the manifest names
// and prints the screen's texts. Run it with: mvn -B -q test -Dtest=Launch
public class Launch extends Screens {

	@Test
	public void start() throws Exception {
		Activity activity = open(launcher());
		System.out.println(activity.getClass().getName());
		print(activity.getWindow().getDecorView());
	}

	void print(View view) {
		// Only texts that are shown and not empty are printed, so hidden or blank views add no
		// lines.
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		// The tree is walked depth first, so texts print in layout order.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
