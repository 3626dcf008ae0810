/*
 * Accepts a single typed character only if it parses as an integer and lands at offsets 0..6;
 * multi-character inserts skip both checks, and failures are dropped.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FsLCNDoc extends PlainDocument {
   public void insertString(int offset, String s, AttributeSet attrSet)
           throws BadLocationException {
      try {
         if (s.length() == 1) {
            Integer.parseInt(s);
            if (offset > 6)
               return;
         }

         super.insertString(offset, s, attrSet);
      }
      catch (Exception ex) {
         return;
      }
   }
}
