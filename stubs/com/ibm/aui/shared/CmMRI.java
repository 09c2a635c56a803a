// Stand-in for the outside UI definition model's messages: only the keys this project reads.
package com.ibm.aui.shared;

import java.util.ListResourceBundle;

public class CmMRI extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return new Object[][] { { "009", "Some entries are not valid." } };
    }
}
