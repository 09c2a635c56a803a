/*
 * JUnit tests of the renderer on a small wizard: page p1 with a name field, page p2 with a city
 * field, and an action group holding help. JUnit makes a new instance for each test, so every test
 * starts from these fields unchanged, whatever an earlier test set. create builds a string
 * element's widgets directly with a fresh descriptor. display, widget and press go through the
 * state manager and its current form, so widget ids must belong to the page displayed last. has
 * checks the printed HTML of a component or form for substrings.
 */
package com.ibm.mdr.wcl;

import static org.junit.Assert.*;

import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererDataEvent;
import com.ibm.aui.shared.*;
import com.ibm.mdr.*;
import com.ibm.ps.wcl.core.*;
import com.ibm.ps.wcl.core.form.*;
import com.ibm.webnav.ui.WnUser;
import java.util.*;
import org.junit.Test;

public class WizardTest
{
    CmGroupElement wizard = new CmGroupElement("w", 0);
    CmGroupElement page1 = add(wizard, new CmGroupElement("p1", 0));
    CmStringElement name = add(page1, new CmStringElement("name", 0), "CAPTION", "Name", "MINLENGTH", "2", "MAXLENGTH", "5", "ACCESSKEY", "n");
    CmGroupElement page2 = add(wizard, new CmGroupElement("p2", 0));
    CmStringElement city = add(page2, new CmStringElement("city", 0), "MINLENGTH", "2");
    CmActionGroupContainer extras = add(wizard, new CmActionGroupContainer("x", 0));
    CmActionElement help = add(extras, new CmActionElement("help", 0), "CAPTION", "Help", "BINDING", "b");
    DrRenderer renderer = new DrRenderer(new DrDataDefinition(wizard), new WnUser(Locale.ENGLISH));

    static <T extends CmElement> T add(CmElement parent, T child, String... attributes)
    {
        for (int i = 0; i < attributes.length; i += 2)
            ((CmDataElement)child).setAttribute(attributes[i], attributes[i + 1]);
        parent.add(child);
        return child;
    }

    /** Asserts the HTML holds each part ('' for "), or lacks a part that starts with !. */
    static void has(Object html, String... parts)
    {
        // A part written as !maxlength must be absent. Each '' becomes a double quote, so id='x'
        // is searched as id="x", and the part itself is the failure message.
        for (String p : parts)
            assertEquals(p, !p.startsWith("!"), html.toString().contains(p.replace("!", "").replace('\'', '"')));
    }

    WComponent create(CmStringElement node)
    {
        node.setRendererData(new DrDescriptor());
        DrStringCreator creator = new DrStringCreator();
        creator.create(node, renderer);
        return creator.getBodyComponent();
    }

    void display(CmDataElement element)
    {
        renderer.getStateManager().display(element);
    }

    WContainer form()
    {
        return renderer.getStateManager().getForm();
    }

    AWInputComponent widget(String id)
    {
        return (AWInputComponent)form().getComponent(id);
    }

    /** Types the text into the field, presses the button and returns the last queued event. */
    RendererActionEvent press(String field, String text, String button)
    {
        if (field != null)
            widget(field).setText(text);
        widget(button).fireCommand();
        // Draining the queue keeps events of earlier presses out; null means the press queued
        // nothing, as when validation stopped it.
        Vector events = renderer.getRendererEvents();
        return events.isEmpty() ? null : (RendererActionEvent)events.lastElement();
    }

    @Test
    public void displaySelectsThePageAndBuildsItsFieldsAndButtons()
    {
        // display(city) climbs to page2, so the name widget is gone from the rebuilt form.
        display(city);
        assertTrue(page2.isSelected());
        assertFalse(page1.isSelected());
        assertNull(widget("name_value"));
        has(form(), "id='city_value'", "id='w_back' value='Back'", "id='w_next' value='Next'",
            "id='w_finish' value='Finish'", "id='w_cancel' value='Cancel'", "id='help_button' value='Help'");
    }

    @Test
    public void editableStringsGetAnEntryOrAnAreaSizedByTheirAttributes()
    {
        // MAXLENGTH 5 sets both size and maxlength to 5.
        has(create(name), "<input type='text' id='name_value' accesskey='n' value='' size='5' maxlength='5'>");
        assertEquals("Name", ((AWInputComponent)create(name)).getLabel());
        // OPTIMUMLENGTH 8 sizes the password entry, and without MAXLENGTH no maxlength is written.
        has(create(add(page1, new CmStringElement("pw", 0), "OBSCURED", "true", "OPTIMUMLENGTH", "8")),
            "type='password'", "size='8'", "!maxlength");
        // A MAXLENGTH of 0 falls back to size 20.
        has(create(add(page1, new CmStringElement("zero", 0), "MAXLENGTH", "0")), "size='20'");
        has(create(add(add(page1, new CmDataElement("table", 18)), new CmStringElement("cell", 0))), "size='12'");
        // OPTIMUMSIZE 3 gives a text area of 3 rows by 20 columns, and the TextArea control type
        // below gives 5 rows without it.
        has(create(add(page1, new CmStringElement("notes", 0), "OPTIMUMSIZE", "3")), "<textarea", "rows='3' cols='20'");
        CmStringElement styled = add(page1, new CmStringElement("styled", 0));
        styled.setStyleProperty("CONTROL-TYPE", "TextArea");
        has(create(styled), "rows='5'");
    }

