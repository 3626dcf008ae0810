/*
 * Filters text typed into a field: a one-character insert is accepted only if it is a digit, "*"
 * or "?", and only at offsets 0 to 14. Longer strings, such as pastes, pass unchecked, and any
 * exception is swallowed, so rejected input is dropped silently.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FsX25AddDocument extends PlainDocument {
    public FsX25AddDocument() 
    {
    	
    }
   
    public void insertString(int offset, String s, AttributeSet attrSet) throws BadLocationException 
    {
    	try 
    	{
    		// A single typed character must be a digit, '*' or '?', within the first 15 positions.
    		if(s.length() == 1)
    		{
    			if ( (0==s.compareTo("*")) || (0==s.compareTo("?")) )
    			{
    				// The limit is on the insert position, not the length: offset 15 is refused,
    				// but inserting at offset 3 into longer text is accepted.
    				if(offset > 14)
    				{
    					return;
    				}
    			}
    			else
    			{
    				char ch = s.charAt(0);
    				if( (ch <= '9') && (ch >= '0') )
    				{
    					Integer.parseInt(s);
    					if(offset > 14)
    					{
    						return;
    					}
    				}
    				else
    				{
    					return;
    				}
    			}
    		}   		
    		super.insertString(offset, s, attrSet);
    	}
    	catch (Exception ex)
    	{
    	
    	}
    	return;
    }    
}
