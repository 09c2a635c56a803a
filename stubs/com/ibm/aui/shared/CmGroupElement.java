// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

public class CmGroupElement extends CmDataElement
{
    private boolean selected;

    public CmGroupElement(String name, int type) { super(name, type); }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean s) { selected = s; }
    public boolean isNotifyComplete() { return isTrue("NOTIFYCOMPLETE"); }
    public String getInitialBinding() { return getAttribute("INITIALBINDING"); }
}
