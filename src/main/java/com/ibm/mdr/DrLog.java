package com.ibm.mdr;

import com.ibm.aui.shared.CmUser;

/**
 *  Writes the renderer's log lines to standard error.
 */
public class DrLog
{
    public static void log(int level, CmUser user, String msg)
    {
        log(level, user, msg, null);
    }

    /**
     *  Logs one line with its level, then the trace of the throwable if there is one.
     */
    public static void log(int level, CmUser user, String msg, Throwable t)
    {
        System.err.println("DrLog[" + level + "] " + msg);
        if (t != null)
            t.printStackTrace();
    }
}
