/*
 * Text document for address fields with two modes set by setbIsIPAddress. In IP mode, a single
 * typed character must be a digit, lowercase a to f, a dot or a colon, which fits IPv4 and IPv6
 * forms. In the other mode, any character is allowed up to offset 63. Multi-character inserts skip
 * these checks.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FsIPAddressDocument extends PlainDocument {

    /**
     * New documents start in IP mode.
     */
    private boolean bIsIPAddress =  true;

    public FsIPAddressDocument() {
    }


    public void insertString(int offset, String s, AttributeSet attrSet)
            throws BadLocationException {
        try {
            if (s.length() == 1) {
                if( this.bIsIPAddress)
                {
                    if (!s.matches("([0-9]|[a-f]|\\.|:)"))//support IPv6
                    {
                        return ;
                    }

                    // Characters may land at offsets 0..43, so typed text can grow to 44
                    // characters.
                    if( offset > 43)
                         return;
                }
                else
                {
                    if( offset > 63)
                         return;
                }
            }

            super.insertString(offset, s, attrSet);
        } catch (Exception ex) {
            FsTrace.traceln(ex.getLocalizedMessage());
        }
    }

    public void setbIsIPAddress( boolean bIPAddre)
    {
        bIsIPAddress = bIPAddre;
    }
    public boolean getbIsIPAddress()
    {
        return bIsIPAddress;
    }
    
    /**
     * Escapes every '&', so "a&b" becomes "a&amp;b".
     */
    public static String replaceAmpersand(String strSource)
    {
        String strDest="";
        String strCon ="&amp;";
        int nLength = strSource.length();
        int nLastAppear = 0;

        for (int i = 0; i < nLength; i++)
        {
           char cTemp = strSource.charAt(i);
           if (cTemp == '&')
           {
                String strToAdded =strSource.substring(nLastAppear, i);
                strToAdded = strToAdded + strCon;
                nLastAppear = i + 1;
                strDest = strDest + strToAdded;
           }
        }

        // Appends the tail after the last ampersand; with no ampersand, this copies the whole
        // string.
        strDest = strDest + strSource.substring(nLastAppear, nLength);

        return strDest;
    }

    /**
     * Undoes replaceAmpersand, so "a&amp;b" becomes "a&b".
     */
    public static String reverseAmpersand(String strSource)
    {
        String strDes = strSource;
        String strCon ="&amp;";
        String strToCon ="&";
        // replaceAll takes a regular expression, but "&amp;" holds no special characters, so it
        // matches literally.
        strDes = strDes.replaceAll(strCon, strToCon);
        
        return strDes;
    }


}
