/*
 * Lets the user pick the app's language by tapping one of two text views. The choice goes through
 * SqlHelper.updatelang into the database opened in onCreate, and the screen then starts the
 * "birds.sounds.MainS" intent and finishes itself, so the screen it opens is built afresh and
 * reads the stored language.
 */
package birds.sounds.forkids;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Settings extends Activity implements View.OnClickListener {
	private SqlHelper sqlHelper;
	SQLiteDatabase sdb;
	TextView english, russian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sqlHelper = new SqlHelper(this);
		sdb = sqlHelper.getReadableDatabase();

		setContentView(R.layout.settings);

		// each language is named in its own language
		english = (TextView) findViewById(R.id.textView1);
		russian = (TextView) findViewById(R.id.textView2);
		english.setOnClickListener(this);
		russian.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView1:
			// Stores "en" for textView1 and "ru" for textView2.
			sqlHelper.updatelang(sdb, "en");
			break;
		case R.id.textView2:
			sqlHelper.updatelang(sdb, "ru");
			break;
		}
		// Runs after either branch, so every tap both saves a language and leaves this screen.
		gotopage("birds.sounds.MainS");
	}

	void gotopage(String page) {
		Intent intent = new Intent(page);
		// CLEAR_TOP drops any screens stacked above an existing target instance, and finish()
		// removes this one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
}