    @Test
    public void readOnlyStringsShowTextMaskHtmlOrTheChoiceCaption()
    {
        CmStringElement masked = add(page1, new CmStringElement("pin", 0), "READONLY", "true", "OBSCURED", "true");
        masked.setValue("1234");
        // The four-character PIN is expected as six asterisks, so the mask length does not follow
        // the value.
        has(create(masked), ">******<");
        CmStringElement html = add(page1, new CmStringElement("html", 0), "READONLY", "true");
        // The leading space is allowed because isThereHtmlText trims before checking the tags.
        html.setValue(" <html><b>Hi</b></html>");
        has(create(html), "<div id='html_value'>\n<b>Hi</b>\n</div>");
        // A child of an enumeration is made read-only by setMyChoiceWidget and shows its caption.
        CmStringElement choice = add(add(page1, new CmStringElement("enum", 19)), new CmStringElement("red", 0), "CAPTION", "Red");
        has(create(choice), "<span id='red_value'>Red</span>");
        has(create(add(page1, new CmStringElement("none", 19), "READONLY", "true")), "<span id='none_value'></span>");
    }

    @Test
    public void enumerationsBecomeChoicesSyncedToTheFirstAndHiddenWhenObscured()
    {
        CmStringElement colour = add(page1, new CmStringElement("colour", 19));
        add(colour, new CmStringElement("r", 0), "CAPTION", "Red").setValue("1");
        add(colour, new CmStringElement("g", 0), "CAPTION", "Green").setValue("2");
        // The closed enumeration selects its first option and syncs the value to 1. The open one
        // keeps 9 although no choice has it. An obscured one renders nothing and is no longer
        // shown.
        has(create(colour), "<select id='colour_value'><option value='1' selected>Red</option><option value='2'>Green</option>");
        assertEquals("1", colour.getValue());
        colour.setAttribute("OPEN", "true");
        colour.setValue("9");
        has(create(colour), "<input list='colour_value_list' id='colour_value' value='9'>");
        colour.setAttribute("OBSCURED", "true");
        assertEquals("", create(colour).toString());
        assertFalse(colour.isShown());
    }

    @Test
    public void nextStopsAtAnInvalidFieldAndShowsItAgainWithItsEntryAndError()
    {
        display(page1);
        // The entry "A" is one character against MINLENGTH 2, so no event is queued and the
        // rebuilt form shows the entry with its escaped error.
        assertNull(press("name_value", "A", "w_next"));
        assertFalse(name.isValid());
        has(form(), "value='A'", "<span id='name_error'>&quot;A&quot; must be from 2 to 5 characters long.");
    }

    @Test
    public void theWidgetFollowsTheValueOfItsNodeWhileShown()
    {
        // notes is added before display so that it gets a widget too.
        add(page1, new CmStringElement("notes", 0), "OPTIMUMSIZE", "2");
        display(page1);
        name.setValue("Bo");
        assertEquals("Bo", widget("name_value").getText());
        ((CmStringElement)page1.getChildren().lastElement()).setValue("text");
        assertEquals("text", widget("notes_value").getText());
    }

    @Test
    public void teardownReturnsCreatorsToThePoolWithTheirWidgetsCleared()
    {
        display(page1);
        AWInputComponent entry = widget("name_value");
        display(page2);
        assertNull(((DrDescriptor)name.getRendererData()).validator);
        // The widget freed by teardown is reused for city, with the name's access key gone, and a
        // later change of name no longer reaches it.
        assertSame(entry, widget("city_value"));
        has(entry, "!accesskey");
        name.setValue("Bo");
        assertEquals("", entry.getText());
    }

    @Test
    public void theValidatorChecksTheUntrimmedLengthWithALocalizedMessage()
    {
        // A null widget is enough because validateWithAttributes takes the entry directly. Two
        // spaces pass MINLENGTH 2 since the length is not trimmed, and MAXLENGTH -1 lifts the
        // upper bound.
        DrStringValidator validator = new DrStringValidator(name, renderer, null);
        assertTrue(validator.validateWithAttributes(name, "  ", "  "));
        assertTrue(validator.validateWithAttributes(name, " a", " a"));
        assertFalse(validator.validateWithAttributes(name, "abcdef", "abcdef"));
        assertEquals("\"abcdef\" must be from 2 to 5 characters long.", validator.getErrorMessage());
        name.setAttribute("MAXLENGTH", "-1");
        assertTrue(validator.validateWithAttributes(name, "abcdef", "abcdef"));
    }

