/*
 * Sends one string to a URL as a form field. It opens a connection, enables input and output
 * without caching, URL-encodes the text as ISO-8859-1 under the name strSubmitData, and writes it.
 * It returns true once the text is written; on any exception it traces the message, clears urlConn
 * and returns false.
 */
import java.io.DataOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * php connection class
 * urlConn is a public object which is created by FsJavaToPHP.java
 */
public class FsJavaToPHP
{
    public URL url = null;
    public URLConnection urlConn = null;

    public boolean SendMessageToPHP(String strSend ,String strPHPURL)
    {
        try
        {
            url = new URL(strPHPURL);
            urlConn = url.openConnection();
            urlConn.setDoInput(true);
            urlConn.setDoOutput(true);
            if(urlConn.getUseCaches())
                urlConn.setUseCaches(false);
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            String strSendData = "";
            String strTemp = strSend;
            strSendData = "strSubmitData=" + URLEncoder.encode(strTemp ,"ISO-8859-1");
            DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());

            try
            {
                dos.writeBytes(strSendData);
                dos.flush();
            }
            finally
            {
                // Closing in finally releases the stream even when the write throws.
                dos.close();
            }
            return true;
        }
        catch(Exception e)
        {
            FsTrace.traceln(e.getLocalizedMessage());
            urlConn = null;
            return false;
        }
    }

}
