// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

import java.util.Vector;

public class CmElement
{
    private final String name;
    private final int type;
    private CmElement parent;
    private final Vector children = new Vector();
    private CmUser user;
    private Object rendererData;

    public CmElement(String name, int type)
    {
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }
    public boolean isOfType(int t) { return type == t; }
    public CmElement getParentElement() { return parent; }
    public Vector getChildren() { return children; }
    public void setUser(CmUser u) { user = u; }
    public Object getRendererData() { return rendererData; }
    public void setRendererData(Object data) { rendererData = data; }

    public void add(CmElement child)
    {
        child.parent = this;
        children.addElement(child);
    }

    public CmUser getUser()
    {
        return (user != null || parent == null) ? user : parent.getUser();
    }
}
