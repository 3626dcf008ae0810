/*
 * Runs as its own thread a one-shot TCP listener that passes every text line a client sends to the
 * panel's log. It returns -1 when the port cannot be bound, -2 when accept fails and 0 once the
 * client's stream ends, though run() ignores that value.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

public class FsTraceServ extends Thread {

    FsTracePanel m_fsTracePanel = null;

    public FsTraceServ(FsTracePanel fsTracePanel){
        m_fsTracePanel = fsTracePanel;
    }

    @Override
    public void run() {
        this.startServer();
    }

    public int startServer() {
        System.out.println(">>startServer"); 
        ServerSocket serverSocket = null;
        Socket clientSocket = null;

        try { 
            // Fixed port 4444; if it cannot be bound the method returns -1 at once without waiting
            // for a client.
            serverSocket = new ServerSocket(4444); 
        } 
        catch (IOException e) 
        { 
            System.err.println("Could not listen on port 4444: " + e.toString()); 
            return -1;
        } 

        try{
            // accept blocks until one client connects; only this connection is served, and the
            // method returns after it ends.
            clientSocket = serverSocket.accept(); 
        } 
        catch (IOException e) 
        { 
            System.err.println("Accept failed: " + e.toString()); 
            try { serverSocket.close(); } catch (IOException ce) { }
            return -2;
        } 

        BufferedReader in = null;

        try{
            in = new BufferedReader( 
                    new InputStreamReader(clientSocket.getInputStream())); 


            System.out.println("Enter server loop...");

            String inputLine;
            while ((inputLine = in.readLine()) != null) { 
                // readLine strips the line ending, so a newline is added back before the line
                // reaches the panel.
                m_fsTracePanel.appendXOTGwLog(inputLine+"\n");
            } 

        }catch (IOException e) 
        { 
            System.err.println("Read failed: " + e.toString()); 
        }

        try{
            in.close(); 
            clientSocket.close(); 
            serverSocket.close();
        }catch (IOException e) 
        { 
            System.err.println("Close socket failed: " + e.toString()); 
        }

        System.out.println("<< startServer()"); 
        return 0;
    } 
}
