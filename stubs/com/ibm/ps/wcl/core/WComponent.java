// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core;

public class WComponent
{
    protected int type;
    WContainer parent;
    private String id, description;
    private boolean enabled = true, visible = true;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public WContainer getParent() { return parent; }
    public boolean isOfType(int t) { return type == t; }
    public void setEnabled(boolean e) { enabled = e; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public void setDescription(String d) { description = d; }

    /** The id, title and disabled attributes of the element. */
    protected String attributes()
    {
        return (id == null ? "" : " id=\"" + escape(id) + "\"")
            + (description == null ? "" : " title=\"" + escape(description) + "\"") + (enabled ? "" : " disabled");
    }

    protected static String escape(String s)
    {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
