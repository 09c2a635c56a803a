package com.ibm.mdr;

import com.ibm.aui.shared.CmActionElement;
import com.ibm.aui.shared.CmActionGroupContainer;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmElement;
import com.ibm.aui.shared.CmGroupElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.mdr.wcl.DrSerialCommandListener;
import com.ibm.mdr.wcl.DrStringCreator;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.WContainer;
import com.ibm.ps.wcl.core.form.WButton;
import com.ibm.ps.wcl.core.markup.WTextComponent;
import com.ibm.webnav.ui.WnObjectPool;
import com.ibm.webnav.ui.WnUiMRI;

import java.util.Vector;

/**
 *  Shows one page of a wizard at a time, with the wizard's buttons.
 */
public class DrStateManager
{
    private DrRenderer renderer;
    private WContainer form = null;
    private Vector shown = new Vector();
    private Vector creators = new Vector();
    private Vector listeners = new Vector();

    public DrStateManager(DrRenderer renderer)
    {
        this.renderer = renderer;
    }

    /**
     *  @return the form of the page shown last
     */
    public WContainer getForm()
    {
        return form;
    }

    /**
     *  Selects the page that holds the element and builds its form anew.
     */
    public void display(CmDataElement element)
    {
        Vector pages = DrUtilities.getPages(element);
        CmElement page = element;
        while (page != null && !pages.contains(page))
            page = page.getParentElement();
        if (page == null)
            page = (CmElement)pages.elementAt(0);
        for (int i = 0; i < pages.size(); i++)
            ((CmGroupElement)pages.elementAt(i)).setSelected(pages.elementAt(i) == page);
        tearDown();

        form = new WContainer();
        if (renderer.validationMessage != null)
        {
            WTextComponent message = new WTextComponent();
            message.setText(renderer.validationMessage);
            form.add(message);
            renderer.validationMessage = null;
        }
        Vector children = page.getChildren();
        for (int i = 0; i < children.size(); i++)
            if (children.elementAt(i) instanceof CmStringElement)
                addString((CmStringElement)children.elementAt(i));

        CmDataElement wizard = (CmDataElement)page.getParentElement();
        String[][] buttons = { { "back", "back" }, { "002", "next" }, { "003", "finish" }, { "004", "cancel" } };
        for (int i = 0; i < buttons.length; i++)
            addButton(wizard, renderer.getUser().getString(WnUiMRI.BUNDLE, buttons[i][0]), buttons[i][1]);
        children = wizard.getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            if (!(children.elementAt(i) instanceof CmActionGroupContainer))
                continue;
            Vector actions = ((CmElement)children.elementAt(i)).getChildren();
            for (int j = 0; j < actions.size(); j++)
            {
                if (!(actions.elementAt(j) instanceof CmActionElement))
                    continue;
                CmActionElement action = (CmActionElement)actions.elementAt(j);
                addButton(action, action.getCaptionText(), "button").setCustomAction(action);
            }
        }
    }

    /**
     *  Turns off the validators of the shown page and destroys its creators and listeners.
     */
    private void tearDown()
    {
        for (int i = 0; i < shown.size(); i++)
            ((DrDescriptor)((CmElement)shown.elementAt(i)).getRendererData()).validator = null;
        for (int i = 0; i < creators.size(); i++)
            ((DrStringCreator)creators.elementAt(i)).destroy();
        for (int i = 0; i < listeners.size(); i++)
            ((DrSerialCommandListener)listeners.elementAt(i)).destroy();
        shown.removeAllElements();
        creators.removeAllElements();
        listeners.removeAllElements();
    }

    private void addString(CmStringElement node)
    {
        if (node.getRendererData() == null)
            node.setRendererData(new DrDescriptor());
        DrStringCreator creator = (DrStringCreator)WnObjectPool.getObject("com.ibm.mdr.wcl.DrStringCreator");
        creator.setCreatedByPool(true);
        creator.setIsPooled(false);
        creator.create(node, renderer);
        shown.addElement(node);
        creators.addElement(creator);
        WComponent[] parts = { creator.getCaptionComponent(), creator.getBodyComponent(), creator.getErrorComponent() };
        for (int i = 0; i < parts.length; i++)
            if (parts[i] != null)
                form.add(parts[i]);
    }

    private DrSerialCommandListener addButton(CmDataElement element, String text, String suffix)
    {
        WButton button = new WButton(text);
        DrUtilities.setId(button, element, suffix);
        DrSerialCommandListener listener = new DrSerialCommandListener(element, renderer, button);
        button.addCommandListener(listener);
        listeners.addElement(listener);
        form.add(button);
        return listener;
    }
}
