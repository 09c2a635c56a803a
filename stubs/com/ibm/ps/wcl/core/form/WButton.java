// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core.form;

public class WButton extends AWInputComponent
{
    public WButton(String text) { setText(text); }

    public String toString()
    {
        return isVisible() ? "<input type=\"submit\"" + attributes() + " value=\"" + escape(getText()) + "\">" : "";
    }
}
