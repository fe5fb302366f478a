/*
 * Starts the midlet once for the whole class in a headless MicroEmulator, then checks the first
 * screen, how null strings are skipped, and what destroyApp releases. The tests run in name order
 * because they share that one midlet and the static string arrays. test2 overwrites the arrays and
 * test3 ends the midlet, so no test placed after them could see the startup state.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Runs Midlet in MicroEmulator, headless, as the emulator starts it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MidletTest
{
	static Midlet midlet;

	@BeforeClass
	public static void start() throws InterruptedException
	{
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Midlet" });
		// Polls every 100 ms, at most 100 times (about 10 s), until a Midlet is current and its
		// display has a screen.
		for (int i = 0; i < 100 && (midlet == null || Display.getDisplay(midlet).getCurrent() == null); i++)
		{
			Thread.sleep(100);
			if (MIDletBridge.getCurrentMIDlet() instanceof Midlet)
				midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
		}
		assertNotNull(midlet);
	}

	/**
	 * Every item is cast to StringItem, so a form holding any other item type throws
	 * ClassCastException.
	 */
	static List<String> shown(Form form)
	{
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < form.size(); i++)
			texts.add(((StringItem) form.get(i)).getText());
		return texts;
	}

	@Test
	public void test1StartShowsHelpThenLegend()
	{
		assertSame(midlet.mainScreen, Display.getDisplay(midlet).getCurrent());
		// Help.str holds three strings, legend.str two
		List<String> expected = new ArrayList<String>(Arrays.asList(Midlet.helpStrings));
		expected.addAll(Arrays.asList(Midlet.legendStrings));
		assertEquals(5, expected.size());
		assertEquals(expected, shown(midlet.mainScreen));
	}

	@Test
	public void test2StringsThatFailedToLoadArePassedOver()
	{
		Midlet.helpStrings = new String[] { "one", "two", null };
		Midlet.legendStrings = null;
		assertEquals(Arrays.asList("one", "two"), shown(new MainScreen(midlet)));
	}

	@Test
	public void test3ExitReleasesStringsAndEnds()
	{
		midlet.destroyApp(true);
		assertNull(Midlet.helpStrings);
		assertNull(Midlet.legendStrings);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
		midlet.destroyApp(true);
	}
}
