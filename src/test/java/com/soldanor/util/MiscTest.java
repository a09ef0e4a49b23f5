/*
 * Tests four small utilities against real objects, with no mocks. The Clear menu item runs its
 * callback when clicked or executed, and the exit observer calls every registered listener.
 * Preferences write to disk on each change until autosave is turned off. The AAF parser lists the
 * non-blank lines of a text file as slots. The calls counter is shared by the lambdas in each
 * test, and JUnit makes a new instance per test, so each test starts it at zero.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Clear menu item, exit notification, user preferences and the AAF slot listing. */
class MiscTest {
	@TempDir
	File dir;

	/**
	 * Raised by the callbacks and listeners under test, so the count shows how many of them ran
	 * and, through the 1 and 10 steps, which ones.
	 */
	int calls;

	@Test
	void clearItemCallsClearSettings() throws Exception {
		ClearSettingsItem item = Gui.edt(() -> new ClearSettingsItem(() -> calls++));
		assertEquals("Clear", item.getText());
		Gui.run(item::doClick);
		assertEquals(1, calls);
		item.execute();
		assertEquals(2, calls);
		// An item built with a null action must tolerate a click without throwing.
		Gui.run(new ClearSettingsItem(null)::doClick);
	}

	@Test
	void exitNotificationReachesEveryListener() {
		ExitEventObserver observer = ExitEventObserver.getInstance();
		assertSame(observer, ExitEventObserver.getInstance());
		observer.registerListener((ExitEventListener) () -> calls++);
		observer.registerListener((ExitEventListener) () -> calls += 10);
		// Both listeners run on one notify, so calls becomes 1 + 10 = 11 even though the event is
		// null.
		observer.sendNotify(null);
		assertEquals(11, calls);
	}

	private Properties onDisk(File file) {
		return Utils.loadPropertiesFromFilename(file.getPath());
	}

	@Test
	void preferencesPersistAndComeBack() throws Exception {
		File file = new File(dir, "user.prefs");
		CommonUserPreferences prefs = new CommonUserPreferences(dir.getPath(), "user.prefs");
		assertNull(prefs.getPreference("rate"));
		prefs.setPreference("rate", "25");
		assertEquals("25", onDisk(file).getProperty("rate"));
		assertEquals("25", new CommonUserPreferences(file.getPath()).getPreference("rate"));

		// with autosave off the file changes only when stored
		prefs.setAutoSave(false);
		prefs.setPreference("mode", "5.1");
		// The new key is only in memory, so the file does not yet hold it.
		assertNull(onDisk(file).getProperty("mode"));
		assertTrue(prefs.storePreferences());
		assertEquals("5.1", onDisk(file).getProperty("mode"));

		// loading brings back what the file holds
		prefs.setPreference("rate", "30");
		// Reloading replaces the in-memory 30 with the 25 still on disk.
		assertTrue(prefs.loadPreferences());
		assertEquals("25", prefs.getPreference("rate"));

		// a new object keeps the earlier values at its next autosave
		CommonUserPreferences again = new CommonUserPreferences(dir.getPath(), "user.prefs");
		again.setPreference("extra", "1");
		// The second object loaded the file when it was built, so its autosave writes mode back
		// out along with extra.
		assertEquals("5.1", onDisk(file).getProperty("mode"));
		// Storing into a directory that does not exist reports false rather than throwing.
		assertFalse(new CommonUserPreferences(new File(dir, "none").getPath(), "p").storePreferences());
	}

	@Test
	void aafListsTheSlotsOfTheOpenedFile() throws Exception {
		File slots = new File(dir, "session.aaf");
		// The blank second line is not counted, so four text lines give three slots.
		Files.writeString(slots.toPath(), "Dialog\n\nMusic\nEffects\n");
		AAFParseJNI aaf = new AAFParseJNI();
		assertEquals(0, aaf.open(slots.getPath()));
		assertEquals(3, aaf.getSlotCount());
		assertEquals("Dialog", aaf.getSlotName(0));
		assertEquals("Music", aaf.getSlotName(1));
		assertEquals("Effects", aaf.getSlotName(2));
		// An index past the last slot gives null, not an exception.
		assertNull(aaf.getSlotName(3));
		assertEquals(0, aaf.close());
		// Closing clears the slot list, and opening a missing file returns a non-zero code.
		assertEquals(0, aaf.getSlotCount());
		assertNotEquals(0, aaf.open(new File(dir, "missing.aaf").getPath()));
	}
}
