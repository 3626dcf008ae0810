import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.xml.sax.InputSource;

/**
 * Reports the configuration file's change time as a string, or "0" when none is obtained.
 */
public class FsGetCfgsFileCTime
{

	private String homeURL;



	public FsGetCfgsFileCTime(String homeURL)
	{
		this.homeURL = homeURL;
	}

	/**
	 * Pads 0 to 9 to two digits, so 7 becomes "07".
	 */
	private String doubleDigit(int i)
	{

		if (i<10)
		{
			return "0" + Integer.toString(i);
		}

		return Integer.toString(i);
	}


	public String GetCfgsFileCTime()
	{

		String strResult ="0";

		if (FsCommonStatic.bPHPMode)
		{
									//create an object of FsJavaToPHP
			FsJavaToPHP	javatophp = new FsJavaToPHP();

									// Specify message to PHP and name of the PHP script to run
									//
			String strSendData = "CfgsFileCTime";
			String strPHPProxyName = "/fsGetCfgsFileProxy.php";
			String strPHPURL =  homeURL + strPHPProxyName;

			// At most 50 bytes are read, so a longer reply is cut short.
			byte[] buf = new byte[50];

			javatophp.SendMessageToPHP(strSendData, strPHPURL);

					// Create an InputSource to wrap around the stream from PHP
					//
			try
			{
				InputSource inputsource = new InputSource(javatophp.urlConn.getInputStream());

				if (inputsource != null)
				{
									// Get the bytestream from the inputsource
									//
					InputStream inputstream = inputsource.getByteStream();
					int ilength = 0;
					int iread;

					try
					{
										// Read the date from the bytestream
										//
					while (ilength < 50 && (iread = inputstream.read(buf, ilength, 50 - ilength)) != -1)
					{
						ilength += iread;
					}
					if (ilength > 0)
					{
						// Decoded with the platform default charset.
						strResult = new String(buf,0,ilength);
					}
					else
					{
						strResult = "0";
					}

					}
					finally
					{
						inputstream.close();
					}
				}

			}

			catch (IOException e)
			{
				e.printStackTrace();
				strResult = "0";
			}

		} // end of bPHPMode
		else
		{
			String strFile =  homeURL + "/fsx25cfg.xml";

			long dateModified = 0;
			File xmlConfig = null;
			xmlConfig = new File(strFile);
			// lastModified() returns 0 when the file cannot be found, so a missing file yields the
			// epoch in local time.
			dateModified = xmlConfig.lastModified(); // milliseconds since the epoch

			Calendar calendar = new GregorianCalendar();
			calendar.setTimeInMillis(dateModified);

			String strYear = Integer.toString(calendar.get(Calendar.YEAR));
			// Calendar.MONTH counts from 0, so a value of 2 becomes "03".
			String strMonth = doubleDigit(calendar.get(Calendar.MONTH) +1);
			String strDay = doubleDigit(calendar.get(Calendar.DAY_OF_MONTH));
			String strHour = doubleDigit(calendar.get(Calendar.HOUR_OF_DAY));
			String strMinute = doubleDigit(calendar.get(Calendar.MINUTE));
			String strSecond = doubleDigit(calendar.get(Calendar.SECOND));
			// Gives year, month, day, hour, minute and second with no separators, 14 characters
			// for a four-digit year, in the local time zone.
			strResult = strYear + strMonth + strDay + strHour + strMinute + strSecond;
		}

		return strResult;

	} // end of GetCfgsFileCTime() method


}
