/*
 * Builds a form titled Help that appends each help string and then each legend string, skipping
 * null arrays and null entries. After releaseStrings nulls both static arrays, a new screen shows
 * nothing.
 */
import javax.microedition.lcdui.Form;

/*
 * The main screen: shows the help strings, then the legend strings.
 */
public class MainScreen extends Form
{
	public MainScreen(Midlet midlet)
	{
		super("Help");
		// The order of this array fixes the display order: help first, then legend.
		String[][] lists = { Midlet.helpStrings, Midlet.legendStrings };
		// Strings that failed to load are passed over
		for (int i = 0; i < lists.length; i++)
			for (int j = 0; lists[i] != null && j < lists[i].length; j++)
				if (lists[i][j] != null)
					append(lists[i][j]);
	}

	// The main app's end: let go of what the main screen shows
	public static void releaseStrings()
	{
		Midlet.helpStrings = null;
		Midlet.legendStrings = null;
	}
}
