// Stand-in for the outside widget library: only the members this project calls; renders its HTML markup as is.
package com.ibm.ps.wcl.core.markup;

import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.renderer.RendererInfo;
import java.util.HashMap;

public class WContentMarkup extends WComponent
{
    private final HashMap markups = new HashMap();

    public void setMarkup(String markup, RendererInfo info) { markups.put(new Integer(info.getType()), markup); }

    public String toString()
    {
        String markup = (String) markups.get(new Integer(RendererInfo.HTML_ALL));
        return isVisible() && markup != null ? markup : "";
    }
}
