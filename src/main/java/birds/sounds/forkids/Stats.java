/*
 * Shows answer statistics for 18 bird categories and lets the user switch each category on or off,
 * reset the statistics, or move to other screens. onCreate applies the language stored in the
 * database, inflates the layout, requests a banner ad, then reads one statistics row per category
 * through SqlHelper and fills three text views and one image for each. Every click goes to
 * onClick, which dispatches by view id to navigation, the reset routine or the on/off toggle. All
 * methods share the sqlHelper and sdb fields opened in onCreate, so onClick and its helpers depend
 * on onCreate having run first.
 */
package birds.sounds.forkids;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class Stats extends Activity implements View.OnClickListener {
	/**
	 * Database helper for the language, statistics and active flags; reassigned twice in onCreate,
	 * and the second instance is the one every later method uses.
	 */
	private SqlHelper sqlHelper;
	/**
	 * Readable database handle passed into every SqlHelper call, including the update and reset
	 * calls in activ_notactiv and sbros.
	 */
	SQLiteDatabase sdb;
	/**
	 * povtor1, prav1 and neprav1 are rebound for each category in onCreate, so after it finishes
	 * they point at category 18's views only.
	 */
	TextView izuch, povtor, stats, povtor1, prav1, neprav1, sbros, pic1,
			pic2, pic3, pic4, pic5, pic6;
	/**
	 * activ1 to activ18 hold each category's toggle image, kept as fields so onClick can hand the
	 * matching one to activ_notactiv.
	 */
	ImageView settings, activ1, activ2, activ3, activ4, activ5, activ6, activ7, activ8, activ9, activ10, activ11, activ12, activ13, activ14, activ15, activ16, activ17, activ18;
	/**
	 * Latest row from select_stats_table; index 0 feeds the correct-answers label, index 1 the
	 * errors label, and index 2 decides the image.
	 */
	String[] datastats;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The language must be applied before setContentView below, because resources picked for
		// the layout and strings follow the configuration in force at inflation.
		super.onCreate(savedInstanceState);

		// получаем данные о языке
		sqlHelper = new SqlHelper(this);
		sdb = sqlHelper.getReadableDatabase();
		// The stored value "1" leaves the device locale untouched; any other value is used as a
		// language code for a new Locale.
		String lang = sqlHelper.insertlanguage(sdb);
		if (!lang.equals("1")) {
			Locale locale = new Locale(lang);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			// Updating the base context's resources makes later getString and layout lookups in
			// this activity resolve against the chosen locale.
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}


		// файл разметки
		setContentView(R.layout.stats);

		// admob
		final AdView mAdView = (AdView) findViewById(R.id.adView);
		// Only the failure callback acts; the other callbacks are empty overrides.
		mAdView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int error) {
				// When no ad arrives, the ad block is shrunk to zero size and the list takes its
				// space instead.
				ScrollView Scrollmy = (ScrollView) findViewById(R.id.Scrollmy);
				// реклама не загрузилась: сворачиваем её блок и отдаём место списку
				LinearLayout addDiv = (LinearLayout) findViewById(R.id.addDiv);
				addDiv.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
				// A zero height with weight 0.93 lets the parent LinearLayout size the list by
				// weight rather than by a fixed height.
				Scrollmy.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.93f));
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClosed() {

			}

			@Override
			public void onAdLeftApplication() {

			}
		});
		// Initiate request to Google

		AdRequest adRequest = new AdRequest.Builder().build();

		// The ad loads asynchronously, so the rest of onCreate runs without waiting and the
		// failure callback may resize the layout later.
		mAdView.loadAd(adRequest);

		// повторно открываем базу
		sqlHelper = new SqlHelper(this);
		// From here on every query goes through this second helper and handle.
		sdb = sqlHelper.getReadableDatabase();

		// Сброс правильных ответов правильных и неправильных
		sbros = (TextView) findViewById(R.id.trueans);
		// Tapping this label wipes the statistics through sbros.
		sbros.setOnClickListener(this);
		// дадим тексту ширину столько же, сколько он по высоте
		pic1 = (TextView) findViewById(R.id.TextView01);
		pic2 = (TextView) findViewById(R.id.TextView02);
		pic3 = (TextView) findViewById(R.id.TextView03);
		pic4 = (TextView) findViewById(R.id.TextView04);
		pic5 = (TextView) findViewById(R.id.TextView05);
		pic6 = (TextView) findViewById(R.id.TextView06);
        // The width comes from the height declared in the layout parameters, not a measured size,
        // since nothing has been laid out yet during onCreate; all six views get that same value.
        int dw = pic1.getLayoutParams().height;
        pic1.setWidth(dw);
        pic2.setWidth(dw);
        pic3.setWidth(dw);
        pic4.setWidth(dw);
        pic5.setWidth(dw);
        pic6.setWidth(dw);

		// меню
		izuch = (TextView) findViewById(R.id.textView1);
		povtor = (TextView) findViewById(R.id.textView2);
		stats = (TextView) findViewById(R.id.textView3);
		settings = (ImageView) findViewById(R.id.imageView1);
		izuch.setOnClickListener(this);
		povtor.setOnClickListener(this);
		settings.setOnClickListener(this);

		// Получим строки языка
		String packageName = getPackageName();
		// Strings are resolved by name at run time; if a name is missing, getIdentifier returns 0
		// and getString throws.
		int resId = getResources().getIdentifier("povtorov", "string",
				packageName);
		String povtor_str = getResources().getString(resId);
		resId = getResources().getIdentifier("pravotvetov", "string",
				packageName);
		String prav_str = getResources().getString(resId);
		resId = getResources().getIdentifier("oshibok", "string", packageName);
		String neprav_str = getResources().getString(resId);

		// 1.работаем с категориями
		povtor1 = (TextView) findViewById(R.id.text11);
		prav1 = (TextView) findViewById(R.id.text12);
		neprav1 = (TextView) findViewById(R.id.text13);
		activ1 = (ImageView) findViewById(R.id.imageView2);
		// Each category block follows the same steps: bind its three labels and image, fetch the
		// row for that category number as a string, write the counts, and show the off image when
		// index 2 is 0. Example: a row of "3", "2", "1" gives correct 3, errors 2, repetitions 5
		// and keeps the layout's image.
		datastats = sqlHelper.select_stats_table(sdb, "1");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);

		// Repetitions are not stored separately but computed as errors plus correct answers; a
		// non-numeric value in either field makes parseInt throw and stops onCreate.
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		// Only a zero replaces the image; any other value keeps whatever image the layout
		// declares.
		if (Integer.parseInt(datastats[2]) == 0)
			activ1.setImageResource(R.drawable.notpic);
		// 2.
		povtor1 = (TextView) findViewById(R.id.Text21);
		prav1 = (TextView) findViewById(R.id.Text22);
		neprav1 = (TextView) findViewById(R.id.Text23);
		activ2 = (ImageView) findViewById(R.id.imageView3);
		datastats = sqlHelper.select_stats_table(sdb, "2");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ2.setImageResource(R.drawable.notpic);
		// 3.
		povtor1 = (TextView) findViewById(R.id.Text31);
		prav1 = (TextView) findViewById(R.id.Text32);
		neprav1 = (TextView) findViewById(R.id.Text33);
		// Category 3's image uses id imageView33, and onClick maps that same id back to category
		// 3.
		activ3 = (ImageView) findViewById(R.id.imageView33);
		datastats = sqlHelper.select_stats_table(sdb, "3");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ3.setImageResource(R.drawable.notpic);
		// 4
		povtor1 = (TextView) findViewById(R.id.Text41);
		prav1 = (TextView) findViewById(R.id.Text42);
		neprav1 = (TextView) findViewById(R.id.Text43);
		activ4 = (ImageView) findViewById(R.id.imageView4);
		datastats = sqlHelper.select_stats_table(sdb, "4");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ4.setImageResource(R.drawable.notpic);
		// 5
		povtor1 = (TextView) findViewById(R.id.Text51);
		prav1 = (TextView) findViewById(R.id.Text52);
		neprav1 = (TextView) findViewById(R.id.Text53);
		activ5 = (ImageView) findViewById(R.id.imageView5);
		datastats = sqlHelper.select_stats_table(sdb, "5");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ5.setImageResource(R.drawable.notpic);
		// 6
		povtor1 = (TextView) findViewById(R.id.Text61);
		prav1 = (TextView) findViewById(R.id.Text62);
		neprav1 = (TextView) findViewById(R.id.Text63);
		activ6 = (ImageView) findViewById(R.id.imageView6);
		datastats = sqlHelper.select_stats_table(sdb, "6");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ6.setImageResource(R.drawable.notpic);
		// 7
		povtor1 = (TextView) findViewById(R.id.Text71);
		prav1 = (TextView) findViewById(R.id.Text72);
		neprav1 = (TextView) findViewById(R.id.Text73);
		activ7 = (ImageView) findViewById(R.id.imageView7);
		datastats = sqlHelper.select_stats_table(sdb, "7");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ7.setImageResource(R.drawable.notpic);
		// 8
		povtor1 = (TextView) findViewById(R.id.Text81);
		prav1 = (TextView) findViewById(R.id.Text82);
		neprav1 = (TextView) findViewById(R.id.Text83);
		activ8 = (ImageView) findViewById(R.id.imageView8);
		datastats = sqlHelper.select_stats_table(sdb, "8");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ8.setImageResource(R.drawable.notpic);
		// 9
		povtor1 = (TextView) findViewById(R.id.Text91);
		prav1 = (TextView) findViewById(R.id.Text92);
		neprav1 = (TextView) findViewById(R.id.Text93);
		activ9 = (ImageView) findViewById(R.id.imageView9);
		datastats = sqlHelper.select_stats_table(sdb, "9");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ9.setImageResource(R.drawable.notpic);
		// 10
		povtor1 = (TextView) findViewById(R.id.Text101);
		prav1 = (TextView) findViewById(R.id.Text102);
		neprav1 = (TextView) findViewById(R.id.Text103);
		activ10 = (ImageView) findViewById(R.id.imageView10);
		datastats = sqlHelper.select_stats_table(sdb, "10");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ10.setImageResource(R.drawable.notpic);
		// 11
		povtor1 = (TextView) findViewById(R.id.Text111);
		prav1 = (TextView) findViewById(R.id.Text112);
		neprav1 = (TextView) findViewById(R.id.Text113);
		activ11 = (ImageView) findViewById(R.id.imageView11);
		datastats = sqlHelper.select_stats_table(sdb, "11");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ11.setImageResource(R.drawable.notpic);
		// 12
		povtor1 = (TextView) findViewById(R.id.Text121);
		prav1 = (TextView) findViewById(R.id.Text122);
		neprav1 = (TextView) findViewById(R.id.Text123);
		activ12 = (ImageView) findViewById(R.id.imageView12);
		datastats = sqlHelper.select_stats_table(sdb, "12");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ12.setImageResource(R.drawable.notpic);
		// 13
		povtor1 = (TextView) findViewById(R.id.Text131);
		prav1 = (TextView) findViewById(R.id.Text132);
		neprav1 = (TextView) findViewById(R.id.Text133);
		activ13 = (ImageView) findViewById(R.id.imageView13);
		datastats = sqlHelper.select_stats_table(sdb, "13");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ13.setImageResource(R.drawable.notpic);
		// 14
		povtor1 = (TextView) findViewById(R.id.Text141);
		prav1 = (TextView) findViewById(R.id.Text142);
		neprav1 = (TextView) findViewById(R.id.Text143);
		activ14 = (ImageView) findViewById(R.id.imageView14);
		datastats = sqlHelper.select_stats_table(sdb, "14");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ14.setImageResource(R.drawable.notpic);
		// 15
		povtor1 = (TextView) findViewById(R.id.Text151);
		prav1 = (TextView) findViewById(R.id.Text152);
		neprav1 = (TextView) findViewById(R.id.Text153);
		activ15 = (ImageView) findViewById(R.id.imageView15);
		datastats = sqlHelper.select_stats_table(sdb, "15");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ15.setImageResource(R.drawable.notpic);
		// 16
		povtor1 = (TextView) findViewById(R.id.Text161);
		prav1 = (TextView) findViewById(R.id.Text162);
		neprav1 = (TextView) findViewById(R.id.Text163);
		activ16 = (ImageView) findViewById(R.id.imageView16);
		datastats = sqlHelper.select_stats_table(sdb, "16");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ16.setImageResource(R.drawable.notpic);
		// 17
		povtor1 = (TextView) findViewById(R.id.Text171);
		prav1 = (TextView) findViewById(R.id.Text172);
		neprav1 = (TextView) findViewById(R.id.Text173);
		activ17 = (ImageView) findViewById(R.id.imageView17);
		datastats = sqlHelper.select_stats_table(sdb, "17");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ17.setImageResource(R.drawable.notpic);
		// 18
		povtor1 = (TextView) findViewById(R.id.Text181);
		prav1 = (TextView) findViewById(R.id.Text182);
		neprav1 = (TextView) findViewById(R.id.Text183);
		activ18 = (ImageView) findViewById(R.id.imageView18);
		datastats = sqlHelper.select_stats_table(sdb, "18");
		prav1.setText(prav_str + " " + datastats[0]);
		neprav1.setText(neprav_str + " " + datastats[1]);
		povtor1.setText(povtor_str
				+ " "
				+ (Integer.parseInt(datastats[1]) + Integer
						.parseInt(datastats[0])));
		if (Integer.parseInt(datastats[2]) == 0)
			activ18.setImageResource(R.drawable.notpic);

		// Listeners are attached only after every category has been read, so a click cannot reach
		// activ_notactiv with a field that is still unset.
		activ1.setOnClickListener(this);
		activ2.setOnClickListener(this);
		activ3.setOnClickListener(this);
		activ4.setOnClickListener(this);
		activ5.setOnClickListener(this);
		activ6.setOnClickListener(this);
		activ7.setOnClickListener(this);
		activ8.setOnClickListener(this);
		activ9.setOnClickListener(this);
		activ10.setOnClickListener(this);
		activ11.setOnClickListener(this);
		activ12.setOnClickListener(this);
		activ13.setOnClickListener(this);
		activ14.setOnClickListener(this);
		activ15.setOnClickListener(this);
		activ16.setOnClickListener(this);
		activ17.setOnClickListener(this);
		activ18.setOnClickListener(this);
	}

	/**
	 * Routes each click by view id: the three menu items open other screens, the reset label calls
	 * sbros, and each category image toggles its own category.
	 */
	@Override
	public void onClick(View v) {
		// Each image case passes both the image to redraw and the category number used as the
		// database key, so the pair must stay in step with the bindings in onCreate.
		switch (v.getId()) {
		case R.id.textView1:
			gotopage("birds.sounds.MainS");
			break;
		case R.id.textView2:
			gotopage("birds.sounds.Returnles");
			break;
		case R.id.imageView1:
			gotopage("birds.sounds.Settings");
			break;
		case R.id.imageView2:
			activ_notactiv(activ1, 1);
			break;
		case R.id.trueans:
			sbros();
			break;
		case R.id.imageView3:
			activ_notactiv(activ2, 2);
			break;
		case R.id.imageView33:
			activ_notactiv(activ3, 3);
			break;
		case R.id.imageView4:
			activ_notactiv(activ4, 4);
			break;
		case R.id.imageView5:
			activ_notactiv(activ5, 5);
			break;
		case R.id.imageView6:
			activ_notactiv(activ6, 6);
			break;
		case R.id.imageView7:
			activ_notactiv(activ7, 7);
			break;
		case R.id.imageView8:
			activ_notactiv(activ8, 8);
			break;
		case R.id.imageView9:
			activ_notactiv(activ9, 9);
			break;
		case R.id.imageView10:
			activ_notactiv(activ10, 10);
			break;
		case R.id.imageView11:
			activ_notactiv(activ11, 11);
			break;
		case R.id.imageView12:
			activ_notactiv(activ12, 12);
			break;
		case R.id.imageView13:
			activ_notactiv(activ13, 13);
			break;
		case R.id.imageView14:
			activ_notactiv(activ14, 14);
			break;
		case R.id.imageView15:
			activ_notactiv(activ15, 15);
			break;
		case R.id.imageView16:
			activ_notactiv(activ16, 16);
			break;
		case R.id.imageView17:
			activ_notactiv(activ17, 17);
			break;
		case R.id.imageView18:
			activ_notactiv(activ18, 18);
			break;

		}
	}

	/**
	 * Toggles one category's active flag, redrawing the image and writing the new flag in the same
	 * step so screen and database agree.
	 */
	void activ_notactiv(ImageView pic, int numb) {
		// The flag comes back as a string; only "1" counts as active, and every other value falls
		// through to the branch that activates the category.
		String activ = sqlHelper.activornot(sdb, numb);
		// The active count is read before any update, so it covers the category about to be
		// switched off.
		int checkcount = sqlHelper.checkcountactiv(sdb);
		if (activ.equals("1")){
			// Switching off is allowed only while more than four categories are active. Example:
			// with 5 active the category goes off and 4 remain; with 4 active the request is
			// refused and the toast shown.
			if (checkcount>4){
				pic.setImageResource(R.drawable.notpic);
				// The category number is passed as a string, matching the string key used by
				// select_stats_table.
				sqlHelper.updateactiv(sdb, "0", Integer.toString(numb));
			}
				else{
					// The refusal message is looked up by name, so the current locale's text is
					// shown.
					String packageName = getPackageName();
					int resId = getResources().getIdentifier("mincount", "string",
							packageName);
					String message = getResources().getString(resId);
					Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
					// get the TextView which is the view in question
					TextView v = (TextView) toast.getView().findViewById(
							android.R.id.message);
					// The message view is looked up inside the toast's own view and centred only
					// when it is found.
					if (v != null) {
						v.setGravity(Gravity.CENTER);
					}
					toast.show();
				}
		}
		else{
			// Turning a category on has no limit, so it needs no count check.
			pic.setImageResource(R.drawable.yespic);
			sqlHelper.updateactiv(sdb, "1", Integer.toString(numb));
		
		}
	}
	/**
	 * Clears the statistics, tells the user, then reopens this screen so the counts are read again
	 * from the emptied database.
	 */
	void sbros(){
		// The reset runs before the restart so that the new instance's onCreate reads cleared
		// rows.
		sqlHelper.emtydb(sdb);
		String packageName = getPackageName();
		int resId = getResources().getIdentifier("sbosheno", "string",
				packageName);
		String message = getResources().getString(resId);
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
		// get the TextView which is the view in question
		TextView v = (TextView) toast.getView().findViewById(
				android.R.id.message);
		if (v != null) {
			v.setGravity(Gravity.CENTER);
		}
		toast.show();
		// Restarting this screen through gotopage also finishes the current instance, so no stale
		// copy of the counts stays on the back stack.
		gotopage("birds.sounds.Stats");
	}
	/**
	 * Opens another screen by intent action string and closes this one, so navigating does not
	 * stack copies of the statistics screen.
	 */
	void gotopage(String page) {
		Intent intent = new Intent(page);
		// FLAG_ACTIVITY_NEW_TASK lets the action be started in a new task when needed, and
		// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target in
		// its task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		// Finishing right after startActivity removes this screen, so Back does not return to it.
		finish();
	}
}
