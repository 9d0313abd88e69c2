/*
 * Drives each component the manifest declares straight through Robolectric controllers. The
 * referrer service and the widget provider have to be reached through manifest resolution before
 * they are run. The referrer test counts what the analytics stubs wrote to the log under their
 * tags across every service run in the method, so all of that method's runs add up to one total.
 */
package com.privinex.homee.themepack.antique_key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The components the launcher and the system start from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * An explicit intent by class name resolves only if the manifest declares that component, so
	 * the assertNotNull checks fail for anything that is not declared.
	 */
	private Intent manifestIntent(Class<?> component) {
		return new Intent().setClassName(app, component.getName());
	}

	/**
	 * Returns the stubs' log lines for one tag in the order they were written.
	 */
	private static List<String> messages(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void referrerServiceSendsReferrerEvent() {
		// Three cases are run: a referrer extra, an empty extra, and no extra at all.
		String[] referrers = { "utm_source=mail", "", null };
		String[] events = { "onEvent Theme_Referrer {referrer=utm_source=mail}", "onEvent Theme_Referrer {referrer=Maybe_PlayStore}", "onEvent Theme_Referrer {referrer=utm_source=mail}" };
		for (String referrer : referrers) {
			Intent intent = manifestIntent(ReferrerService.class);
			assertNotNull(app.getPackageManager().resolveService(intent, 0));
			if (referrer != null) intent.putExtra(app.getString(R.string.intent_referrer), referrer);
			ReferrerService service = Robolectric.buildService(ReferrerService.class, intent).create().startCommand(0, 1).get();
			// The intent is handled on a looper other than the main one, so every looper is idled;
			// without this the handling and its stopSelf never run.
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				shadowOf(looper).idle();
			}
			assertTrue(shadowOf(service).isStoppedBySelf());
		}
		// Handling one queued intent leaves the stop to the queue, which stops by start id once it is empty.
		ReferrerService service = Robolectric.buildService(ReferrerService.class).create().get();
		service.onHandleIntent(manifestIntent(ReferrerService.class).putExtra(app.getString(R.string.intent_referrer), "utm_source=mail"));
		assertFalse(shadowOf(service).isStoppedBySelf());
		// Four creates give four init lines, but only three Flurry events are expected, so one of
		// the four handled intents logs no event.
		assertEquals(4, messages("Crittercism").size());
		assertTrue(messages("Crittercism").get(0).startsWith("init " + app.getString(R.string.crittercism_apiId)));
		assertEquals(List.of(events), messages("FlurryAgent"));
	}

	@Test
	public void iconAndDockPacksOpenEmpty() {
		for (Class<? extends Activity> pack : List.of(IconPack.class, DockPack.class)) {
			Intent intent = manifestIntent(pack);
			assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
			Activity activity = Robolectric.buildActivity(pack, intent).setup().get();
			assertTrue(activity.isResumed());
			// No children under the content frame means the activity never set a content view.
			assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		}
	}

	@Test
	public void widgetUpdatePushesNoViews() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		ComponentName provider = new ComponentName(app, DummyWidgetProvider.class);
		// Binds two widget ids to the provider so the update broadcast carries more than one id.
		widgets.bindAppWidgetId(1, provider);
		widgets.bindAppWidgetId(2, provider);
		Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { 1, 2 });
		// Checks that the manifest filter routes the update to the provider; get(0) assumes it is
		// the only receiver, or at least the first.
		assertTrue(shadowOf(app).getReceiversForIntent(update).get(0) instanceof DummyWidgetProvider);
		app.sendBroadcast(update);
		shadowOf(Looper.getMainLooper()).idle();
		// A null view means updateAppWidget was never called for that id.
		assertEquals(null, widgets.getViewFor(1));
		assertEquals(null, widgets.getViewFor(2));
	}
}
