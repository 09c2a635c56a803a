// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

public class CmStringElement extends CmDataItemElement
{
    public CmStringElement(String name, int type) { super(name, type); }

    public int getMinLength() { return getInt("MINLENGTH", 0); }
    public int getMaxLength() { return getInt("MAXLENGTH", -1); }
    public int getOptimumLength() { return getInt("OPTIMUMLENGTH", -1); }
    public int getOptimumSize() { return getInt("OPTIMUMSIZE", -1); }
}
