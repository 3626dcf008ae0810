import java.text.StringCharacterIterator;
import java.util.HashMap;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Holds one field value, either a String or an int, together with its last saved copy. It filters
 * typed characters by treatAsType and keeps the held value in step with the bound text field.
 */
public final class FsDocument extends PlainDocument
{
	// Data members
	private Class type; // class under which this document is declared
	private Class treatAsType; // class under which the values of this document
															// are treated
	private String stringValue;
	private String savedStringValue;
	private int intValue;
	private int savedIntValue;
	/**
	 * Lookups box an int value to Integer, so int lookups only match Integer keys and String
	 * lookups only match String keys.
	 */
	private HashMap magicNumbers; // optional mapping of special values to the values reported instead
	private JTextField component;
	private int maxLength; // maximum chars allowed
	private FsBoolean bChanged;

	// Track fields so get notified when values change.
	private FsmgmtFieldListener fieldListener;
	/**
	 * A single instance per document, so bind() can remove exactly the listener it added earlier.
	 */
	private FsDocumentListener docListener = new FsDocumentListener(this);

	// Separate constructor for String documents, which treat content as a
	// string or a numeric by putting restrictions on what characters can be
	// entered in text component. The filtering is done in insertString(),
	// and the stored values are kept up to date through Document events.
	//
	public FsDocument(String inValue, int maxLength, Class treatAsType)
	{

		this.type = String.class;

		this.treatAsType = treatAsType;

		stringValue = inValue;
		savedStringValue = inValue;

		this.maxLength = maxLength;

		// We will be made part of the component when it's bound
		bind(null, null);

	} // end of FsDocument() constructor for String data


	// Separate constructor for integer documents
	//
	public FsDocument(int inInt, int maxLength)
	{

		this.type = int.class;
		this.treatAsType = int.class;

		intValue = inInt;
		savedIntValue = inInt;

		this.maxLength = maxLength;

		// We will be made part of the component when it's bound
		bind(null, null);

	} // end of FsDocument() constructor for int data


	public FsDocument(int inInt, int maxLength, HashMap magicNumbers)
	{
		this.magicNumbers = magicNumbers;

		this.type = int.class;
		this.treatAsType = int.class;

		intValue = inInt;
		savedIntValue = inInt;

		this.maxLength = maxLength;

		// We will be made part of the component when it's bound
		bind(null, null);

	}


	// (common) constructor for String data treated as String
	public FsDocument(String inValue, int maxLength)
	{

		this(inValue, maxLength, String.class);

	} // end of FsDocument(String) string data as String


	// Listen for Document events and update our variables to model what is in
	// the text components and not the other way around
	class FsDocumentListener implements DocumentListener
	{
		FsDocument fsdoc;


		public FsDocumentListener(FsDocument fsdoc)
		{

			// Remember the document that instantiated us.
			this.fsdoc = fsdoc;
		}


		public void insertUpdate(DocumentEvent e)
		{

			updateLog(e, "inserted into");

		}


		public void removeUpdate(DocumentEvent e)
		{

			updateLog(e, "removed from");

		}


		public void changedUpdate(DocumentEvent e)
		{ }


		/**
		 * Re-reads the whole field text instead of applying the event's change. For int documents,
		 * text that does not parse sets the value to 0. That includes an emptied field and a digit
		 * run too long for an int, such as "99999999999". Any edit sets the changed flag, even one
		 * that restores the saved value.
		 */
		public void updateLog(DocumentEvent e, String action)
		{

			if (type == String.class)
			{

				stringValue = component.getText();

			} else if (type == int.class)
			{

				try
				{

					intValue = Integer.parseInt(component.getText());

				}
				catch (Exception exception) // java.lang.NumberFormatException
				{

					intValue = 0;
					FsTrace.traceln(exception.getLocalizedMessage());

				}

			} // end of type == int.class

			// anytime a value changes, mark it as dirty if the object is
			// bound.

			if (bChanged != null)
			{

				bChanged.setValue(true);

			}

			// If someone cares to listen, notify them that the values
			// changed.

			if (fieldListener != null)
			{ fieldListener.valueChanged(fsdoc); }

		} // end of updateLog() method

	} // end of FsDocumentListener class


	// Attach this 'document' to 'component' and configure the text in 'component'.
	//
	public void bind(JTextField component, FsBoolean changed)
	{

		// Detach from the previous component first, so rebinding never leaves this listener
		// registered twice.
		if (this.component != null)
		{

			this.removeDocumentListener(docListener);

		}

		this.component = component;
		bChanged = changed;

		if (this.component != null)
		{

			// The document is installed before setText, so the initial text passes through this
			// document's insertString filtering.
			this.component.setDocument(this);

			if (type == String.class)
			{

				this.component.setText(stringValue);

			} else if (type == int.class)
			{

				this.component.setText(Integer.toString(intValue));

			}

			// The listener is added only after the initial text is set, so filling the field
			// neither sets the changed flag nor calls the field listener.
			this.addDocumentListener(docListener);

		} // end of this.component != null test

	} // end of bind() method


