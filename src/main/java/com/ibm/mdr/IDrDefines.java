package com.ibm.mdr;

import com.ibm.webnav.ui.WnUser;

import java.util.Locale;

/**
 *  Constants shared by the renderer's classes.
 */
public interface IDrDefines
{
    /** Whether diagnostic messages are verbose. */
    boolean ISDIAGVERBOSEON = false;

    /** The user whose locale is used when an element has none. */
    WnUser wnStaticUser = new WnUser(Locale.getDefault());
}
