/*
 * Builds the widgets for a string data element and registers them as the creator's body, caption
 * and error parts. The body is a read-only text or markup display, an open or closed enumeration,
 * a single-line entry or a multi-line area. Caption, caption media, hint text, enabled and visible
 * state follow, and editable elements also get a validator and listeners. The display widgets live
 * in instance fields and are reused, so reset() must detach them and restore their defaults before
 * the creator builds for another element; destroy() may then hand the creator back to
 * WnObjectPool.
 */
package com.ibm.mdr.wcl;

import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.mdr.DrDataItemCreator;
import com.ibm.mdr.DrDescriptor;
import com.ibm.mdr.DrLog;
import com.ibm.mdr.DrRenderer;
import com.ibm.mdr.DrUtilities;
import com.ibm.mdr.IDrDefines;
import com.ibm.ps.wcl.core.WComponent;
import com.ibm.ps.wcl.core.WContainer;
import com.ibm.ps.wcl.core.form.AWInputComponent;
import com.ibm.ps.wcl.core.form.WTextArea;
import com.ibm.ps.wcl.core.form.WTextEntry;
import com.ibm.ps.wcl.core.markup.WContentMarkup;
import com.ibm.ps.wcl.core.markup.WTextComponent;
import com.ibm.ps.wcl.core.renderer.RendererInfo;
import com.ibm.webnav.ui.WnObjectPool;

/**
 *  This class is used to create a GUI for a string CM node,
 *  including enumerations and HTML text.
 * 
 */