    @Test
    public void wizardButtonsValidateSetTheSubmitTypeAndQueueTheirEvent()
    {
        display(page1);
        RendererActionEvent e = press("name_value", "Ann", "w_next");
        assertEquals("NEXT", e.getEventType());
        assertSame(wizard, e.getElement());
        assertSame(page1, e.getParent());
        assertEquals(1, renderer.getSubmitType());
        assertEquals("Ann", name.getValue());
        display(page2);
        // Back with a one-character city still queues PREVIOUS with submit type 4. Finish with an
        // empty city queues nothing and shows the error.
        assertEquals("PREVIOUS", press("city_value", "x", "w_back").getEventType());
        assertEquals(4, renderer.getSubmitType());
        assertEquals("CANCEL", press(null, null, "w_cancel").getEventType());
        assertEquals(3, renderer.getSubmitType());
        assertNull(press(null, null, "w_finish"));
        has(form(), "id='city_error'");
        assertEquals("COMPLETE", press("city_value", "xy", "w_finish").getEventType());
        assertEquals(1, renderer.getSubmitType());
        assertEquals("xy", city.getValue());
    }

    @Test
    public void customActionsTakeTheirTypeAndTheNearestActionGroupAsParent()
    {
        display(page1);
        // Each row gives ACTIONTYPE, the expected event type and the expected submit type; 7
        // yields no type and submit type 0.
        String[][] types = { { "0", "COMPLETE", "1" }, { "1", "CANCEL", "3" }, { "2", "SAVE", "0" }, { "7", null, "0" } };
        help.setAttribute("TYPE", "SAVE");
        for (String[] type : types)
        {
            help.setAttribute("ACTIONTYPE", type[0]);
            RendererActionEvent e = press("name_value", "Ann", "help_button");
            assertEquals(type[1], e.getEventType());
            assertEquals(type[2], "" + renderer.getSubmitType());
            assertSame(extras, e.getParent());
            assertSame(help, e.getElement());
            assertEquals("b", e.getBinding());
        }
        help.setAttribute("ACTIONTYPE", "2");
        // With an invalid name the custom action queues nothing and the page shows the general
        // message with the entry.
        assertNull(press("name_value", "A", "help_button"));
        has(form(), "Some entries are not valid.", "value='A'");

        // An action straight under the wizard gets no button from display, so its listener is
        // wired by hand. With no action group above it, the event's parent is null.
        CmActionElement solo = add(wizard, new CmActionElement("solo", 0), "CAPTION", "Solo", "ACTIONTYPE", "1");
        WButton button = new WButton("Solo");
        DrSerialCommandListener listener = new DrSerialCommandListener(solo, renderer, button);
        listener.setCustomAction(solo);
        listener.commandPerformed(new CommandEvent(button));
        assertNull(((RendererActionEvent)renderer.getRendererEvents().elementAt(0)).getParent());
    }

    @Test
    public void aNotifyCompletePageStoresItsValuesAndQueuesADataEventFirst()
    {
        // With NOTIFYCOMPLETE and INITIALBINDING set, the Next press queues a data event for page1
        // with binding person ahead of the NEXT event.
        page1.setAttribute("NOTIFYCOMPLETE", "true");
        page1.setAttribute("INITIALBINDING", "person");
        display(page1);
        widget("name_value").setText("Ann");
        widget("w_next").fireCommand();
        Vector events = renderer.getRendererEvents();
        assertEquals("person", ((RendererDataEvent)events.elementAt(0)).getBinding());
        assertSame(page1, ((RendererDataEvent)events.elementAt(0)).getElement());
        assertEquals("NEXT", ((RendererActionEvent)events.elementAt(1)).getEventType());
        assertEquals("Ann", name.getValue());
    }

    @Test
    public void anErrorInACommandIsHandedOnAndItsEventStillQueued()
    {
        display(page1);
        // After the button's text is changed, the test expects a NullPointerException collected by
        // the renderer and an event with no type still queued.
        widget("w_next").setText("Weiter");
        RendererActionEvent e = press(null, null, "w_next");
        assertNull(e.getEventType());
        assertSame(wizard, e.getElement());
        assertTrue(renderer.getListenerExceptions().elementAt(0) instanceof NullPointerException);
    }

    @Test
    public void aDestroyedListenerNoLongerHearsItsButton()
    {
        // A one-element array lets the anonymous listener count calls.
        final int[] heard = { 0 };
        WButton button = new WButton("Next");
        DrSerialCommandListener listener = new DrSerialCommandListener(wizard, renderer, button)
        {
            public void commandPerformed(CommandEvent e)
            {
                heard[0]++;
            }
        };
        button.addCommandListener(listener);
        assertTrue(listener.doValidation());
        // After destroy the button is expected not to reach the listener at all.
        listener.destroy();
        button.fireCommand();
        assertEquals(0, heard[0]);
    }
}
