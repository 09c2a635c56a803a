// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core.form;

import java.util.Vector;

public class WChoice extends AWInputComponent
{
    private final Vector values = new Vector(), captions = new Vector();
    private boolean editable;

    public void addChoice(String value, String caption)
    {
        values.addElement(value);
        captions.addElement(caption);
    }

    public void setEditable(boolean e) { editable = e; }

    /** A closed list is a select; an open one is a text input with a list of suggestions. */
    public String toString()
    {
        StringBuffer options = new StringBuffer();
        for (int i = 0; i < values.size(); i++)
            options.append("<option value=\"" + escape((String) values.elementAt(i)) + "\""
                + (values.elementAt(i).equals(getText()) ? " selected" : "") + ">"
                + escape((String) captions.elementAt(i)) + "</option>");
        String list = getId() + "_list";
        return !isVisible() ? "" : editable ? "<input list=\"" + escape(list) + "\"" + attributes() + " value=\""
            + escape(getText()) + "\"><datalist id=\"" + escape(list) + "\">" + options + "</datalist>"
            : "<select" + attributes() + ">" + options + "</select>";
    }
}
