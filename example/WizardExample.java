/*
 * Builds a two-page wizard model with an action group, shows it through a DrRenderer for an
 * English user and drives it the way a user would. display must run before press, because press
 * looks its widgets up by id in the form the state manager built last, and each display replaces
 * that form. After each button press the example prints the submit type and drains the renderer's
 * event queue through printEvents. The getRendererEvents call empties the queue, so each print
 * lists only the events since the previous one. Finally it prints the values the renderer stored
 * into the page fields.
 */
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererDataEvent;
import com.ibm.aui.shared.*;
import com.ibm.mdr.DrDataDefinition;
import com.ibm.mdr.DrRenderer;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.webnav.ui.WnUser;
import java.util.Locale;

/** Plays the application: defines a wizard, shows it through DrRenderer and presses its buttons as a user would. */
public class WizardExample
{
    /**
     * Attributes come in name/value pairs, so ("MINLENGTH", "2") sets MINLENGTH to 2. An odd count
     * makes attributes[i + 1] run past the end, and the child must be a CmDataElement for the
     * cast. A null parent leaves the child unattached.
     */
    static <T extends CmElement> T add(CmElement parent, T child, String... attributes)
    {
        for (int i = 0; i < attributes.length; i += 2)
            ((CmDataElement) child).setAttribute(attributes[i], attributes[i + 1]);
        if (parent != null)
            parent.add(child);
        return child;
    }

    public static void main(String[] args)
    {
        CmGroupElement wizard = new CmGroupElement("wizard", 0);
        CmGroupElement page1 = add(wizard, new CmGroupElement("page1", 0), "NOTIFYCOMPLETE", "true", "INITIALBINDING", "person");
        CmStringElement name = add(page1, new CmStringElement("name", 0), "CAPTION", "Name", "MINLENGTH", "2", "MAXLENGTH", "20", "ACCESSKEY", "n");
        add(page1, new CmStringElement("password", 0), "CAPTION", "Password", "OBSCURED", "true");
        add(page1, new CmStringElement("notes", 0), "CAPTION", "Notes", "OPTIMUMSIZE", "3", "HINT", "Anything else");
        add(page1, new CmStringElement("welcome", 0), "READONLY", "true").setValue("<html><b>Welcome</b></html>");
        // Type 19 is DrUtilities.ENUMERATION, so small and large become the choices of size;
        // without OPEN it is a closed enumeration.
        CmStringElement size = add(page1, new CmStringElement("size", 19), "CAPTION", "Size");
        add(size, new CmStringElement("small", 0), "CAPTION", "Small").setValue("S");
        add(size, new CmStringElement("large", 0), "CAPTION", "Large").setValue("L");
        CmGroupElement page2 = add(wizard, new CmGroupElement("page2", 0));
        CmStringElement city = add(page2, new CmStringElement("city", 19), "CAPTION", "City", "OPEN", "true");
        add(city, new CmStringElement("paris", 0), "CAPTION", "Paris").setValue("Paris");
        add(page2, new CmStringElement("pin", 0), "CAPTION", "PIN", "READONLY", "true", "OBSCURED", "true").setValue("1234");
        CmActionGroupContainer extras = add(wizard, new CmActionGroupContainer("extras", 0));
        add(extras, new CmActionElement("help", 0), "CAPTION", "Help", "ACTIONTYPE", "2", "TYPE", "ACTION", "BINDING", "helpTopic");

        DrRenderer renderer = new DrRenderer(new DrDataDefinition(wizard), new WnUser(Locale.ENGLISH));
        renderer.getStateManager().display(page1);
        System.out.println("== Page 1\n" + renderer.getStateManager().getForm());

        // The ids join an element name and a suffix through DrUtilities.setId, here name with
        // value and wizard with next. The entry "A" is one character, short of the MINLENGTH of 2.
        press(renderer, "name_value", "A", "wizard_next");
        System.out.println("== Next with name \"A\"\n" + renderer.getStateManager().getForm());
        press(renderer, "name_value", "Ann", "wizard_next");
        System.out.println("== Next with name \"Ann\": submit type " + renderer.getSubmitType());
        printEvents(renderer);

        renderer.getStateManager().display(page2);
        System.out.println("== Page 2\n" + renderer.getStateManager().getForm());
        // help has no field to type into; its id is help_button because custom actions get the
        // button suffix.
        press(renderer, null, null, "help_button");
        System.out.println("== Help: submit type " + renderer.getSubmitType());
        printEvents(renderer);
        // city has OPEN set, so "Lyon" may be typed although paris is its only choice.
        press(renderer, "city_value", "Lyon", "wizard_finish");
        System.out.println("== Finish with city \"Lyon\": submit type " + renderer.getSubmitType());
        printEvents(renderer);

        System.out.println("== Stored values");
        for (CmElement page : new CmElement[] { page1, page2 })
            for (Object field : page.getChildren())
                System.out.println(((CmElement) field).getName() + " = " + ((CmDataItemElement) field).getValue());
    }

    /** Types the text into the field, if any, then presses the button. */
    static void press(DrRenderer renderer, String field, String text, String button)
    {
        if (field != null)
            ((AWInputComponent) renderer.getStateManager().getForm().getComponent(field)).setText(text);
        ((AWInputComponent) renderer.getStateManager().getForm().getComponent(button)).fireCommand();
    }

    static void printEvents(DrRenderer renderer)
    {
        for (Object o : renderer.getRendererEvents())
        {
            if (o instanceof RendererDataEvent)
                System.out.println("data event: " + ((RendererDataEvent) o).getElement().getName() + ", binding " + ((RendererDataEvent) o).getBinding());
            else
            {
                RendererActionEvent e = (RendererActionEvent) o;
                System.out.println("action event " + e.getEventType() + ": " + e.getElement().getName() + ", binding " + e.getBinding() + ", parent " + e.getParent().getName());
            }
        }
    }
}
