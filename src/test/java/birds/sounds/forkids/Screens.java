package birds.sounds.forkids;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

// Opens the screens as the device does: an intent, resolved by the manifest, starts its activity.
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	SqlHelper sqlHelper;
	SQLiteDatabase sdb;

	@Before
	public void audioDeviceAndDatabase() {
		// the host's audio device: every sound it is given plays for a second
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		sqlHelper = new SqlHelper(RuntimeEnvironment.getApplication());
		// This is the same database the activities open, so tests can seed rows and read them
		// back.
		sdb = sqlHelper.getWritableDatabase();
	}

	static Intent launcher() {
		// Gives the activity that the manifest marks as launcher, or null if there is none.
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("birds.sounds.forkids");
	}

	static ResolveInfo resolve(Intent intent) {
		// MATCH_DEFAULT_ONLY lets only filters with the DEFAULT category answer an implicit
		// action.
		return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		// The class comes from the resolved manifest entry; the call throws when no activity
		// matches.
		Class<?> screen = Class.forName(resolve(intent).activityInfo.name);
		// setup() runs create, start, resume and visible, so views have their sizes before
		// assertions.
		return (T) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
	}

	// the screen that the activity started last, opened as the device would open it
	static <T extends Activity> T next(Activity activity) throws Exception {
		return open(shadowOf(activity).getNextStartedActivity());
	}

	static void waitMs(long ms) {
		// Advances the main looper's clock and runs the posted work that falls due within ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
