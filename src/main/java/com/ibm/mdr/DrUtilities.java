package com.ibm.mdr;

import com.ibm.aui.shared.CmAliasableDataElement;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmElement;
import com.ibm.aui.shared.CmGroupElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.mdr.wcl.DrDataItemValidator;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.markup.WTextComponent;

import java.util.Vector;

/**
 *  Helpers shared by the creators and listeners.
 */
public class DrUtilities
{
    /** The element type of an enumeration, whose children are its choices. */
    public static final int ENUMERATION = 19;

    /**
     *  The pages of the nearest element, the element itself first, that has group children.
     */
    public static Vector getPages(CmDataElement element)
    {
        Vector pages = new Vector();
        for (CmElement e = element; e != null && pages.isEmpty(); e = e.getParentElement())
        {
            Vector children = e.getChildren();
            for (int i = 0; i < children.size(); i++)
                if (children.elementAt(i) instanceof CmGroupElement)
                    pages.addElement(children.elementAt(i));
        }
        return pages;
    }

    /**
     *  The live validators of the element and of all elements under it, in order.
     */
    static Vector getValidators(CmElement top)
    {
        Vector validators = new Vector();
        Object descriptor = top.getRendererData();
        if (descriptor instanceof DrDescriptor && ((DrDescriptor)descriptor).validator != null)
            validators.addElement(((DrDescriptor)descriptor).validator);
        Vector children = top.getChildren();
        for (int i = 0; i < children.size(); i++)
            validators.addAll(getValidators((CmElement)children.elementAt(i)));
        return validators;
    }

    /**
     *  @return the first element under the container whose shown entry fails validation, else null
     */
    public static CmDataElement validateContainer(CmDataElement container)
    {
        Vector validators = container == null ? new Vector() : getValidators(container);
        for (int i = 0; i < validators.size(); i++)
        {
            DrDataItemValidator validator = (DrDataItemValidator)validators.elementAt(i);
            if (!validator.validate())
                return validator.getDataElement();
        }
        return null;
    }

    public static boolean isOpenEnum(CmStringElement node)
    {
        return node.isOfType(ENUMERATION) && "true".equals(node.getAttribute("OPEN"));
    }

    public static boolean isClosedEnum(CmStringElement node)
    {
        return node.isOfType(ENUMERATION) && !isOpenEnum(node);
    }

    /**
     *  A choice of an enumeration is shown read-only.
     */
    public static void setMyChoiceWidget(CmStringElement node)
    {
        if (node.getParentElement() != null && node.getParentElement().isOfType(ENUMERATION))
            node.setAttribute("READONLY", "true");
    }

    public static boolean isThereHtmlText(String text)
    {
        String lower = text.trim().toLowerCase();
        return lower.startsWith("<html>") && lower.endsWith("</html>");
    }

    /**
     *  @return what stands between the html tags
     */
    public static String stripHtmlTags(String text)
    {
        String trimmed = text.trim();
        return trimmed.substring("<html>".length(), trimmed.length() - "</html>".length());
    }

    public static void setId(WComponent comp, CmElement node, String suffix)
    {
        comp.setId(node.getName() + "_" + suffix);
    }

    public static void setAccessKey(CmDataElement node, AWInputComponent comp)
    {
        comp.setAccessKey(node.getAttribute("ACCESSKEY"));
    }

    /**
     *  @return a text component with the node's caption, which also labels the body
     */
    public static WComponent getCaptionComponent(CmAliasableDataElement node, WComponent body)
    {
        WTextComponent caption = new WTextComponent();
        caption.setText(node.getCaptionText());
        if (body instanceof AWInputComponent)
            ((AWInputComponent)body).setLabel(node.getCaptionText());
        return caption;
    }
}
