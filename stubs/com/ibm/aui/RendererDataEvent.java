// Stand-in for the outside renderer event: only the members this project and its users call.
package com.ibm.aui;

import com.ibm.aui.shared.CmDataElement;
import java.util.EventObject;

public class RendererDataEvent extends EventObject
{
    private final CmDataElement element;
    private final String binding;

    public RendererDataEvent(Object source, CmDataElement element, String binding, Object data)
    {
        super(source);
        this.element = element;
        this.binding = binding;
    }

    public CmDataElement getElement() { return element; }
    public String getBinding() { return binding; }
}
