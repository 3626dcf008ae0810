/*
 * Sends UI data to the server by appending a fixed PHP script path to the base URL given at
 * construction and passing both to FsJavaToPHP. The response stream is then opened and closed
 * unread.
 */
import java.io.DataInputStream;
import java.io.IOException;

public class FsSaveUIPersist {
	private String strHandlePageURL;
	
	public FsSaveUIPersist (String homeURL) {
		strHandlePageURL = homeURL;
	}
	 
	public void sendUIdata (String strUIData) {
		FsJavaToPHP javatophp = new FsJavaToPHP();
		String strSendData = strUIData;
		String strPHPProxyName = "/fsSaveUIPersistence.php";
		String strPHPURL = strHandlePageURL + strPHPProxyName;
		
		javatophp.SendMessageToPHP (strSendData, strPHPURL);
		
		try {
			// The stream is closed without reading any content, and an IOException is only
			// printed, so callers never learn whether the send failed.
			DataInputStream in = new DataInputStream(javatophp.urlConn.getInputStream());
			in.close();
			
		}	catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
