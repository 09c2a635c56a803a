// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core.form;

import com.ibm.ps.wcl.core.CommandEvent;
import com.ibm.ps.wcl.core.CommandListener;
import com.ibm.ps.wcl.core.WComponent;
import java.util.Vector;

public class AWInputComponent extends WComponent
{
    private final Vector listeners = new Vector();
    private String text, label, accessKey, defaultValue;
    private int status;

    public String getText() { return text; }
    public void setText(String t) { text = t; }
    public String getLabel() { return label; }
    public void setLabel(String l) { label = l; }
    public void setAccessKey(String k) { accessKey = k; }
    public void setDefaultValue(String v) { defaultValue = v; }
    public void setStatus(int s) { status = s; }
    public void addCommandListener(CommandListener l) { listeners.addElement(l); }
    public void removeCommandListener(CommandListener l) { listeners.removeElement(l); }

    /** What a press of the widget does: each listener registered now is told. */
    public void fireCommand()
    {
        Object[] now = listeners.toArray();
        for (int i = 0; i < now.length; i++)
            ((CommandListener) now[i]).commandPerformed(new CommandEvent(this));
    }

    protected String attributes()
    {
        return super.attributes() + (accessKey == null ? "" : " accesskey=\"" + escape(accessKey) + "\"")
            + (status == 0 ? "" : " data-status=\"" + status + "\"");
    }
}