public class DrStringCreator
    extends DrDataItemCreator
    implements IDrDefines
{
   public static final String COPYRIGHT         = "(C) Copyright IBM Corp. 2000-2002";

   /**
    *  Constants
    */
   private static final String            CLAS = "DrStringCreator";

    /**
    * reusable objects
    */ 
    protected WTextEntry   _textEntry  = new WTextEntry();
    /**
     * Each creator holds one instance of each widget, so one creator can hold only one element's
     * widgets at a time; reset() is what frees them for the next element.
     */
    protected WTextArea    _textArea   = new WTextArea();
    protected WTextComponent   _textComp = new WTextComponent();
    protected WContentMarkup   _markup = new WContentMarkup();
    protected WTextComponent   _errorLabel = new WTextComponent();
    
    /**
     * Column width used when the element gives no positive length and its parent is of type 18.
     */
    private static final int DEFAULT_TABLE_STRING_LENGTH = 12;
    /**
     * Two renderer infos let one markup component carry the same content for both HTML and XHTML
     * output.
     */
    protected RendererInfo HTMLRendererInfo = new RendererInfo( RendererInfo.HTML_ALL );
    protected RendererInfo XHTMLRendererInfo = new RendererInfo( RendererInfo.XHTML_ALL );
    
    /**
     * The pooling flag.
     */
    protected boolean bIsPooled = true;
    
    /**
     * Pooling flag to indicate whether or if I was created by the pool.
     */
    protected boolean bCreatedByPool = false;
        
   /**
    *  Create the GUI
    *  @param nodeV 
    *  @param renderer 
    */
   public void create( CmDataElement        nodeV,
                 DrRenderer      renderer )
   {
      DrLog.log(7, renderer.getUser(), CLAS + ".create() for " + nodeV.getTagName() + ":" + nodeV.getName());

      // The cast means only string elements may be passed here; any other element type throws a
      // ClassCastException.
      CmStringElement   node = (CmStringElement)nodeV;

      // Ensure there's a descriptor for the GUI
      DrDescriptor descriptor = getDescriptor( node );
      // With no descriptor nothing is built, so the creator is left with no body or caption.
      if( null == descriptor )
      {
          DrLog.log(8, renderer.getUser(), CLAS + ".create() the descriptor is null for " + node.getName() +
                  " something might be wrong");
          return;
      }

      descriptor.creator = this;

      WComponent        capGui    = null;
      
      DrUtilities.setMyChoiceWidget(node);

      int maxlength = node.getMaxLength();
      String val = null;
      // For an invalid element the value saved in the descriptor is shown instead of the element's
      // stored value.
      if( node.isValid() )
         val = node.getValue();
      else
         val = descriptor.invalidDataValue;

      // Null becomes an empty string so the later equals and length calls cannot fail; any other
      // value is trimmed.
      if( null == val )
         val = "";
      else
         val = val.trim();

      boolean bOpenEnum = DrUtilities.isOpenEnum( node );
      boolean bClosedEnum = DrUtilities.isClosedEnum( node );

      // Enumerations cannot be masked, so an obscured enumeration is hidden instead.
      if( (bOpenEnum || bClosedEnum) && node.isObscured())
      {
        node.setShown(false);
        DrLog.log(4, renderer.getUser(), CLAS + node + "is set as masked and is an enumeration -> hidden");
      }

      // An enumeration with no value is first synced, then its value is read again from the
      // element.
      if( (bOpenEnum || bClosedEnum) && val.equals( "" ) )
      {
         syncEnumValue( node );
         val = node.getValue();
      }

      if( node.isReadOnly())
      {
         // An obscured read-only value is always shown as six asterisks, whatever its length.
         if( node.isObscured() )
            val = "******";
         else
         if (val == null || val.length() == 0)
         {
            //It might be an enum asking to be rendered
            if (node.getParentElement() != null && node.getParentElement().isOfType(DrUtilities.ENUMERATION))
            {
                // When the value is empty and the parent is an enumeration, the element's caption
                // text is displayed instead.
                val = node.getCaptionText();              
                if (val == null)
                    val = "";
                else
                    val = val.trim();
            }
         }
         if( val == null )
            val = "";
 
         // The tags are stripped first, then the text goes into a content markup inside a new
         // container; it is set for both renderer infos so either output format shows it.
         if (DrUtilities.isThereHtmlText (val))
         {
            val = DrUtilities.stripHtmlTags(val);
            body = new WContainer();
            DrUtilities.setId( body, node, "value" );
            
            WContentMarkup markup = _markup;
            markup.setMarkup( val, HTMLRendererInfo );
            markup.setMarkup( val, XHTMLRendererInfo );
            ((WContainer)body).add(markup);
         }
         else
         {       
             // Plain read-only text reuses the shared text component.
             WTextComponent  bodyGui = _textComp;
             bodyGui.setText( val );
             body = bodyGui;
         }
         DrUtilities.setId( body, node, "value" );
      }
      else if( bOpenEnum )
         body = createOpenEnumeration( node, val );
      else
      if( bClosedEnum )
         body = createClosedEnumeration( node );
      else
      {
      	// Width falls back from optimum length to max length, then to 12 in a type 18 parent or 20
      	// elsewhere; for example optimum length -1 and max length 0 give 20 columns outside a type
      	// 18 parent.
      	int mylen = node.getOptimumLength();
			int optimumSize = node.getOptimumSize();
			if (mylen < 0)
			{
				mylen = maxlength;
			}
			if( 0 >= mylen )
			{
				// If is table set columns to something lowish to minimize the data cell columnspan
				if( node.getParentElement().isOfType( 18 ))
				{
					mylen = DEFAULT_TABLE_STRING_LENGTH;
				}
				else
				{
					mylen = 20;
				}
			}
			
         ////////////////////////////////////////////////////////
         if( -1 == optimumSize )
         {
         	String controlType = node.getStyleProperty("CONTROL-TYPE");
         	if (null != controlType)
         	{
         		if (controlType.equalsIgnoreCase("TEXTAREA"))
         		{
         			optimumSize = 5;
         		}
         	}
         }      
         // One row or fewer gives a single-line entry; anything larger gives a text area, so an
         // optimum size of 3 yields three rows of mylen columns.
         if( optimumSize <= 1 )
         {
            WTextEntry      bodyGui = _textEntry;
            DrUtilities.setId( bodyGui, node, "value" );        
            DrUtilities.setAccessKey( node, bodyGui );
            bodyGui.setText( val );
			// Password mode is set to false explicitly as well, because the reused entry may still
			// be in password mode from its last element.
			if (node.isObscured () )
				bodyGui.setPassword( true);
			else
                bodyGui.setPassword( false);			
            bodyGui.setSize(mylen); //physical size
            // A negative max length leaves the entry's limit unchanged; zero and above are
            // applied.
            if( maxlength > -1 )
               bodyGui.setMaxLength(maxlength); //maxlength size
            // apply the node's status to the widget
            setComponentStatus(bodyGui, node);    
            body = bodyGui;               
         }
         else
         {
         	   WTextArea     bodyGui = _textArea;

               DrUtilities.setId( bodyGui, node, "value" );
               DrUtilities.setAccessKey( node, bodyGui );
               bodyGui.setText( val );
               bodyGui.setRows(optimumSize);   //number of lines
               bodyGui.setColumns(mylen);  //physical size                        
               // apply the node's status to the widget
               setComponentStatus(bodyGui, node);           
               body = bodyGui;
         }
 }     

 /////////////////////////////////////////
      // handle GUI caption
      capGui = DrUtilities.getCaptionComponent( node, body );
      
      // The caption id uses the "caption" suffix, as the body uses "value" and the error label
      // "error".
      DrUtilities.setId( capGui, node, "caption" );
        
      caption = capGui;     
      // Caption image and audio are built after the caption; in this class their source setters
      // below do nothing.
      createCaptionImage(node );
      createCaptionAudio(node);
      // An invalid element gets the shared error label filled with its error message.
      if( !node.isValid() )
      {
         if( IDrDefines.ISDIAGVERBOSEON )
            DrLog.log(5, renderer.getUser(), CLAS + ".create() i'm invalid creating my error message -------> "+
                          node.getName());
         WTextComponent errorLabel = _errorLabel;
         errorLabel.setText(node.getErrorMessage());
         DrUtilities.setId( errorLabel, node, "error" );
         setErrorComponent( errorLabel );       
      }
      setComponentsDescription(node.getHintText());
      setComponentsEnabled( node.isEnabled() );
      setComponentsVisible( node.isShown() );
      // Read-only elements take no input, so only editable elements get a validator and listeners.
      if( !node.isReadOnly() )
         addValidator( node, body, descriptor, renderer );
         
      if( !node.isReadOnly() )
         addListeners( node, body, descriptor, renderer );
   }
   
    public void setCaptionImageSource(CmDataElement node, String uri)
    {
        // No op by default
    }
    
    public void setCaptionAudioSource(CmDataElement node, String uri)
    {
        // No op by default
    }


    /**
     * A text area body receives the new text directly; every other body, or no body at all, is
     * handled by the superclass.
     */
    public void setValue(CmDataElement node,  String newVal)
    {
        WComponent body = getBodyComponent();
        if (body != null) 
        {
            if( body.isOfType( WTextArea.WTEXTAREA_TYPE ))
            {                   
                WTextArea  text = (WTextArea)body;
                text.setText(newVal);
            } 
            else
            {
                super.setValue(node, newVal);
            }
        } 
        else
        {
            super.setValue(node, newVal);
        }
	}

    /**
     * @return this objects pooling status.
     */
    public boolean getIsPooled()
    {
        return this.bIsPooled;
    }

    /**
     * @param isPooled  whether or not I am in the pool
     */
    public void setIsPooled(boolean isPooled)
    {
        this.bIsPooled = isPooled;
    }

    /**
     * @return whether or not I was  created by the pool
     */
    public boolean getCreatedByPool()
    {
        return this.bCreatedByPool;
    }

    /**
     * @param createdByPool whether or not I was created by the pool
     */
    public void setCreatedByPool(boolean createdByPool)
    {
        this.bCreatedByPool = createdByPool;
    }

    /**
     * Reset this creator for re-use.
     * 
     * @return true
     */
    public boolean reset()
    {
        // Each shared widget is removed from its current parent and returned to defaults, so the
        // next create() starts from a blank widget; the method always returns true.
        super.reset();
        
        //First reset all of our textEntry reusable components  
        WContainer myParent = _textArea.getParent();
        if (myParent != null)
           myParent.remove(_textArea);
        
        // The text area's access key, default value, description, label and status are cleared,
        // and it is made enabled and visible again.
        resetCommonAWInputProperties(_textArea);
        _textArea.setReadOnly(false);
        _textArea.setRows(0);
        _textArea.setColumns(0);              
        _textArea.setText(null);
        // Wrap is cleared here because create() never sets it, so any wrap value would otherwise
        // carry over.
        _textArea.setWrap(null);
         
        
        myParent = _textEntry.getParent();
        if (myParent != null)
        {    
            myParent.remove(_textEntry);
        }
        resetCommonAWInputProperties(_textEntry);
        _textEntry.setReadOnly(false);
        _textEntry.setPassword(false);
        // Max length and size go back to 0; create() always sets size again, but max length only
        // when the element's max length is not negative.
        _textEntry.setMaxLength(0);
        _textEntry.setSize(0);
        _textEntry.setText(null);
        
        myParent = _textComp.getParent();
        if (myParent != null)
            myParent.remove(_textComp);
		
        _textComp.setText( null );
        _textComp.setEnabled(true);
        _textComp.setVisible(true);
        
        myParent = _markup.getParent();
        if (myParent != null)
            myParent.remove(_markup);
        // The markup is cleared for both renderer infos, since create() fills both.
        _markup.setMarkup(null, this.HTMLRendererInfo);
        _markup.setMarkup(null, this.XHTMLRendererInfo);
        _markup.setEnabled(true);
        _markup.setVisible(true);
    
        myParent = _errorLabel.getParent();
        if (myParent != null)
            myParent.remove(_errorLabel);
        _errorLabel.setText(null);
        _errorLabel.setEnabled(true);
        _errorLabel.setVisible(true);      
        
        return true;
    }
    
    /**
     * Reset common AW_Input properties to default values.
     * 
     * @param wComp The component on which the properties should be reset.
     */
    private void resetCommonAWInputProperties(AWInputComponent wComp)
    {
        // The input properties that both the text entry and the text area share are cleared in one
        // place.
        wComp.setAccessKey(null);
        wComp.setDefaultValue(null);
        wComp.setDescription(null);
        wComp.setEnabled(true);
        wComp.setLabel(null);
        wComp.setStatus(0);
        wComp.setVisible(true);
    }
    
    /**
     * Does nothing.
     */
    public void initDrStringCreator()
    {
    }

    
    /**
     * Destroy this creator.
     */
    public void destroy()
    {
        
        // The superclass clean-up runs first; the creator is then returned to the pool under its
        // class name, but only when it was made by the pool and is not flagged as pooled.
        super.destroy();
        
        //Finally if this object was made by a pool... return it to that pool.
        
        if ( (!this.bIsPooled) && (this.bCreatedByPool))
            WnObjectPool.returnObject("com.ibm.mdr.wcl.DrStringCreator", this);
        
    }
}
