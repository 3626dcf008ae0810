import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads versions.ini, or version.ini if that is absent, from strHomeURI and keeps each line of the
 * file.
 */
public class FsGetAboutDiaVersions
{
	// our version file is read over the webserver
	//
	private String strProductVer = "";
	private boolean versionFile;
	private InputStream inputStream;
	private URL url;
	private ArrayList versionNumbers;



  public void detectVersionFile()
  {
		String tmp = null;
		versionNumbers = new ArrayList();

  	String strUIFile;

		try
		{
			strUIFile = FsCommonStatic.strHomeURI + "/versions.ini";

			FsTrace.traceln(strUIFile);

			url = new URL(strUIFile);
			// Opened only to test existence. FileNotFoundException means the file is absent.
			url.openStream().close();

			versionFile = true;
		}
		catch (FileNotFoundException e)
		{
			versionFile = false;
		}
		catch (IOException eio)
		{
			// Other I/O errors leave versionFile false, so version.ini is still tried.
			eio.printStackTrace();
		}


		if (! versionFile)
		{
			try
			{
			strUIFile = FsCommonStatic.strHomeURI + "/version.ini";

			url = new URL(strUIFile);
			url.openStream().close();

			versionFile = true;
		}
		catch (FileNotFoundException e)
		{
			versionFile = false;
		}
		catch (IOException eio)
		{
			eio.printStackTrace();
		}

		}


		// Check if version file exists
		// if it is all is good
		if (versionFile)
		{

			try
			{
				inputStream = url.openStream();
				BufferedReader reader = new BufferedReader( new InputStreamReader( new BufferedInputStream(inputStream)));

				tmp = reader.readLine();
				while (null != tmp)
				{
					// For example, "verion=1.2" is stored as "Version 1.2".
					if (tmp.startsWith("verion="))
					{
						tmp = "Version " + tmp.substring(7);
					}

					versionNumbers.add(tmp);
					tmp = reader.readLine();
				}

				for (int i = 0; i < versionNumbers.size() ; i++)
				{
					strProductVer += (String) versionNumbers.get(i) + System.getProperty("line.separator") + "\n";
				}
			} catch ( IOException e )
			{ e.printStackTrace(); }
			finally
			{
				if (inputStream != null)
				{
					try { inputStream.close(); } catch (IOException e) { e.printStackTrace(); }
				}
			}
		} // end of check if version file exists
		else
		{
			versionNumbers.add(new String("Error: "));
			versionNumbers.add(new String("version file not found"));
		}

	} // end of detectVersionFile() method




	/**
	 * Call detectVersionFile first. Slot 0 always holds the fixed product string in place of the
	 * file's first line, so an empty list gives that string alone.
	 */
	public String[] GetProductVer()
	{
		String[] strReturn = new String[Math.max(1, versionNumbers.size())];
		strReturn[0] = "fsmgmt 2.8.7.1"; // first entry is always the product name and version

		for (int i = 1; i < versionNumbers.size() ; i++)
		{
			strReturn[i] = (String) versionNumbers.get(i);
		}

		return strReturn;
	} // end of GetProductVer() method


} // end of class definition
