// Stand-in for the outside web navigator's messages: only the keys this project reads.
package com.ibm.webnav.html32;

import java.util.ListResourceBundle;

public class WnHtml32MRI extends ListResourceBundle
{
    public static final String NAME = "com.ibm.webnav.html32.WnHtml32MRI";

    protected Object[][] getContents()
    {
        return new Object[][] { { "badstringlengthboth", "\"{0}\" must be from {1} to {2} characters long." } };
    }
}
