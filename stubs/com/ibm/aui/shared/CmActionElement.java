// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

public class CmActionElement extends CmAliasableDataElement
{
    public CmActionElement(String name, int type) { super(name, type); }

    public int getActionType() { return getInt("ACTIONTYPE", 0); }
}
