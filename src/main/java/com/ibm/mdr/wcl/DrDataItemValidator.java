package com.ibm.mdr.wcl;

import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.mdr.DrDescriptor;
import com.ibm.mdr.DrRenderer;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.AWInputComponent;

/**
 *  Base of the validators of the user's entry in a data item's widget.
 */
public abstract class DrDataItemValidator
{
    private CmDataElement dataElement;
    private WComponent comp;
    private String errorMessage = null;

    public DrDataItemValidator(CmDataElement pDataElement, DrRenderer pRenderer, WComponent pComp)
    {
        dataElement = pDataElement;
        comp = pComp;
    }

    /**
     *  Checks the entry against the item's attributes, setting the error message when it fails.
     */
    public abstract boolean validateWithAttributes(CmDataItemElement dataItem, String userEntry,
                                                   String internalValue);

    public void setErrorMessage(String message)
    {
        errorMessage = message;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public CmDataElement getDataElement()
    {
        return dataElement;
    }

    public String getUserEntry()
    {
        return ((AWInputComponent)comp).getText();
    }

    /**
     *  Validates the entry and marks the item valid or not. A failing entry is kept in the
     *  descriptor, so that it is shown again.
     */
    public boolean validate()
    {
        CmDataItemElement item = (CmDataItemElement)dataElement;
        String entry = getUserEntry();
        boolean valid = validateWithAttributes(item, entry, entry);
        item.setValid(valid);
        item.setErrorMessage(valid ? null : errorMessage);
        ((DrDescriptor)item.getRendererData()).invalidDataValue = valid ? null : entry;
        return valid;
    }
}
