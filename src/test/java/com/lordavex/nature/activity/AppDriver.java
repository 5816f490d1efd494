package com.lordavex.nature.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import naturestub.ContactsStubProvider;
import naturestub.NatureServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app in Robolectric as one whole, against the server replacement in stubs/: each screen
 * is the one the previous screen started, with the intent it started it with.
 */
final class AppDriver {

	private AppDriver() {
	}

	/**
	 * Starts the server replacement with its seed data and points the app's addresses at it; the
	 * app starts without a session, as a new process does, and the device's task list holds more
	 * than the one screen, as it does while the app runs.
	 */
	static void server() {
		AppState.instance = null;
		NatureServer.start();
		NatureServer.reset();
		Robolectric.setupContentProvider(ContactsStubProvider.class, "com.android.contacts");
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.numActivities = 2;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/** Takes the server out of the app's reach (true), as a lost network does, or brings it back (false). */
	static void offline(boolean off) {
		if (off) {
			System.setProperty("http.proxyPort", "1");
		} else {
			NatureServer.start();
		}
	}

	/**
	 * Lets the app's worker threads finish and runs what they post to the main thread. The main
	 * thread runs only while no worker is in the app's code, since workers change list data that
	 * they announce to the lists afterwards.
	 */
	static void settle() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		for (int quiet = 0, i = 0; quiet < 3 && i < 400; i++) {
			if (workers() == 0) {
				main.idle();
			}
			if (workers() == 0 && main.isIdle()) {
				quiet++;
			} else {
				quiet = 0;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Lets delayed posts of the main thread fall due, then settles. */
	static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		settle();
	}

	/** The other threads that run the app's code now: its own threads and busy AsyncTask workers. */
	private static int workers() {
		int n = 0;
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			boolean busy = t.getKey().getName().startsWith("Thread-");
			for (StackTraceElement frame : t.getValue()) {
				busy |= frame.getClassName().startsWith("com.lordavex.");
			}
			if (busy && t.getKey() != Thread.currentThread() && t.getKey().isAlive()) {
				n++;
			}
		}
		return n;
	}

	/** Opens an activity by its intent, as the system would, and settles. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T activity = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The screen that the given one started last (opened), or null when it started none. */
	static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : AppDriver.<T>open(intent);
	}

	/** Brings a screen back to the front, as when the screen it opened (and so paused it) closes, and settles. */
	static void returnTo(Activity screen) {
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
		settle();
	}

	/** The launcher's start: LogoActivity, its version check and its delayed next step. */
	static Activity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setClassName("com.lordavex.nature.activity", LogoActivity.class.getName());
		Activity logo = open(intent);
		wait(1000);
		return logo;
	}

	/** Logs in through LoginActivity with the code that the server sent, and opens the home page. */
	static MyRecommend login(LoginActivity login, String phone) {
		((TextView) login.findViewById(R.id.telephone)).setText(phone);
		login.findViewById(R.id.send_check_number_button).performClick();
		settle();
		((TextView) login.findViewById(R.id.check_number)).setText(NatureServer.lastCode(phone));
		login.findViewById(R.id.done_button).performClick();
		settle();
		return next(login);
	}

	/** From the start through the first-run guide (left with back) and the login with the given phone. */
	static MyRecommend home(String phone) {
		server();
		Activity guide = next(launch());
		guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle();
		return login(AppDriver.<LoginActivity>next(guide), phone);
	}

	/** Scrolls a list with its own scroll listener until the last row is on screen, and lets it stop there. */
	static void scrollToEnd(AbsListView list) {
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
		listener.onScroll(list, 0, list.getCount(), list.getCount());
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
	}

	/** The date the given number of days from today, as the server writes it. */
	static String day(int offset) {
		return LocalDate.now().plusDays(offset).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
	}

	/** Every text that a screen shows, in order. */
	static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	/**
	 * The device's check of service intents (use with @Config(shadows = ...)): one with neither
	 * component nor package is refused only for apps that target API 21 or later, while the host
	 * refuses it for every app.
	 */
	@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
	public static class DeviceContext extends ShadowContextImpl {
		@Override
		protected void validateServiceIntent(Intent service) {
			if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= 21) {
				super.validateServiceIntent(service);
			}
		}
	}
}
