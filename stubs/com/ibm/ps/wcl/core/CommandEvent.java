// Stand-in for the outside widget library: only the members this project calls.
package com.ibm.ps.wcl.core;

import java.util.EventObject;

public class CommandEvent extends EventObject
{
    public CommandEvent(Object source) { super(source); }
}
