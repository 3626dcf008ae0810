/*
 * Text document that accepts an insert only when every character is a hex digit (either case) or
 * whitespace, so pasting "0A 1f" passes whole; anything else, a null string or a failing insert is
 * dropped silently.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FsHexBySpaceDocument extends PlainDocument {

   int m_nMaxLen;
   private int length = 384;

   public FsHexBySpaceDocument(int nMaxLen) {
      m_nMaxLen = nMaxLen;
   }

   public void insertString(int offset, String s, AttributeSet attrSet) throws BadLocationException {

      try {

         if( s == null)
            return;

         if ( !s.matches("[a-fA-F0-9\\s]*"))
            return;

         super.insertString(offset, s, attrSet);

      }

      catch (Exception ex) {
         return;
      }
   }

}
