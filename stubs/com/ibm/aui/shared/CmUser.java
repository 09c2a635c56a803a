// Stand-in for the outside UI definition model's user: only the members this project calls.
package com.ibm.aui.shared;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class CmUser
{
    private final Locale locale;

    public CmUser(Locale locale) { this.locale = locale; }

    public String getString(String bundle, String key)
    {
        return ResourceBundle.getBundle(bundle, locale).getString(key);
    }

    public String getFormattedString(String bundle, String key, String[] args)
    {
        return new MessageFormat(getString(bundle, key), locale).format(args);
    }
}
