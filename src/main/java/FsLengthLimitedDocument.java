import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class FsLengthLimitedDocument extends PlainDocument
{
   int m_nMaxLen;

   public FsLengthLimitedDocument(int nMaxLen)
   {
      m_nMaxLen = nMaxLen;
   }

   public void insertString(int offset, String s, AttributeSet attrSet) throws BadLocationException
   {
      try
      {
         // A limit of 0 or less means no limit. With a limit of 8, typing is accepted only while
         // the text holds fewer than 8 characters.
         if(( 1 == s.length()) && ( 0 < m_nMaxLen) && ( getLength() > m_nMaxLen - 1))
            return;

         // Multi-character strings bypass the length check.
         super.insertString(offset, s, attrSet);
      }
      catch (Exception ex)
      {
         return;
      }
   }
}
