/*
 * Builds the form for one wizard page at a time. display finds the page holding an element and
 * marks it alone as selected. It then destroys the creators and command listeners of the previous
 * form. Next it fills a new WContainer with any pending validation message and with the caption,
 * body and error of each string field on the page. After these come the four wizard buttons and
 * one button per action in the wizard's action groups. The creators and listeners vectors keep
 * what the next display must tear down, so widgets of an earlier form stop following values and
 * validating entries.
 */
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
    private Vector creators = new Vector();
    private Vector listeners = new Vector();

    public DrStateManager(DrRenderer renderer)
    {
        this.renderer = renderer;
    }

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
        // Climbs from the element to its page: display(city) stops at page2. When no ancestor is a
        // page, as for the wizard itself, the first page is used; with no pages at all
        // elementAt(0) throws.
        while (page != null && !pages.contains(page))
            page = page.getParentElement();
        if (page == null)
            page = (CmElement)pages.elementAt(0);
        for (int i = 0; i < pages.size(); i++)
            ((CmGroupElement)pages.elementAt(i)).setSelected(pages.elementAt(i) == page);
        // Tearing down before building clears the old page's validators, so the renderer's
        // storeValues sees only the new page's fields.
        tearDown();

        form = new WContainer();
        if (renderer.validationMessage != null)
        {
            WTextComponent message = new WTextComponent();
            message.setText(renderer.validationMessage);
            form.add(message);
            // The message is shown once and then cleared.
            renderer.validationMessage = null;
        }
        Vector children = page.getChildren();
        for (int i = 0; i < children.size(); i++)
            if (children.elementAt(i) instanceof CmStringElement)
                addString((CmStringElement)children.elementAt(i));

        // The page's parent is taken as the wizard, so button ids read w_next for a wizard named
        // w.
        CmDataElement wizard = (CmDataElement)page.getParentElement();
        // The first column is the bundle key for the caption, the second the id suffix.
        String[][] buttons = { { "back", "back" }, { "002", "next" }, { "003", "finish" }, { "004", "cancel" } };
        for (int i = 0; i < buttons.length; i++)
            addButton(wizard, renderer.getUser().getString(WnUiMRI.BUNDLE, buttons[i][0]), buttons[i][1]);
        // Only actions inside an action group container directly under the wizard get buttons,
        // with ids such as help_button. An action placed straight under the wizard gets none.
        children = wizard.getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            Vector actions = children.elementAt(i) instanceof CmActionGroupContainer
                ? ((CmElement)children.elementAt(i)).getChildren() : new Vector();
            for (int j = 0; j < actions.size(); j++)
                if (actions.elementAt(j) instanceof CmActionElement)
                {
                    CmActionElement action = (CmActionElement)actions.elementAt(j);
                    addButton(action, action.getCaptionText(), "button").setCustomAction(action);
                }
        }
    }

    /**
     *  Destroys the creators of the shown page, which turns its validators off, and its listeners.
     */
    private void tearDown()
    {
        for (int i = 0; i < creators.size(); i++)
            ((DrStringCreator)creators.elementAt(i)).destroy();
        for (int i = 0; i < listeners.size(); i++)
            ((DrSerialCommandListener)listeners.elementAt(i)).destroy();
        creators.removeAllElements();
        listeners.removeAllElements();
    }

    private void addString(CmStringElement node)
    {
        // The descriptor is created once and kept across displays, so an invalid entry recorded in
        // it survives the rebuild of the form.
        if (node.getRendererData() == null)
            node.setRendererData(new DrDescriptor());
        DrStringCreator creator = (DrStringCreator)WnObjectPool.getObject("com.ibm.mdr.wcl.DrStringCreator");
        creator.setCreatedByPool(true);
        creator.setIsPooled(false);
        creator.create(node, renderer);
        creators.addElement(creator);
        WComponent[] parts = { creator.caption, creator.body, creator.error };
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
