package birds.sounds.forkids;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

// The host's toast, as a device has it for an app with a target SDK below 30: a text toast holds
// a view with a TextView android.R.id.message, which the statistics screen centres.
@Implements(Toast.class)
public class ShadowDeviceToast extends ShadowToast {

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		// The statistics screen looks up android.R.id.message in the toast's view, so a view
		// holding it is supplied.
		Toast toast = ShadowToast.makeText(context, text, duration);
		TextView message = new TextView(context);
		message.setId(android.R.id.message);
		message.setText(text);
		toast.setView(message);
		return toast;
	}
}
