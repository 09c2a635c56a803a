package com.ibm.mdr.wcl;

import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.aui.shared.CmUser;
import com.ibm.mdr.DrRenderer;
import com.ibm.mdr.IDrDefines;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.webnav.html32.WnHtml32MRI;

/**
 * Validates a CM String element. The following attributes are checked:
 *   - String length
 * 
 */
public class DrStringValidator
	extends DrDataItemValidator
{
	public static final String COPYRIGHT  = "(C) Copyright IBM Corp. 2000-2002";

	/**
	 * Constructs a DrStringValidator
	 */
	public DrStringValidator(CmDataElement pDataElement, DrRenderer pRenderer, WComponent pComp)
	{
		super(pDataElement, pRenderer, pComp);
	}
	
	/**
	 * Performs String validation. The following validation is performed:
	 *  - minimum length
	 *  - maximum length
	 */
	public boolean validateWithAttributes(CmDataItemElement dataItem, String userEntry,
	                                      String internalValue)
	{
		// ignore blank, but present, field (String is optional)
		if (internalValue == null || internalValue.trim().equals(""))
		{
			return true;
		}
		CmStringElement stringEl = (CmStringElement)dataItem;
		CmUser user = stringEl.getUser();
		if (user == null)
		{
			// Falls back to the static user so the error message can still be localized.
			user = IDrDefines.wnStaticUser;
		}
		// Length is measured on the untrimmed value, so surrounding spaces count.
		int length = internalValue.length();
		int min = stringEl.getMinLength();
		int max = stringEl.getMaxLength();
		// A negative max means no upper bound. Example: min 2, max -1 and "abc" passes.
		if (max < 0)
		{
			max = Integer.MAX_VALUE;
		}                
        if (length >= min && length <= max)
		{
			return true;
		}
        String[] args = new String[3];
        args[0] = internalValue;
        args[1] = String.valueOf(min);
        args[2] = String.valueOf(max);
        setErrorMessage(user.getFormattedString(WnHtml32MRI.NAME, "badstringlengthboth", args));
		return false;
	}
}
