// Stand-in for the outside UI definition model: only the members this project calls.
package com.ibm.aui.shared;

import java.util.HashMap;

public class CmDataElement extends CmElement
{
    private final HashMap attributes = new HashMap();
    private final HashMap styles = new HashMap();

    public CmDataElement(String name, int type) { super(name, type); }

    public String getTagName() { return getClass().getSimpleName(); }
    public String getAttribute(String key) { return (String) attributes.get(key); }
    public void setAttribute(String key, String value) { attributes.put(key, value); }
    public String getStyleProperty(String key) { return (String) styles.get(key); }
    public void setStyleProperty(String key, String value) { styles.put(key, value); }
    public String getBinding() { return getAttribute("BINDING"); }

    protected boolean isTrue(String key) { return "true".equals(getAttribute(key)); }

    protected int getInt(String key, int unset)
    {
        String value = getAttribute(key);
        return value == null ? unset : Integer.parseInt(value);
    }
}
