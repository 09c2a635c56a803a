package com.ibm.mdr.wcl;

import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererDataEvent;
import com.ibm.aui.shared.CmActionElement;
import com.ibm.aui.shared.CmActionGroupContainer;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmGroupElement;
import com.ibm.mdr.DrLog;
import com.ibm.mdr.DrRenderer;
import com.ibm.mdr.DrUtilities;
import com.ibm.ps.wcl.core.CommandEvent;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.WButton;
import com.ibm.webnav.ui.WnUiMRI;
import com.ibm.webnav.ui.WnUser;

import java.util.Vector;

/**
 *  Serial Specific Command Listener.
 *  This listener extends the base command
 *  listener class and handles events correspondingly.
 * 
 */
public class DrSerialCommandListener
    extends DrCommandListener
{
   public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2000-2002";

   
   // Class name used for logging
   private static final String CLAS = "DrSerialCommandListener";
   
   /**
    * When set, a button whose text equals this action's caption is handled as this custom action.
    * Otherwise the button text is compared with the user's localized back, next, finish and cancel
    * strings.
    */
   private CmActionElement customAction = null;
   
   /** Creates a new instance of DrSerialCommandListener */
   public DrSerialCommandListener(CmDataElement element,  
                                  DrRenderer renderer, 
                                  WComponent comp)
   {
       super(element, renderer, comp);
       
   }

    /**
    *  Handles the command when it is fired.
    * 
    *  @param e the command event
    * 
   */
    public void commandPerformed(CommandEvent e)
    {
        // The cast assumes the listener is attached only to WButton components. destroy() relies
        // on the same assumption.
        WButton source = (WButton)e.getSource();
        if ((super.renderer == null) || (super.element == null)) 
        {
           //There's not much that can be done... we're not up yet.
            return;
        }

        WnUser user = super.renderer.getUser();
        String buttonText = source.getText();
        String sEventType = null; // String representing the type of event that has occurred for this action element
        boolean validateData = false; // Should we validate the components for the current page on the event.
        boolean isCustomAction = false; // We only want to create a CustomActionRendererEvent if its a custom action
        Vector pages = DrUtilities.getPages(super.element); 
        int size = pages.size();
        CmGroupElement currentPage = null;
           // The selected page is the first page whose isSelected() is true. If none is selected,
           // currentPage stays null and the notify-complete step is skipped.
           for (int i = 0; i < size; i++) 
           {
            CmGroupElement page = (CmGroupElement)pages.elementAt(i); 
            if (page.isSelected()) 
            {
                currentPage = page;
                break;
            }
        }
           
        try
        {
           // Work out the type of action (ie. event type) that this action element represents.
            
            if (buttonText != null)
           {
               // The custom action is tested first, so it wins even when its caption equals one of
               // the standard localized button texts.
               if ((this.customAction != null) && (buttonText.equals(customAction.getCaptionText())))
            {
                // Determine the type of custom action event this action element represents.
                isCustomAction = true;
                int iCustomActionType = customAction.getActionType();
               // Action type 0 completes with validation (submit type 1). Type 1 cancels without
               // validation (submit type 3). Types 2 and 3 take the event type from the TYPE
               // attribute, validate, and use submit type 0. Any other type is only logged and
               // leaves sEventType null.
               switch (iCustomActionType)
               {
                   case 0 :
                       sEventType = "COMPLETE";
                       validateData = true;
                       super.renderer.setSubmitType(1);
                       break;
                   case 1 :
                       sEventType = "CANCEL";
                       validateData = false;
                       super.renderer.setSubmitType(3);
                       break;
                   case 2 :
                   case 3 :
                       sEventType = customAction.getAttribute("TYPE");
                       validateData = true;
                       super.renderer.setSubmitType(0);
                        break;
                   default :
                       DrLog.log(5, super.renderer.getUser(), CLAS + "..commandPerformed() Unhandled type " + iCustomActionType);
                       break;
               }
            }
               else if (buttonText.equals(user.getString(WnUiMRI.BUNDLE, "back")))
               {
                   sEventType = "PREVIOUS";
                   super.renderer.setSubmitType(4);
                   validateData = false;
               }
               else if (buttonText.equals(user.getString(WnUiMRI.BUNDLE, "002")))
               {
                   sEventType = "NEXT";
                   super.renderer.setSubmitType(1);
                   validateData = true;
               }
               else if (buttonText.equals(user.getString(WnUiMRI.BUNDLE, "003")))
               {
                   sEventType = "COMPLETE";
                   super.renderer.setSubmitType(1);
                   validateData = true;
               }
               else if (buttonText.equals(user.getString(WnUiMRI.BUNDLE, "004")))
               {
                   sEventType = "CANCEL";
                   super.renderer.setSubmitType(3);
                   validateData = false;
               }
           }
   
            // NEXT and ACTION check only the selected page. ACTION can only come from a custom
            // action's TYPE attribute, because the standard buttons never set it.
            if (sEventType.equals("NEXT") || sEventType.equals("ACTION"))
           {
               // Check all the components for validation errors
               CmDataElement validationError = DrUtilities.validateContainer(currentPage);
               if (validationError != null)
               {// Show the failing element and stop processing this command.
                super.renderer.getStateManager().display(validationError);
                return;
               }   
           }
   
            if (sEventType.equals("COMPLETE"))
           {
               // Check all the components for validation errors
               int iPageCount = pages.size();
               // COMPLETE checks every page in order and stops at the first failure, so the
               // earliest page with an error is shown.
               for (int i=0;i < iPageCount; i++)
               {
                   CmDataElement page = (CmDataElement)pages.elementAt(i);
                CmDataElement validationError = DrUtilities.validateContainer(page);
                if (validationError != null)
                {// Show the failing element and stop processing this command.
                    super.renderer.getStateManager().display(validationError);
                    return;
                }
               }   
           }
           // Check whether the selected page wants to be notified on completion.
           boolean bProcessImmediately = false;
           if (currentPage != null)
               bProcessImmediately = currentPage.isNotifyComplete();
   
            // Runs after the container checks. A failure reports the CmMRI "009" message, shows
            // the element and returns before any event is queued.
            if (validateData)
            {
                CmDataElement validationError = super.renderer.storeAllValues(true);
                //If validationError is non-null, then we have had a validation error. Report it to the
                //renderer and stop processing this command.
                if (null != validationError) {
                    super.renderer.validationFailed(validationError, super.renderer.getUser()
                        .getString("com.ibm.aui.shared.CmMRI", "009"));
                    
                    super.renderer.getStateManager().display(validationError);
                    return;
                }
            }
           
            // A selected page flagged notify-complete has its values stored and a data event
            // queued. This happens before, in call order, the action event queued at the end.
            if (bProcessImmediately)
           {
               CmDataElement validationError = super.renderer.storeContainerValues(currentPage);
               //If validationError is non-null, then we have had a validation error. Report it to the
               //renderer and stop processing this command.
               if (null != validationError) {
                   super.renderer.validationFailed(validationError, super.renderer.getUser()
                       .getString("com.ibm.aui.shared.CmMRI", "009"));
                   
                   super.renderer.getStateManager().display(validationError);
                   return;
               }
               // Queue a data event for the selected page.
               RendererDataEvent rendererEvent = new RendererDataEvent( super.renderer, 
                                                  currentPage, 
                                                  currentPage.getInitialBinding(), 
                                                  null);
    
               super.renderer.queueRendererEvent(rendererEvent, 1);
           }
           
        }
        catch (Exception ex)
        {
           // The exception is logged and handed to the renderer, but processing continues. An
           // action event is still queued below with whatever event type was set before the
           // failure.
           DrLog.log(8,super.renderer.getUser(),CLAS + ".commandPerformed(): Error performing command.", ex);
           super.renderer.queueListenerException(ex);
        }

        // Create a custom action renderer event if its a custom action event
        if (isCustomAction)
           {
               // See if the action element is in an action group container
    
            // This walk starts from the listener's own element, not from customAction. It stops at
            // the nearest CmActionGroupContainer. If no ancestor is one, it ends at null and the
            // event carries a null parent.
            CmDataElement actionGroup = (CmDataElement)super.element.getParentElement();
            while ((actionGroup != null) && (!(actionGroup instanceof CmActionGroupContainer)))
               {                  
                actionGroup = (CmDataElement)actionGroup.getParentElement();
               }
               
               
               RendererActionEvent rendActionEvent = new RendererActionEvent(super.renderer,
                                                                                                customAction, // Action element
                                                                                                customAction.getBinding(),
                                                                                                sEventType,
                                                                                                actionGroup); // Parent
               
               super.renderer.queueRendererEvent(rendActionEvent, 0);
           }
           else
           {
               // A standard button queues an event for this listener's own element, with no
               // binding and the selected page as parent.
               RendererActionEvent rendActionEvent = new RendererActionEvent(super.renderer,
                                                      super.element, // Action element
                                                      null,
                                                      sEventType,  
                                                      currentPage);
           
               super.renderer.queueRendererEvent(rendActionEvent, 0);
           }
    }
    
    /**
     * Internal getter to retrieve the custom action.
     * 
     * @return CmActionElement
     */
     public CmActionElement getCustomAction()
     {
         return this.customAction;
     }
     
    /**
     * Internal setter to set the custom action.
     * 
     */
     public void setCustomAction(CmActionElement action)
     {
         this.customAction = action;
     }
     
    /**
     * Needs to be overridden to add the remove of this listener.
     */
    public void destroy()
    {
        // Unregistering before base cleanup stops the button from delivering commands to a
        // destroyed listener.
        if (getWComponent() != null)
        {
            WButton button = (WButton)getWComponent();
            button.removeCommandListener(this);
        }
        super.destroy();   
    }   
    
    /**
     * Overridden to always request validation.
     */
    public boolean doValidation()
    {
        // Always true, so every command from this listener is validated.
        return true;
    }
}
