/*
 * Holds the caption, body and error widgets that a subclass builds for one data item, and keeps
 * the body in step with the item while it is shown. addValidator puts a validator into the item's
 * DrDescriptor, where the renderer finds it to validate and store entries. addListeners registers
 * the creator as the item's property change listener, so each new value is written into the body.
 * reset undoes both, removing the listener and the validator, and drops the widgets so that the
 * creator can serve another item; destroy does the same. The enumeration helpers build a WChoice
 * from the item's child elements.
 */
package com.ibm.mdr;

import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.mdr.wcl.DrStringValidator;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.WChoice;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 *  Base of the creators of a data item's widgets: a caption, a body and an error message.
 *  While its listeners are added, the creator follows the item's value into the body.
 */
public abstract class DrDataItemCreator
    implements PropertyChangeListener
{
    protected WComponent body = null;
    protected WComponent caption = null;
    protected WComponent error = null;

    /**
     * The item registered by addListeners; reset needs it to remove the listener and clear the
     * validator, and propertyChange passes it on to setValue.
     */
    private CmDataItemElement followed = null;

    public WComponent getBodyComponent()
    {
        return body;
    }

    public DrDescriptor getDescriptor(CmDataElement node)
    {
        return (DrDescriptor)node.getRendererData();
    }

    /**
     *  Gives an enumeration the value of its first choice.
     */
    public void syncEnumValue(CmStringElement node)
    {
        // For an enumeration whose children are valued 1 and 2 the value becomes 1; with no
        // children the value is left as it is.
        Vector choices = node.getChildren();
        if (!choices.isEmpty())
            node.setValue(((CmDataItemElement)choices.elementAt(0)).getValue());
    }

    public WComponent createOpenEnumeration(CmStringElement node, String val)
    {
        return createEnumeration(node, val, true);
    }

    public WComponent createClosedEnumeration(CmStringElement node)
    {
        return createEnumeration(node, node.getValue(), false);
    }

    private WChoice createEnumeration(CmStringElement node, String val, boolean open)
    {
        WChoice choice = new WChoice();
        Vector choices = node.getChildren();
        // Each child gives one option, its value paired with its caption. setText then picks the
        // current value, and setEditable lets an open enumeration take text that matches no
        // option.
        for (int i = 0; i < choices.size(); i++)
        {
            CmDataItemElement item = (CmDataItemElement)choices.elementAt(i);
            choice.addChoice(item.getValue(), item.getCaptionText());
        }
        choice.setText(val);
        choice.setEditable(open);
        DrUtilities.setId(choice, node, "value");
        DrUtilities.setAccessKey(node, choice);
        setComponentStatus(choice, node);
        return choice;
    }

    public void setComponentStatus(AWInputComponent comp, CmDataItemElement node)
    {
        comp.setStatus(node.getStatus());
    }

    public void createCaptionImage(CmDataElement node)
    {
        if (node.getAttribute("IMAGE") != null)
            setCaptionImageSource(node, node.getAttribute("IMAGE"));
    }

    public void createCaptionAudio(CmDataElement node)
    {
        if (node.getAttribute("AUDIO") != null)
            setCaptionAudioSource(node, node.getAttribute("AUDIO"));
    }

    public abstract void setCaptionImageSource(CmDataElement node, String uri);

    public abstract void setCaptionAudioSource(CmDataElement node, String uri);

    public void setErrorComponent(WComponent comp)
    {
        error = comp;
    }

    public void setComponentsDescription(String description)
    {
        WComponent[] parts = { caption, body, error };
        for (int i = 0; i < parts.length; i++)
            if (parts[i] != null)
                parts[i].setDescription(description);
    }

    public void setComponentsEnabled(boolean enabled)
    {
        WComponent[] parts = { caption, body, error };
        for (int i = 0; i < parts.length; i++)
            if (parts[i] != null)
                parts[i].setEnabled(enabled);
    }

    public void setComponentsVisible(boolean visible)
    {
        WComponent[] parts = { caption, body, error };
        for (int i = 0; i < parts.length; i++)
            if (parts[i] != null)
                parts[i].setVisible(visible);
    }

    /**
     *  Keeps a validator of the body's entry in the descriptor.
     */
    public void addValidator(CmDataElement node, WComponent comp, DrDescriptor descriptor, DrRenderer renderer)
    {
        // Only string elements get a validator; for others the descriptor keeps what it had, and
        // the renderer neither validates nor stores them.
        if (node instanceof CmStringElement)
            descriptor.validator = new DrStringValidator(node, renderer, comp);
    }

    /**
     *  Follows the node's value changes into the body until reset.
     */
    public void addListeners(CmDataElement node, WComponent comp, DrDescriptor descriptor, DrRenderer renderer)
    {
        followed = (CmDataItemElement)node;
        followed.addPropertyChangeListener(this);
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        // The new value reaches the body only through setValue, which ignores a body that is not
        // an input component.
        setValue(followed, (String)e.getNewValue());
    }

    public void setValue(CmDataElement node, String val)
    {
        if (body instanceof AWInputComponent)
            ((AWInputComponent)body).setText(val);
    }

    /**
     *  Stops following the node, turns its validator off and lets go of the widgets.
     *  @return true
     */
    public boolean reset()
    {
        if (followed != null)
        {
            // The listener is removed before followed is nulled, so later value changes of the
            // item stop reaching widgets that may already serve another item. Clearing the
            // validator lets DrUtilities.getValidators skip the item once its page is gone.
            followed.removePropertyChangeListener(this);
            getDescriptor(followed).validator = null;
        }
        followed = null;
        body = caption = error = null;
        return true;
    }

    public void destroy()
    {
        reset();
    }
}
