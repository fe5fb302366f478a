/*
 * showAtStart builds and starts the Midlet at once; showAtEnd only ends it.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/*
 * Stand-in for the ad SDK, which no registry serves: it shows no ad and
 * hands the midlet on at once.
 */
public class VservManager
{
	// False until the SDK releases the main app
	public static boolean startMainApp = false;

	private MIDlet midlet;

	// The config is the ad SDK's; the stand-in needs none of it
	public VservManager(MIDlet midlet, Hashtable config)
	{
		this.midlet = midlet;
	}

	// No start ad: release the main app, build it and start it
	public void showAtStart()
	{
		startMainApp = true;
		((Midlet) midlet).constructorMainApp();
		((Midlet) midlet).startApp();
	}

	// No end ad: end the midlet
	public void showAtEnd()
	{
		midlet.notifyDestroyed();
	}
}
