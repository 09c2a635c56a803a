// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

public class CmActionGroupContainer extends CmDataElement
{
    public CmActionGroupContainer(String name, int type) { super(name, type); }
}
