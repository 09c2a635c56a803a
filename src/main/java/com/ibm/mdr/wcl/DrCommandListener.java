package com.ibm.mdr.wcl;

import com.ibm.aui.shared.CmDataElement;
import com.ibm.mdr.DrRenderer;
import com.ibm.ps.wcl.core.CommandListener;
import com.ibm.ps.wcl.core.WComponent;

/**
 *  Base of the listeners that hand a widget's commands for an element to the renderer.
 */
public abstract class DrCommandListener
    implements CommandListener
{
    protected CmDataElement element;
    protected DrRenderer renderer;
    private WComponent comp;

    public DrCommandListener(CmDataElement element, DrRenderer renderer, WComponent comp)
    {
        this.element = element;
        this.renderer = renderer;
        this.comp = comp;
    }

    public WComponent getWComponent()
    {
        return comp;
    }

    /**
     *  Lets go of the element, the renderer and the widget.
     */
    public void destroy()
    {
        element = null;
        renderer = null;
        comp = null;
    }
}
