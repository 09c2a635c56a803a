// Stand-in for the outside web navigator's user: only the members this project calls.
package com.ibm.webnav.ui;

import com.ibm.aui.shared.CmUser;
import java.util.Locale;

public class WnUser extends CmUser
{
    public WnUser(Locale locale) { super(locale); }
}
