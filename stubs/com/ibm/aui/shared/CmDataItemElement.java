// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class CmDataItemElement extends CmAliasableDataElement
{
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
    private String value;
    private boolean valid = true;
    private String errorMessage;
    private boolean shown = true;

    public CmDataItemElement(String name, int type) { super(name, type); }

    public boolean isReadOnly() { return isTrue("READONLY"); }
    public boolean isObscured() { return isTrue("OBSCURED"); }
    public boolean isEnabled() { return !isTrue("DISABLED"); }
    public int getStatus() { return getInt("STATUS", 0); }
    public String getValue() { return value; }
    public boolean isValid() { return valid; }
    public void setValid(boolean v) { valid = v; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String m) { errorMessage = m; }
    public boolean isShown() { return shown; }
    public void setShown(boolean s) { shown = s; }
    public void addPropertyChangeListener(PropertyChangeListener l) { changes.addPropertyChangeListener(l); }
    public void removePropertyChangeListener(PropertyChangeListener l) { changes.removePropertyChangeListener(l); }

    public void setValue(String v)
    {
        String old = value;
        value = v;
        changes.firePropertyChange("value", old, v);
    }
}
