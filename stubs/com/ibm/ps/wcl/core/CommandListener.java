// Stand-in for the outside widget library: only the members this project calls.
package com.ibm.ps.wcl.core;

public interface CommandListener
{
    void commandPerformed(CommandEvent e);
}
