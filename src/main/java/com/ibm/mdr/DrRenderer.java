package com.ibm.mdr;

import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.aui.shared.CmElement;
import com.ibm.aui.shared.CmGroupElement;
import com.ibm.mdr.wcl.DrDataItemValidator;
import com.ibm.webnav.ui.WnUser;

import java.util.EventObject;
import java.util.Vector;

/**
 *  Shows a UI definition for a user and hands the user's actions back to the application
 *  as renderer events.
 */
public class DrRenderer
{
    private DrDataDefinition dataDefinition;
    private WnUser user;
    private DrStateManager stateManager = new DrStateManager(this);
    private int submitType = 0;
    private Vector events = new Vector();
    private Vector priorities = new Vector();
    private Vector listenerExceptions = new Vector();

    /** The validation message shown above the next page, if any. */
    String validationMessage = null;

    public DrRenderer(DrDataDefinition dataDefinition, WnUser user)
    {
        this.dataDefinition = dataDefinition;
        this.user = user;
    }

    public DrDataDefinition getDataDefinition()
    {
        return dataDefinition;
    }

    public WnUser getUser()
    {
        return user;
    }

    public DrStateManager getStateManager()
    {
        return stateManager;
    }

    public int getSubmitType()
    {
        return submitType;
    }

    public void setSubmitType(int submitType)
    {
        this.submitType = submitType;
    }

    /**
     *  Stores the entries of all shown elements as their values.
     *  @return the first element that fails validation, when validating, else null
     */
    public CmDataElement storeAllValues(boolean validate)
    {
        return storeValues(dataDefinition.getRoot(), validate);
    }

    /**
     *  Validates the shown elements of the container and stores their entries as their values.
     *  @return the first element that fails, else null
     */
    public CmDataElement storeContainerValues(CmGroupElement container)
    {
        return storeValues(container, true);
    }

    private CmDataElement storeValues(CmElement top, boolean validate)
    {
        CmDataElement failed = null;
        Vector validators = DrUtilities.getValidators(top);
        for (int i = 0; i < validators.size(); i++)
        {
            DrDataItemValidator validator = (DrDataItemValidator)validators.elementAt(i);
            if (validate && !validator.validate())
            {
                if (failed == null)
                    failed = validator.getDataElement();
            }
            else
                ((CmDataItemElement)validator.getDataElement()).setValue(validator.getUserEntry());
        }
        return failed;
    }

    /**
     *  Keeps the message to show above the next page.
     */
    public void validationFailed(CmDataElement element, String message)
    {
        validationMessage = message;
    }

    /**
     *  Queues an event for the application: higher priorities first, in call order within one.
     */
    public void queueRendererEvent(EventObject event, int priority)
    {
        int i = 0;
        while (i < priorities.size() && ((Integer)priorities.elementAt(i)).intValue() >= priority)
            i++;
        events.insertElementAt(event, i);
        priorities.insertElementAt(new Integer(priority), i);
    }

    /**
     *  Hands the queued events to the application and empties the queue.
     */
    public Vector getRendererEvents()
    {
        Vector queued = new Vector(events);
        events.removeAllElements();
        priorities.removeAllElements();
        return queued;
    }

    public void queueListenerException(Exception e)
    {
        listenerExceptions.addElement(e);
    }

    public Vector getListenerExceptions()
    {
        return listenerExceptions;
    }
}
