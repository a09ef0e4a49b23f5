/*
 * Calls accept directly with names inside the temporary directory. The files named are never
 * created, so these checks rest on the name alone, while dir itself exists for the directory
 * cases.
 */
package com.soldanor.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Swing file filters and the file-name filters. */
class FiltersTest {
	@TempDir
	File dir;

	/**
	 * The name is passed as the assertion message, so a failure shows which file was judged
	 * wrongly.
	 */
	private void accepts(FileFilter filter, String... names) {
		for (String name : names)
			assertTrue(filter.accept(new File(dir, name)), name);
	}

	private void refuses(FileFilter filter, String... names) {
		for (String name : names)
			assertFalse(filter.accept(new File(dir, name)), name);
	}

	@Test
	void swingFiltersAcceptDirectoriesAndTheirExtensionsInAnyCase() {
		// the descriptions name the accepted types, whatever accept saw last
		AudioFileFilter audio = new AudioFileFilter();
		accepts(audio, "a.wav", "a.DTSHD", "a.Cpt", "a.dts");
		// "wav" has no dot and "a.wav.bak" ends in .bak, so only the last extension counts.
		refuses(audio, "a.aiff", "wav", "a.wav.bak");
		assertTrue(audio.accept(dir));
		assertEquals("Audio files (*.wav, *.dtshd, *.cpt, *.dts)", audio.getDescription());

		VideoFileFilter video = new VideoFileFilter();
		// ".avi" and "clip." are both refused: a name that is only an extension, or that ends in a
		// dot, fails.
		refuses(video, "a.mp4", ".avi", "clip.");
		accepts(video, "a.avi", "a.MOV", "a.mpeg", "a.asf", "a.Wmv");
		assertTrue(video.accept(dir));
		assertEquals("Video files (*.avi, *.mov, *.mpeg, *.asf, *.wmv)", video.getDescription());

		GeneralizedFileFilter general = new GeneralizedFileFilter("Tables", "csv, txt");
		assertEquals("Tables", general.getDescription());
		assertTrue(general.accept(dir));
		accepts(general, "a.CSV", "a.txt");
		refuses(general, "a.tsv", "csv");
		// With "csv,txt" even a.csv is refused, so the entries must be separated by ", " as in the
		// filter above.
		refuses(new GeneralizedFileFilter("Tables", "csv,txt"), "a.csv");
	}

	@Test
	void fileNameFiltersAcceptByTheLastExtension() {
		FilenameFilter dtshd = new FilenameFilterDtshd();
		// The extension matches in any case, but only as the last extension, and only after a dot.
		assertTrue(dtshd.accept(dir, "a.DTSHD"));
		assertFalse(dtshd.accept(dir, "a.dtshd.bak"));
		assertFalse(dtshd.accept(dir, "dtshd"));

		FilenameFilter dtshdCpt = new FilenameFilterDtshdCpt();
		assertTrue(dtshdCpt.accept(dir, "x.CPT"));
		assertTrue(dtshdCpt.accept(dir, "x.dtshd"));
		assertFalse(dtshdCpt.accept(dir, "x.cpt.wav"));

		FilenameFilter pbr = new FilenameFilterDtspbr();
		assertTrue(pbr.accept(dir, "a.DtsPbr"));
		assertFalse(pbr.accept(dir, "a.dtshd"));

		GeneralizedFilenameFilter general = new GeneralizedFilenameFilter("csv, txt");
		assertTrue(general.accept(dir, "x.CSV"));
		assertTrue(general.accept(dir, "x.txt"));
		assertFalse(general.accept(dir, "x.csv.bak"));
		assertFalse(general.accept(dir, "csv"));
	}
}
