// Stand-in for the outside web navigator's messages: only the keys this project reads.
package com.ibm.webnav.ui;

import java.util.ListResourceBundle;

public class WnUiMRI extends ListResourceBundle
{
    public static final String BUNDLE = "com.ibm.webnav.ui.WnUiMRI";

    protected Object[][] getContents()
    {
        return new Object[][] { { "back", "Back" }, { "002", "Next" }, { "003", "Finish" }, { "004", "Cancel" } };
    }
}
