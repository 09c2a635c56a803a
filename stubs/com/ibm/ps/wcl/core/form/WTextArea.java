// Stand-in for the outside widget library: only the members this project calls; renders itself as HTML.
package com.ibm.ps.wcl.core.form;

public class WTextArea extends AWInputComponent
{
    public static final int WTEXTAREA_TYPE = 7;

    private boolean readOnly;
    private int rows, columns;
    private String wrap;

    public WTextArea() { type = WTEXTAREA_TYPE; }

    public void setReadOnly(boolean r) { readOnly = r; }
    public void setRows(int r) { rows = r; }
    public void setColumns(int c) { columns = c; }
    public void setWrap(String w) { wrap = w; }

    public String toString()
    {
        return isVisible() ? "<textarea" + attributes() + " rows=\"" + rows + "\" cols=\"" + columns + "\""
            + (wrap == null ? "" : " wrap=\"" + escape(wrap) + "\"") + (readOnly ? " readonly" : "") + ">"
            + escape(getText()) + "</textarea>" : "";
    }
}
