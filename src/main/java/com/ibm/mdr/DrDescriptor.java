package com.ibm.mdr;

import com.ibm.mdr.wcl.DrDataItemValidator;

/**
 *  What the renderer keeps for one element, in the element's renderer data.
 */
public class DrDescriptor
{
    /** The creator of the element's widgets. */
    public DrDataItemCreator creator;

    /** The user's last entry that failed validation. */
    public String invalidDataValue;

    /** The validator of the shown widget, null while the element is not shown. */
    public DrDataItemValidator validator;
}