	// Like above bind() except also listen for field changes.
	//
	public void bind(JTextField component,
									 FsBoolean changed,
									 FsmgmtFieldListener fieldListener)
	{

		// The two-argument bind never clears this, so a listener set here stays active across
		// later rebinds.
		this.fieldListener = fieldListener;
		bind(component, changed);

	} // end of bind(component, changed, fieldListener) method


	// Use when we are attached to some other view (not an 'edit' view)
	//
	public void bind(JTextField component)
	{

		bind(component, null);

	} // end of bind(component) method


	/**
	 * Filters the inserted text according to treatAsType and
	 * the maximum length before letting the superclass insert it.
	 */
	public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException
	{
		StringCharacterIterator it;
		char ch;

			// String values are where our string manipulation weirdness is.

		if (treatAsType == String.class)
		{
			// Requires a bound component. Characters beyond the room left under maxLength are cut
			// off. For example, with maxLength 5 and 4 characters present, pasting "abc" inserts
			// only "a". Once the limit is reached, inserts are dropped silently.
			if (component.getText().length() < maxLength)
			{
					/*
				 	 * Create an Iterator over the string and
					 * exclude any control characters (such as carriage
				 	 * return or new line) by just leaving them out of
				 	 * the stream we build.
					 */
	
				it = new StringCharacterIterator(text);

				String strToSubmit = new String();

				for (ch = it.first(); ch != StringCharacterIterator.DONE; ch = it.next())
				{
					// Drops characters below 32, such as tab, carriage return and newline. All
					// other characters are kept.
					if (ch < 32)
					{
						continue;
					}
			
					strToSubmit += ch;
				}

				int room = maxLength - component.getText().length();
				if (strToSubmit.length() > room)
				{
					strToSubmit = strToSubmit.substring(0, room);
				}

				// Let super handle the actual insertion
				super.insertString(offs, strToSubmit, attributes);
				
			} // end of if maxlength not reached
		} // end of String.class test
		else if (treatAsType == int.class)
		{

			// for int docs, disallow anything that is not a digit ('0' .. '9')
	
			if (component.getText().length() < maxLength)
			{

				it = new StringCharacterIterator(text);

				String strToSubmit = new String();

				for (ch = it.first(); ch != StringCharacterIterator.DONE; ch = it.next())
				{
					// Only ASCII digits pass, so a minus sign is dropped and negative values
					// cannot be typed.
					if (ch < '0' || ch > '9') // allow ONLY digits
					{
						continue; // skip to next character
					}
			
					strToSubmit += ch;
				}

				int room = maxLength - component.getText().length();
				if (strToSubmit.length() > room)
				{
					strToSubmit = strToSubmit.substring(0, room);
				}
	
				// Let super handle the actual insertion
				super.insertString(offs, strToSubmit, attributes);

			} // end of checking against maxlength

		} // end of int.class test

	} // end of insertString() method


	/**
	 * Changes only the field text. If the document is bound, the listener then updates intValue
	 * and sets the changed flag. The text goes through insertString, so the int digit filter
	 * applies to it.
	 */
	public void setDisplayValue(int iValue)
	{

			// set the display value only in the text component if we have been
			// bound to one.

		if (component != null)
		{
			String str;

			str = new String();

			str += iValue; // convert iValue to string
			component.setText(str);

		} // end of component test

	} // end of setDisplayValue(int) method


	// Set the current value of this document's field and just that.
	// No notifications are sent.

	public void setCurrentValue(int intValue)
	{

		if (type == String.class)
		{

			stringValue = "";
			stringValue = stringValue + intValue; // converts intValue to string and appends onto stringValue

		} else if (type == int.class)
		{

			this.intValue = intValue;

		}

	} // end of setCurrentValue(int) method


	// Set the current value of this document's field and just that.
	// No notifications are sent.

	public void setCurrentValue(String stringValue)
	{

		if (type == String.class)
		{

			this.stringValue = stringValue;

		} else if (type == int.class)
		{

			// Throws NumberFormatException on non-numeric text, unlike setSavedValue(String).
			intValue = Integer.parseInt(stringValue);

		} // end of int

	} // end of setCurrentValue(String) method


