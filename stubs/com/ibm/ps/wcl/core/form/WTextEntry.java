// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core.form;

public class WTextEntry extends AWInputComponent
{
    private boolean password, readOnly;
    private int size, maxLength;

    public void setPassword(boolean p) { password = p; }
    public void setReadOnly(boolean r) { readOnly = r; }
    public void setSize(int s) { size = s; }
    public void setMaxLength(int m) { maxLength = m; }

    public String toString()
    {
        return isVisible() ? "<input type=\"" + (password ? "password" : "text") + "\"" + attributes()
            + " value=\"" + escape(getText()) + "\"" + (size > 0 ? " size=\"" + size + "\"" : "")
            + (maxLength > 0 ? " maxlength=\"" + maxLength + "\"" : "") + (readOnly ? " readonly" : "") + ">" : "";
    }
}
