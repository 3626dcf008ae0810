/*
 * Lets a field take only digits, at most 15 in total. An empty string fails the pattern, and 10
 * existing digits plus a 6-digit paste make 16 and are refused.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FsX25AddNumberDocument extends PlainDocument {
    public FsX25AddNumberDocument() 
    {
    	
    }
   
    public void insertString(int offset, String s, AttributeSet attrSet) throws BadLocationException 
    {
    	try 
    	{
    		// Accept digits only, up to 15 characters in total.
    		if(!s.matches("\\d+")){
                        return;
                    }
                    else if(offset > 14){
                        return;
                    }else if(super.getLength() + s.length() > 15){
                        return;
                    }
    		super.insertString(offset, s, attrSet);
    	}
    	catch (Exception ex)
    	{
    	
    	}
    	return;
    }    
}
