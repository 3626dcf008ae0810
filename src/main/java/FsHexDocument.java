/*
 * Text document that accepts a single typed character only when it is a hex digit and the length
 * limit below is not yet reached. Inserts of several characters at once, such as a paste, skip
 * both checks, and any exception drops the insert.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FsHexDocument extends PlainDocument {

   int m_nMaxLen;

   public FsHexDocument(int nMaxLen) {
      m_nMaxLen = nMaxLen;
   }

   public void insertString(int offset, String s, AttributeSet attrSet)
           throws BadLocationException {

      try {

         if (s.length() == 1) {
            if( !s.matches("\\d|a|b|c|d|e|f|A|B|C|D|E|F"))
               return;
            // -1 means no limit. With a limit of 4, typing is accepted until the field holds 4 digits.
            if( -1 != m_nMaxLen) {
               if( getLength() > m_nMaxLen - 1)
                  return;
            }
         }
   
         super.insertString(offset, s, attrSet);

      }

      catch (Exception ex) {
         return;
      }
   }
}
