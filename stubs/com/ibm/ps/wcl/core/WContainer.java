// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core;

import java.util.Vector;

public class WContainer extends WComponent
{
    private final Vector components = new Vector();

    public void add(WComponent c)
    {
        c.parent = this;
        components.addElement(c);
    }

    public void remove(WComponent c)
    {
        components.removeElement(c);
        c.parent = null;
    }

    public WComponent getComponent(String id)
    {
        for (int i = 0; i < components.size(); i++)
        {
            WComponent c = (WComponent) components.elementAt(i);
            WComponent found = id.equals(c.getId()) ? c
                : c instanceof WContainer ? ((WContainer) c).getComponent(id) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    public String toString()
    {
        StringBuffer html = new StringBuffer("<div" + attributes() + ">\n");
        for (int i = 0; i < components.size(); i++)
        {
            String c = components.elementAt(i).toString();
            if (c.length() > 0)
                html.append(c).append('\n');
        }
        return isVisible() ? html.append("</div>").toString() : "";
    }
}