	// For initializing values or for replacing the current editing value
	//
	public void setSavedValue(int savedIntValue)
	{

		// The magic mapping is applied on the way in. getSavedIntValue maps again on read, so a
		// stored result that is itself a key is translated twice.
		if (magicNumbers != null && magicNumbers.get(savedIntValue) != null)
		{
			savedIntValue = ((Integer) magicNumbers.get(savedIntValue)).intValue();
		}

		if (type == String.class)
		{

			stringValue = "";
			stringValue = stringValue + savedIntValue;  // convert intValue to a string and append onto a string
			this.savedStringValue = stringValue;

		} else if (type == int.class)
		{

			// Current and saved values are set together, so changed() returns false afterwards.
			this.savedIntValue = this.intValue = savedIntValue;

		}

	} // end of setSavedValue(int) method


	// For initializing values
	//
	public void setSavedValue(String savedStringValue)
	{

		if (magicNumbers != null && magicNumbers.get(savedStringValue) != null)
		{
			savedStringValue = ((String) magicNumbers.get(savedStringValue));
		}

		if (type == String.class)
		{

			this.stringValue = savedStringValue;
			this.savedStringValue = savedStringValue;
			FsTrace.traceln(">>setSavedValue(): String: savedStringValue=" + savedStringValue + " stringValue=" + stringValue);

		} else if (type == int.class)
		{
			// Null or empty input becomes 0. Non-numeric input leaves both values unchanged, apart
			// from the trace.
			if (savedStringValue == null || "".equals(savedStringValue)) // handle null or empty values
			{
				savedIntValue = intValue = 0;
			} else
			{
				try
				{
					savedIntValue = intValue = Integer.parseInt(savedStringValue);
				}
				catch (NumberFormatException e) { }
			}
			FsTrace.traceln(">>setSavedValue(): int: savedIntValue=" + savedIntValue + " intValue=" + intValue);

		} // end of int

	} // end of setSavedValue(String) method


	/**
	 * Returns the mapped value when the raw value is a magic key, and the raw value otherwise.
	 */
	public String getStringValue()
	{

		if (magicNumbers != null && magicNumbers.get(stringValue) != null)
		{
			return (String) magicNumbers.get(stringValue);
		}

		return stringValue;

	} // end of getStringValue()


	public String getSavedStringValue()
	{

		if (magicNumbers != null && magicNumbers.get(savedStringValue) != null)
		{
			return (String) magicNumbers.get(savedStringValue);
		}

		return savedStringValue;

	} // end of getSavedStringValue()


	public int getIntValue()
	{

		if (magicNumbers != null && magicNumbers.get(intValue) != null)
		{
			return ((Integer) magicNumbers.get(intValue)).intValue();
		}

		return intValue;

	} // end of getIntValue()


	public int getSavedIntValue()
	{

		if (magicNumbers != null && magicNumbers.get(savedIntValue) != null)
		{
			return ((Integer) magicNumbers.get(savedIntValue)).intValue();
		}

		return savedIntValue;

	} // end of getSavedIntValue()


	/*
	 * Save what we have as the new saved value.
	 *
	 * @return What we just saved.
	 */
	public String save()
	{

		// Makes the current value the saved one and returns it as text, after magic mapping.
		String szRet = "";

		if (type == String.class)
		{

			setSavedValue(stringValue);
			szRet = getSavedStringValue();

		} else if (type == int.class)
		{

			setSavedValue(intValue);
			szRet += getSavedIntValue();

		}

		return(szRet);

	} // end of save() method


	/**
	 * Shows the saved int in the field. When bound, the listener then resets intValue to match it.
	 */
	public void previousIntValue()
	{

		setDisplayValue(savedIntValue);

	} // end of previousIntValue() method


	/**
	 * Compares raw values, not mapped ones. For String documents, savedStringValue must be
	 * non-null.
	 */
	public boolean changed()
	{

			// Check our current value against the last saved value.
			// Remember we separate string values and int values here.

		boolean bRet = true;

		if (type == String.class)
		{

			FsTrace.traceln("savedStringValue=" + savedStringValue + " stringValue=" + stringValue);
			bRet = !(savedStringValue.equals(stringValue));

		} else if (type == int.class)
		{

			FsTrace.traceln("savedIntValue=" + savedIntValue + " intValue=" + intValue);
			bRet = !(savedIntValue == intValue);

		}

		return(bRet);

	} // end of changed() method


	public String label()
	{

		// Object's identity text, since toString() here returns the value.
		return super.toString();

	}

	// Basic controlled conversion to String methods
	//
	public String toString()
	{

		if (type == String.class)
		{

			return stringValue;

		} else if (type == int.class)
		{

			return Integer.toString(intValue);

		} else
		{

			return null;

		}

	} // end of toString() method

}

// end of FsDocument document class.
