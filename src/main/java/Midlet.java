/*
 * A MIDlet that shows a start ad through VservManager before handing the display to MainScreen,
 * and shows an end ad when it is destroyed. startApp fills a Hashtable with ad settings and calls
 * showAtStart, and destroyApp does the same with showAtEnd. constructorMainApp must run before
 * startMainApp, because it sets display, loads the help and legend strings from resources and
 * creates mainScreen. Static flags stop each ad from being launched a second time.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Midlet extends MIDlet {
	
	/*
	 * Variable Declarations
	 */
	public MainScreen   mainScreen;
	//The display for this midlet
  	private Display display;
  	/*
	 * This string array shall be used to 
	 * store the help strings
	 */
  	public static  String[] helpStrings;

  	public static String[] legendStrings;

  	static Hashtable configHashTable;
  	static MIDlet  vservMidlet;
  	/**
  	 * Set on the first startApp that launches the start ad, so a repeated startApp while that ad
  	 * is pending does not create a second VservManager.
  	 */
  	static boolean isStartInstanceRunning=false;
  	static boolean isEndInstanceRunning=false;

    public final void startMainApp()
    {
    	display.setCurrent(mainScreen);
	}

	public final void pauseMainApp()
    {

	}

	public final void destroyApp(boolean unconditional)
    {
		MainScreen.releaseStrings();
		
		vservMidlet=this;
		// Only the first destroyApp call launches the end ad; later calls return after
		// MainScreen.releaseStrings() has run.
		if(isEndInstanceRunning)
			return;
		
		isEndInstanceRunning=true;
		
		configHashTable = new Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdTemplate", "staticAd_end.txt");
		configHashTable.put("showAds", "true");
		
		(new VservManager(vservMidlet, configHashTable)).showAtEnd();
	}
	
	/**
	 * Reads a big-endian unsigned short count (0 to 65535), then that many modified UTF-8 strings
	 * into helpStrings; a count of 0 gives an empty array. The stream is closed even when a read
	 * fails, and the IOException reaches the caller.
	 */
	private static void loadStrings(Object obj,String FileStr) throws IOException
	{
            InputStream in=obj.getClass().getResourceAsStream(FileStr);
            DataInputStream str=new DataInputStream(in);
            try
            {
            helpStrings=new String[str.readUnsignedShort()];
            for(int i=0;i<helpStrings.length;i++)
           helpStrings[i]=str.readUTF();
            }
            finally
            {
            	str.close();
            }
        
	}
	
	/**
	 * Same file layout as loadStrings, but the strings fill legendStrings.
	 */
	private static void loadLegendStrings(Object obj,String FileStr) throws IOException
	{	
            InputStream in=obj.getClass().getResourceAsStream(FileStr);
            DataInputStream str=new DataInputStream(in);
            try
            {
            legendStrings=new String[str.readUnsignedShort()];
            
            for(int i=0;i<legendStrings.length;i++)
           legendStrings[i]=str.readUTF();
            }
            finally
            {
            	str.close();
            }
        
	}

	public final void pauseApp()
    {
		if (!VservManager.startMainApp) {
			return; // Don't allow the user to use pause if VservManager is
					// active
		}
	
		pauseMainApp();
	}
    
    public void constructorMainApp()
    {
     /*
      * initialize the objects.
      */
    	display = Display.getDisplay(this);
    	// An IOException from either load is printed and swallowed, so mainScreen is still
    	// created. If Help.str fails, legend.str is never read.
    	try{
    	/*Load the required stuff*/
    	   loadStrings(this,"Help.str");
         loadLegendStrings(this,"legend.str");
    	}
    	catch(IOException ie)
    	{ie.printStackTrace();}
        mainScreen= new MainScreen(this);
    }

    protected void startApp() {
	
	// Once VservManager.startMainApp is true, every later startApp, such as a resume after pause,
	// goes straight to mainScreen and skips the ad setup below.
	if (VservManager.startMainApp) {
		startMainApp();
		return;
	}
	if (isStartInstanceRunning)
		return;

	isStartInstanceRunning=true;

	configHashTable = new Hashtable();
	configHashTable.put("staticAdOnlyOnFailure", "false");
	configHashTable.put("staticAdTemplate", "staticAd_start.txt");
	configHashTable.put("zoneId", "YOUR_ZONE_ID");
	configHashTable.put("viewMandatory", "true");
	configHashTable.put("staticAdPosition", "0");
	configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
	configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	configHashTable.put("showAds", "true");
	(new VservManager(this, configHashTable)).showAtStart();
	
    }

}
