// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

public class CmAliasableDataElement extends CmDataElement
{
    public CmAliasableDataElement(String name, int type) { super(name, type); }

    public String getCaptionText() { return getAttribute("CAPTION"); }
    public String getHintText() { return getAttribute("HINT"); }
}
