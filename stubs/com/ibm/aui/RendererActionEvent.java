// Stand-in for the outside renderer event: only the members this project and its users call.
package com.ibm.aui;

import com.ibm.aui.shared.CmDataElement;
import java.util.EventObject;

public class RendererActionEvent extends EventObject
{
    private final CmDataElement element, parent;
    private final String binding, eventType;

    public RendererActionEvent(Object source, CmDataElement element, String binding, String eventType,
                               CmDataElement parent)
    {
        super(source);
        this.element = element;
        this.binding = binding;
        this.eventType = eventType;
        this.parent = parent;
    }

    public CmDataElement getElement() { return element; }
    public String getBinding() { return binding; }
    public String getEventType() { return eventType; }
    public CmDataElement getParent() { return parent; }
}
