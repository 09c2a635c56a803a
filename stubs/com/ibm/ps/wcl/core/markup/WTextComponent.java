// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core.markup;

import com.ibm.ps.wcl.core.WComponent;

public class WTextComponent extends WComponent
{
    private String text;

    public String getText() { return text; }
    public void setText(String t) { text = t; }

    public String toString()
    {
        return isVisible() ? "<span" + attributes() + ">" + escape(text) + "</span>" : "";
    }
}
