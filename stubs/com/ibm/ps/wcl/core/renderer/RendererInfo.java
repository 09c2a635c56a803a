// Stand-in for the outside widget library: only the members this project calls.
package com.ibm.ps.wcl.core.renderer;

public class RendererInfo
{
    public static final int HTML_ALL = 1, XHTML_ALL = 2;

    private final int type;

    public RendererInfo(int type) { this.type = type; }

    public int getType() { return type; }
}
