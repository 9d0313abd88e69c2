/*
 * Tests MainActivity by starting it with setup(), tapping views and reading what the shadows
 * recorded: the next started activity, broadcasts, dialogs, toasts and the stubs' log lines.
 * Packages are installed on the shadow package manager before start(), because the activity picks
 * its screen and its targets from what is installed when it is created. tap() idles the main
 * looper and pops the next started intent, so each tap checks only the start it caused. Tests that
 * turn on checkActivities make starts that find no activity fail, instead of being recorded.
 */
package com.privinex.homee.themepack.antique_key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * With this package absent the activity shows the not-Homee prompt; most tests install it
	 * first to get the main screen.
	 */
	private static final String LAUNCHER = "com.privinex.launcher2";
	private static final String PKG = "com.privinex.homee.themepack.antique_key";
	/**
	 * The text every share target receives; Twitter gets "\n\n#Homee" appended to it.
	 */
	private static final String SHARE_URL = "https://play.google.com/store/apps/details?id=" + PKG + "&referrer=homee_thshare";

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowPackageManager pm = shadowOf(app.getPackageManager());
	/**
	 * Taken when the test instance is built, before a test changes the default; restoring it keeps
	 * the locale test from leaking into other tests.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	/**
	 * Installs bare packages that declare no activities, so explicit starts into them are only
	 * recorded while checkActivities is off.
	 */
	private void install(String... packages) {
		for (String name : packages) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			pm.installPackage(info);
		}
	}

	/** An activity of another app that takes the intents the filter matches. */
	private void declare(String pkg, String cls, IntentFilter filter) {
		ComponentName name = new ComponentName(pkg, cls);
		pm.addActivityIfNotPresent(name);
		// Implicit activity starts add CATEGORY_DEFAULT, so a filter without it would never match.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		pm.addIntentFilterForActivity(name, filter);
	}

	/** Starts fail unless an activity takes them; only a browser for https is there. */
	private void onlyBrowser() {
		// An https-only browser: market: links still find nothing, so only the web fallbacks can
		// open.
		shadowOf(app).checkActivities(true);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addDataScheme("https");
		declare("org.example.browser", "org.example.browser.Browser", web);
	}

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Intent tap(MainActivity activity, int id) {
		// Clicks post work to the main looper, so it is idled first; getNextStartedActivity takes
		// the intent off the queue and gives null when nothing was started.
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	private String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private String string(int id) {
		return app.getString(id);
	}

	private static void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(uri), intent.getData());
	}

	private static void assertLogged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// A prefix match, because the stubs append more text, such as " for <package>" or the
			// context class name.
			if (item.msg.startsWith(message)) return;
		}
		throw new AssertionError(tag + " never logged " + message + ": " + ShadowLog.getLogsForTag(tag));
	}

	@Test
	public void promptShowsMessageLinesAndButton() {
		MainActivity activity = start();
		assertEquals(string(R.string.not_homee_title), text(activity, R.id.not_homee_title));
		// The message must span lines, so this also checks that the multi-line text is shown
		// whole.
		assertTrue(string(R.string.not_homee_message).contains("\n"));
		assertEquals(string(R.string.not_homee_message), text(activity, R.id.not_homee_message));
		assertTrue(activity.findViewById(R.id.ok_button).isShown());
	}

	@Test
	public void okOpensLauncherStorePageAndFinishes() {
		MainActivity activity = start();
		Intent intent = tap(activity, R.id.ok_button);
		assertView("market://details?id=" + LAUNCHER + "&referrer=themepack", intent);
		// The flags must be exactly NEW_TASK, with no other bits set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
		assertTrue(activity.isFinishing());
		// Confirms that the OK path kills the app's own process after it starts the store.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void storeLinksFallBackToWebWithoutStoreApp() {
		// With neither a store app nor a browser nothing opens, and the prompt still ends the process.
		shadowOf(app).checkActivities(true);
		// The prompt is created before the launcher is installed, so it stays the prompt while the
		// next start() brings up the main screen.
		MainActivity prompt = start();
		install(LAUNCHER);
		assertEquals(null, tap(start(), R.id.btn_review));
		assertEquals(null, tap(prompt, R.id.ok_button));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));

		// Removing the launcher brings the prompt back; with only the browser, the market link
		// gives way to the same store page over https.
		pm.removePackage(LAUNCHER);
		onlyBrowser();
		assertView("https://play.google.com/store/apps/details?id=" + LAUNCHER + "&referrer=themepack", tap(start(), R.id.ok_button));

		install(LAUNCHER);
		// The web fallback uses the _alt_ header; with a store app present,
		// reviewOpensOwnStorePage expects own_play_url_header.
		assertView(string(R.string.own_play_url_alt_header) + PKG, tap(start(), R.id.btn_review));
		assertView("https://play.google.com/store/apps/details?id=com.privinex.iconkisekae&referrer=homee_themepack",
				tap(start(), R.id.themepack_icon_layout));
		assertView(string(R.string.coletto_url_alt), tap(start(), R.id.themepack_widgely_layout));
	}

	@Test
	public void analyticsFollowTheScreen() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The config is a JSONObject holding one key set to true, and its toString gives
		// {"key":true}, which the stub writes after the app id.
		assertLogged("Crittercism", "init " + string(R.string.crittercism_apiId) + " {\"" + string(R.string.criittercism_config_put) + "\":true}");
		assertLogged("FlurryAgent", "onStartSession " + string(R.string.flurry_apiId));
		// Stopping the activity is what ends the Flurry session.
		controller.stop();
		assertLogged("FlurryAgent", "onEndSession");
	}

	@Test
	public void mainScreenShowsEveryView() {
		install(LAUNCHER);
		MainActivity activity = start();
		int[] views = { R.id.themepack_screenshot, R.id.acceptable_use_policy, R.id.btn_theme_apply, R.id.btn_review,
				R.id.themepack_other_theme_layout, R.id.themepack_icon_layout, R.id.themepack_widgely_layout,
				R.id.themepack_recomend_layout, R.id.share_twitter, R.id.share_facebook, R.id.share_line, R.id.share_other };
		for (int id : views) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertEquals(string(R.string.policy), text(activity, R.id.acceptable_use_policy));
	}

	@Test
	public void recommendedAppIsFirstNotInstalledForLocale() {
		install(LAUNCHER);
		// Each row: the locale, the app installed before the start, then the title and icon the tile shows.
		Object[][] picks = { { Locale.US, null, "coletto_title", "ic_coletto" }, { Locale.JAPAN, null, "widgely_title", "ic_widgely" },
				{ Locale.JAPAN, "jp.co.yahoo.android.widgely", "coletto_title", "ic_coletto" },
				{ Locale.JAPAN, "com.privinex.coletto", "selene_title", "ic_selene" }, { Locale.US, null, "selene_title", "ic_selene" },
				{ Locale.JAPAN, "com.privinex.selene", "petacal_title", "ic_petacal" }, { Locale.US, null, "petacal_title", "ic_petacal" } };
		// Installs build up row by row, as in this trace: in Japan, Widgely is picked, then
		// Coletto once Widgely is installed, then Selene once Coletto is installed. With Coletto
		// installed, the US also moves from Coletto to Selene, and after Selene both locales show
		// Petacal.
		for (Object[] pick : picks) {
			Locale.setDefault((Locale) pick[0]);
			if (pick[1] != null) install((String) pick[1]);
			MainActivity activity = start();
			// Names the row in a failure message.
			String after = pick[1] + " installed, " + pick[0];
			assertEquals(after, string(app.getResources().getIdentifier((String) pick[2], "string", PKG)),
					text(activity, R.id.themepack_widgely_title));
			ImageView icon = activity.findViewById(R.id.themepack_widgely_icon);
			// Compares the resource the icon's drawable was created from, not the pixels.
			assertEquals(after, app.getResources().getIdentifier((String) pick[3], "drawable", PKG),
					shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void applyBroadcastsThemeAndStartsLauncher() {
		install(LAUNCHER);
		MainActivity activity = start();
		Intent home = tap(activity, R.id.btn_theme_apply);

		// The first broadcast sent is the theme change; the time extra defaults to 0 when absent,
		// so > 0 means it was set.
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.privinex.home.theme", broadcast.getAction());
		assertTrue(broadcast.getLongExtra("privinex_homee_set_theme_time", 0) > 0);
		assertEquals(PKG, broadcast.getStringExtra("privinex_homee_set_theme_pkg_name"));
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// The home intent is explicit, naming the launcher's activity class.
		assertEquals(new ComponentName(LAUNCHER, "com.privinex.launcher2.Launcher"), home.getComponent());
		assertTrue(activity.isFinishing());
		assertLogged("FlurryAgent", "onEvent onClick_Theme_Change {onClick_Theme_Change=" + PKG + "}");
	}

	@Test
	public void reviewOpensOwnStorePage() {
		install(LAUNCHER);
		assertView(string(R.string.own_play_url_header) + PKG, tap(start(), R.id.btn_review));
	}

	@Test
	public void otherThemesOpensThemeStore() {
		install(LAUNCHER);
		assertView("http://themestore.example/", tap(start(), R.id.themepack_other_theme_layout));
	}

	@Test
	public void iconAppTileOpensStoreOrApp() {
		install(LAUNCHER);
		MainActivity activity = start();
		assertView("market://details?id=com.privinex.iconkisekae&referrer=homee_themepack", tap(activity, R.id.themepack_icon_layout));
		assertTrue(activity.isFinishing());

		// Once the icon app is installed the same tile starts its MainActivity instead of the
		// store page; the activity finishes either way.
		install("com.privinex.iconkisekae");
		activity = start();
		assertEquals(new ComponentName("com.privinex.iconkisekae", "com.privinex.iconkisekae.MainActivity"),
				tap(activity, R.id.themepack_icon_layout).getComponent());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recommendedTileOpensPickOrLaunchesCalendar() {
		install(LAUNCHER);
		assertView(string(R.string.coletto_url), tap(start(), R.id.themepack_widgely_layout));

		install("com.privinex.coletto", "com.privinex.selene");
		// Coletto and Selene are installed, and a launcher activity is declared for
		// com.privinex.calendar; the tile then starts that activity by component instead of
		// opening a store link.
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		declare("com.privinex.calendar", "com.privinex.calendar.Main", launcher);
		Intent intent = tap(start(), R.id.themepack_widgely_layout);
		assertEquals(new ComponentName("com.privinex.calendar", "com.privinex.calendar.Main"), intent.getComponent());
	}

	@Test
	public void recommendWebTileOpensPage() {
		install(LAUNCHER);
		assertView(string(R.string.recommend_apps_url), tap(start(), R.id.themepack_recomend_layout));
	}

	@Test
	public void policyLinkShowsClosableDialog() {
		install(LAUNCHER);
		tap(start(), R.id.acceptable_use_policy);
		// getLatestDialog returns the dialog that the policy tap showed.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(string(R.string.policy), shadowOf(dialog).getTitle().toString());
		assertEquals(string(R.string.policy_msg), ((TextView) dialog.findViewById(R.id.policy_msg)).getText().toString());
		assertEquals(string(R.string.close), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button is the only way offered to close it, and the dialog must be gone
		// once the looper has run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareTilesHandTheLinkToEachApp() throws Exception {
		// Twitter and LINE are bare installs whose starts are only recorded; Facebook is declared
		// with a text/plain SEND filter, and the tap targets that activity's component.
		install(LAUNCHER, "com.twitter.android", "jp.naver.line.android");
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
		send.addDataType("text/plain");
		declare("com.facebook.katana", "com.facebook.Share", send);
		MainActivity activity = start();

		Intent twitter = tap(activity, R.id.share_twitter);
		assertEquals(Intent.ACTION_SEND, twitter.getAction());
		assertEquals("com.twitter.android", twitter.getPackage());
		assertEquals("image/png", twitter.getType());
		// The preview image goes as a PNG resource URI in EXTRA_STREAM.
		assertEquals(Uri.parse("android.resource://" + PKG + "/drawable/theme_preview_dialog"), twitter.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(SHARE_URL + "\n\n#Homee", twitter.getStringExtra(Intent.EXTRA_TEXT));

		Intent facebook = tap(activity, R.id.share_facebook);
		assertEquals(new ComponentName("com.facebook.katana", "com.facebook.Share"), facebook.getComponent());
		assertEquals(SHARE_URL, facebook.getStringExtra(Intent.EXTRA_TEXT));

		// The share URL is appended raw to the line: URI, not encoded.
		assertView("line://msg/text/" + SHARE_URL, tap(activity, R.id.share_line));

		// Other apps get a chooser wrapping a plain-text send titled with R.string.share.
		Intent chooser = tap(activity, R.id.share_other);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(string(R.string.share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent other = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", other.getType());
		assertEquals(SHARE_URL, other.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareWithMissingAppShowsNotInstalledAlert() {
		install(LAUNCHER);
		MainActivity activity = start();
		for (int id : new int[] { R.id.share_twitter, R.id.share_facebook, R.id.share_line }) {
			// With none of the apps installed nothing starts; each tap shows the not-installed
			// alert, which is dismissed so the next id shows its own.
			assertEquals(null, tap(activity, id));
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(alert.isShowing());
			assertEquals(string(R.string.not_install_err_title), shadowOf(alert).getTitle().toString());
			alert.dismiss();
		}
	}

	@Test
	public void shareWithUnreachableAppShowsLoginError() {
		install(LAUNCHER, "com.twitter.android", "com.facebook.katana", "jp.naver.line.android");
		// The packages exist but declare no activities, so with checks on every start fails and
		// the login error toast shows.
		shadowOf(app).checkActivities(true);
		MainActivity activity = start();
		for (int id : new int[] { R.id.share_twitter, R.id.share_facebook, R.id.share_line }) {
			// Clears the toasts so the check sees this tap's toast and not the previous one.
			ShadowToast.reset();
			assertEquals(null, tap(activity, id));
			assertEquals(string(R.string.login_err), ShadowToast.getTextOfLatestToast());
		}
	}
}
